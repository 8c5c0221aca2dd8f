/*
 * Injects the eight service fields of a LibraryApiMediator from the dependency graph. It then
 * hands the object to the JsApiMediator members binding, which fills the inherited _threadUtils.
 * Only a members key is registered, so the graph cannot construct a mediator; the mediator's
 * constructor triggers injection instead. attach resolves every binding by key first,
 * getDependencies reports them all, and injectMembers reads each binding's current instance.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/** A {@code Binder<LibraryApiMediator>} for using Dagger 1.x. */
public final class LibraryApiMediator$$InjectAdapter extends Binding<LibraryApiMediator>
	implements MembersInjector<LibraryApiMediator> {
	private Binding<AnalyticsApi> _analyticsApi;
	private Binding<AuthenticationApi> _authenticationApi;
	private Binding<ConfigurationApi> _configurationApi;
	private Binding<DeviceApi> _deviceApi;
	private Binding<DialogApi> _dialogApi;
	private Binding<LibraryApi> _libraryApi;
	private Binding<SettingsApi> _settingsApi;
	private Binding<TransactionApi> _transactionApi;

	private Binding<JsApiMediator> supertype;

	public LibraryApiMediator$$InjectAdapter() {
		// The false singleton flag means nothing is cached for the mediator itself.
		super(null, "members/br.com.cyrotro.lojadebolsa.jsapi.LibraryApiMediator", false, LibraryApiMediator.class);
	}

	@Override
	public void attach(Linker linker) {
		_authenticationApi = (Binding<AuthenticationApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.AuthenticationApi", LibraryApiMediator.class);
		_libraryApi = (Binding<LibraryApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.LibraryApi", LibraryApiMediator.class);
		_transactionApi = (Binding<TransactionApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.TransactionApi", LibraryApiMediator.class);
		_dialogApi = (Binding<DialogApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.DialogApi", LibraryApiMediator.class);
		_deviceApi = (Binding<DeviceApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.DeviceApi", LibraryApiMediator.class);
		_settingsApi = (Binding<SettingsApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.SettingsApi", LibraryApiMediator.class);
		_configurationApi = (Binding<ConfigurationApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.ConfigurationApi", LibraryApiMediator.class);
		_analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding("br.com.cyrotro.lojadebolsa.jsapi.AnalyticsApi", LibraryApiMediator.class);
		// The supertype's members key is requested, not a provide key, so inherited @Inject fields
		// are covered without constructing a JsApiMediator.
		supertype = (Binding<JsApiMediator>) linker.requestBinding("members/br.com.cyrotro.lojadebolsa.jsapi.JsApiMediator", LibraryApiMediator.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(_authenticationApi);
		injectMembersBindings.add(_libraryApi);
		injectMembersBindings.add(_transactionApi);
		injectMembersBindings.add(_dialogApi);
		injectMembersBindings.add(_deviceApi);
		injectMembersBindings.add(_settingsApi);
		injectMembersBindings.add(_configurationApi);
		injectMembersBindings.add(_analyticsApi);
		injectMembersBindings.add(supertype);
	}

	@Override
	public void injectMembers(LibraryApiMediator object) {
		// Each get returns the instance the graph holds for that binding. Services bound as
		// singletons, such as LibraryApi, are therefore shared with any other mediator injected
		// from the same graph.
		object._authenticationApi = _authenticationApi.get();
		object._libraryApi = _libraryApi.get();
		object._transactionApi = _transactionApi.get();
		object._dialogApi = _dialogApi.get();
		object._deviceApi = _deviceApi.get();
		object._settingsApi = _settingsApi.get();
		object._configurationApi = _configurationApi.get();
		object._analyticsApi = _analyticsApi.get();
		// Superclass fields are injected after the subclass's own fields.
		supertype.injectMembers(object);
	}

}
