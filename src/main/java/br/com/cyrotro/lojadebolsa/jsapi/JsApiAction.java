package br.com.cyrotro.lojadebolsa.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action sent by a page: the service it is for, what to do ("add" or "call") and its data.
 */
public class JsApiAction {
    public final String destination;
    public final String action;
    public final JSONObject data;

    public JsApiAction(JSONObject json) throws JSONException {
        destination = json.getString("destination");
        action = json.getString("action");
        JSONObject actionData = json.optJSONObject("data");
        data = actionData != null ? actionData : new JSONObject();
    }

    public String getDestination() {
        return destination;
    }
}
