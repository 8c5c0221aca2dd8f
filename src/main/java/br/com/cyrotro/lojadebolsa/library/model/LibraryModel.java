/*
 * Keeps the library's folios in a signaling map keyed by folio id, built by scanning each storage
 * location's folios directory for folders holding Folio.xml. The scan runs once on construction
 * and again on every storage-changed signal, and refresh is synchronized so two scans never
 * interleave. Folios read from disk are marked installed and viewable through one private
 * modification key, and take their saved scroll position. The sign-in flag is kept apart from the
 * scan and reported through the changed signal.
 */
package br.com.cyrotro.lojadebolsa.library.model;

import android.net.Uri;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.PropertyChange;
import br.com.cyrotro.lojadebolsa.persistence.PersistenceManager;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingHashMap;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingMap;
import br.com.cyrotro.lojadebolsa.utils.ModificationKey;
import br.com.cyrotro.lojadebolsa.utils.StorageLocation;
import br.com.cyrotro.lojadebolsa.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library: the folios installed in the storage locations, and the sign-in state.
 */
@Singleton
public class LibraryModel {
    public static final String FOLIO_MANIFEST = "Folio.xml";

    private final StorageUtils _storageUtils;
    private final FolioXmlReader _folioXmlReader;
    private final PersistenceManager _persistenceManager;
    /**
     * The key handed to the manifest reader and to every setter called on the folios it returns.
     */
    private final ModificationKey _modificationKey = new ModificationKey();
    private final SignalingHashMap<String, Folio> _folios = new SignalingHashMap<String, Folio>();
    private final SignalFactory.SignalImpl<List<PropertyChange<LibraryModel>>> _changedSignal;
    /**
     * Read and written without locking; volatile makes each write visible to other threads.
     */
    private volatile boolean _signedIn = false;

    @Inject
    public LibraryModel(StorageUtils storageUtils, FolioXmlReader folioXmlReader,
                        PersistenceManager persistenceManager, SignalFactory signalFactory) {
        _storageUtils = storageUtils;
        _folioXmlReader = folioXmlReader;
        _persistenceManager = persistenceManager;
        _changedSignal = signalFactory.createSignal();

        // Registered before the first scan, so a storage change during construction still leads to
        // a refresh.
        _storageUtils.getStorageChangedSignal().add(new Signal.Handler<Void>() {
            @Override
            public void onDispatch(Void nothing) {
                refresh();
            }
        });
        refresh();
    }

    public SignalingMap<String, Folio> getFolios() {
        return _folios;
    }

    /**
     * Reads the folio folders of every storage location again: new folders are put in the folio
     * map and gone ones removed. A folio already in the map is kept as it is.
     */
    public synchronized void refresh() {
        Map<String, Folio> found = new HashMap<String, Folio>();
        for (StorageLocation location : _storageUtils.getLocations()) {
            File[] folders = location.getFoliosDirectory().listFiles();
            // listFiles gives null when the directory is missing or unreadable; that location is
            // skipped.
            if (folders == null) {
                continue;
            }
            for (File folder : folders) {
                // A folder already loaded keeps its Folio object, so its state and any handlers on
                // it survive the refresh; only unknown folders are parsed.
                Folio folio = findByRoot(folder);
                // A folder without Folio.xml as a regular file is not a folio and is passed over.
                if (folio == null && new File(folder, FOLIO_MANIFEST).isFile()) {
                    folio = readFolio(folder, location.getVolumeId());
                }
                if (folio != null) {
                    // When two folders give the same folio id, the one listed last wins.
                    found.put(folio.getId(), folio);
                }
            }
        }

        List<String> gone = new ArrayList<String>();
        for (String id : _folios.keySet()) {
            // Compared by identity: an id goes when no folder yields it now or a different object
            // does, e.g. a folio moved to a new path is re-read, so it is removed and put again.
            if (found.get(id) != _folios.get(id)) {
                gone.add(id);
            }
        }
        _folios.removeAll(gone);
        // Ids still in the map hold unchanged folios, so putAll only adds new ones; e.g. map {a,b}
        // and found {a,c} give gone [b], then found {c}, then map {a,c}.
        found.keySet().removeAll(_folios.keySet());
        _folios.putAll(found);
    }

    private Folio findByRoot(File folder) {
        for (Folio folio : _folios.values()) {
            // Matches by File equality, which compares paths; runs over every folio for each
            // folder scanned.
            if (folio.getRoot().equals(folder)) {
                return folio;
            }
        }
        return null;
    }

    /**
     * Null, logged, when the folder's manifest does not read.
     */
    private Folio readFolio(File folder, String volumeId) {
        try {
            InputStream stream = new FileInputStream(new File(folder, FOLIO_MANIFEST));
            Folio folio;
            try {
                folio = _folioXmlReader.readTopLevelFolioXml(stream, Uri.fromFile(folder), _modificationKey);
            } finally {
                // Closed in the finally, so the stream is released even when parsing throws.
                stream.close();
            }
            // Everything found on disk counts as installed and viewable, each article included,
            // and takes its location's volume id.
            folio.setInstalled(_modificationKey, true);
            folio.setViewable(_modificationKey, true);
            folio.setVolumeId(_modificationKey, volumeId);
            for (Article article : folio.getArticles()) {
                article.setInstalled(_modificationKey, true);
            }
            // Restores the reading position saved under the folio's id.
            folio.setScrollPosition(_persistenceManager.loadScrollPosition(folio.getId()));
            return folio;
        } catch (Exception e) {
            DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER, e, "Folio in %s left out of the library", folder);
            return null;
        }
    }

    public boolean isSignedIn() {
        return _signedIn;
    }

    /**
     * Set by the sign-in service; dispatches an "isSignedIn" change when it changes.
     */
    public void setSignedIn(boolean signedIn) {
        boolean old = _signedIn;
        _signedIn = signedIn;
        // Setting the same value dispatches nothing; e.g. false then true dispatches once, with
        // old false and new true.
        if (old != signedIn) {
            _changedSignal.dispatch(Collections.singletonList(
                    new PropertyChange<LibraryModel>(this, "isSignedIn", old, signedIn)));
        }
    }

    public Signal<List<PropertyChange<LibraryModel>>> getChangedSignal() {
        return _changedSignal;
    }
}
