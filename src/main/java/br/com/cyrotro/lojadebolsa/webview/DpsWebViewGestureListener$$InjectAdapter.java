/*
 * Dagger members injector for DpsWebViewGestureListener, which Dagger never constructs because the
 * listener needs a view argument. attach looks up the TrackerService binding and the supertype's
 * members binding. injectMembers then sets _trackerService and lets the supertype binding fill any
 * fields declared in SimpleOnGestureListener.
 */
package br.com.cyrotro.lojadebolsa.webview;

import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.folioview.gesture.OnGestureListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an injectable type.
 */
public final class DpsWebViewGestureListener$$InjectAdapter extends Binding<DpsWebViewGestureListener>
      implements MembersInjector<DpsWebViewGestureListener> {
  private Binding<TrackerService> _trackerService;
  private Binding<OnGestureListener.SimpleOnGestureListener> supertype;

  public DpsWebViewGestureListener$$InjectAdapter() {
    // The null provide key means this binding can only inject an existing object, never supply a
    // new one.
    super(null, "members/br.com.cyrotro.lojadebolsa.webview.DpsWebViewGestureListener", false, DpsWebViewGestureListener.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _trackerService = (Binding<TrackerService>) linker.requestBinding("br.com.cyrotro.lojadebolsa.analytics.TrackerService", DpsWebViewGestureListener.class);
    // Uses the members/ key, which stands for field injection of the superclass rather than for an
    // instance of it.
    supertype = (Binding<OnGestureListener.SimpleOnGestureListener>) linker.requestBinding("members/br.com.cyrotro.lojadebolsa.folioview.gesture.OnGestureListener$SimpleOnGestureListener", DpsWebViewGestureListener.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_trackerService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(DpsWebViewGestureListener object) {
    object._trackerService = _trackerService.get();
    supertype.injectMembers(object);
  }

}
