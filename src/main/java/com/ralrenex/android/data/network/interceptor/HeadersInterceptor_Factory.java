/*
 * Supplies HeadersInterceptor objects to Dagger, each built from a Settings value taken from one
 * provider; create wraps the provider, and get resolves it and passes it through newInstance to
 * the constructor.
 */
package com.ralrenex.android.data.network.interceptor;

import com.ralrenex.android.domain.tools.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeadersInterceptor_Factory implements Factory<HeadersInterceptor> {
  private final Provider<Settings> settingsProvider;

  private HeadersInterceptor_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // Settings is resolved on each call and a new interceptor is built every time; this class
    // keeps no instance.
    return newInstance(settingsProvider.get());
  }

  public static HeadersInterceptor_Factory create(Provider<Settings> settingsProvider) {
    return new HeadersInterceptor_Factory(settingsProvider);
  }

  public static HeadersInterceptor newInstance(Settings settings) {
    return new HeadersInterceptor(settings);
  }
}
