package br.com.cyrotro.lojadebolsa.library.settings;

import android.app.Activity;

public class SettingsActivity extends Activity {
}
