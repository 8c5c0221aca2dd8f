package br.com.cyrotro.lojadebolsa.folioview.view;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class ArticleInfoView {
}
