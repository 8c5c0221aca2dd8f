package br.com.cyrotro.lojadebolsa.webview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.web.WebViewUtils;

import javax.inject.Inject;

/**
 * The in-app browser: a WebView that shows the page its activity's intent names and keeps the
 * links followed in it.
 */
public class InAppBrowserFragment extends Fragment {
    @Inject WebViewUtils _webViewUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainApplication.getApplication().getApplicationGraph().inject(this);
        WebView webView = new WebView(getActivity());
        _webViewUtils.applyViewerConfig(webView);
        webView.setWebViewClient(new InAppBrowserClient());
        webView.loadUrl(getActivity().getIntent().getData().toString());
        return webView;
    }
}
