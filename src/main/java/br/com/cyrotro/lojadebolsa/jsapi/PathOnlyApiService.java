package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service of the page's API that has its name and path and nothing more yet.
 */
public abstract class PathOnlyApiService extends JsApiService {
    private final String _name;

    protected PathOnlyApiService(String name) {
        _name = name;
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    protected JSONObject getInitJson() {
        try {
            return new JSONObject().put("path", getName());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            return null;
        }
    }
}
