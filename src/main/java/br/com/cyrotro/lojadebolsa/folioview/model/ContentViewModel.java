package br.com.cyrotro.lojadebolsa.folioview.model;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class ContentViewModel {
}
