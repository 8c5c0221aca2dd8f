/*
 * Dagger binding that can both create DpsWebViewClient instances and fill the fields of existing
 * ones. attach looks up the NetworkUtils and NavigationController bindings, and getDependencies
 * reports them as member-injection needs. injectMembers copies their values into the client's
 * package-private fields.
 */
package br.com.cyrotro.lojadebolsa.webview;

import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injectable type.
 */
public final class DpsWebViewClient$$InjectAdapter extends Binding<DpsWebViewClient>
      implements MembersInjector<DpsWebViewClient>, Provider<DpsWebViewClient> {
  private Binding<NetworkUtils> _networkUtils;
  private Binding<NavigationController> _navigationController;

  public DpsWebViewClient$$InjectAdapter() {
    // Not a singleton, so each get() returns a new client.
    super("br.com.cyrotro.lojadebolsa.webview.DpsWebViewClient", "members/br.com.cyrotro.lojadebolsa.webview.DpsWebViewClient", false, DpsWebViewClient.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Must run before get or injectMembers, since until then both binding fields are null.
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.NetworkUtils", DpsWebViewClient.class);
    _navigationController = (Binding<NavigationController>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController", DpsWebViewClient.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_networkUtils);
    injectMembersBindings.add(_navigationController);
  }

  @Override
  public DpsWebViewClient get() {
    DpsWebViewClient result = new DpsWebViewClient();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DpsWebViewClient object) {
    // These direct assignments rely on the client's fields being visible from this package.
    object._networkUtils = _networkUtils.get();
    object._navigationController = _navigationController.get();
  }

}
