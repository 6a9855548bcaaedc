/*
 * Builds ApplicationWorkersFactory objects for Dagger from a PsyFaceVideoCompressor and a
 * PsyFaceVideoUploader, each taken from its own provider. create stores the providers, get
 * resolves them, and newInstance passes both to the constructor.
 */
package com.ralrenex.android.data.workmanager;

import com.ralrenex.android.data.tools.PsyFaceVideoCompressor;
import com.ralrenex.android.data.tools.PsyFaceVideoUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationWorkersFactory_Factory implements Factory<ApplicationWorkersFactory> {
  private final Provider<PsyFaceVideoCompressor> compressorProvider;

  private final Provider<PsyFaceVideoUploader> uploaderProvider;

  private ApplicationWorkersFactory_Factory(Provider<PsyFaceVideoCompressor> compressorProvider,
      Provider<PsyFaceVideoUploader> uploaderProvider) {
    this.compressorProvider = compressorProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public ApplicationWorkersFactory get() {
    // The compressor is resolved before the uploader, and a new workers factory wraps the pair on
    // every call.
    return newInstance(compressorProvider.get(), uploaderProvider.get());
  }

  public static ApplicationWorkersFactory_Factory create(
      Provider<PsyFaceVideoCompressor> compressorProvider,
      Provider<PsyFaceVideoUploader> uploaderProvider) {
    return new ApplicationWorkersFactory_Factory(compressorProvider, uploaderProvider);
  }

  /**
   * Static, so code that already holds a compressor and an uploader can build a workers factory
   * without the providers.
   */
  public static ApplicationWorkersFactory newInstance(PsyFaceVideoCompressor compressor,
      PsyFaceVideoUploader uploader) {
    return new ApplicationWorkersFactory(compressor, uploader);
  }
}
