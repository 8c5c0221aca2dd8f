/*
 * Tests the HTML library page's bridge by acting as the page. It loads the library activity, takes
 * the mediator registered on the WebView, sends the page's JSON events through its out method, and
 * reads back what Java sent as the last javascript: URL. A shared start helper performs the
 * two-event handshake, after which the test expects an _initialize message. Later folio installs,
 * model changes and settings clicks then show up as _update messages.
 */
package br.com.cyrotro.lojadebolsa.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import br.com.cyrotro.lojadebolsa.LibraryActivity;
import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.jsapi.LibraryApiMediator;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.library.settings.SettingsActivity;
import br.com.cyrotro.lojadebolsa.model.ScrollPosition;
import br.com.cyrotro.lojadebolsa.utils.PreferencesService;
import br.com.cyrotro.lojadebolsa.web.DpsWebChromeClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs with a library page bundled; the test calls the bridge as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlLibraryTest {
    private ActivityController<LibraryActivity> _controller;
    private WebView _webView;
    private LibraryApiMediator _mediator;

    /** Starts the library, checks its page and bridge, and sends the page's two start events. */
    private void startLibraryAndApi() {
        _controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        // The page's WebView is taken as the first child of the content frame, so the activity
        // must put it there.
        _webView = (WebView) ((ViewGroup) _controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/library/index.html", shadowOf(_webView).getLastLoadedUrl());
        assertTrue(shadowOf(_webView).getWebChromeClient() instanceof DpsWebChromeClient);
        // The bridge object is fetched under the name the page uses; the cast fails if another
        // type is registered under it.
        _mediator = (LibraryApiMediator) shadowOf(_webView).getJavascriptInterface("LibraryAPI");
        // The bridge location is sent before the API-ready event, and only after both does the
        // test expect the _initialize call.
        _mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"bridge\"}}");
        _mediator.out("{\"event\":{\"type\":\"LibraryAPIReady\",\"version\":\"1.0\",\"id\":\"library\"}}");
    }

    /**
     * The message of the last bridge call, which must be of the given type, percent-decoded as the
     * WebView runs it.
     */
    private JSONArray lastInput(String type) throws JSONException {
        // Uri.decode undoes the percent-encoding, so the JSON is compared in the form the page
        // receives it.
        String url = Uri.decode(shadowOf(_webView).getLastLoadedUrl());
        String tail = ",'" + type + "');})()";
        assertTrue(url, url.startsWith("javascript:") && url.endsWith(tail));
        // The eight characters skipped are the length of "o.input("; for a URL ending in
        // o.input([{...}],'_update');})() the substring is [{...}], the message array.
        return new JSONArray(url.substring(url.indexOf("o.input(") + 8, url.length() - tail.length()));
    }

    @Test
    public void pageGetsFolioMapAndAnalyticsThenAddsAndFolioUpdates() throws Exception {
        // The title holds a percent sign followed by hex digits, so it comes back unchanged
        // through the decode in lastInput only if the sent URL escaped the percent sign itself.
        LibraryScreenTest.install("f1", "Alpha 100%41");
        startLibraryAndApi();

        JSONArray services = lastInput("_initialize");
        // Eight services are sent: authentication first with no update, the library service second
        // carrying the folio map, and the settings service last carrying the analytics state.
        assertEquals(8, services.length());
        assertEquals("{\"path\":\"authenticationService\"}", services.getJSONObject(0).toString());
        JSONObject library = services.getJSONObject(1);
        assertEquals("libraryService", library.getString("path"));
        assertEquals("Alpha 100%41", library.getJSONObject("update").getJSONArray("folioMap").getJSONObject(0).getString("title"));
        JSONObject settings = services.getJSONObject(7);
        assertEquals("settingsService", settings.getString("path"));
        assertTrue(settings.getJSONObject("update").getJSONObject("analytics").getJSONObject("update").getBoolean("isEnabled"));

        // Stopping and restarting the activity rescans the folio folder, and the new folio reaches
        // the page as an add on the folio map rather than a new _initialize.
        _controller.pause().stop();
        LibraryScreenTest.install("f2", "Bravo");
        _controller.restart().start().resume();
        JSONObject add = lastInput("_update").getJSONObject(0);
        assertEquals("libraryService.folioMap", add.getString("path"));
        assertEquals("f2", add.getJSONArray("add").getJSONObject(0).getString("id"));

        LibraryModel libraryModel = MainApplication.getApplication().getApplicationGraph().get(LibraryModel.class);
        // No looper idle follows this change, so the scroll update must reach the WebView on this
        // thread before the check.
        libraryModel.getFolios().get("f1").setScrollPosition(new ScrollPosition(2));
        JSONObject update = lastInput("_update").getJSONObject(0);
        assertEquals("libraryService.folioMap['f1']", update.getString("path"));
        assertEquals(2, update.getJSONObject("update").getInt("scrollPosition"));
    }

    @Test
    public void unsupportedJsonIsDroppedAndSettingsDialogChangesReachThePage() throws Exception {
        startLibraryAndApi();
        // A truncated array and an object with no event key are sent; the test goes on only if
        // neither throws, and the next action shows the bridge still works.
        _mediator.out("[{\"event\":");
        _mediator.out("{\"noEvent\":true}");
        // The page's call action on the settings service opens the settings activity, found as the
        // next started intent.
        _mediator.out("{\"event\":{\"type\":\"LibraryAPIActions\",\"actions\":[{\"destination\":\"settingsService\","
                + "\"action\":\"call\",\"data\":{\"method\":\"displaySettingsDialog\"}}]}}");
        Intent settingsIntent = shadowOf(_controller.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        // Analytics was enabled in the _initialize message, so this click turns it off, and after
        // idling the page receives false under settingsService.analytics.
        settings.findViewById(R.id.settings_analytics).performClick();
        ShadowLooper.idleMainLooper();
        JSONObject analytics = lastInput("_update").getJSONObject(0);
        assertEquals("settingsService.analytics", analytics.getString("path"));
        assertEquals(false, analytics.getJSONObject("update").getBoolean("isEnabled"));

        // The always-download switch writes to the preferences service, which is read back here
        // with no looper idle.
        settings.findViewById(R.id.settings_always_download).performClick();
        assertTrue(MainApplication.getApplication().getApplicationGraph().get(PreferencesService.class)
                .getBoolean(R.string.user_preference_always_download_preference_key, false));
    }
}
