/*
 * Hosts InAppBrowserFragment as the activity's whole content view.
 */
package br.com.cyrotro.lojadebolsa;

import android.app.Activity;
import android.os.Bundle;

import br.com.cyrotro.lojadebolsa.webview.InAppBrowserFragment;

/**
 * Shows the page of its intent's data URI in InAppBrowserFragment.
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new InAppBrowserFragment()).commit();
        }
    }
}
