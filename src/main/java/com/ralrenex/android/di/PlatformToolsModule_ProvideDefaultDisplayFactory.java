/*
 * Supplies an Android Display for a Context: get() takes the Context from contextProvider and
 * passes it to PlatformToolsModule.INSTANCE.provideDefaultDisplay(), rejecting a null result.
 */
package com.ralrenex.android.di;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlatformToolsModule_ProvideDefaultDisplayFactory implements Factory<Display> {
  private final Provider<Context> contextProvider;

  private PlatformToolsModule_ProvideDefaultDisplayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Display get() {
    // Which Display comes back depends on the Context the provider yields, and the provider is
    // queried on every call.
    return provideDefaultDisplay(contextProvider.get());
  }

  public static PlatformToolsModule_ProvideDefaultDisplayFactory create(
      Provider<Context> contextProvider) {
    return new PlatformToolsModule_ProvideDefaultDisplayFactory(contextProvider);
  }

  public static Display provideDefaultDisplay(Context context) {
    return Preconditions.checkNotNullFromProvides(PlatformToolsModule.INSTANCE.provideDefaultDisplay(context));
  }
}
