/*
 * Provides the singleton AlertUtils for Dagger through field injection. attach requests the
 * preferences, network and thread helpers. getDependencies lists them as member dependencies, not
 * constructor ones. get builds the object with its empty constructor and then fills the three
 * fields through injectMembers, which also serves callers that already hold an instance.
 */
package br.com.cyrotro.lojadebolsa.utils;

import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AlertUtils$$InjectAdapter extends Binding<AlertUtils> implements MembersInjector<AlertUtils>, Provider<AlertUtils> {
  private Binding<NetworkUtils> _networkUtils;
  private Binding<PreferencesService> _preferencesService;
  private Binding<ThreadUtils> _threadUtils;

  public AlertUtils$$InjectAdapter() {
    super("br.com.cyrotro.lojadebolsa.utils.AlertUtils", "members/br.com.cyrotro.lojadebolsa.utils.AlertUtils", true, AlertUtils.class);
  }

  @Override
  public void attach(Linker linker) {
    _preferencesService = (Binding<PreferencesService>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.PreferencesService", AlertUtils.class);
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.NetworkUtils", AlertUtils.class);
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils", AlertUtils.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_preferencesService);
    injectMembersBindings.add(_networkUtils);
    injectMembersBindings.add(_threadUtils);
  }

  @Override
  public AlertUtils get() {
    AlertUtils result = new AlertUtils();
    // The constructor takes nothing, so this is where the fields get set; without it they stay
    // null and the metered-download check fails.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AlertUtils object) {
    object._preferencesService = _preferencesService.get();
    object._networkUtils = _networkUtils.get();
    object._threadUtils = _threadUtils.get();
  }
}
