/*
 * Shows an article's HTML content as a web view, whose page is the article's content file loaded
 * through a file URI.
 */
package br.com.cyrotro.lojadebolsa.content;

import android.content.Context;
import android.net.Uri;

import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;

/**
 * Shows an article's HTML content file.
 */
public class HtmlAssetView extends DpsAbstractWebView {
    public HtmlAssetView(Context context, Article article) {
        // No overlay id is passed, since this view is the article page itself.
        super(context, article, null);
    }

    @Override
    protected Uri getContentUri() {
        return Uri.fromFile(getArticle().getContentFile());
    }
}
