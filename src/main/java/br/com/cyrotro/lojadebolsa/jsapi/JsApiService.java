/*
 * Base for a native service exposed to page script under the name getName returns. A service may
 * be shared by several mediators. activate records each one, fires the onActivate hook only the
 * first time, and otherwise returns fresh init JSON. sendUpdate later broadcasts to all recorded
 * mediators, and processAction dispatches "add" and "call" actions to overridable hooks.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;

import com.google.common.base.Strings;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public abstract class JsApiService {
    protected boolean _active = false;
    /**
     * A copy-on-write set ignores a mediator added twice, and sendUpdate iterates over a snapshot
     * of it.
     */
    protected Set<JsApiMediator> _mediators = new CopyOnWriteArraySet<JsApiMediator>();

    public abstract String getName();

    public JSONObject onActivate() {
        return getInitJson();
    }

    abstract protected JSONObject getInitJson();

    public JSONObject activate(JsApiMediator mediator) {
        JSONObject json = null;

        _mediators.add(mediator);

        if (!_active) {
            _active = true;
            json = onActivate();
        } else {
            json = getInitJson();
        }

        return json;
    }

    public void processAction(JsApiAction action) {
        if (action.action.equals("add")) {
            add(action);
        } else if (action.action.equals("call")) {
            call(action);
        } else {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown JS action: %s", action.action);
        }
    }

    protected void add(JsApiAction action) {
        // Override in subclasses.
    }

    protected void call(JsApiAction action) {
        // Override in subclasses.
    }

    protected void sendUpdate(JSONObject update) {
        sendUpdate(update, null);
    }

    /**
     * Nothing is sent before activation. For the library service, path "folioMap" gives
     * "libraryService.folioMap"; a null or empty path sends to the bare name.
     */
    protected void sendUpdate(JSONObject update, String path) {
        if (_active) {
            String fqPath = getName();
            if (!Strings.isNullOrEmpty(path)) {
                fqPath += "." + path;
            }

            for (JsApiMediator mediator : _mediators) {
                mediator.sendJsonUpdate(update, fqPath);
            }
        }
    }
}
