/*
 * Builds the GoogleApi client from a Json instance: get() takes Json from jsonProvider and passes
 * it to NetworkModule.INSTANCE.provideGoogleApi(). Unlike the PsyFaceApi factory, this one passes
 * no OkHttpClient to the module.
 */
package com.ralrenex.android.di;

import com.ralrenex.android.data.network.GoogleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class NetworkModule_ProvideGoogleApiFactory implements Factory<GoogleApi> {
  private final Provider<Json> jsonProvider;

  private NetworkModule_ProvideGoogleApiFactory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public GoogleApi get() {
    return provideGoogleApi(jsonProvider.get());
  }

  public static NetworkModule_ProvideGoogleApiFactory create(Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideGoogleApiFactory(jsonProvider);
  }

  public static GoogleApi provideGoogleApi(Json json) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleApi(json));
  }
}
