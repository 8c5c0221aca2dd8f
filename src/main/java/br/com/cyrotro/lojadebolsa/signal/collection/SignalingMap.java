/*
 * A read view of a signaling map: lookups, sizes, key and value views and a copy, plus signals
 * that report added and removed values as lists. It declares no put or remove methods.
 */
package br.com.cyrotro.lojadebolsa.signal.collection;

import br.com.cyrotro.lojadebolsa.signal.Signal;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SignalingMap<K, V> {
	V get(Object key);

	int size();

	Set<K> keySet();

	Collection<V> values();

	boolean isEmpty();

	boolean containsKey(Object key);

	boolean containsValue(Object value);
	
	public Map<K, V> clone();
	
	Signal<List<V>> getAddSignal();
	
	Signal<List<V>> getRemoveSignal();
}
