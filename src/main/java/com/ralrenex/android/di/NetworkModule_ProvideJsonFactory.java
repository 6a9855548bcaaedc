/*
 * Supplies the Json serializer that the GoogleApi and PsyFaceApi factories take, by forwarding to
 * NetworkModule.INSTANCE.provideJson(); one shared factory instance serves all callers.
 */
package com.ralrenex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class NetworkModule_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static NetworkModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJson());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first access to InstanceHolder, which happens inside create().
     */
    static final NetworkModule_ProvideJsonFactory INSTANCE = new NetworkModule_ProvideJsonFactory();
  }
}
