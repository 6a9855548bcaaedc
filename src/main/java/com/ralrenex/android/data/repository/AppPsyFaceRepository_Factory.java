/*
 * Builds AppPsyFaceRepository objects for Dagger from five dependencies: app Resources, the
 * PsyFaceApi and GoogleApi interfaces, Settings, and a kotlinx.serialization Json instance. create
 * stores the five providers, get resolves each one, and newInstance hands the values to the
 * repository constructor in the same order. Nothing is cached here, so every get yields a new
 * repository.
 */
package com.ralrenex.android.data.repository;

import android.content.res.Resources;

import com.ralrenex.android.data.network.GoogleApi;
import com.ralrenex.android.data.network.PsyFaceApi;
import com.ralrenex.android.domain.tools.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AppPsyFaceRepository_Factory implements Factory<AppPsyFaceRepository> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<PsyFaceApi> psyFaceApiProvider;

  private final Provider<GoogleApi> googleApiProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Json> jsonProvider;

  private AppPsyFaceRepository_Factory(Provider<Resources> resourcesProvider,
      Provider<PsyFaceApi> psyFaceApiProvider, Provider<GoogleApi> googleApiProvider,
      Provider<Settings> settingsProvider, Provider<Json> jsonProvider) {
    this.resourcesProvider = resourcesProvider;
    this.psyFaceApiProvider = psyFaceApiProvider;
    this.googleApiProvider = googleApiProvider;
    this.settingsProvider = settingsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AppPsyFaceRepository get() {
    // Providers are resolved left to right in constructor parameter order; if any provider throws,
    // no repository is created and the exception reaches the caller.
    return newInstance(resourcesProvider.get(), psyFaceApiProvider.get(), googleApiProvider.get(), settingsProvider.get(), jsonProvider.get());
  }

  public static AppPsyFaceRepository_Factory create(Provider<Resources> resourcesProvider,
      Provider<PsyFaceApi> psyFaceApiProvider, Provider<GoogleApi> googleApiProvider,
      Provider<Settings> settingsProvider, Provider<Json> jsonProvider) {
    return new AppPsyFaceRepository_Factory(resourcesProvider, psyFaceApiProvider, googleApiProvider, settingsProvider, jsonProvider);
  }

  /**
   * The parameter order must stay in step with the repository constructor and with the argument
   * list in get.
   */
  public static AppPsyFaceRepository newInstance(Resources resources, PsyFaceApi psyFaceApi,
      GoogleApi googleApi, Settings settings, Json json) {
    return new AppPsyFaceRepository(resources, psyFaceApi, googleApi, settings, json);
  }
}
