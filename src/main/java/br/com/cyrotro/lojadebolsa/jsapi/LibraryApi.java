/*
 * Exposes the library's folio collection to page script as libraryService. Activation creates
 * signal handlers and subscribes them to the folio map's add and remove signals and to each
 * existing folio. It then returns the full folio list as init JSON. Afterwards, added or removed
 * folios are sent as incremental add and remove updates on folioMap. Changes within a folio,
 * reported through FolioApiService, go to that folio's entry in folioMap.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JsApiService that is managed by the {@link LibraryApiMediator}
 */
@Singleton
public class LibraryApi extends FolioApiService {
    
    /**
     * The library model that this API will manage
     */
    private LibraryModel _libraryModel = null;
    
    /**
     * The Signal.Handler instance used to listen for folioRemoved signals
     */
    private Signal.Handler<List<Folio>> _folioRemovedHandler = null;
    
    /**
     * The Signal.Handler instance used to listen for folioAdded signals
     */
    private Signal.Handler<List<Folio>> _folioAddedHandler = null;
    
    
    /**
     * Construct a new instance
     * 
     * @param libraryModel The model that this API will manage
     */
    @Inject
    LibraryApi(LibraryModel libraryModel) {
        _libraryModel = libraryModel;
    }
    
    
    @Override
    public String getName() {
        return "libraryService";
    }

    
    @Override
    public JSONObject onActivate() {
        SignalingMap<String, Folio> folios;

        // init must run first because it creates the two handlers registered below; without it,
        // null handlers would be added.
        init();
        
        folios = _libraryModel.getFolios();
        // Without a folio map, nothing is subscribed, so folios appearing later produce no
        // updates.
        if (folios != null) {
            folios.getAddSignal().add(_folioAddedHandler);
            folios.getRemoveSignal().add(_folioRemovedHandler);
            
            for (Folio folio : folios.values()) {
                addFolioSignals(folio);
            }
        }
        
        // super.onActivate returns getInitJson, so the snapshot is taken after the handlers are in
        // place.
        return super.onActivate();
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject json = null;
        
        // Builds {"path":"libraryService","update":{"folioMap":[...]}} with one entry per folio. A
        // missing folio map gives an empty array. A JSONException gives null, which
        // initializeServices leaves out.
        try {
            json = new JSONObject();
            
            json.put("path", getName());
            
            JSONObject update = new JSONObject();
            JSONArray foliosJson = new JSONArray();
            SignalingMap<String, Folio> libraryFolios = _libraryModel.getFolios();
            Map<String, Folio> folios = libraryFolios != null ? libraryFolios.clone() : null;
            
            if (folios != null) {
                for (Folio folio : folios.values()) {
                    foliosJson.put(getFolioJson(folio));
                }
            }
            
            update.put("folioMap", foliosJson);
            json.put("update", update);
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            json = null;
        }
        
        return json;
    }

    @Override
    protected void init() {
        super.init();


        // The handlers are kept in fields so that the same instances are the ones registered on
        // the signals.
        _folioAddedHandler = new Signal.Handler<List<Folio>>() {
            public void onDispatch(List<Folio> folios) {
                onFolioAdded(folios);
            }
        };
        _folioRemovedHandler = new Signal.Handler<List<Folio>>() {
            public void onDispatch(List<Folio> folios) {
                onFolioRemoved(folios);
            }
        };
    }

    @Override
	protected void sendFolioUpdate(JSONObject folioUpdate, Folio folio) throws JSONException {
        JSONObject updateJson = new JSONObject();

        updateJson.put("update", folioUpdate);

        // A folio with id 3 is addressed as "folioMap['3']", which sendUpdate turns into
        // "libraryService.folioMap['3']".
        sendUpdate(updateJson, "folioMap['" + folio.getId() + "']");
    }

    private void sendFolioMapUpdate(JSONObject update) throws JSONException {
        sendUpdate(update, "folioMap");
    }

    /**
     * Hooks each new folio so its later changes are reported, then sends one {"add":[...]} update
     * for the whole batch. A JSONException drops the update, but folios hooked before it stay
     * hooked.
     */
    private void onFolioAdded(List<Folio> folios) {
        try {
            JSONObject folioAddJson = new JSONObject();
            JSONArray folioJsonArray = new JSONArray();

            for (Folio nextFolio : folios) {
                addFolioSignals(nextFolio);
                folioJsonArray.put(getFolioJson(nextFolio));
            }

            folioAddJson.put("add", folioJsonArray);
            sendFolioMapUpdate(folioAddJson);
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }
    }

    /**
     * Unhooks each folio and sends only their ids, as {"remove":[...]}, to name the folioMap
     * entries to drop.
     */
    private void onFolioRemoved(List<Folio> folios) {
        try {
            JSONObject folioRemoveJson = new JSONObject();
            JSONArray removedFolioIds = new JSONArray();

            for (Folio nextFolio : folios) {
                removeFolioSignals(nextFolio);
                removedFolioIds.put(nextFolio.getId());
            }

            folioRemoveJson.put("remove", removedFolioIds);
            sendFolioMapUpdate(folioRemoveJson);
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }
    }
}
