/*
 * Bridges the settings dialog and the analytics tracking switch to JavaScript under the service
 * path settingsService. getInitJson reports the tracker's current enabled state. call opens
 * SettingsActivity when the JavaScript side asks for displaySettingsDialog. onActivate subscribes
 * to the tracker's enabled signal, so each later change is pushed back through sendUpdate.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import android.app.Activity;
import android.content.Intent;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.library.settings.SettingsActivity;
import br.com.cyrotro.lojadebolsa.signal.Signal;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the methods to perform functions related to the settings dialog.
 */
public class SettingsApi extends JsApiService {

    /**
     * Handler most recently added to the tracker's enabled signal by onActivate; null until
     * onActivate runs.
     */
    private Signal.Handler<Boolean> _changeHandler = null;

    private TrackerService _trackerService;


    /**
     * Constructs a new instance of {@link SettingsApi}.
     * @param trackerService    TrackerService used to determine the state of the Analytics
     *                          Tracking option.
     */
    @Inject
    public SettingsApi(TrackerService trackerService) {
        _trackerService = trackerService;
    }


    @Override
    public String getName() {
        return "settingsService";
    }

    @Override
    protected JSONObject getInitJson() {
        //{"path":"settingsService", "update":{"analytics":{"update":{"isEnabled":true,"isSupported":true}}}}
        JSONObject json = null, update = null, analytics = null, analyticsUpdate = null;

        try {
            json = new JSONObject();
            update = new JSONObject();

            json.put("path", getName());

            analyticsUpdate = new JSONObject();
            analyticsUpdate.put("isEnabled", _trackerService.getTrackerEnabled());
            // isSupported is always true; only isEnabled depends on the tracker.
            analyticsUpdate.put("isSupported", true);

            analytics = new JSONObject();
            analytics.put("update", analyticsUpdate);

            update.put("analytics", analytics);
            json.put("update", update);
        }

        catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            // Any put failure discards the partly built object, so the caller gets null instead of
            // a partial payload.
            json = null;
        }

        return json;
    }

    @Override
    protected void call(JsApiAction action) {

        try {
            // A missing method key throws JSONException here and is logged as a warning below, so
            // nothing is opened.
            String method = action.data.getString("method");

            if (method.equals("displaySettingsDialog")) {
                Activity activity = MainApplication.getCurrentActivity();
                Intent intent = new Intent(activity, SettingsActivity.class);
                // REORDER_TO_FRONT brings a SettingsActivity already in the task to the front
                // instead of starting a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivityForResult(intent, 0);
            }
            else {
                DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
            }
        }
        catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
        }
    }


    @Override
    public JSONObject onActivate() {

        // Each call builds a new handler; the Boolean dispatched by the tracker signal becomes
        // isEnabled in the pushed update.
        _changeHandler = new Signal.Handler<Boolean>() {
            @Override
            public void onDispatch(Boolean isEnabled) {
                // The pushed update carries only isEnabled; isSupported is sent once, in the init
                // JSON.
                JSONObject json = new JSONObject(), update = new JSONObject();

                try {
                    json.put("path", getName());
                    update.put("isEnabled", isEnabled);
                    json.put("update", update);
                    sendUpdate(json, "analytics");
                }
                catch (JSONException e) {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                }
            }
        };

        _trackerService.getTrackerEnabledSignal().add(_changeHandler);

        return super.onActivate();
    }
}
