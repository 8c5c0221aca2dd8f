/*
 * Keeps the user's analytics setting in PreferencesService under one key, defaulting to on. It
 * forwards overlay-start and URL-click events to OmnitureTracker only while that setting reads
 * true. Changing the setting writes it and dispatches the new value on a signal for listeners.
 * Setting the same value again does nothing.
 */
package br.com.cyrotro.lojadebolsa.analytics;

import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.OverlayType;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands the app's analytics events to the backend while the user's tracking setting is on.
 */
@Singleton
public class TrackerService {
    private final PreferencesService _preferencesService;
    private final OmnitureTracker _backend;
    private final SignalFactory.SignalImpl<Boolean> _trackerEnabledSignal;

    @Inject
    public TrackerService(PreferencesService preferencesService, OmnitureTracker backend, SignalFactory signalFactory) {
        _preferencesService = preferencesService;
        _backend = backend;
        _trackerEnabledSignal = signalFactory.createSignal();
    }

    public boolean getTrackerEnabled() {
        // A missing preference counts as enabled, so tracking is on until the user turns it off.
        return _preferencesService.getBoolean(R.string.user_preference_analytics_preference_key, true);
    }

    public void setTrackerEnabled(boolean enabled) {
        // Comparing first keeps listeners from hearing a change that did not happen. For example,
        // setTrackerEnabled(true) on a fresh install neither writes nor dispatches.
        if (enabled != getTrackerEnabled()) {
            _preferencesService.setBoolean(R.string.user_preference_analytics_preference_key, enabled);
            _trackerEnabledSignal.dispatch(enabled);
        }
    }

    public Signal<Boolean> getTrackerEnabledSignal() {
        return _trackerEnabledSignal;
    }

    public void trackFolioOverlayStartedAtCurrentPosition(String overlayId, OverlayType overlayType) {
        // The setting is read on every event, so a change takes effect from the next event onward.
        if (getTrackerEnabled()) {
            _backend.trackEvent("overlayStart", overlayId, overlayType);
        }
    }

    public void trackURLClicks(String url, UrlDestination destination, String overlayId, OverlayType overlayType) {
        if (getTrackerEnabled()) {
            _backend.trackEvent("urlClick", url, destination, overlayId, overlayType);
        }
    }
}
