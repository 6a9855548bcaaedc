/*
 * Turns a video at a file path into a compressed copy and returns the copy's path, or an empty
 * string when the source file does not exist. compressSili finishes SiliCompressor's work before
 * it returns and writes into a PsyFace folder under the external cache dir. compressLikeTelegram
 * hands a FileProvider URI to LightCompressor's VideoCompressor and suspends until one of the
 * listener callbacks resumes or cancels the continuation. The only state the class holds is the
 * application context.
 */
package com.ralrenex.android.data.tools

import android.content.Context
import android.os.Environment
import androidx.core.content.FileProvider
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration
import com.ralrenex.android.extension.deleteIfExists
import com.iceteck.silicompressorr.SiliCompressor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

@Singleton
class PsyFaceVideoCompressor @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Compresses on the calling thread with SiliCompressor into externalCacheDir/PsyFace and
     * returns the output path. The source file is kept, so a failed upload can be retried; the
     * uploader worker deletes it once the upload succeeds.
     */
    suspend fun compressSili(path: String): String {
        return suspendCancellableCoroutine { continuation ->
            Timber.tag("psyuploader").d("Compressing $path")

            val sourceFile = File(path)
            if (!sourceFile.exists()) {
                // An empty string tells the caller there was nothing to compress. The lambda runs
                // only if the coroutine was already cancelled, and it just logs.
                continuation.resume("") { Timber.d("File does not exist") }
                return@suspendCancellableCoroutine
            }

            // Output goes under externalCacheDir, so the system may clear compressed files it has
            // not uploaded yet.
            val outputDir = File(context.externalCacheDir, "PsyFace")
            if (!outputDir.exists()) {
                outputDir.mkdir()
            }

            // The continuation is resumed only after this blocking call returns. No cancellation
            // handler is registered, so cancelling the coroutine does not stop the compression.
            val compressed = SiliCompressor.with(context).compressVideo(path, outputDir.path)
            continuation.resume(compressed) { cause ->
                Timber.tag("psyuploader").e(cause, "Failed to compress video")
            }
        }
    }

    suspend fun compressLikeTelegram(path: String): String {
        return suspendCancellableCoroutine { continuation ->
            Timber.tag("psyuploader").d("Compressing $path")

            val sourceFile = File(path)
            if (!sourceFile.exists()) {
                continuation.resume("") { Timber.d("File does not exist") }
                return@suspendCancellableCoroutine
            }

            // The authority must match a provider declared for this package. If it does not,
            // getUriForFile throws, and the exception escapes from the suspend call.
            val uris =
                listOf(
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        sourceFile
                    )
                )

            // start returns at once. The result arrives later through the listener, which is why
            // this function suspends instead of returning a value.
            VideoCompressor.start(
                context,
                uris,
                true,
                configureOutput = StorageConfiguration(null, Environment.DIRECTORY_MOVIES, true),
                configureVideo = Configuration(
                    quality = VideoQuality.LOW,
                    isMinBitrateCheckEnabled = true,
                    videoBitrateInMbps = 3,
                    disableAudio = true,
                    keepOriginalResolution = true,
                    videoHeight = 480.0,
                    videoWidth = 360.0
                ),
                object : CompressionListener {
                    override fun onCancelled(index: Int) {
                        Timber.tag("psyuploader").d("Compression canceled for $path")
                        // The caller sees a CancellationException rather than a path.
                        continuation.cancel()
                    }

                    override fun onFailure(index: Int, failureMessage: String) {
                        Timber.tag("psyuploader").d("Compression failed, $failureMessage")
                        // A library failure reaches the caller as an IOException thrown from
                        // compressLikeTelegram.
                        continuation.resumeWithException(IOException(failureMessage))
                    }

                    override fun onProgress(index: Int, percent: Float) {
                        Timber.tag("psyuploader").d("Compressing - $percent")
                    }

                    override fun onStart(index: Int) {
                        Timber.tag("psyuploader").d("Compression started for $path")
                    }

                    // Here path is the output file and shadows the function's argument. Unlike
                    // compressSili, this path deletes the source file as soon as compression
                    // succeeds.
                    override fun onSuccess(index: Int, size: Long, path: String?) {
                        sourceFile.deleteIfExists()
                        path?.let {
                            continuation.resume(it) { cause ->
                                Timber.tag("psyuploader").e(cause, "Failed to compress video")
                            }
                        }
                    }
                }
            )
            // The handler is registered after start. Cancelling the coroutine then also stops the
            // library's compression.
            continuation.invokeOnCancellation { VideoCompressor.cancel() }
        }
    }
}
