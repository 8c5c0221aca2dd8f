/*
 * A hash map that reports values entering and leaving it. put, putAll, remove, the key-list
 * removeAll and clear change the map, then dispatch a fresh list of the affected values. Payloads
 * carry values only, never keys, and the signals come from a static factory that must be injected
 * before construction.
 */
package br.com.cyrotro.lojadebolsa.signal.collection;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SignalingHashMap<K, V> extends HashMap<K, V> implements
		SignalingMap<K, V> {
	private static final long serialVersionUID = 6199928296346095212L;

	@Inject
	static SignalFactory _signalFactory;

	protected final SignalFactory.SignalImpl<List<V>> _addSignal;
	protected final SignalFactory.SignalImpl<List<V>> _removeSignal;

	public SignalingHashMap() {
		super();
		this._addSignal = _signalFactory.createSignal();
		this._removeSignal = _signalFactory.createSignal();
	}

	@Override
	public void clear() {
		// Copied before clearing, because values() is a live view that is empty afterwards.
		List<V> list = new ArrayList<V>(values());
		super.clear();
		if (!list.isEmpty()) {
			_removeSignal.dispatch(list);
		}
	}

	@Override
	public V put(K key, V value) {
		// Dispatches on every put, even when the key already held a value; the replaced value is
		// returned but is not sent on the remove signal.
		V previous = super.put(key, value);
		List<V> list = new ArrayList<V>();
		list.add(value);
		_addSignal.dispatch(list);
		return previous;
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
			// Uses super.put, not this.put, so entries do not fire one by one; a single batched
			// dispatch follows.
			super.put(entry.getKey(), entry.getValue());
		}
		if (!map.isEmpty()) {
			_addSignal.dispatch(new ArrayList<V>(map.values()));
		}
	}

	@Override
	public V remove(Object object) {
		V value = super.remove(object);
		if (value != null) {
			List<V> list = new ArrayList<V>();
			list.add(value);
			_removeSignal.dispatch(list);
		}
		return value;
	}

	public void removeAll(List<? extends K> list) {
		List<V> removedList = new ArrayList<V>();
		for (K key : list) {
			// A key that is absent or mapped to null returns null and adds nothing to the payload.
			V value = super.remove(key);
			if (value != null) {
				removedList.add(value);
			}
		}
		if (!removedList.isEmpty()) {
			_removeSignal.dispatch(removedList);
		}
	}

	@Override
	public Signal<List<V>> getAddSignal() {
		return _addSignal;
	}

	@Override
	public Signal<List<V>> getRemoveSignal() {
		return _removeSignal;
	}

	@Override
	public Map<K, V> clone() {
		return new HashMap<K, V>(this);
	}
}
