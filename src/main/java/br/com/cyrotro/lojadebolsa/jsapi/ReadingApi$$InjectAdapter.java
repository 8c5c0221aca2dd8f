/*
 * Lets the dependency graph build a ReadingApi. get constructs it with the resolved
 * FolioViewModel, then injects the members declared on FolioApiService through the supertype's
 * members binding. attach must run before get, since both bindings are null until then.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** A {@code Provider<ReadingApi>} for using Dagger 1.x. */
public final class ReadingApi$$InjectAdapter extends Binding<ReadingApi>
	implements MembersInjector<ReadingApi>, Provider<ReadingApi> {
	private Binding<FolioViewModel> folioViewModel;
	private Binding<FolioApiService> supertype;

	public ReadingApi$$InjectAdapter() {
		// The true flag marks the binding as a singleton, so every request gets the same
		// ReadingApi.
		super("br.com.cyrotro.lojadebolsa.jsapi.ReadingApi", "members/br.com.cyrotro.lojadebolsa.jsapi.ReadingApi", true, ReadingApi.class);
	}

	@Override
	public void attach(Linker linker) {
		folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel", ReadingApi.class);
		supertype = (Binding<FolioApiService>) linker.requestBinding("members/br.com.cyrotro.lojadebolsa.jsapi.FolioApiService", ReadingApi.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
		injectMembersBindings.add(folioViewModel);
		injectMembersBindings2.add(supertype);
	}

	@Override
	public ReadingApi get() {
		ReadingApi result = new ReadingApi(folioViewModel.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ReadingApi object) {
		// ReadingApi declares no injected fields of its own, so only inherited members are filled.
		supertype.injectMembers(object);
	}

}
