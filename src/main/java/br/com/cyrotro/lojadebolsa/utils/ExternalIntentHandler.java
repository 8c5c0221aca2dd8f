package br.com.cyrotro.lojadebolsa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.analytics.UrlDestination;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.OverlayType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands URIs to the activities of other apps.
 */
@Singleton
public class ExternalIntentHandler {
    private final TrackerService _trackerService;
    private final Context _context;

    @Inject
    public ExternalIntentHandler(TrackerService trackerService, Context context) {
        _trackerService = trackerService;
        _context = context;
    }

    /**
     * Tracks the URL, then starts the activity that views it; false when no activity takes it.
     */
    public boolean handleUriWithAnalytics(Uri uri, String overlayId, OverlayType overlayType) {
        if (UriUtils.isHttpUri(uri)) {
            _trackerService.trackURLClicks(uri.toString(), UrlDestination.IN_DEVICE_BROWSER, overlayId, overlayType);
        }
        return handleUri(uri);
    }

    /**
     * Starts the activity that views the URI, without tracking it; false when no activity takes it.
     */
    public boolean handleUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (_context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        Activity activity = MainApplication.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            _context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }
}
