/*
 * Shows a front-camera preview on the registration photo screen, asks for camera permission first,
 * and saves a captured photo that is then optimised and passed to the controller. onViewCreated
 * connects the controller to a view whose take-photo callback is takePhoto, then checks the
 * permission. When access is granted, it sets CameraXManager.permissionGranted and initialises
 * CameraXManager with bindCamera as the callback. When access is refused, it goes through a
 * rationale dialog or the system settings page. bindCamera creates the imageCapture that takePhoto
 * later uses, and both methods act only when the shared CameraXManager flags say the camera is
 * available and allowed.
 */
package com.ralrenex.android.presentation.registration.photo.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat

import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.R
import com.ralrenex.android.data.ImageOptimizer
import com.ralrenex.android.data.tools.CameraXManager
import com.ralrenex.android.databinding.FragmentRegistrationPhotoBinding
import com.ralrenex.android.domain.config.GlobalConfig
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.logUnexceptional
import com.ralrenex.android.presentation.registration.photo.controller.RegistrationPhotoScreenController
import com.ralrenex.android.presentation.registration.photo.view.RegistrationPhotoScreenViewImpl

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

import javax.inject.Inject

import timber.log.Timber

/**
 * Hilt injects controller into this fragment before onViewCreated hands it the view, the lifecycle
 * and the hosting activity.
 */
@AndroidEntryPoint
class RegistrationPhotoFragment : Hilt_RegistrationPhotoFragment() {

    /**
     * Set in onCreateView; onViewCreated reads it through checkNotNull, while setupActionBar and
     * bindCamera do nothing when it is null.
     */
    private var binding: FragmentRegistrationPhotoBinding? = null
    private lateinit var cameraSelector: CameraSelector
    private var camera: Camera? = null

    @Inject
    lateinit var controller: RegistrationPhotoScreenController
    /**
     * Assigned only in bindCamera, so takePhoto depends on bindCamera having run first.
     */
    private lateinit var imageCapture: ImageCapture

