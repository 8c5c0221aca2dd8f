/*
 * Lets the dependency graph build a LibraryApi. get calls the constructor with the resolved
 * LibraryModel. It then injects the members declared on FolioApiService through the supertype's
 * members binding. attach must have run first so that both bindings are set.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** A {@code Provider<LibraryApi>} for using Dagger 1.x. */
public final class LibraryApi$$InjectAdapter extends Binding<LibraryApi>
	implements MembersInjector<LibraryApi>, Provider<LibraryApi> {
	private Binding<LibraryModel> libraryModel;
	private Binding<FolioApiService> supertype;

	public LibraryApi$$InjectAdapter() {
		// The true flag marks the binding as a singleton, matching @Singleton, so one LibraryApi
		// is shared by every mediator that asks for it.
		super("br.com.cyrotro.lojadebolsa.jsapi.LibraryApi", "members/br.com.cyrotro.lojadebolsa.jsapi.LibraryApi", true, LibraryApi.class);
	}

	@Override
	public void attach(Linker linker) {
		libraryModel = (Binding<LibraryModel>) linker.requestBinding("br.com.cyrotro.lojadebolsa.library.model.LibraryModel", LibraryApi.class);
		supertype = (Binding<FolioApiService>) linker.requestBinding("members/br.com.cyrotro.lojadebolsa.jsapi.FolioApiService", LibraryApi.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
		injectMembersBindings.add(libraryModel);
		injectMembersBindings2.add(supertype);
	}

	@Override
	public LibraryApi get() {
		// Supertype fields are filled only after the constructor returns, so the constructor
		// cannot use them.
		LibraryApi result = new LibraryApi(libraryModel.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(LibraryApi object) {
		supertype.injectMembers(object);
	}

}
