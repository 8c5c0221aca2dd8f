package br.com.cyrotro.lojadebolsa.content;

import android.content.Context;

import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;

public class HtmlAssetView extends DpsAbstractWebView {
    public HtmlAssetView(Context context) {
        super(context);
    }
}
