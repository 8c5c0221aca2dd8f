/*
 * Holds the identity and install state shared by model objects. Each setter here first checks that
 * the key passed is the very object given at construction, so only code holding that key can
 * change state. It then records the old value, stores the new one and calls changed. changed
 * dispatches a one-element list only when the value really differs, so setting the same value
 * twice dispatches nothing.
 */
package br.com.cyrotro.lojadebolsa.model;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.utils.ModificationKey;

import java.util.Collections;
import java.util.List;

/**
 * Base of the folio model: an id, a title and the state that only the holder of the object's
 * modification key may change. Each change is dispatched on the change signal.
 */
public class ContentImpl {
    /**
     * Compared by reference in checkKey, so an equal but distinct key object is refused.
     */
    private final ModificationKey modificationKey;
    private final SignalFactory.SignalImpl<List<PropertyChange<ContentImpl>>> _changedSignal =
            new SignalFactory.SignalImpl<List<PropertyChange<ContentImpl>>>();

    private final String _id;
    private final String _title;
    private boolean _installed = false;
    private boolean _viewable = false;
    private String _volumeId = null;

    protected ContentImpl(ModificationKey key, String id, String title) {
        modificationKey = key;
        _id = id;
        _title = title;
    }

    public String getId() {
        return _id;
    }

    public String getTitle() {
        return _title;
    }

    /**
     * Same as the id; no separate storage id is kept.
     */
    public String getLocalStorageId() {
        return _id;
    }

    public boolean isInstalled() {
        return _installed;
    }

    public boolean isViewable() {
        return _viewable;
    }

    public String getVolumeId() {
        return _volumeId;
    }

    public Signal<List<PropertyChange<ContentImpl>>> getChangedSignal() {
        return _changedSignal;
    }

    public void setInstalled(ModificationKey key, boolean installed) {
        checkKey(key);
        boolean old = _installed;
        _installed = installed;
        changed("isInstalled", old, installed);
    }

    public void setViewable(ModificationKey key, boolean viewable) {
        checkKey(key);
        boolean old = _viewable;
        _viewable = viewable;
        changed("isViewable", old, viewable);
    }

    public void setVolumeId(ModificationKey key, String volumeId) {
        checkKey(key);
        String old = _volumeId;
        _volumeId = volumeId;
        changed("volumeId", old, volumeId);
    }

    protected void checkKey(ModificationKey key) {
        // A null key is refused even when the stored key is null too.
        if (key == null || key != modificationKey) {
            throw new IllegalArgumentException("Wrong modification key for " + _id);
        }
    }

    /**
     * Dispatches a change when the value differs from the old one.
     */
    protected void changed(String propertyName, Object oldValue, Object newValue) {
        // Null-safe comparison: null to null is no change, but null to a value is. Example:
        // volumeId going from null to "v1" dispatches, while "v1" to "v1" does not.
        if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
            _changedSignal.dispatch(Collections.singletonList(
                    new PropertyChange<ContentImpl>(this, propertyName, oldValue, newValue)));
        }
    }
}
