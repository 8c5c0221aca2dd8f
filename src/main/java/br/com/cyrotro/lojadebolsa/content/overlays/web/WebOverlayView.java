package br.com.cyrotro.lojadebolsa.content.overlays.web;

import android.content.Context;

import br.com.cyrotro.lojadebolsa.analytics.overlays.OverlayTracker;
import br.com.cyrotro.lojadebolsa.foliomodel.WebviewOverlay;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;

public class WebOverlayView extends DpsAbstractWebView {
    public WebOverlayView(Context context) {
        super(context);
    }

    public OverlayTracker getTracker() {
        return null;
    }

    public WebviewOverlay getFolioOverlay() {
        return null;
    }
}
