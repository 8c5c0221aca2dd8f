/*
 * Steers navigation inside the content WebViews and injects the JavaScript bridge into each loaded
 * page. shouldOverrideUrlLoading blocks unresolvable links and sends navto and goto links to
 * NavigationController; the rest load normally. One asset script is injected when a page starts
 * and three more when it finishes, after which the hosting DpsAbstractWebView is told the page is
 * done. readFile reads the scripts from app assets, and injectJavascript runs them.
 */
package br.com.cyrotro.lojadebolsa.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.utils.NetworkUtils;
import br.com.cyrotro.lojadebolsa.utils.UriUtils;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.google.common.io.Closer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class DpsWebViewClient extends WebViewClient
{
    @Inject NetworkUtils _networkUtils;
    @Inject NavigationController _navigationController;

    public DpsWebViewClient()
    {
        ((MainApplication) MainApplication.getAppContext()).getApplicationGraph().inject(this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean consumed;
        Uri uri = Uri.parse(url);
        // Checked first, so an unresolvable link is blocked even if its scheme is navto or goto.
        if (!UriUtils.isResolvableUri(uri, _networkUtils))
        {
            DpsLog.d(DpsLogCategory.WEBVIEW, "shouldOverrideUrlLoading TRUE for: %s", url);
            consumed = true;
        }
        else if ("navto".equalsIgnoreCase(uri.getScheme()))
        {
            consumed = true;
            // Returning true keeps the WebView from loading the link itself; the controller acts
            // on it instead.
            _navigationController.handleNavToUri(uri);
        }
        else if ("goto".equalsIgnoreCase(uri.getScheme()))
        {
            consumed = true;
            _navigationController.handleGoToUri(uri);
        }
        else
        {
            DpsLog.d(DpsLogCategory.WEBVIEW, "shouldOverrideUrlLoading FALSE for: %s", url);
            // False lets the WebView load the URL in place.
            consumed = false;
        }
        return consumed;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        DpsLog.e(DpsLogCategory.WEBVIEW, "Received Error [\"%d: %s\"] for url: %s", errorCode, description, failingUrl);
        // Logged, then passed on so the default handling still runs.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        // This method may be called when the WebView loads about:blank as it's starting page
        // Don't treat this as a "real" content load
        if (!url.equals("about:blank"))
        {
            DpsLog.d(DpsLogCategory.WEBVIEW, "onPageStarted for url: %s", url);
            // The path is relative to the app's assets folder.
            final String script = readFile(view, "webview/adobe_event_bridge_early.js");
            injectJavascript(view, script);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        DpsLog.d(DpsLogCategory.WEBVIEW, "onPageFinished for url: %s", url);

        // Don't treat about:blank load as a "real" content load
        if (!url.equals("about:blank"))
        {
            // The placeholder text in the script becomes the literal true below Jelly Bean (API 15
            // and earlier) and false from API 16 on.
            final String script = readFile(view, "webview/adobe_event_bridge.js").replace("VALUE_FROM_JAVA__IS_API_15", Boolean.toString(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN));
            injectJavascript(view, script);
            injectJavascript(view, readFile(view, "webview/adobedps_walk_dom_elements.js"));
            // The three scripts run in this order, after which the view is cast to
            // DpsAbstractWebView. This client must therefore only be attached to such views, or
            // the cast throws ClassCastException.
            injectJavascript(view, readFile(view, "webview/adobedps_new_windows.js"));
            ((DpsAbstractWebView) view).onPageFinished();
        }
    }


    @SuppressLint("NewApi")
    private void injectJavascript(WebView view, String script)
    {
        // Before KitKat there is no evaluateJavascript, so the script runs by loading a
        // javascript: URL. From KitKat on it is evaluated directly, and the null callback discards
        // its result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            view.loadUrl("javascript:" + script);
        else
            view.evaluateJavascript(script, null);
    }

    private String readFile(WebView view, String filename)
    {
        String value = null;
        // Closer closes every stream registered with it in the finally block, even when reading
        // fails.
        Closer closer = Closer.create();
        try
        {
            InputStream is = closer.register(view.getContext().getAssets().open(filename));
            // The reader wraps the registered stream, so closing that stream through closer also
            // releases the reader's source.
            InputStreamReader ir = new InputStreamReader(is, Charsets.UTF_8);
            value = CharStreams.toString(ir);
        }
        catch (IOException e)
        {
            DpsLog.e(DpsLogCategory.WEBVIEW, e, "Cannot read %s", filename);
        }
        finally
        {
            try
            {
                closer.close();
            }
            catch (IOException ignored)
            {
            }
        }
        // Returns null when the asset cannot be opened or read; the error is logged, not thrown.
        return value;
    }
}
