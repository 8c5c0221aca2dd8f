/*
 * Supplies SignalingHashMap instances to the Dagger graph as an unscoped binding, so each get()
 * builds a new map. It calls the no-argument constructor, which needs the static signal factory to
 * be injected already.
 */
package br.com.cyrotro.lojadebolsa.signal.collection;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SignalingHashMap$$InjectAdapter extends Binding<SignalingHashMap> implements Provider<SignalingHashMap> {

  public SignalingHashMap$$InjectAdapter() {
    super("br.com.cyrotro.lojadebolsa.signal.collection.SignalingHashMap<K, V>", "members/br.com.cyrotro.lojadebolsa.signal.collection.SignalingHashMap", false, SignalingHashMap.class);
  }

  @Override
  public SignalingHashMap get() {
    return new SignalingHashMap();
  }
}
