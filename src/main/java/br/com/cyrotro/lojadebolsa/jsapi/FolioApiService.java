/*
 * Base for page services that report folios. A subclass sends getFolioJson for a folio, calls
 * addFolioSignals to get its later property changes through sendFolioUpdate, and
 * removeFolioSignals to stop. One handler per folio is kept in a concurrent map, so the exact
 * handler that was added can be taken off the folio's signal again.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.model.ContentImpl;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.PropertyChange;
import br.com.cyrotro.lojadebolsa.model.ScrollPosition;
import br.com.cyrotro.lojadebolsa.signal.Signal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service that shows folios to a page: each folio's JSON, and its property changes as they
 * happen.
 */
public abstract class FolioApiService extends JsApiService {
    private final Map<Folio, Signal.Handler<List<PropertyChange<ContentImpl>>>> _folioHandlers =
            new ConcurrentHashMap<Folio, Signal.Handler<List<PropertyChange<ContentImpl>>>>();

    protected void init() {
    }

    /**
     * Sends each property change of the folio through sendFolioUpdate. A null folio is ignored.
     */
    protected void addFolioSignals(final Folio folio) {
        // A folio already in the map keeps its first handler, so a repeated add does not send each
        // change twice.
        if (folio == null || _folioHandlers.containsKey(folio)) {
            return;
        }
        Signal.Handler<List<PropertyChange<ContentImpl>>> handler = new Signal.Handler<List<PropertyChange<ContentImpl>>>() {
            @Override
            public void onDispatch(List<PropertyChange<ContentImpl>> changes) {
                try {
                    // Each dispatch becomes one JSON object keyed by property name, e.g. changes
                    // isInstalled to true and scrollPosition to BEGINNING give
                    // {"isInstalled":true,"scrollPosition":0}.
                    JSONObject update = new JSONObject();
                    for (PropertyChange<ContentImpl> change : changes) {
                        update.put(change.getPropertyName(), toJson(change.getNewValue()));
                    }
                    sendFolioUpdate(update, folio);
                } catch (JSONException e) {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                }
            }
        };
        _folioHandlers.put(folio, handler);
        folio.getChangedSignal().add(handler);
    }

    protected void removeFolioSignals(Folio folio) {
        if (folio != null) {
            // Removing from the map first means a later addFolioSignals for this folio subscribes
            // afresh.
            Signal.Handler<List<PropertyChange<ContentImpl>>> handler = _folioHandlers.remove(folio);
            if (handler != null) {
                folio.getChangedSignal().remove(handler);
            }
        }
    }

    /**
     * The folio's id, title and state; JSON null for no folio.
     */
    protected Object getFolioJson(Folio folio) {
        if (folio == null) {
            return JSONObject.NULL;
        }
        JSONObject json = new JSONObject();
        // A failing put leaves the keys already written, so the page may receive a partial object.
        try {
            json.put("id", folio.getId());
            json.put("title", folio.getTitle());
            json.put("isInstalled", folio.isInstalled());
            json.put("isViewable", folio.isViewable());
            // Goes through toJson so a null volume id is written as JSON null; a plain null value
            // would make put remove the key.
            json.put("volumeId", toJson(folio.getVolumeId()));
            json.put("scrollPosition", toJson(folio.getScrollPosition()));
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }
        return json;
    }

    private static Object toJson(Object value) {
        if (value instanceof ScrollPosition) {
            // BEGINNING maps to 0; any other position maps to its focus index, e.g. a position
            // focused on index 3 gives 3.
            return ScrollPosition.BEGINNING.equals(value) ? 0 : ((ScrollPosition) value).getFocusIndex();
        }
        // Null becomes JSONObject.NULL so the key stays present; other values pass through
        // unchanged.
        return value == null ? JSONObject.NULL : value;
    }

    /**
     * Called by the handler set up in addFolioSignals with the update for that folio; a
     * JSONException thrown here is logged there.
     */
    protected abstract void sendFolioUpdate(JSONObject folioUpdate, Folio folio) throws JSONException;
}
