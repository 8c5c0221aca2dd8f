package br.com.cyrotro.lojadebolsa.content.overlays;

import android.content.Context;
import android.widget.FrameLayout;

import br.com.cyrotro.lojadebolsa.foliomodel.MultiStateOverlay;
import br.com.cyrotro.lojadebolsa.model.Article;

/**
 * CONTRACT STUB (helper O writes the body).
 */
public class MultiStateOverlayView extends FrameLayout implements IOverlayView {
    private final Article _article;

    public MultiStateOverlayView(Context context, Article article, MultiStateOverlay overlay) {
        super(context);
        _article = article;
    }

    @Override
    public Article getArticle() {
        return _article;
    }
}
