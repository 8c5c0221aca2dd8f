/*
 * Exposes methods that page JavaScript can call on the WebView. openInNewWindow sorts a URL by
 * scheme: navto and goto links are posted to the UI thread for NavigationController, and file and
 * http links go straight to NavigationController. Anything else goes to ExternalIntentHandler as
 * an outside intent with analytics. jsEvent and api15CanScroll forward touch events and scroll
 * queries to the JavascriptEventHandler given at construction.
 */
package br.com.cyrotro.lojadebolsa.webview;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.OverlayType;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler;
import br.com.cyrotro.lojadebolsa.utils.UriUtils;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import com.google.common.base.Strings;

import javax.inject.Inject;

public class DpsWebViewJavascriptInterface
{
    @Inject NavigationController _navigationController;
    @Inject ExternalIntentHandler _externalIntentHandler;
    @Inject ThreadUtils _threadUtils;
    private JavascriptEventHandler _handler;
    private String _webOverlayId;

    public DpsWebViewJavascriptInterface(JavascriptEventHandler javascriptEventHandler, String webOverlayId)
    {
        MainApplication.getApplication().getApplicationGraph().inject(this);
        // The handler is required because jsEvent and api15CanScroll call it without a check;
        // webOverlayId is not checked and is only passed on to analytics.
        if (javascriptEventHandler == null)
            throw new IllegalArgumentException("Handler cannot be null.");

        this._handler = javascriptEventHandler;
        this._webOverlayId = webOverlayId;
    }

    @JavascriptInterface
    public void openInNewWindow(String url)
    {
        // Null or empty URLs are dropped without logging.
        if (Strings.isNullOrEmpty(url))
            return;

        DpsLog.d(DpsLogCategory.WEBVIEW, "Attempt open in new window: %s", url);

        final Uri uri = Uri.parse(url);

        if ("navto".equalsIgnoreCase(uri.getScheme()))
        {
            // JavascriptInterface methods are called on a WebView background thread, so navigation
            // is posted to the UI thread.
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    _navigationController.handleNavToUri(uri);
                }
            });
        }
        else if ("goto".equalsIgnoreCase(uri.getScheme()))
        {
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    _navigationController.handleGoToUri(uri);
                }
            });
        }
        else if (UriUtils.isFileUri(uri) || UriUtils.isHttpUri(uri))
        {
            // Unlike the navto and goto branches, this call runs directly on the calling bridge
            // thread rather than being posted.
            _navigationController.handleUri(uri, true);
        }
        else
        {
            boolean gotActivity = _externalIntentHandler.handleUriWithAnalytics(uri, _webOverlayId, OverlayType.WEBVIEW);
            // False means no activity could take the URI, which is only logged.
            if (!gotActivity)
                DpsLog.e(DpsLogCategory.WEBVIEW, "No available activity for %s", url);
        }
    }

    @JavascriptInterface
    public void jsEvent(String type, int clientX, int clientY, int deltaX, int deltaY, boolean eventConsumed)
    {
        DpsLog.d(DpsLogCategory.JS_BRIDGE, "received event! Type: [%s], Position: [%d, %d], consumed: %s", type, clientX, clientY, eventConsumed);
        _handler.onJSEvent(type, clientX, clientY, deltaX, deltaY, eventConsumed);
    }

    @JavascriptInterface
    public boolean api15CanScroll(int x, int y, int deltaX, int deltaY)
    {
        // The handler's answer goes back to the calling script as the return value.
        return _handler.canScroll(x, y, deltaX, deltaY);
    }
}
