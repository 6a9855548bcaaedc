/*
 * Creates an alert with the shared canceled title and message and only an OK button. The button's
 * handler dismisses the dialog, then calls cancelByPause on the injected
 * ReactionStageThreeController.
 */
package com.ralrenex.android.presentation.reaction.ui

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.ralrenex.android.R
import com.ralrenex.android.presentation.reaction.controller.ReactionStageThreeController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class StageThreeCanceledDialog : Hilt_StageThreeCanceledDialog() {

    @Inject
    lateinit var controller: ReactionStageThreeController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle(R.string.landolt_strain_canceled_title)
            .setMessage(R.string.test_paused_canceled_message)
            .setPositiveButton(R.string.ok) { di, _ ->
                di.dismiss()
                // Called only from the OK button and after the dismiss call.
                controller.cancelByPause()
            }
            .setCancelable(false)

        return builder.create()
    }
}
