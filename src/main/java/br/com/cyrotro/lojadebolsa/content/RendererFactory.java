package br.com.cyrotro.lojadebolsa.content;

import android.content.Context;

import br.com.cyrotro.lojadebolsa.model.Article;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the renderers of the folio views' articles, the web views of their HTML pages, and
 * releases them when the folio view closes.
 */
@Singleton
public class RendererFactory {
    private final List<HtmlAssetView> _renderers = new ArrayList<HtmlAssetView>();

    @Inject
    public RendererFactory() {
    }

    public synchronized HtmlAssetView createHtmlAssetView(Context context, Article article) {
        HtmlAssetView view = new HtmlAssetView(context, article);
        _renderers.add(view);
        return view;
    }

    /**
     * Destroys the web views made so far.
     */
    public synchronized void releaseResources() {
        for (HtmlAssetView view : _renderers) {
            view.destroy();
        }
        _renderers.clear();
    }
}
