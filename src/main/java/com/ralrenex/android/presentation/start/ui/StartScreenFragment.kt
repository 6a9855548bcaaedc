/*
 * Drives the start screen: the view binding and view lifecycle are handed to the injected
 * controller, the navigation drawer is wired to the toolbar, and camera setup waits for the CAMERA
 * runtime permission. Once the permission is granted, CameraXManager is marked as permitted and
 * initialized, and its callback binds the camera to this fragment. This happens right away in
 * onViewCreated or later in onRequestPermissionsResult. On denial the user sees a dialog that asks
 * again, or a dialog that opens the app's system settings page once asking again is no longer
 * offered. Every resume also checks notification policy access and prompts for it. All three
 * dialogs share one field, so only one is on screen at a time.
 */
package com.ralrenex.android.presentation.start.ui

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.R
import com.ralrenex.android.data.tools.CameraXManager
import com.ralrenex.android.databinding.FragmentStartBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.presentation.start.controller.StartScreenController
import com.ralrenex.android.presentation.start.view.StartScreenViewImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StartScreenFragment : Hilt_StartScreenFragment() {

    /**
     * Set in onCreateView and read with !! in onViewCreated; cleared in onDestroyView, so it does
     * not outlive the view.
     */
    private var binding: FragmentStartBinding? = null

    @Inject
    lateinit var controller: StartScreenController

    /**
     * Holds whichever of the three dialogs was shown last; each show method returns early while it
     * is still showing, so repeated resumes or permission results do not stack dialogs.
     */
    private var rationaleDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The MVI lifecycle comes from the view lifecycle, not the fragment's, so the controller's
        // binding ends with the view; the cast throws if the host activity does not implement
        // CanShowError.
        controller.onViewCreated(
            view = StartScreenViewImpl(
                binding = binding!!
            ),
            lifecycle = viewLifecycleOwner.lifecycle.asMviLifecycle(),
            errorHandlerView = activity as CanShowError
        )

        // The callback may arrive off the main thread, so the photo is handed to the controller on
        // the UI thread, unless the screen has been left by then.
        controller.photoCallback = {
            activity?.runOnUiThread {
                controller.onPhotoAvailable(it)
            }
        }
        setupActionBar()

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Records the grant on the shared CameraXManager object, then initializes it with the
            // application context rather than the activity; the camera is bound to this fragment
            // only from inside the init callback.
            CameraXManager.permissionGranted = true
            CameraXManager.init(requireActivity().applicationContext) {
                controller.bindCamera(this)
            }
        } else {
            // A rationale flag here means the user already declined once but may still be asked,
            // so the rationale is shown before asking again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // Both denial branches clear the shared flag before asking, so a grant from an
                // earlier screen is not assumed.
                CameraXManager.permissionGranted = false
                showRationaleDialog()
            } else {
                CameraXManager.permissionGranted = false
                requestMainPermissions()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val notificationManager =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because this runs on every resume, returning from the settings screen without granting
        // access shows the dialog again.
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            showNotificationManagerDialog()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored; an empty grantResults means the request was
        // interrupted, and index 0 is CAMERA because requestMainPermissions asks for that
        // permission alone.
        if (requestCode == PERMISSIONS_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED
            ) {
                CameraXManager.permissionGranted = true
                CameraXManager.init(requireActivity().applicationContext) {
                    controller.bindCamera(this)
                }
            } else {
                // After a denial, a true flag means the system prompt can still be shown, so the
                // user is asked again; false means it will no longer appear, so only the app's
                // settings page can grant it.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showRationaleDialog()
                } else {
                    showRationaleSettingsDialog()
                }
            }
        }
    }

    /**
     * The drawer is the binding's root: the hamburger icon opens it from the start edge and the
     * close button inside it closes it.
     */
    private fun setupActionBar() {
        binding?.apply {
            include.toolbar.setNavigationIcon(R.drawable.ic_hamburger)
            include.toolbar.setNavigationOnClickListener {
                root.openDrawer(GravityCompat.START)
            }
            closeButton.setOnClickListener {
                root.closeDrawer(GravityCompat.START)
            }
        }
    }

    private fun showNotificationManagerDialog() {
        // Not cancelable, so the only way out is the grant button, which leads to the settings
        // screen.
        if (rationaleDialog?.isShowing == true) return
        rationaleDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.notifications_policy_title)
            .setMessage(R.string.notifications_policy_text)
            .setCancelable(false)
            .setPositiveButton(R.string.grant) { dialog, _ ->
                dialog.dismiss()
                requestNotificationPermissions()
            }
            .show()
    }

    private fun requestNotificationPermissions() {
        // Opens the system screen for notification policy access; the outcome is only seen on the
        // next onResume check.
        val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        startActivity(intent)
    }

    private fun showRationaleDialog() {
        if (rationaleDialog?.isShowing == true) return
        rationaleDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.permissions_title)
            .setMessage(R.string.permissions_camera)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                requestMainPermissions()
            }
            .show()
    }

    private fun showRationaleSettingsDialog() {
        if (rationaleDialog?.isShowing == true) return
        rationaleDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.permissions_title)
            .setMessage(R.string.permissions_camera)
            .setCancelable(false)
            .setPositiveButton(R.string.settings) { dialog, _ ->
                dialog.dismiss()
                showAppDetails()
            }
            .show()
    }

    /**
     * Targets this app's own details page through a package: URI; the flags keep that settings
     * screen out of this task's back stack and out of recents.
     */
    private fun showAppDetails() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.parse("package:" + requireActivity().packageName)
        intent.data = uri
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * The result comes back through onRequestPermissionsResult under PERMISSIONS_CODE.
     */
    private fun requestMainPermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA
            ),
            PERMISSIONS_CODE
        )
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognise the result of the
         * camera request.
         */
        const val PERMISSIONS_CODE = 121234
    }
}
