package br.com.cyrotro.lojadebolsa.folioview.toc;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class TocListItemView {
}
