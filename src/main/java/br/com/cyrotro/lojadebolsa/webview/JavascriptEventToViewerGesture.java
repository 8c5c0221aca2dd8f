package br.com.cyrotro.lojadebolsa.webview;

import android.os.SystemClock;
import android.view.MotionEvent;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.gesture.FolioViewGestureListener;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * Turns the touches a page reports into viewer gestures: a touch that starts is a touch-down on
 * the viewer at that point; a horizontal swipe the page did not consume moves between articles, as
 * a fling on the folio does; a touch that ends where it began, not consumed, is a tap on the
 * viewer there, as a tap on the folio is. Any other touch stays with the page.
 */
public class JavascriptEventToViewerGesture implements JavascriptEventHandler {
    /** How far, in CSS pixels, a touch moves before its direction decides whose it is. */
    static final int SWIPE_SLOP = 30;

    @Inject NavigationController _navigationController;
    @Inject ThreadUtils _threadUtils;
    @Inject FolioViewGestureListener _gestureListener;
    private final DpsAbstractWebView _webView;
    private volatile GestureTarget _target = GestureTarget.UNKNOWN;

    /**
     * @param webView the web view whose page reports the touches.
     */
    public JavascriptEventToViewerGesture(DpsAbstractWebView webView) {
        _webView = webView;
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    /**
     * A touch that starts resets the target; the page takes it as soon as it prevents the default,
     * or when it first moves mostly up or down, and the viewer when it first moves mostly sideways.
     * A touch that ends as the viewer's swipes; one that ends still unclaimed is a tap.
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
        if ("touchstart".equals(type)) {
            handToViewer(clientX, clientY, false);
        } else if ("touchend".equals(type) && _target == GestureTarget.UNKNOWN) {
            handToViewer(clientX, clientY, true);
        } else if ("touchend".equals(type) && _target == GestureTarget.CENTRAL) {
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _navigationController.handleHorizontalSwipe(deltaX);
                }
            });
        }
    }

    /**
     * Hands the viewer a touch-down, or a tap, at this point of the page: CSS pixels inside the
     * web view, which its settings make density-independent pixels.
     */
    private void handToViewer(final int clientX, final int clientY, final boolean tap) {
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                _webView.getLocationOnScreen(location);
                float density = _webView.getResources().getDisplayMetrics().density;
                long now = SystemClock.uptimeMillis();
                MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                        location[0] + clientX * density, location[1] + clientY * density, 0);
                if (tap) {
                    _gestureListener.onSingleTapConfirmed(event);
                } else {
                    _gestureListener.onDown(event);
                }
                event.recycle();
            }
        });
    }

    /** The page may scroll unless the viewer has taken the touch as a swipe. */
    @Override
    public boolean canScroll(int x, int y, int deltaX, int deltaY) {
        return _target != GestureTarget.CENTRAL;
    }
}
