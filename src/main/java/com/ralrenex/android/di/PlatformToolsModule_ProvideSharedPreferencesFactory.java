/*
 * Dagger factory for the SharedPreferences binding. A Context provider is captured by create, and
 * every get fetches a context from it and opens the preferences through PlatformToolsModule.
 */
package com.ralrenex.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the app's SharedPreferences, opened through the injected Context.
 */
public final class PlatformToolsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private PlatformToolsModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The provider is read on each call, so the factory itself keeps no context.
    return provideSharedPreferences(contextProvider.get());
  }

  public static PlatformToolsModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PlatformToolsModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null return from the module throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(PlatformToolsModule.INSTANCE.provideSharedPreferences(context));
  }
}
