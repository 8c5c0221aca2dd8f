/*
 * Dagger member injector for ReadingApiMediator. It has no provider key, so it never constructs
 * the mediator and only fills the fields of an instance made elsewhere. The linker first calls
 * attach, which looks up one binding per injected field by its fully qualified key, plus the
 * members binding of JsApiMediator. getDependencies then reports these bindings, and injectMembers
 * reads a value from each. Every binding field is null until attach has run.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Code generated for Dagger.  Do not modify.
 */
public final class ReadingApiMediator$$InjectAdapter extends Binding<ReadingApiMediator> implements MembersInjector<ReadingApiMediator> {
  private Binding<TransactionApi> _transactionApi;
  private Binding<DialogApi> _dialogApi;
  private Binding<DeviceApi> _deviceApi;
  private Binding<ConfigurationApi> _configurationApi;
  private Binding<AnalyticsApi> _analyticsApi;
  private Binding<ReadingApi> _readingApi;
  private Binding<FolioDataApi> _folioDataApi;
  /**
   * Members binding for the superclass, so fields declared on JsApiMediator are injected by that
   * class's own adapter.
   */
  private Binding<JsApiMediator> supertype;

  public ReadingApiMediator$$InjectAdapter() {
    super(null, "members/br.com.cyrotro.lojadebolsa.jsapi.ReadingApiMediator", false, ReadingApiMediator.class);
  }

  @Override
  public void attach(Linker linker) {
    _transactionApi = (Binding<TransactionApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.TransactionApi", ReadingApiMediator.class);
    _dialogApi = (Binding<DialogApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.DialogApi", ReadingApiMediator.class);
    _deviceApi = (Binding<DeviceApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.DeviceApi", ReadingApiMediator.class);
    _configurationApi = (Binding<ConfigurationApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.ConfigurationApi", ReadingApiMediator.class);
    _analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.AnalyticsApi", ReadingApiMediator.class);
    _readingApi = (Binding<ReadingApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.ReadingApi", ReadingApiMediator.class);
    _folioDataApi = (Binding<FolioDataApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.FolioDataApi", ReadingApiMediator.class);
    // The members/ prefix asks for the JsApiMediator members injector rather than a provider of an
    // instance.
    supertype = (Binding<JsApiMediator>) linker.requestBinding("members/br.com.cyrotro.lojadebolsa.jsapi.JsApiMediator", ReadingApiMediator.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into injectMembersBindings and none into getBindings, because they feed field
    // injection and this adapter never calls a constructor.
    injectMembersBindings.add(_transactionApi);
    injectMembersBindings.add(_dialogApi);
    injectMembersBindings.add(_deviceApi);
    injectMembersBindings.add(_configurationApi);
    injectMembersBindings.add(_analyticsApi);
    injectMembersBindings.add(_readingApi);
    injectMembersBindings.add(_folioDataApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ReadingApiMediator object) {
    object._transactionApi = _transactionApi.get();
    object._dialogApi = _dialogApi.get();
    object._deviceApi = _deviceApi.get();
    object._configurationApi = _configurationApi.get();
    object._analyticsApi = _analyticsApi.get();
    object._readingApi = _readingApi.get();
    object._folioDataApi = _folioDataApi.get();
    // Superclass fields are filled last, after this class's own seven fields.
    supertype.injectMembers(object);
  }
}
