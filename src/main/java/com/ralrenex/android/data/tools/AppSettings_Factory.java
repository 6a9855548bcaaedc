/*
 * Builds AppSettings objects for Dagger from app Resources and a SharedPreferences store, each
 * taken from its own provider. create keeps the two providers, and get resolves them and passes
 * them through newInstance to the constructor.
 */
package com.ralrenex.android.data.tools;

import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettings_Factory implements Factory<AppSettings> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private AppSettings_Factory(Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettings get() {
    // Resources is resolved before preferences, in constructor order; each call makes a new
    // AppSettings over whatever preferences object the provider returns.
    return newInstance(resourcesProvider.get(), preferencesProvider.get());
  }

  public static AppSettings_Factory create(Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppSettings_Factory(resourcesProvider, preferencesProvider);
  }

  public static AppSettings newInstance(Resources resources, SharedPreferences preferences) {
    return new AppSettings(resources, preferences);
  }
}
