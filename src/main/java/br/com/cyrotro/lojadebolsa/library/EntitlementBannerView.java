package br.com.cyrotro.lojadebolsa.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The entitlement banner above the covers: the publisher's bundled assets/banner/index.html.
 */
public class EntitlementBannerView extends WebView {
    public static final String BANNER_URL = "file:///android_asset/banner/index.html";

    public EntitlementBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadUrl(BANNER_URL);
    }
}
