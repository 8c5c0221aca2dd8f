/*
 * A read view of a signaling list: its size, indexed access, array copy and iteration, plus add,
 * remove and reorder signals whose payloads are lists of elements.
 */
package br.com.cyrotro.lojadebolsa.signal.collection;

import br.com.cyrotro.lojadebolsa.signal.Signal;

import java.util.List;

public interface SignalingList<E> extends Iterable<E> {
	int size();

	E get(int position);

	<T> T[] toArray(T[] output);

	Signal<List<E>> getAddSignal();

	Signal<List<E>> getRemoveSignal();
	
	Signal<List<E>> getReorderSignal();
}
