package br.com.cyrotro.lojadebolsa.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.folioview.gesture.OnGestureListener;
import br.com.cyrotro.lojadebolsa.jsapi.ReadingApiMediator;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.web.DpsWebChromeClient;
import br.com.cyrotro.lojadebolsa.web.WebViewUtils;

/**
 * A WebView of an article, set up for the viewer: its page reports touches and new windows to
 * DpsWebViewJavascriptInterface and talks to the reading API through ReadingApiMediator.
 */
public abstract class DpsAbstractWebView extends WebView {
    /** The name the bridge scripts call jsEvent, api15CanScroll and openInNewWindow on. */
    public static final String EVENT_BRIDGE_NAME = "DpsEventBridge";
    /** The name a page calls the reading API's out() on. */
    public static final String READING_API_NAME = "DpsReadingApi";

    private final Article _article;
    private final DpsWebViewGestureListener _gestureListener;
    private boolean _contentLoaded = false;
    private boolean _pageFinished = false;

    /**
     * @param webOverlayId the id of the web overlay this view shows, null for article content.
     */
    protected DpsAbstractWebView(Context context, Article article, String webOverlayId) {
        super(context);
        _article = article;
        MainApplication.getApplication().getApplicationGraph().get(WebViewUtils.class).applyViewerConfig(this);
        // Article pages are files in the app's storage, which a WebView does not open by default.
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new DpsWebViewClient());
        setWebChromeClient(new DpsWebChromeClient());
        addJavascriptInterface(new DpsWebViewJavascriptInterface(new JavascriptEventToViewerGesture(this), webOverlayId), EVENT_BRIDGE_NAME);
        addJavascriptInterface(new ReadingApiMediator(this), READING_API_NAME);
        _gestureListener = new DpsWebViewGestureListener(this);
    }

    public Article getArticle() {
        return _article;
    }

    /** The page this view loads. */
    protected abstract Uri getContentUri();

    /** Where FolioViewGestureListener hands a tap, touch-down or swipe on this view's place. */
    public OnGestureListener getGestureListener() {
        return _gestureListener;
    }

    /** The page takes touches once it has finished loading. */
    public boolean isUserInteractionEnabled() {
        return _pageFinished;
    }

    /** Loads the page once; true when this call loaded it. */
    public boolean loadContent() {
        if (_contentLoaded) {
            return false;
        }
        _contentLoaded = true;
        Uri uri = getContentUri();
        DpsLog.d(DpsLogCategory.WEBVIEW, "Loading %s", uri);
        loadUrl(uri.toString());
        return true;
    }

    /** Called by DpsWebViewClient once the page has loaded and the bridge scripts are in it. */
    public void onPageFinished() {
        _pageFinished = true;
    }
}
