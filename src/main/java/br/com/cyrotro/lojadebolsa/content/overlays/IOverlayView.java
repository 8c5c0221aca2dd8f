package br.com.cyrotro.lojadebolsa.content.overlays;

import br.com.cyrotro.lojadebolsa.model.Article;

/**
 * A view that shows one overlay of an article.
 */
public interface IOverlayView {
    Article getArticle();
}
