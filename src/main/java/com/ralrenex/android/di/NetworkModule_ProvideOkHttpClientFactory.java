/*
 * Assembles the OkHttpClient from two interceptors: get() fetches a HeadersInterceptor and then an
 * HttpLoggingInterceptor from their providers and passes both to
 * NetworkModule.INSTANCE.provideOkHttpClient(). The resulting client is the type the PsyFaceApi
 * factory takes as input. Each get() asks both providers again, so whether interceptor instances
 * are reused depends on those providers.
 */
package com.ralrenex.android.di;

import com.ralrenex.android.data.network.interceptor.HeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Swapping the two providers in create() would not compile, because their types differ.
    return provideOkHttpClient(headersInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(headersInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HeadersInterceptor headersInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null from the module fails fast here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(headersInterceptor, loggingInterceptor));
  }
}
