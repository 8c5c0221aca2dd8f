package br.com.cyrotro.lojadebolsa.folioview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.view.FolioDrawerLayout;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folio view's gestures: a touch-down and a single tap go to the web views under them, topmost
 * first, a tap then, if none takes it, to the unhandled tap listener; a horizontal fling moves
 * between articles by what the web views where it began allow of it.
 */
@Singleton
public class FolioViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final NavigationController _navigationController;
    private FolioDrawerLayout _root;
    private GestureDetector.OnDoubleTapListener _unhandledListener;

    @Inject
    public FolioViewGestureListener(NavigationController navigationController) {
        _navigationController = navigationController;
    }

    /**
     * The view that taps are looked up in.
     */
    public void setRoot(FolioDrawerLayout root) {
        _root = root;
    }

    public void setUnhandledOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        _unhandledListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        for (DpsAbstractWebView webView : webViewsAt(e)) {
            OnGestureListener listener = webView.getGestureListener();
            if (listener != null && listener.onDown(e)) {
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        OnGestureListener.Vector2D delta = new OnGestureListener.Vector2D(
                Math.round(e2.getX() - e1.getX()), Math.round(e2.getY() - e1.getY()));
        for (DpsAbstractWebView webView : webViewsAt(e1)) {
            OnGestureListener listener = webView.getGestureListener();
            if (listener != null) {
                delta = listener.allowScroll(delta);
            }
        }
        _navigationController.handleHorizontalSwipe(delta.x);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (DpsAbstractWebView webView : webViewsAt(e)) {
            OnGestureListener listener = webView.getGestureListener();
            if (listener != null && listener.onSingleTapConfirmed(e)) {
                return true;
            }
        }
        return _unhandledListener != null && _unhandledListener.onSingleTapConfirmed(e);
    }

    /**
     * The web views whose place on screen holds the event's point, topmost first.
     */
    private List<DpsAbstractWebView> webViewsAt(MotionEvent e) {
        List<DpsAbstractWebView> webViews = new ArrayList<DpsAbstractWebView>();
        if (_root != null) {
            findWebViewsAt(_root, Math.round(e.getRawX()), Math.round(e.getRawY()), webViews);
        }
        return webViews;
    }

    /**
     * Adds the web views whose place on screen holds the point, whatever their visibility,
     * topmost first.
     */
    private static void findWebViewsAt(View view, int x, int y, List<DpsAbstractWebView> found) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (x < location[0] || y < location[1] || x >= location[0] + view.getWidth() || y >= location[1] + view.getHeight()) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                findWebViewsAt(group.getChildAt(i), x, y, found);
            }
        }
        if (view instanceof DpsAbstractWebView) {
            found.add((DpsAbstractWebView) view);
        }
    }
}
