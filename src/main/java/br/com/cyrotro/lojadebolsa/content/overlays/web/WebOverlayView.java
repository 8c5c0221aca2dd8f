package br.com.cyrotro.lojadebolsa.content.overlays.web;

import android.content.Context;
import android.net.Uri;

import br.com.cyrotro.lojadebolsa.analytics.overlays.OverlayTracker;
import br.com.cyrotro.lojadebolsa.foliomodel.WebviewOverlay;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;

/**
 * CONTRACT STUB (helper O writes the body).
 */
public class WebOverlayView extends DpsAbstractWebView {
    private final WebviewOverlay _overlay;

    public WebOverlayView(Context context, Article article, WebviewOverlay overlay) {
        super(context, article, overlay.id);
        _overlay = overlay;
    }

    @Override
    protected Uri getContentUri() {
        return _overlay.uri;
    }

    public OverlayTracker getTracker() {
        return null;
    }

    public WebviewOverlay getFolioOverlay() {
        return _overlay;
    }
}
