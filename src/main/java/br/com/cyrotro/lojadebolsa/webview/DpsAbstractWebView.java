package br.com.cyrotro.lojadebolsa.webview;

import android.content.Context;
import android.webkit.WebView;

public class DpsAbstractWebView extends WebView {
    public DpsAbstractWebView(Context context) {
        super(context);
    }

    public boolean isUserInteractionEnabled() {
        return true;
    }

    public boolean loadContent() {
        return false;
    }

    public void onPageFinished() {
    }
}
