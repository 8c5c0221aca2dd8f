package br.com.cyrotro.lojadebolsa.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import br.com.cyrotro.lojadebolsa.folioview.gesture.OnGestureListener;
import br.com.cyrotro.lojadebolsa.model.Article;

/**
 * CONTRACT STUB (helper H writes the body): a WebView of an article, set up for the viewer.
 */
public abstract class DpsAbstractWebView extends WebView {
    private final Article _article;

    /**
     * @param webOverlayId the id of the web overlay this view shows, null for article content.
     */
    protected DpsAbstractWebView(Context context, Article article, String webOverlayId) {
        super(context);
        _article = article;
    }

    public Article getArticle() {
        return _article;
    }

    /** The page this view loads. */
    protected abstract Uri getContentUri();

    /** Where FolioViewGestureListener hands a tap or touch-down on this view's place. */
    public OnGestureListener getGestureListener() {
        return null;
    }

    public boolean isUserInteractionEnabled() {
        return true;
    }

    /** Loads the page once; true when this call loaded it. */
    public boolean loadContent() {
        return false;
    }

    public void onPageFinished() {
    }
}
