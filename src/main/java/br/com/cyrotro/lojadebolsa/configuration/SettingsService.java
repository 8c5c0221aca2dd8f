package br.com.cyrotro.lojadebolsa.configuration;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's settings, the bool resources of res/values/settings.xml, by name.
 */
@Singleton
public class SettingsService {
    private final Context _context;

    @Inject
    public SettingsService(Context context) {
        _context = context;
    }

    /**
     * Null when the app has no setting of that name.
     */
    public Boolean getBoolean(String name) {
        Resources resources = _context.getResources();
        int id = resources.getIdentifier(name, "bool", _context.getPackageName());
        return id == 0 ? null : resources.getBoolean(id);
    }

    public boolean isAdobeContentViewer() {
        return Boolean.TRUE.equals(getBoolean("isAdobeContentViewer"));
    }
}
