/*
 * Provides a singleton WorkManager worker factory that hands worker creation to an uploader
 * factory built with the injected compressor and uploader.
 */
package com.ralrenex.android.data.workmanager

import androidx.work.DelegatingWorkerFactory

import com.ralrenex.android.data.tools.PsyFaceVideoCompressor
import com.ralrenex.android.data.tools.PsyFaceVideoUploader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplicationWorkersFactory @Inject constructor(
    compressor: PsyFaceVideoCompressor,
    uploader: PsyFaceVideoUploader
) : DelegatingWorkerFactory() {
    init {
        // If the added factory returns null for a class, DelegatingWorkerFactory returns null and
        // WorkManager creates that worker its default way.
        addFactory(UploaderWorkerFactory(compressor, uploader))
    }
}
