/*
 * Supplies PsyFaceVideoUploader objects to Dagger, building each from the PsyFaceApi instance that
 * the stored provider resolves when get is called.
 */
package com.ralrenex.android.data.tools;

import com.ralrenex.android.data.network.PsyFaceApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PsyFaceVideoUploader_Factory implements Factory<PsyFaceVideoUploader> {
  private final Provider<PsyFaceApi> psyFaceApiProvider;

  private PsyFaceVideoUploader_Factory(Provider<PsyFaceApi> psyFaceApiProvider) {
    this.psyFaceApiProvider = psyFaceApiProvider;
  }

  @Override
  public PsyFaceVideoUploader get() {
    // The API is looked up on every call, and a new uploader wraps it each time; no uploader is
    // kept here.
    return newInstance(psyFaceApiProvider.get());
  }

  public static PsyFaceVideoUploader_Factory create(Provider<PsyFaceApi> psyFaceApiProvider) {
    return new PsyFaceVideoUploader_Factory(psyFaceApiProvider);
  }

  public static PsyFaceVideoUploader newInstance(PsyFaceApi psyFaceApi) {
    return new PsyFaceVideoUploader(psyFaceApi);
  }
}
