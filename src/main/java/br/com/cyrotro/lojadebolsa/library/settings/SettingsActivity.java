package br.com.cyrotro.lojadebolsa.library.settings;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's settings screen, opened from the library page's settings API.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
