/*
 * Shows a web overlay whose page is the overlay's URI. The view starts invisible and turns visible
 * only when loadContent reports success. That load happens at construction for auto-load overlays,
 * and otherwise through a later call. The view registers with the binding service under its
 * overlay id and keeps one OverlayTracker, so this overlay's start is reported at most once.
 */
package br.com.cyrotro.lojadebolsa.content.overlays.web;

import android.content.Context;
import android.net.Uri;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.analytics.overlays.OverlayTracker;
import br.com.cyrotro.lojadebolsa.content.overlays.IOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayBindingActionService;
import br.com.cyrotro.lojadebolsa.foliomodel.WebviewOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.OverlayType;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;

import javax.inject.Inject;

/**
 * A web overlay: not shown until its page is loaded, at once when it auto-loads, else on a tap on
 * its place (which its DpsWebViewGestureListener handles).
 */
public class WebOverlayView extends DpsAbstractWebView implements IOverlayView {
    @Inject OverlayBindingActionService _bindingService;
    @Inject TrackerService _trackerService;

    private final WebviewOverlay _overlay;
    private final OverlayTracker _tracker;

    public WebOverlayView(Context context, Article article, WebviewOverlay overlay) {
        super(context, article, overlay.id);
        _overlay = overlay;
        // Injection must come before the tracker and the registration, which both read the
        // injected fields.
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _tracker = new OverlayTracker(_trackerService, overlay.id, OverlayType.WEBVIEW);
        _bindingService.registerOverlayView(article, overlay.id, this);
        setVisibility(INVISIBLE);
        // This runs after the INVISIBLE call, so a page that loads at once flips the view to
        // VISIBLE.
        if (overlay.autoLoad) {
            loadContent();
        }
    }

    @Override
    protected Uri getContentUri() {
        return _overlay.uri;
    }

    /**
     * Shows the view once its page is loaded.
     */
    @Override
    public boolean loadContent() {
        boolean loaded = super.loadContent();
        // A failed load leaves the view hidden.
        if (loaded) {
            setVisibility(VISIBLE);
        }
        return loaded;
    }

    public OverlayTracker getTracker() {
        return _tracker;
    }

    public WebviewOverlay getFolioOverlay() {
        return _overlay;
    }
}
