package br.com.cyrotro.lojadebolsa.folioview.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.cyrotro.lojadebolsa.LibraryActivity;
import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.WebViewActivity;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.folioview.FolioActivity;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.ScrollPosition;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The current folio and the article in focus. Going to another article saves the position left on
 * a back stack and sets the folio's reading position; the links of the folio's pages go through
 * here too. Navigation runs on the UI thread, wherever it is asked from.
 */
@Singleton
public class NavigationController {
    private final SignalFactory.SignalImpl<Void> _newPositionSavedSignal = new SignalFactory.SignalImpl<Void>();
    private final SignalFactory.SignalImpl<Void> _navigatedBackSignal = new SignalFactory.SignalImpl<Void>();
    private final SignalFactory.SignalImpl<Article> _currentArticleChangedSignal = new SignalFactory.SignalImpl<Article>();

    private final Context _context;
    private final ThreadUtils _threadUtils;
    private final LibraryModel _libraryModel;
    private final ExternalIntentHandler _externalIntentHandler;

    private final Deque<Integer> _backStack = new ArrayDeque<Integer>();
    private volatile Folio _currentFolio;
    private volatile int _currentArticleIndex;

    @Inject
    public NavigationController(Context context, ThreadUtils threadUtils, LibraryModel libraryModel,
                                ExternalIntentHandler externalIntentHandler) {
        _context = context;
        _threadUtils = threadUtils;
        _libraryModel = libraryModel;
        _externalIntentHandler = externalIntentHandler;
    }

    /**
     * Starts the folio at its reading position (a right-bound folio never read: its last article)
     * with an empty back stack.
     */
    public void setCurrentFolio(Folio folio) {
        _backStack.clear();
        _currentFolio = folio;
        if (folio == null) {
            _currentArticleIndex = 0;
        } else if (folio.getScrollPosition().equals(ScrollPosition.BEGINNING)) {
            _currentArticleIndex = folio.isRightBinding() ? folio.getArticles().size() - 1 : 0;
        } else {
            _currentArticleIndex = Math.min(folio.getScrollPosition().getFocusIndex(), folio.getArticles().size() - 1);
        }
    }

    public Folio getCurrentFolio() {
        return _currentFolio;
    }

    public int getCurrentArticleIndex() {
        return _currentArticleIndex;
    }

    public Article getCurrentArticle() {
        Folio folio = _currentFolio;
        return folio != null ? folio.getArticles().get(_currentArticleIndex) : null;
    }

    /**
     * Dispatched on the UI thread with the new current article.
     */
    public Signal<Article> getCurrentArticleChangedSignal() {
        return _currentArticleChangedSignal;
    }

    public Signal<Void> getNewPositionSavedSignal() {
        return _newPositionSavedSignal;
    }

    public Signal<Void> getNavigatedBackSignal() {
        return _navigatedBackSignal;
    }

    public boolean canGoToPreviousReadingPosition() {
        return !_backStack.isEmpty();
    }

    /**
     * Goes to the article at this index of the current folio, saving the position left; nothing
     * happens for the current index or one out of the folio.
     */
    public void goToArticle(final int index) {
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Folio folio = _currentFolio;
                if (folio != null && index != _currentArticleIndex && index >= 0 && index < folio.getArticles().size()) {
                    _backStack.push(_currentArticleIndex);
                    setCurrentArticleIndex(index);
                    _newPositionSavedSignal.dispatch(null);
                }
            }
        });
    }

    /**
     * Returns to the last saved position, if there is one.
     */
    public void goToLastSavedPosition() {
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_currentFolio != null && !_backStack.isEmpty()) {
                    setCurrentArticleIndex(_backStack.pop());
                    _navigatedBackSignal.dispatch(null);
                }
            }
        });
    }

    private void setCurrentArticleIndex(int index) {
        _currentArticleIndex = index;
        _currentFolio.setScrollPosition(new ScrollPosition(index));
        _currentArticleChangedSignal.dispatch(getCurrentArticle());
    }

    /**
     * Brings the library back and closes the folio view.
     */
    public void gotoLibrary() {
        Intent intent = new Intent(_context, LibraryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        Activity activity = MainApplication.getCurrentActivity();
        if (activity instanceof FolioActivity) {
            activity.finish();
        }
    }

    /**
     * A horizontal swipe or fling of deltaX pixels: towards the left (negative) goes to the next
     * article, to the right the previous one; the other way round for a right-bound folio.
     */
    public void handleHorizontalSwipe(final int deltaX) {
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Folio folio = _currentFolio;
                if (folio != null && deltaX != 0) {
                    boolean next = (deltaX < 0) != folio.isRightBinding();
                    goToArticle(_currentArticleIndex + (next ? 1 : -1));
                }
            }
        });
    }

    /**
     * navto://ARTICLE_ID goes to that article of the current folio.
     */
    public void handleNavToUri(Uri uri) {
        Folio folio = _currentFolio;
        String articleId = uri.getHost();
        if (folio != null) {
            for (int i = 0; i < folio.getArticles().size(); i++) {
                if (folio.getArticles().get(i).getId().equals(articleId)) {
                    goToArticle(i);
                    return;
                }
            }
        }
        DpsLog.w(DpsLogCategory.FOLIO_CONTROLLER, "No article %s in the current folio", articleId);
    }

    /**
     * goto://FOLIO_ID opens that folio of the library in the folio view.
     */
    public void handleGoToUri(Uri uri) {
        String folioId = uri.getHost();
        if (folioId == null || _libraryModel.getFolios().get(folioId) == null) {
            DpsLog.w(DpsLogCategory.FOLIO_CONTROLLER, "No folio %s in the library", folioId);
            return;
        }
        startActivity(new Intent(_context, FolioActivity.class).putExtra("folioId", folioId));
    }

    /**
     * Opens the URI in the app's browser, or hands it to another app.
     */
    public void handleUri(Uri uri, boolean openInApp) {
        if (openInApp) {
            startActivity(new Intent(_context, WebViewActivity.class).setData(uri));
        } else {
            // The caller has tracked the link already.
            _externalIntentHandler.handleUri(uri);
        }
    }

    private void startActivity(Intent intent) {
        Activity activity = MainApplication.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            _context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
