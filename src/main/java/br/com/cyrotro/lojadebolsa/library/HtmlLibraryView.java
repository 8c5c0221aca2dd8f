/*
 * Builds the web view for the library page. It injects itself from the application graph, applies
 * the viewer configuration, sets a chrome client, exposes a LibraryApiMediator bound to this view,
 * and loads the bundled page, in that order.
 */
package br.com.cyrotro.lojadebolsa.library;

import android.content.Context;
import android.webkit.WebView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.jsapi.LibraryApiMediator;
import br.com.cyrotro.lojadebolsa.web.DpsWebChromeClient;
import br.com.cyrotro.lojadebolsa.web.WebViewUtils;

import javax.inject.Inject;

/**
 * The publisher's library page, bundled as assets/library/index.html, with the library API as
 * its JavaScript interface.
 */
public class HtmlLibraryView extends WebView {
    public static final String LIBRARY_URL = "file:///android_asset/library/index.html";
    /** The page calls out(json) on window.LibraryAPI. */
    public static final String JAVASCRIPT_INTERFACE_NAME = "LibraryAPI";

    @Inject
    WebViewUtils _webViewUtils;

    public HtmlLibraryView(Context context) {
        super(context);
        // Injection must come first: the field is read on the next line and the constructor sets
        // it no other way.
        MainApplication.getApplication().getApplicationGraph().inject(this);

        _webViewUtils.applyViewerConfig(this);
        setWebChromeClient(new DpsWebChromeClient());
        // Added before loadUrl, because an interface becomes visible to pages only from the next
        // load on.
        addJavascriptInterface(new LibraryApiMediator(this), JAVASCRIPT_INTERFACE_NAME);
        loadUrl(LIBRARY_URL);
    }
}
