/*
 * Exposes the folio currently open in the reader to page script as readingService. Activation
 * subscribes to the current folio's own signals and to the view model's current-folio change
 * signal. A switch of folio moves the folio hooks and pushes the new folio. Changes inside the
 * folio arrive through FolioApiService and are sent to readingService.currentFolio.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.signal.ChangeSignalMessage;
import br.com.cyrotro.lojadebolsa.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ReadingApi extends FolioApiService {
    private FolioViewModel _folioViewModel;
    private Signal.Handler<ChangeSignalMessage<Folio>> _currentFolioChanged = null;

    @Inject
    public ReadingApi(FolioViewModel folioViewModel) {
        _folioViewModel = folioViewModel;
    }

    @Override
    public String getName() {
        return "readingService";
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject initJson = null;
        
        try {
            // Yields {"path":"readingService","update":{"currentFolio":<folio>}}. On
            // JSONException, null is returned and left out of initialization.
            initJson = getFolioUpdateJson(getCurrentFolio());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }
        
        return initJson;
    }

    @Override
    public JSONObject onActivate() {
        // init creates the change handler, so it must come before the registration below.
        init();

        addFolioSignals(getCurrentFolio());

        _folioViewModel.getCurrentFolioChangedSignal().add(_currentFolioChanged);

        return super.onActivate();
    }

    @Override
    protected void sendFolioUpdate(JSONObject folioUpdate, Folio folio) throws JSONException {
        JSONObject updateJson = new JSONObject();

        updateJson.put("update", folioUpdate);

        // Updates of the current folio are addressed through the "currentFolio" key.
        sendUpdate(updateJson, "currentFolio");
    }

    @Override
    protected void init() {
        super.init();

        _currentFolioChanged = new Signal.Handler<ChangeSignalMessage<Folio>>() {
            public void onDispatch(ChangeSignalMessage<Folio> updateMessage) {
                onCurrentFolioChanged(updateMessage.getOldValue(), updateMessage.getNewValue());
            }
        };
    }

    // Local methods

    private Folio getCurrentFolio() {
        return _folioViewModel.getCurrentFolio();
    }

    private void onCurrentFolioChanged(Folio oldFolio, Folio newFolio) {
        removeFolioSignals(oldFolio);
        
        // When no folio replaces the old one, only the hooks are removed and nothing is sent, so
        // script keeps the previous folio's state.
        if (newFolio != null) {
            addFolioSignals(newFolio);
            
            try {
                // Sent with a null path, so it goes to the bare "readingService"; sendJsonUpdate
                // overwrites the payload's own "path" with that same name.
                sendUpdate(getFolioUpdateJson(newFolio));
            } catch (JSONException e) {
                DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            }
        }
    }

    private JSONObject getFolioUpdateJson(Folio folio) throws JSONException {
        JSONObject folioUpdate = new JSONObject();

        folioUpdate.put("path", getName());

        JSONObject updateJson = new JSONObject();
        updateJson.put("currentFolio", getFolioJson(folio));
        folioUpdate.put("update", updateJson);
        
        return folioUpdate;
    }
}
