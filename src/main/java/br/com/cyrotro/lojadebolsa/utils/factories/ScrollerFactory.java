package br.com.cyrotro.lojadebolsa.utils.factories;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class ScrollerFactory {
}
