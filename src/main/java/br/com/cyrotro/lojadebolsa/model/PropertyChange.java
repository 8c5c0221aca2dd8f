/*
 * Immutable record of one change, built by ContentImpl.changed and handed to change-signal
 * handlers. Values are typed Object, so handlers cast them by property name, for example Boolean
 * for "isInstalled".
 */
package br.com.cyrotro.lojadebolsa.model;

/**
 * One property of a model object that changed, with its old and new value.
 */
public class PropertyChange<T> {
    private final T _source;
    private final String _propertyName;
    /**
     * May be null, as for a first volumeId.
     */
    private final Object _oldValue;
    private final Object _newValue;

    public PropertyChange(T source, String propertyName, Object oldValue, Object newValue) {
        _source = source;
        _propertyName = propertyName;
        _oldValue = oldValue;
        _newValue = newValue;
    }

    public T getSource() {
        return _source;
    }

    public String getPropertyName() {
        return _propertyName;
    }

    public Object getOldValue() {
        return _oldValue;
    }

    public Object getNewValue() {
        return _newValue;
    }
}
