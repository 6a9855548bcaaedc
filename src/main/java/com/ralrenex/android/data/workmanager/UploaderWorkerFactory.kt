/*
 * Creates UploaderWorker instances with the compressor and uploader it was given, because
 * WorkManager's default creation cannot supply those constructor arguments. Any other class name
 * gets null, so the delegating factory or WorkManager's default handles it.
 */
package com.ralrenex.android.data.workmanager

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.ralrenex.android.data.tools.PsyFaceVideoCompressor
import com.ralrenex.android.data.tools.PsyFaceVideoUploader

class UploaderWorkerFactory(
    private val compressor: PsyFaceVideoCompressor,
    private val uploader: PsyFaceVideoUploader
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The match uses the fully qualified class name, which is the name WorkManager passes.
        return if (workerClassName == UploaderWorker::class.java.name) {
            UploaderWorker(appContext, workerParameters, compressor, uploader)
        } else null
    }
}
