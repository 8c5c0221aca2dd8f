/*
 * Dagger members injector for DpsWebViewJavascriptInterface, which is built with new because its
 * constructor takes a handler and an overlay id. attach resolves the NavigationController,
 * ExternalIntentHandler and ThreadUtils bindings, and getDependencies reports them for member
 * injection. injectMembers copies one instance of each into the interface's fields.
 */
package br.com.cyrotro.lojadebolsa.webview;

import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an injectable type.
 */
public final class DpsWebViewJavascriptInterface$$InjectAdapter extends Binding<DpsWebViewJavascriptInterface>
      implements MembersInjector<DpsWebViewJavascriptInterface> {
  private Binding<NavigationController> _navigationController;
  private Binding<ExternalIntentHandler> _externalIntentHandler;
  private Binding<ThreadUtils> _threadUtils;

  public DpsWebViewJavascriptInterface$$InjectAdapter() {
    // The null provide key leaves this binding unable to create instances; it only fills the
    // fields of an object passed to injectMembers.
    super(null, "members/br.com.cyrotro.lojadebolsa.webview.DpsWebViewJavascriptInterface", false, DpsWebViewJavascriptInterface.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // attach must have run before injectMembers, or these binding fields are still null.
    _navigationController = (Binding<NavigationController>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController", DpsWebViewJavascriptInterface.class);
    _externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler", DpsWebViewJavascriptInterface.class);
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils", DpsWebViewJavascriptInterface.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_navigationController);
    injectMembersBindings.add(_externalIntentHandler);
    injectMembersBindings.add(_threadUtils);
  }

  @Override
  public void injectMembers(DpsWebViewJavascriptInterface object) {
    object._navigationController = _navigationController.get();
    object._externalIntentHandler = _externalIntentHandler.get();
    object._threadUtils = _threadUtils.get();
  }

}
