package br.com.cyrotro.lojadebolsa;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
