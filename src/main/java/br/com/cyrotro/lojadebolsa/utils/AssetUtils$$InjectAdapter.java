/*
 * Provides the singleton AssetUtils for Dagger. attach requests the Context binding,
 * getDependencies reports it as a constructor dependency, and get passes its instance to the
 * constructor. The Context the graph binds is the one used to read assets.
 */
package br.com.cyrotro.lojadebolsa.utils;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AssetUtils$$InjectAdapter extends Binding<AssetUtils> implements Provider<AssetUtils> {
  private Binding<Context> context;

  public AssetUtils$$InjectAdapter() {
    super("br.com.cyrotro.lojadebolsa.utils.AssetUtils", "members/br.com.cyrotro.lojadebolsa.utils.AssetUtils", true, AssetUtils.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", AssetUtils.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public AssetUtils get() {
    return new AssetUtils(context.get());
  }
}
