/*
 * Inflates the settings layout and binds two switches to stored values. One is read and written
 * through TrackerService, the other through PreferencesService under the always-download key. Each
 * toggle is saved at once, with no separate save step.
 */
package br.com.cyrotro.lojadebolsa.library.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.utils.PreferencesService;

import javax.inject.Inject;

/**
 * Two switches: analytics tracking (TrackerService's setting) and always download (the
 * preference the metered-network warning reads).
 */
public class SettingsFragment extends Fragment {
    @Inject
    TrackerService _trackerService;
    @Inject
    PreferencesService _preferencesService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs at the start of each view creation, before the fields are read below, and
        // sets the fields again each time.
        MainApplication.getApplication().getApplicationGraph().inject(this);
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Each switch shows the stored value before its listener is set, so showing it stores
        // nothing.
        Switch analytics = (Switch) view.findViewById(R.id.settings_analytics);
        analytics.setChecked(_trackerService.getTrackerEnabled());
        analytics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                _trackerService.setTrackerEnabled(isChecked);
            }
        });

        Switch alwaysDownload = (Switch) view.findViewById(R.id.settings_always_download);
        // With nothing stored under the key, the switch starts off, since false is the default
        // passed here.
        alwaysDownload.setChecked(_preferencesService.getBoolean(R.string.user_preference_always_download_preference_key, false));
        alwaysDownload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Same resource key as the read above, so the next view shows this value.
                _preferencesService.setBoolean(R.string.user_preference_always_download_preference_key, isChecked);
            }
        });
        // The view is not attached to the container here, since attachToRoot was false; the
        // fragment system adds it.
        return view;
    }
}
