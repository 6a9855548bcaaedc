/*
 * Shows the registration photo screen from an MVI view model and turns button taps into view
 * events or a direct callback. The constructor wires the listeners once. The renderer then
 * compares each new model with the previous one and updates only the widgets whose property
 * changed. A taken photo is downsampled and rotated by ImageRotator, then mirrored horizontally
 * before it is shown. The shutter tap bypasses dispatch, so photo capture is handled outside the
 * MVI event stream.
 */
package com.ralrenex.android.presentation.registration.photo.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView

import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.data.tools.ImageRotator
import com.ralrenex.android.databinding.FragmentRegistrationPhotoBinding
import com.ralrenex.android.extension.toPx
import com.ralrenex.android.presentation.registration.TitleState
import com.google.android.material.appbar.AppBarLayout

/**
 * takePhotoCallback defaults to a no-op, so without it the take-photo button does nothing.
 */
class RegistrationPhotoScreenViewImpl(
    viewBinding: FragmentRegistrationPhotoBinding,
    resources: Resources,
    takePhotoCallback: () -> Unit = {},
) : RegistrationPhotoScreenView,
    BaseMviView<RegistrationPhotoScreenView.ViewModel, RegistrationPhotoScreenView.ViewEvent>() {

    private val appbar: AppBarLayout = viewBinding.include.appbar
    private val toolbar: Toolbar = viewBinding.include.toolbar
    private val toolbarTitle: TextView = viewBinding.include.toolbarTitle

    private val takenPhotoPreview: ImageView = viewBinding.photoTakenPreview
    private val livePreviewView: PreviewView = viewBinding.photoLivePreview

    private val takePhotoButton: Button = viewBinding.buttonTakePhoto
    private val redoPhotoButton: Button = viewBinding.buttonRedoPhoto
    private val doneButton: Button = viewBinding.buttonReady

    init {
        // With no outline provider, the app bar casts no elevation shadow.
        appbar.outlineProvider = null
        toolbarTitle.visibility = View.VISIBLE
        toolbarTitle.setPadding(0, 0, 48.toPx(), 0)

        // Unlike redo and done, this tap is not dispatched as a ViewEvent; it goes straight to the
        // supplied callback.
        takePhotoButton.setOnClickListener { takePhotoCallback.invoke() }
        redoPhotoButton.setOnClickListener {
            dispatch(RegistrationPhotoScreenView.ViewEvent.RedoPhotoClicked)
        }
        doneButton.setOnClickListener {
            dispatch(RegistrationPhotoScreenView.ViewEvent.RegistrationClicked)
        }

    }

    // Each nested diff runs its block only when its selected property differs from the last
    // rendered model, and every block runs on the first render.
    override val renderer: ViewRenderer<RegistrationPhotoScreenView.ViewModel> =
        diff<RegistrationPhotoScreenView.ViewModel> {
            diff(get = RegistrationPhotoScreenView.ViewModel::photo) {
                if (it != null) {
                    // If downsampling or rotation yields null, the block returns early and the
                    // previously shown image stays in place.
                    val bitmap = ImageRotator.handleBitmapDownsamplingAndRotation(it) ?: return@diff
                    // Mirror the photo horizontally around its center
                    takenPhotoPreview.setImageBitmap(
                        flip(
                            bitmap,
                            -1.0f,
                            1.0f,
                            bitmap.width / 2.0f,
                            bitmap.height / 2.0f
                        )
                    )
                } else {
                    takenPhotoPreview.setImageBitmap(null)
                }
            }
            diff(get = RegistrationPhotoScreenView.ViewModel::isPhotoViewVisible) {
                // The two previews use INVISIBLE rather than GONE, so they keep their layout space
                // and switching between them does not move the buttons; the buttons below use GONE
                // and collapse.
                livePreviewView.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            diff(get = RegistrationPhotoScreenView.ViewModel::isTakenPhotoVisible) {
                takenPhotoPreview.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            diff(get = RegistrationPhotoScreenView.ViewModel::isTakePhotoButtonEnabled) {
                takePhotoButton.isEnabled = it
                takePhotoButton.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            diff(get = RegistrationPhotoScreenView.ViewModel::isRedoPhotoButtonEnabled) {
                redoPhotoButton.isEnabled = it
                redoPhotoButton.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            diff(get = RegistrationPhotoScreenView.ViewModel::isDoneButtonEnabled) {
                doneButton.isEnabled = it
                doneButton.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // While registration runs, this block turns off redo and done after their own enabled
            // flags have been applied earlier in the same render.
            diff(get = RegistrationPhotoScreenView.ViewModel::isRegistrationStarted) {
                redoPhotoButton.isEnabled = !it
                doneButton.isEnabled = !it
            }
            diff(get = RegistrationPhotoScreenView.ViewModel::isRegistrationStarted) {
                redoPhotoButton.isEnabled = !it
                doneButton.isEnabled = !it
            }
            // Each title state picks one string resource for the toolbar title.
            diff(get = RegistrationPhotoScreenView.ViewModel::toolbarTitleState) {
                when (it) {
                    TitleState.SUGGEST -> toolbarTitle.text = resources.getString(R.string.photo_suggest)
                    TitleState.READY -> toolbarTitle.text = resources.getString(R.string.photo_suggest_ready)
                    TitleState.IN_PROGRESS -> toolbarTitle.text =
                        resources.getString(R.string.registration_wait)
                    TitleState.TRY_AGAIN -> toolbarTitle.text = resources.getString(R.string.registration_error)
                }
            }
        }

    // Scales around the pivot (cx, cy), so a point maps to x' = cx + sx·(x − cx). With sx = −1 and
    // cx = 200 for a 400-pixel-wide bitmap, x = 0 goes to 400 and x = 100 goes to 300. The image
    // is mirrored in place instead of being shifted off-canvas. The final true argument enables
    // filtering while the new bitmap is drawn.
    private fun flip(source: Bitmap, sx: Float, sy: Float, cx: Float, cy: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(sx, sy, cx, cy)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

}
