package br.com.cyrotro.lojadebolsa.purchasing;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class PurchasingServiceFactory {
}
