package br.com.cyrotro.lojadebolsa.folioview.toc;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class TocListItemView {
}
