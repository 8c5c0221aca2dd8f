package br.com.cyrotro.lojadebolsa.folioview.model;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class ContentViewModel {
}
