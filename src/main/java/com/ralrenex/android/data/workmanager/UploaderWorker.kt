/*
 * Runs as a background WorkManager job that compresses a recorded video and uploads it under a
 * test id and type. The source file is deleted after a successful upload. Input comes through the
 * inputData keys in the companion. Missing input or an empty compression result ends the job as
 * success, a failed upload asks for a retry, and any thrown exception marks it as failed.
 */
package com.ralrenex.android.data.workmanager

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.ralrenex.android.data.tools.PsyFaceVideoCompressor
import com.ralrenex.android.data.tools.PsyFaceVideoUploader
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.extension.deleteIfExists
import java.io.File

import timber.log.Timber

class UploaderWorker(
    private val context: Context,
    private val params: WorkerParameters,
    private val compressor: PsyFaceVideoCompressor,
    private val uploader: PsyFaceVideoUploader
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result { return try {
        val testId = inputData.getString(TEST_ID_KEY).orEmpty()
        val testType = inputData.getString(TEST_TYPE_KEY).orEmpty()
        val filePath = inputData.getString(FILE_PATH_KEY).orEmpty()

        Timber.tag("psyuploader").d("doWork started for $testId and $filePath")

        // Missing input returns success rather than failure, so WorkManager drops the request and
        // never reruns it.
        if (testId.isEmpty() || testType.isEmpty() || filePath.isEmpty()) return Result.success()

        val compressedVideoPath = compressor.compressSili(filePath)
        // An empty path means compression gave no output, and the job ends without uploading.
        if (compressedVideoPath.isEmpty()) return Result.success()

        Timber.tag("psyuploader").d("$filePath compressed to $compressedVideoPath")

        Timber.tag("psyuploader").d("Uploading...")
        // A failed upload is retried; the source is kept until then, so it is compressed again.
        if (uploader.uploadVideo(testId, testType, compressedVideoPath) is OperationResult.Error) return Result.retry()
        File(filePath).deleteIfExists()

        Result.success()
    } catch (e: Exception) {
        Result.failure()
    } }

    companion object {
        /**
         * Whoever enqueues the job must put its values under these same keys.
         */
        const val TEST_ID_KEY = "TEST_ID_KEY"
        const val TEST_TYPE_KEY = "TEST_TYPE_KEY"
        const val FILE_PATH_KEY = "FILE_PATH_KEY"
    }
}
