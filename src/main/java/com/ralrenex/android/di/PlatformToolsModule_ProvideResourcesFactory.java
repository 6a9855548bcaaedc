/*
 * Dagger factory for the Resources binding. create stores a Context provider, and each get asks
 * that provider for a context and passes it to the static provideResources. The static method
 * delegates to PlatformToolsModule and rejects a null result.
 */
package com.ralrenex.android.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the Resources of the injected Context.
 */
public final class PlatformToolsModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  private PlatformToolsModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The context is fetched anew on every call, not once when the factory is created.
    return provideResources(contextProvider.get());
  }

  public static PlatformToolsModule_ProvideResourcesFactory create(
      Provider<Context> contextProvider) {
    return new PlatformToolsModule_ProvideResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    return Preconditions.checkNotNullFromProvides(PlatformToolsModule.INSTANCE.provideResources(context));
  }
}
