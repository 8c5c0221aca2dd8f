/*
 * Builds ActivityLifecycleService for Dagger. attach requests the bindings for the application and
 * the signal factory. getDependencies reports both as constructor dependencies, so the graph can
 * check and link them. get passes their instances to the constructor. The true flag marks the
 * binding as a singleton, so the graph keeps one instance.
 */
package br.com.cyrotro.lojadebolsa.utils;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActivityLifecycleService$$InjectAdapter extends Binding<ActivityLifecycleService> implements Provider<ActivityLifecycleService> {
  private Binding<MainApplication> app;
  private Binding<SignalFactory> signalFactory;

  public ActivityLifecycleService$$InjectAdapter() {
    super("br.com.cyrotro.lojadebolsa.utils.ActivityLifecycleService", "members/br.com.cyrotro.lojadebolsa.utils.ActivityLifecycleService", true, ActivityLifecycleService.class);
  }

  @Override
  public void attach(Linker linker) {
    app = (Binding<MainApplication>) linker.requestBinding("br.com.cyrotro.lojadebolsa.MainApplication", ActivityLifecycleService.class);
    signalFactory = (Binding<SignalFactory>) linker.requestBinding("br.com.cyrotro.lojadebolsa.signal.SignalFactory", ActivityLifecycleService.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(signalFactory);
  }

  @Override
  public ActivityLifecycleService get() {
    return new ActivityLifecycleService(app.get(), signalFactory.get());
  }
}
