package com.ralrenex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Stateless factory for the Json configuration, reused through one lazily created instance.
 */
public final class NetworkModule_ProvideJsonBuilderFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJsonBuilder();
  }

  public static NetworkModule_ProvideJsonBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJsonBuilder() {
    // A null Json from the module is rejected with an exception at provision time.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJsonBuilder());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideJsonBuilderFactory INSTANCE = new NetworkModule_ProvideJsonBuilderFactory();
  }
}
