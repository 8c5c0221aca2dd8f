package br.com.cyrotro.lojadebolsa.analytics.overlays;

import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.OverlayType;

/**
 * Tracks the start of one overlay view, once.
 */
public class OverlayTracker {
    private final TrackerService _trackerService;
    private final String _overlayId;
    private final OverlayType _overlayType;
    private boolean _started = false;

    public OverlayTracker(TrackerService trackerService, String overlayId, OverlayType overlayType) {
        _trackerService = trackerService;
        _overlayId = overlayId;
        _overlayType = overlayType;
    }

    /**
     * @param autoStart whether the overlay started on its own rather than on a touch.
     */
    public synchronized void trackStart(boolean autoStart) {
        if (!_started) {
            _started = true;
            _trackerService.trackFolioOverlayStartedAtCurrentPosition(_overlayId, _overlayType);
        }
    }
}
