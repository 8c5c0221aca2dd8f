package br.com.cyrotro.lojadebolsa.utils;

import android.app.Activity;

/**
 * Base of the app's activities.
 */
public class DpsActivity extends Activity {
}
