/*
 * Supplies SignalingArrayList instances to the Dagger graph as an unscoped binding, so each get()
 * builds a new list. It calls the no-argument constructor, which needs the static signal factory
 * to be injected already.
 */
package br.com.cyrotro.lojadebolsa.signal.collection;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SignalingArrayList$$InjectAdapter extends Binding<SignalingArrayList> implements Provider<SignalingArrayList> {

  public SignalingArrayList$$InjectAdapter() {
    super("br.com.cyrotro.lojadebolsa.signal.collection.SignalingArrayList<E>", "members/br.com.cyrotro.lojadebolsa.signal.collection.SignalingArrayList", false, SignalingArrayList.class);
  }

  @Override
  public SignalingArrayList get() {
    return new SignalingArrayList();
  }
}
