// Stand-in for CameraX (a device; not served by any registry here): the process-wide provider of
// the stand-in's one front camera. Use cases are bound to a lifecycle owner and are released when
// it is destroyed or on unbindAll.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val frontCamera = Camera(CameraInfo())
    private val boundUseCases = mutableMapOf<UseCase, LifecycleOwner>()
    private val observedOwners = mutableSetOf<LifecycleOwner>()

    fun hasCamera(cameraSelector: CameraSelector): Boolean =
        cameraSelector.selects(CameraSelector.LENS_FACING_FRONT)

    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase
    ): Camera {
        require(hasCamera(cameraSelector)) { "No available camera can be found with $cameraSelector" }
        require(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            "Trying to bind use cases to a destroyed lifecycle"
        }
        useCases.forEach { useCase ->
            val owner = boundUseCases[useCase]
            check(owner == null || owner === lifecycleOwner) { "Use case $useCase already bound to a different lifecycle" }
        }
        if (observedOwners.add(lifecycleOwner)) {
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observedOwners.remove(owner)
                    boundUseCases.filterValues { it === owner }.keys.forEach { unbind(it) }
                }
            })
        }
        useCases.forEach { useCase ->
            boundUseCases[useCase] = lifecycleOwner
            // The camera is given at once, whatever the owner's state, and kept until ON_DESTROY
            // or unbindAll; in CameraX a lifecycle-bound camera runs only while its owner is
            // started.
            useCase.camera = frontCamera
        }
        return frontCamera
    }

    fun unbindAll() {
        boundUseCases.keys.toList().forEach { unbind(it) }
    }

    private fun unbind(useCase: UseCase) {
        boundUseCases.remove(useCase)
        useCase.camera = null
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
