/*
 * Supplies PsyFaceVideoCompressor objects to Dagger, building each from an Android Context that
 * the stored provider resolves when get is called.
 */
package com.ralrenex.android.data.tools;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PsyFaceVideoCompressor_Factory implements Factory<PsyFaceVideoCompressor> {
  private final Provider<Context> contextProvider;

  private PsyFaceVideoCompressor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PsyFaceVideoCompressor get() {
    // The context is looked up on every call, and a new compressor is returned each time.
    return newInstance(contextProvider.get());
  }

  public static PsyFaceVideoCompressor_Factory create(Provider<Context> contextProvider) {
    return new PsyFaceVideoCompressor_Factory(contextProvider);
  }

  public static PsyFaceVideoCompressor newInstance(Context context) {
    return new PsyFaceVideoCompressor(context);
  }
}
