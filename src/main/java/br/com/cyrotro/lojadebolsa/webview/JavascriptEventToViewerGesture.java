package br.com.cyrotro.lojadebolsa.webview;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * Turns the touches a page reports into viewer gestures: a horizontal swipe the page did not
 * consume moves between articles, as a fling on the folio does; one the page consumed stays with
 * the page.
 */
public class JavascriptEventToViewerGesture implements JavascriptEventHandler {
    /** How far, in CSS pixels, a touch moves before its direction decides whose it is. */
    static final int SWIPE_SLOP = 30;

    @Inject NavigationController _navigationController;
    @Inject ThreadUtils _threadUtils;
    private volatile GestureTarget _target = GestureTarget.UNKNOWN;

    public JavascriptEventToViewerGesture() {
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    /**
     * A touch that starts resets the target; the page takes it as soon as it prevents the default,
     * or when it first moves mostly up or down, and the viewer when it first moves mostly sideways.
     * A touch that ends as the viewer's swipes.
     */
    @Override
    public void onJSEvent(String type, int clientX, int clientY, final int deltaX, int deltaY, boolean eventConsumed) {
        if ("touchstart".equals(type)) {
            _target = GestureTarget.UNKNOWN;
        }
        if (eventConsumed) {
            _target = GestureTarget.WEBVIEW;
        } else if (_target == GestureTarget.UNKNOWN && Math.max(Math.abs(deltaX), Math.abs(deltaY)) > SWIPE_SLOP) {
            _target = Math.abs(deltaX) > Math.abs(deltaY) ? GestureTarget.CENTRAL : GestureTarget.WEBVIEW;
        }
        if ("touchend".equals(type) && _target == GestureTarget.CENTRAL) {
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _navigationController.handleHorizontalSwipe(deltaX);
                }
            });
        }
    }

    /** The page may scroll unless the viewer has taken the touch as a swipe. */
    @Override
    public boolean canScroll(int x, int y, int deltaX, int deltaY) {
        return _target != GestureTarget.CENTRAL;
    }
}
