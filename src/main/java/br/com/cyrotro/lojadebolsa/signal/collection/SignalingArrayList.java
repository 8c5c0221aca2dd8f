/*
 * A list that reports what it gains and loses. Each mutator shown calls the ArrayList method first
 * and then dispatches a new list of the affected elements on the add or remove signal. All
 * instances take their signals from one static factory, which must be injected before any list is
 * built.
 */
package br.com.cyrotro.lojadebolsa.signal.collection;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SignalingArrayList<E> extends ArrayList<E> implements
		SignalingList<E> {
	private static final long serialVersionUID = 4281171889657403472L;

	/**
	 * Shared by every instance and set through static injection; the constructor dereferences it,
	 * so a null factory makes construction throw.
	 */
	@Inject
	static SignalFactory _signalFactory;

	protected final SignalFactory.SignalImpl<List<E>> _addSignal;
	protected final SignalFactory.SignalImpl<List<E>> _removeSignal;
	protected final SignalFactory.SignalImpl<List<E>> _reorderSignal;

	public SignalingArrayList() {
		super();
		this._addSignal = _signalFactory.createSignal();
		this._removeSignal = _signalFactory.createSignal();
		this._reorderSignal = _signalFactory.createSignal();
	}

	@Override
	public boolean add(E object) {
		boolean success = super.add(object);
		if (success) {
			// The payload is a fresh one-element list, so listeners can keep or change it without
			// touching this list.
			List<E> list = new ArrayList<E>();
			list.add(object);
			_addSignal.dispatch(list);
		}
		return success;
	}

	@Override
	public void add(int location, E object) {
		// ArrayList throws IndexOutOfBoundsException for a bad location before this point, so a
		// failed insert dispatches nothing.
		super.add(location, object);
		List<E> list = new ArrayList<E>();
		list.add(object);
		_addSignal.dispatch(list);
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		// ArrayList.addAll returns false only for an empty argument, so no empty payload is sent;
		// the payload copies the argument, not this list.
		boolean success = super.addAll(collection);
		if (success) {
			_addSignal.dispatch(new ArrayList<E>(collection));
		}
		return success;
	}

	@Override
	public boolean addAll(int location, Collection<? extends E> collection) {
		boolean success = super.addAll(location, collection);
		if (success) {
			_addSignal.dispatch(new ArrayList<E>(collection));
		}
		return success;
	}
	
	@Override
	public void clear() {
		if (!isEmpty()) {
			// The shallow snapshot is taken before clearing; taken after, it would be empty and
			// listeners would learn nothing.
			List<E> list = (List<E>) this.clone();
			super.clear();
			_removeSignal.dispatch(list);
		}
	}
	
	@Override
	public E remove(int index) {
		List<E> list = new ArrayList<E>();
		E result = super.remove(index);
		// Only a non-null removed element is dispatched; an out-of-range index throws from
		// super.remove before this check.
		if (result != null) {
			list.add(result);
			_removeSignal.dispatch(list);	
		}
		return result;
	}

	@Override
	public boolean remove(Object object) {
		boolean success = super.remove(object);
		if (success) {
			List<E> list = new ArrayList<E>();
			// The payload holds the argument, which equals the element that was removed, not
			// necessarily the stored instance; the cast is unchecked.
			list.add((E) object);
			_removeSignal.dispatch(list);
		}
		return success;
	}
	
	@Override
	public boolean removeAll(Collection<?> collection) {
		// The payload is the elements that leave the list, each as often as it stood there.
		List<E> list = new ArrayList<E>();
		// Matches are gathered before super.removeAll erases them; for [a, b, a] and {a}, the
		// payload is [a, a].
		for (E element : this) {
			if (collection.contains(element)) {
				list.add(element);
			}
		}
		boolean success = super.removeAll(collection);
		if (success) {
			_removeSignal.dispatch(list);
		}
		return success;
	}

	@Override
	public Signal<List<E>> getAddSignal() {
		return _addSignal;
	}

	@Override
	public Signal<List<E>> getRemoveSignal() {
		return _removeSignal;
	}

	@Override
	public Signal<List<E>> getReorderSignal() {
		return _reorderSignal;
	}
}
