/*
 * Shows a dialog saying the test was canceled by strain, with OK as its only button. Hilt injects
 * the controller into the fragment, and pressing OK closes the dialog and then tells the
 * controller to cancel by strain.
 */
package com.ralrenex.android.presentation.landolt.ui

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.ralrenex.android.R
import com.ralrenex.android.presentation.landolt.controller.LandoltTestController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LandoltCanceledByStrainDialog : Hilt_LandoltCanceledByStrainDialog() {

    @Inject
    lateinit var controller: LandoltTestController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(R.string.landolt_strain_canceled_title)
            .setMessage(R.string.landolt_strain_canceled_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // This runs after dismiss() in the same click, so the controller gets the cancel
                // request while the dialog is already closing.
                controller.cancelByStrain()
            }
            .setCancelable(false)

        return builder.create()
    }
}
