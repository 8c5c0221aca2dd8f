package br.com.cyrotro.lojadebolsa;

import android.app.Activity;

public class LibraryActivity extends Activity {
}
