/*
 * A frame holding one article's view. The constructor subscribes to the article's changed signal
 * and adds content at once if the article is already parsed; otherwise an isParsed change posts
 * addContent to the UI thread. addContent does its work once, filling the frame with the content
 * view from ContentFactory, stacking overlay views above it and unsubscribing. onDestroy stops any
 * later addContent and drops the views.
 */
package br.com.cyrotro.lojadebolsa.folioview.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.ContentImpl;
import br.com.cyrotro.lojadebolsa.model.PropertyChange;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;

import java.util.List;

/**
 * The view of one article: once the article's manifest is read, its content fills it and its
 * overlays lie over the content.
 */
public class ArticleViewController extends FrameLayout {
    private final Article _article;
    private final ContentFactory _contentFactory;
    private final ThreadUtils _threadUtils;
    /**
     * Set once content is in; together with _destroyed it keeps addContent from running twice or
     * after onDestroy.
     */
    private boolean _contentAdded = false;
    private boolean _destroyed = false;

    private final Signal.Handler<List<PropertyChange<ContentImpl>>> _articleChangedHandler =
            new Signal.Handler<List<PropertyChange<ContentImpl>>>() {
        @Override
        public void onDispatch(List<PropertyChange<ContentImpl>> changes) {
            for (PropertyChange<ContentImpl> change : changes) {
                // Only the isParsed change matters; a list holding two such entries posts twice,
                // which the guard in addContent makes harmless.
                if ("isParsed".equals(change.getPropertyName())) {
                    // The lazy parse dispatches on its background thread.
                    _threadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addContent();
                        }
                    });
                }
            }
        }
    };

    public ArticleViewController(Context context, Article article, ContentFactory contentFactory,
                                 ThreadUtils threadUtils) {
        super(context);
        _article = article;
        _contentFactory = contentFactory;
        _threadUtils = threadUtils;
        // Added before the check, so a parse ending in between is not missed.
        article.getChangedSignal().add(_articleChangedHandler);
        // Already parsed: content goes in now, on the constructor's thread, and addContent
        // unsubscribes.
        if (article.isParsed()) {
            addContent();
        }
    }

    public Article getArticle() {
        return _article;
    }

    private void addContent() {
        if (_contentAdded || _destroyed) {
            return;
        }
        _contentAdded = true;
        // Unsubscribed once content exists, as later changes have nothing to add.
        _article.getChangedSignal().remove(_articleChangedHandler);
        View content = _contentFactory.createContentView(getContext(), _article);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (content instanceof DpsAbstractWebView) {
            ((DpsAbstractWebView) content).loadContent();
        }
        // Added after the content, so the frame draws overlays on top of it.
        for (View overlay : _contentFactory.createOverlayViews(getContext(), _article)) {
            addView(overlay);
        }
    }

    /**
     * Lets go of the article's signal and of the views.
     */
    public void onDestroy() {
        // Set first, so a posted addContent that runs later does nothing.
        _destroyed = true;
        _article.getChangedSignal().remove(_articleChangedHandler);
        removeAllViews();
    }
}
