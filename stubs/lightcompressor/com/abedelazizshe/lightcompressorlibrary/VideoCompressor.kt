// Stand-in for LightCompressor (not served by any registry here; no served package compresses
// video): each video is copied, off the main thread, to the folder the storage configuration
// names (saveAt inside the app's external files, or its internal files when not external), and
// the listener hears of it on the main thread. No re-encoding.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoCompressor {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Suppress("UNUSED_PARAMETER")
    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean,
        configureOutput: StorageConfiguration,
        configureVideo: Configuration,
        listener: CompressionListener
    ) {
        scope.launch {
            uris.forEachIndexed { index, uri ->
                listener.onStart(index)
                try {
                    val output = withContext(Dispatchers.IO) { copy(context, uri, index, configureOutput) }
                    // Progress is reported once, at 100, after the whole copy. The library reports
                    // progress repeatedly while the video is being compressed.
                    listener.onProgress(index, 100f)
                    listener.onSuccess(index, output.length(), output.path)
                } catch (e: IOException) {
                    listener.onFailure(index, e.message ?: "Failed to compress $uri")
                } catch (e: SecurityException) {
                    listener.onFailure(index, e.message ?: "Failed to compress $uri")
                }
            }
        }
    }

    /** Stops the runs that have not finished. */
    fun cancel() {
        scope.coroutineContext.cancelChildren()
    }

    private fun copy(context: Context, uri: Uri, index: Int, storage: StorageConfiguration): File {
        val baseDir = if (storage.isExternal) context.getExternalFilesDir(null) ?: context.filesDir else context.filesDir
        val dir = storage.saveAt?.let { File(baseDir, it) } ?: baseDir
        if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val name = storage.fileName ?: "VID_${System.currentTimeMillis()}_$index"
        val output = File(dir, "$name.mp4")
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        input.use { source -> output.outputStream().use { source.copyTo(it) } }
        return output
    }
}
