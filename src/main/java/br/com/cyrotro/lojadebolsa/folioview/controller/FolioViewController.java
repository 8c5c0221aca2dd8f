/*
 * Builds the reading screen for one folio: one ArticleViewController per article, created up front
 * in folio order, and a table of contents in the drawer whose rows go to articles through the
 * navigation controller. The navigation controller's change signal drives showCurrentArticle,
 * which swaps the single child of the drawer layout's content area. Indexes from the navigation
 * controller are used directly on _articleViews, so it must hold this same folio. onDestroy
 * unsubscribes and tears down every article view.
 */
package br.com.cyrotro.lojadebolsa.folioview.controller;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.folioview.toc.TocListAdapter;
import br.com.cyrotro.lojadebolsa.folioview.toc.TocListView;
import br.com.cyrotro.lojadebolsa.folioview.view.FolioDrawerLayout;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The folio view: a FolioDrawerLayout showing the article at the navigation position, with the
 * table of contents in its drawer. Only the current article's view is attached.
 */
public class FolioViewController {
    private final NavigationController _navigationController;
    /**
     * Index i holds the view of article i of the folio.
     */
    private final List<ArticleViewController> _articleViews = new ArrayList<ArticleViewController>();
    private FolioDrawerLayout _view;

    private final Signal.Handler<Article> _currentArticleChangedHandler = new Signal.Handler<Article>() {
        @Override
        public void onDispatch(Article article) {
            showCurrentArticle();
        }
    };

    public FolioViewController(Activity activity, Folio folio, NavigationController navigationController,
                               ContentFactory contentFactory, ThreadUtils threadUtils) {
        _navigationController = navigationController;
        _view = new FolioDrawerLayout(activity);
        for (Article article : folio.getArticles()) {
            _articleViews.add(new ArticleViewController(activity, article, contentFactory, threadUtils));
        }

        TocListView toc = new TocListView(activity, new TocListAdapter(folio.getArticles()));
        toc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is an article index because the adapter and _articleViews share
                // one article list; the move itself happens on the UI thread.
                _navigationController.goToArticle(position);
                _view.closeDrawer(Gravity.LEFT);
            }
        });
        // The drawer is 300 dp wide in pixels: at density 2.0 that is 600.
        _view.setDrawer(toc, (int) (300 * activity.getResources().getDisplayMetrics().density));

        navigationController.getCurrentArticleChangedSignal().add(_currentArticleChangedHandler);
        // Shows the starting article without waiting for a navigation change.
        showCurrentArticle();
        _view.requestFocus();
    }

    public View getView() {
        return _view;
    }

    private void showCurrentArticle() {
        ArticleViewController current = _articleViews.get(_navigationController.getCurrentArticleIndex());
        // Skips the swap when the article is already shown.
        if (current.getParent() != _view.getContent()) {
            // Leaving an article detaches its view, which its overlays follow.
            _view.getContent().removeAllViews();
            _view.getContent().addView(current);
        }
    }

    /**
     * Lets go of the views and the navigation handler.
     */
    public void onDestroy() {
        // Unsubscribed first so no later change reaches the torn-down views.
        _navigationController.getCurrentArticleChangedSignal().remove(_currentArticleChangedHandler);
        for (ArticleViewController articleView : _articleViews) {
            articleView.onDestroy();
        }
        _articleViews.clear();
        _view.removeAllViews();
        _view = null;
    }
}
