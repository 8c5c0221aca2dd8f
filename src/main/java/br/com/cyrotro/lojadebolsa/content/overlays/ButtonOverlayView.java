package br.com.cyrotro.lojadebolsa.content.overlays;

import android.content.Context;
import android.widget.FrameLayout;

import br.com.cyrotro.lojadebolsa.foliomodel.ButtonOverlay;
import br.com.cyrotro.lojadebolsa.model.Article;

/**
 * CONTRACT STUB (helper O writes the body).
 */
public class ButtonOverlayView extends FrameLayout implements IOverlayView {
    private final Article _article;

    public ButtonOverlayView(Context context, Article article, ButtonOverlay overlay) {
        super(context);
        _article = article;
    }

    @Override
    public Article getArticle() {
        return _article;
    }
}
