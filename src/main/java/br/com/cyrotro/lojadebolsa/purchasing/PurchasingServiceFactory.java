package br.com.cyrotro.lojadebolsa.purchasing;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class PurchasingServiceFactory {
}
