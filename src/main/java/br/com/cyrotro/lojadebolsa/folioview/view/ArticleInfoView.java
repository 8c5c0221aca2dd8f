package br.com.cyrotro.lojadebolsa.folioview.view;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class ArticleInfoView {
}
