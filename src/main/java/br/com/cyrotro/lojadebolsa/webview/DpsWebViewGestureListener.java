/*
 * Decides how touch gestures on a DpsAbstractWebView are handled. A hidden view claims every
 * gesture and loads its content on the first confirmed tap. For web overlays with an http address,
 * that tap also records a URL-click event. A visible view passes single taps on and claims downs
 * only while user interaction is enabled, and scroll deltas are logged and allowed unchanged.
 */
package br.com.cyrotro.lojadebolsa.webview;

import android.view.MotionEvent;
import android.view.View;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.analytics.UrlDestination;
import br.com.cyrotro.lojadebolsa.content.overlays.web.WebOverlayView;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.foliomodel.WebviewOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.OverlayType;
import br.com.cyrotro.lojadebolsa.folioview.gesture.OnGestureListener;
import br.com.cyrotro.lojadebolsa.utils.UriUtils;

import javax.inject.Inject;

public class DpsWebViewGestureListener extends OnGestureListener.SimpleOnGestureListener
{
    @Inject TrackerService _trackerService;
    private final DpsAbstractWebView _dpsWebView;

    DpsWebViewGestureListener(DpsAbstractWebView dpsWebView)
    {
        _dpsWebView = dpsWebView;
        // Pulls _trackerService from the application graph because this listener is created with
        // new.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        // Runs on every down, whether or not the gesture is then claimed.
        if (_dpsWebView instanceof WebOverlayView)
            ((WebOverlayView)_dpsWebView).getTracker().trackStart(false);

        // Claims the gesture always for a hidden view, so its tap can load content, but for a
        // visible one only while user interaction is enabled.
        return _dpsWebView.getVisibility() != View.VISIBLE || _dpsWebView.isUserInteractionEnabled();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev)
    {
        if (_dpsWebView.getVisibility() != View.VISIBLE)
        {
            // A click is tracked only when loadContent returns true and the overlay URI is http; a
            // false result still consumes the tap.
            if (_dpsWebView.loadContent() && _dpsWebView instanceof WebOverlayView)
            {
                WebviewOverlay overlay = ((WebOverlayView)_dpsWebView).getFolioOverlay();
                if (UriUtils.isHttpUri(overlay.uri))
                    _trackerService.trackURLClicks(overlay.uri.toString(), UrlDestination.IN_WEB_VIEWER, overlay.id, OverlayType.WEBVIEW);
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public OnGestureListener.Vector2D allowScroll(OnGestureListener.Vector2D delta)
    {
        DpsLog.d(DpsLogCategory.WEBVIEW, "WebOverlayView allowScroll [%d, %d]", delta.x, delta.y);
        return delta;
    }
}
