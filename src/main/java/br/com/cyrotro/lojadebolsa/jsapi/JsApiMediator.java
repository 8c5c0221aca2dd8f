/*
 * Bridges a WebView's JavaScript API and a set of native services keyed by name. Script calls out
 * with JSON events. A bridge event records where the JS bridge lives. The ready event records the
 * API version and id, then activates every registered service. The actions event routes each
 * action to its destination service. Services push state back through sendJsonUpdate. Both paths
 * end in sendToBridge, which serializes an array and evaluates a javascript: URL on the UI thread.
 * Subclasses fill _services and name the ready and actions events.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.utils.Version;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsApiMediator {
    /**
     * Threshold in characters, 1024 * 1024 = 1,048,576, above which a message counts as large once
     * partial input is allowed.
     */
    public static int MESSAGE_CHUNK_SIZE = 1024 * 1024;

    @Inject ThreadUtils _threadUtils;

    /**
     * Insertion order is kept, so services are activated, and their init JSON is sent, in the
     * order subclasses put them in.
     */
    protected Map<String, JsApiService> _services = new LinkedHashMap<String, JsApiService>();
    private String _bridgeLocation = null;
    private Version _apiVersion = null;
    private String _apiId = null;
    private Boolean _canSendPartialInput = null;

    private WebView _webView = null;

    public JsApiMediator(WebView webView) {
        _webView = webView;
        // Injection runs here inside the base constructor, so _threadUtils is set before any
        // message can be sent.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    /**
     * Exposed to page script. Android calls such methods on a background thread, which is why
     * sendToBridge posts its work to the UI thread.
     */
    @JavascriptInterface
    public void out(String jsonMessage) {
        try {
            // Accepts one event object or an array of them; any other top-level value is ignored
            // without logging.
            Object jsonValue = new JSONTokener(jsonMessage).nextValue();
            if (jsonValue instanceof JSONArray) {
                JSONArray jsonMessages = (JSONArray) jsonValue;
                int count = jsonMessages.length();

                for (int i = 0; i < count; i++) {
                    // A malformed element throws out of the loop. The elements before it stay
                    // processed, the rest are dropped, and the whole message is logged.
                    processJson(jsonMessages.getJSONObject(i));
                }
            } else if (jsonValue instanceof JSONObject) {
                processJson((JSONObject) jsonValue);
            }
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, "Can't parse JSON data from bridge: %s", jsonMessage);
        }
    }

    public void sendJsonUpdate(JSONObject update, String path) {
        // Adds "path" to the caller's own object, replacing any earlier value. It then wraps the
        // object in a one-element array, so the bridge gets the same array shape as _initialize.
        try {
            // NOTE: Need to match the JS core API path (e.g. "libraryService")
            //       with service name format ("libraryService", "libraryService.folioMap['3']",...)
            update.put("path", path);
            JSONArray updateArray = new JSONArray();
            updateArray.put(update);
            sendToBridge(updateArray, "_update");
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }
    }

    /**
     * Subclasses override both to name the event types this mediator reacts to in processJson.
     */
    protected String getJsApiReadyEventType() { return ""; }
    protected String getJsApiActionsEventType() { return ""; }

    private void initializeServices() {
        JSONArray initializeJson = new JSONArray();

        // Activate all the services in turn
        for (JsApiService service : _services.values()) {
            // Each service returns init JSON or null. A service already active through another
            // mediator still contributes its current state. Null results are left out of the
            // single _initialize batch.
            JSONObject json = service.activate(this);

            if (json != null) {
                initializeJson.put(json);
            }
        }

        sendToBridge(initializeJson, "_initialize");
    }

    /**
     * Throws JSONException when "event" or its "type" is missing; out catches and logs it.
     */
    private void processJson(JSONObject jsonMessage) throws JSONException {
        JSONObject jsonEvent = jsonMessage.getJSONObject("event");
        String eventType = jsonEvent.getString("type");

        if (eventType.equals("BridgeInitialized")) {
            // The bridge reports its JS location; it is needed for sending input to it.
            _bridgeLocation = jsonEvent.getString("bridgeLocation");
        } else if (eventType.equals(getJsApiReadyEventType())) {
            // A repeated ready event overwrites the version and id and runs initializeServices
            // again.
            _apiVersion = Version.fromString(jsonEvent.getString("version"));
            _apiId = jsonEvent.getString("id");

            DpsLog.v(DpsLogCategory.JS_BRIDGE, "%s: version: %s id: %s", getJsApiReadyEventType(), _apiVersion, _apiId);
            initializeServices();
        } else if (eventType.equals(getJsApiActionsEventType())) {
            // Hand each action to the service it is addressed to.
            JSONArray jsonActionArray = jsonEvent.getJSONArray("actions");
            int actionCount = jsonActionArray.length();

            for (int i = 0; i < actionCount; i++) {
                JsApiAction action = new JsApiAction(jsonActionArray.getJSONObject(i));

                // Actions for a destination with no registered service are dropped silently.
                if (_services.containsKey(action.getDestination())) {
                   _services.get(action.getDestination()).processAction(action);
                }
            }
        }
    }

    /**
     * Requires _apiVersion, which the ready event sets. The result is computed once, so a later
     * ready event with another version does not change it. Versions above 1.0 qualify: 1.1 gives
     * true, 1.0 gives false.
     */
    private boolean canSendPartialInput() {
        if (_canSendPartialInput == null) {
            // NOTE: Only signals that partials could be sent; chunked sending isn't implemented.
            _canSendPartialInput = _apiVersion.compareTo(new Version(1, 0)) > 0;
        }

        return _canSendPartialInput;
    }

    private void sendToBridge(final JSONArray updateArray, final String messageType) {
        final String messageString = updateArray.toString();

        if (canSendPartialInput() && (messageString.length() > MESSAGE_CHUNK_SIZE)) {
        }

        // WebView.loadUrl must run on the UI thread. The message text is built on the calling
        // thread before posting.
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The script walks window by the dotted bridge location, so "a.b" resolves to
                // window.a.b, then calls input(message, messageType). JSON text is a valid
                // JavaScript literal; a '%' can stand only in its strings, where it is escaped
                // since the WebView percent-decodes a javascript: URL.
                _webView.loadUrl(String.format(Locale.US,
                        "javascript:(function(){var o=window,p=%s.split('.');"
                                + "for(var i=0;i<p.length;i++){o=o[p[i]];}"
                                + "o.input(%s,'%s');})()",
                        quoteForScript(_bridgeLocation),
                        messageString.replace("%", "\\u0025"),
                        messageType));
            }
        });
    }

    private static String quoteForScript(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    /**
     * Null until the ready event reports an id.
     */
    public String getId() {
        return _apiId;
    }
}
