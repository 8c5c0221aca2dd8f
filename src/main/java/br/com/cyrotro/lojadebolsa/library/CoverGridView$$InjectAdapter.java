/*
 * Dagger member injector for CoverGridView. With no provider key, it only fills the fields of a
 * view created elsewhere; the view's constructors trigger it through the application graph. attach
 * looks up the four bindings by fully qualified key, and getDependencies lists all of them as
 * members dependencies. injectMembers then assigns each field from its binding.
 */
package br.com.cyrotro.lojadebolsa.library;

import br.com.cyrotro.lojadebolsa.configuration.SettingsService;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.utils.AssetUtils;
import br.com.cyrotro.lojadebolsa.utils.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Code generated for Dagger.  Do not modify.
 */
public final class CoverGridView$$InjectAdapter extends Binding<CoverGridView> implements MembersInjector<CoverGridView> {
  private Binding<DeviceUtils> _deviceUtils;
  private Binding<SettingsService> _settingsService;
  private Binding<LibraryModel> _libraryModel;
  private Binding<AssetUtils> _assetUtils;

  public CoverGridView$$InjectAdapter() {
    super(null, "members/br.com.cyrotro.lojadebolsa.library.CoverGridView", false, CoverGridView.class);
  }

  @Override
  public void attach(Linker linker) {
    _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.DeviceUtils", CoverGridView.class);
    _settingsService = (Binding<SettingsService>) linker.requestBinding("br.com.cyrotro.lojadebolsa.configuration.SettingsService", CoverGridView.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("br.com.cyrotro.lojadebolsa.library.model.LibraryModel", CoverGridView.class);
    _assetUtils = (Binding<AssetUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.AssetUtils", CoverGridView.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_deviceUtils);
    injectMembersBindings.add(_settingsService);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_assetUtils);
  }

  @Override
  public void injectMembers(CoverGridView object) {
    // No superclass binding is requested because CoverGridView extends the framework ListView, so
    // injection ends with these four fields; they must be set before the constructor's
    // processAttributes reads them.
    object._deviceUtils = _deviceUtils.get();
    object._settingsService = _settingsService.get();
    object._libraryModel = _libraryModel.get();
    object._assetUtils = _assetUtils.get();
  }
}
