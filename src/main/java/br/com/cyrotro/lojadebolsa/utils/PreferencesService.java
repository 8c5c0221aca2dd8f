/*
 * Reads and writes boolean preferences in the default shared preferences. Each call resolves the
 * key from a string resource id, so callers pass resource ids rather than literal keys.
 */
package br.com.cyrotro.lojadebolsa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's preferences, in the app's default shared preferences, keyed by string resources.
 */
@Singleton
public class PreferencesService {
    private final Context _context;

    @Inject
    public PreferencesService(Context context) {
        _context = context;
    }

    public boolean getBoolean(int keyResId, boolean defaultValue) {
        // The default applies only when the key was never stored, and a key stored with a
        // non-boolean value throws ClassCastException.
        return getPreferences().getBoolean(_context.getString(keyResId), defaultValue);
    }

    public void setBoolean(int keyResId, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a getBoolean
        // right after sees the value but no write failure is reported.
        getPreferences().edit().putBoolean(_context.getString(keyResId), value).apply();
    }

    @SuppressWarnings("deprecation")
    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(_context);
    }
}
