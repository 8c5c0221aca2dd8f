/*
 * Fills SignalingHashMap's shared static signal factory from the Dagger graph. attach looks up the
 * SignalFactory binding, and inject then copies that binding's instance into the static field, so
 * attach must run first.
 */
package br.com.cyrotro.lojadebolsa.signal.collection;

import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

public final class SignalingHashMap$$StaticInjection extends StaticInjection {
  private Binding<SignalFactory> _signalFactory;

  @Override
  public void attach(Linker linker) {
    _signalFactory = (Binding<SignalFactory>) linker.requestBinding("br.com.cyrotro.lojadebolsa.signal.SignalFactory", SignalingHashMap.class);
  }

  @Override
  public void inject() {
    SignalingHashMap._signalFactory = _signalFactory.get();
  }
}