    /**
     * Both permission dialogs share this field, so a second dialog is not stacked on one that is
     * still showing.
     */
    private var rationaleDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive the toolbar's home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationPhotoBinding.inflate(inflater, container, false)
        return checkNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity must implement CanShowError, or the cast throws; capture requests from the
        // view call back into takePhoto.
        controller.onViewCreated(
            view = RegistrationPhotoScreenViewImpl(
                viewBinding = checkNotNull(binding),
                resources = resources,
                takePhotoCallback = ::takePhoto
            ),
            lifecycle = viewLifecycleOwner.lifecycle.asMviLifecycle(),
            errorHandlerView = checkNotNull(activity) as CanShowError
        )
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The flag is set before init because bindCamera, passed as the callback, does nothing
            // unless it is true.
            CameraXManager.permissionGranted = true
            controller.onPermissionsGranted()
            CameraXManager.init(requireActivity().applicationContext, ::bindCamera)
        } else {
            when {
                // A rationale on entry means the user declined once but may still be asked, so
                // the rationale is shown before a new system prompt.
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    CameraXManager.permissionGranted = false
                    showRationaleDialog()
                }
                else -> {
                    CameraXManager.permissionGranted = false
                    // On a first visit, or after a permanent refusal, no rationale is due, so the
                    // system prompt is shown directly.
                    requestMainPermissions()
                }
            }
        }

        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow installed by setupActionBar arrives here and is routed to the controller
        // instead of the default navigation.
        if (item.itemId == android.R.id.home) {
            controller.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are passed over untouched.
        if (requestCode == PERMISSIONS_CODE) {
            // An empty result array, which occurs when the request was interrupted, counts as a
            // refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CameraXManager.permissionGranted = true
                controller.onPermissionsGranted()
                CameraXManager.init(requireActivity().applicationContext, ::bindCamera)
            } else {
                // After a refusal, a false rationale flag means the system will no longer prompt,
                // so only the settings page can grant access.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showRationaleDialog()
                } else {
                    showRationaleSettingsDialog()
                }
            }
        }
    }

    private fun setupActionBar() {
        // Returns early if the view is already gone.
        val binding = binding ?: return
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.include.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }

    private fun bindCamera() {
        // Both conditions must hold, so a callback arriving after a refusal leaves the camera
        // unbound.
        if (CameraXManager.isCameraAvailable && CameraXManager.permissionGranted) {
            // Only the front lens is accepted for the registration photo.
            cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
            imageCapture = ImageCapture.Builder().build()
            val preview: Preview = Preview.Builder().run {
                build()
            }
            binding?.let { binding ->
                preview.setSurfaceProvider(binding.photoLivePreview.surfaceProvider)
                // Unbinding first stops a repeated bindCamera call from adding a second preview
                // and capture pair to the same provider.
                CameraXManager.provider?.unbindAll()
                // Binding to the fragment itself means CameraX opens and closes the camera with
                // the fragment's lifecycle.
                camera = CameraXManager.provider?.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture,
                )
            }
        }
    }

    private fun showRationaleDialog() {
        if (rationaleDialog != null) {
            // A dialog already on screen is kept instead of being shown again.
            if (checkNotNull(rationaleDialog).isShowing) {
                return
            }
        }
        rationaleDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.permissions_title)
            .setMessage(R.string.permissions_camera)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The answer to this new prompt comes back through onRequestPermissionsResult.
                requestMainPermissions()
            }
            .show()
    }

    private fun showRationaleSettingsDialog() {
        if (rationaleDialog != null) {
            if (checkNotNull(rationaleDialog).isShowing) {
                return
            }
        }
        rationaleDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.permissions_title)
            .setMessage(R.string.permissions_camera)
            .setCancelable(false)
            .setPositiveButton(R.string.settings) { dialog, _ ->
                dialog.dismiss()
                // The user must grant access manually there, because the system prompt will no
                // longer appear.
                showAppDetails()
            }
            .show()
    }

    private fun showAppDetails() {
        val intent = Intent()
        with(intent) {
            action = ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI makes the settings screen open this app's own details page.
            data = Uri.parse("package:${requireActivity().packageName}")
            addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of this
            // app's back stack and the recent apps list.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(this)
        }
    }

    private fun requestMainPermissions() {
        // The result is delivered to onRequestPermissionsResult under PERMISSIONS_CODE.
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA
            ),
            PERMISSIONS_CODE
        )
    }

    private fun takePhoto() {
        // The same guard as bindCamera; when it fails, a tap does nothing and no sound plays.
        if (CameraXManager.isCameraAvailable && CameraXManager.permissionGranted) {
            val shutterSound = MediaActionSound().apply { play(MediaActionSound.SHUTTER_CLICK) }
            val outputDirectory = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

            val photosFolder = File(outputDirectory, GlobalConfig.PHOTO_FOLDER)
            // The photos subfolder under the app's external Downloads directory is created on
            // first use.
            if (photosFolder.exists() == false) {
                photosFolder.mkdir()
            }

            // A new single-thread executor is created for every photo and receives both the save
            // and the optimisation work; it and the shutter sound are released once the photo is
            // handled.
            val executor = Executors.newSingleThreadExecutor()

            // The name comes from the current time, as built by createFile.
            val photoFile = createFile(photosFolder)
            val outputOption = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // Both callbacks run on the executor thread rather than the main thread, which is why
            // the controller is reached through runOnUiThread.
            imageCapture.takePicture(
                outputOption,
                executor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(error: ImageCaptureException) {
                        executor.shutdown()
                        shutterSound.release()
                        Timber.e(error, "Image capture error: ${error.message}")
                        logUnexceptional(error, "Image capture error: ${error.message}")
                        // The error goes to the controller only while the fragment is still
                        // attached to an activity.
                        activity?.runOnUiThread { controller.onPhotoError(error) }
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        executor.shutdown()
                        shutterSound.release()
                        // The screen may have been left while the photo was saved; then it is
                        // not used.
                        val activity = activity ?: return
                        // When CameraX reports no URI, the URI of the target file is used instead,
                        // and it points to the same saved image.
                        val savedUri = outputFileResults.savedUri ?: Uri.fromFile(photoFile)
                        Timber.d("Photo capture succeeded: $savedUri")
                        // Optimisation runs on the executor thread, before the controller is given
                        // the file.
                        ImageOptimizer.optimize(
                            context = activity,
                            imageUri = savedUri,
                            format = Bitmap.CompressFormat.PNG,
                            tempFile = photoFile
                        )
                        activity.runOnUiThread {
                            // The controller receives the File object itself, not the URI passed
                            // to the optimiser.
                            controller.onTakePhoto(photoFile)
                        }
                    }
                })
        }
    }

    private fun createFile(baseFolder: File): File {
        // The pattern gives names such as 09-41-07-05-yyyy.jpg for 09:41 on day 7 of month 5, with
        // the digits fixed by the Russian locale.
        val format = "HH-mm-dd-MM-yyyy"
        return File(
            baseFolder,
            SimpleDateFormat(format, Locale.forLanguageTag("ru")).format(System.currentTimeMillis()) + ".jpg"
        )
    }

    companion object {
        /**
         * onRequestPermissionsResult compares against this value to recognise the camera request
         * made by requestMainPermissions.
         */
        const val PERMISSIONS_CODE = 121234
    }
}
