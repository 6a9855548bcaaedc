/*
 * Holds one process-wide CameraX provider, which init fetches asynchronously and destroy releases.
 * Until the listener runs on the main thread, provider stays null and isCameraAvailable is false,
 * so camera work belongs in postInit.
 */
package com.ralrenex.android.data.tools

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.ralrenex.android.logUnexceptional
import timber.log.Timber

/**
 * Holder of the shared CameraX camera provider.
 */
object CameraXManager {

    var provider: ProcessCameraProvider? = null
    val isCameraAvailable: Boolean
        get() = provider != null

    /**
     * Only stored here; nothing in this object reads it.
     */
    var permissionGranted: Boolean = false

    @Suppress("MemberVisibilityCanBePrivate")
    inline fun init(context: Context, crossinline postInit: () -> Unit = {}) {
        // Already initialized: postInit runs at once, on the caller's thread.
        if (provider != null) {
            postInit()
            return
        }

        try {
            ProcessCameraProvider.getInstance(context).also { providerFuture ->
                providerFuture.addListener(
                    {
                        provider = providerFuture.get()
                        Timber.d("CameraX initialized")
                        postInit()
                    },
                    ContextCompat.getMainExecutor(context)
                )
            }
        } catch (e: IllegalStateException) {
            Timber.e(e, "CameraX failed to get camera: ${e.message}")
            logUnexceptional(e, "CameraX failed to get camera: ${e.message}")
        }
    }

    fun destroy() {
        // Unbinds every use case bound to the provider and clears it, so the next init fetches the
        // provider again.
        provider?.unbindAll()
        provider = null
    }
}
