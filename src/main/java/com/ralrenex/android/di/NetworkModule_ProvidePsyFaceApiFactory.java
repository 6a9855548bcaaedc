/*
 * Builds the PsyFaceApi client from a Json serializer and an OkHttpClient, both pulled from
 * providers on each get() and handed to NetworkModule.INSTANCE.providePsyFaceApi(). It sits at the
 * end of the network chain, since the OkHttpClient it needs is the type the interceptor-based
 * client factory supplies.
 */
package com.ralrenex.android.di;

import com.ralrenex.android.data.network.PsyFaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePsyFaceApiFactory implements Factory<PsyFaceApi> {
  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvidePsyFaceApiFactory(Provider<Json> jsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PsyFaceApi get() {
    // Json is requested before OkHttpClient, so a failure in jsonProvider stops the call before
    // any client is built.
    return providePsyFaceApi(jsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePsyFaceApiFactory create(Provider<Json> jsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePsyFaceApiFactory(jsonProvider, okHttpClientProvider);
  }

  public static PsyFaceApi providePsyFaceApi(Json json, OkHttpClient okHttpClient) {
    // The static form lets callers supply both parts directly; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePsyFaceApi(json, okHttpClient));
  }
}
