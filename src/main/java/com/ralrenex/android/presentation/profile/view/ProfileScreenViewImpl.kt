/*
 * Binds a profile fragment layout to an MVIKotlin view. The constructor caches the needed views
 * from the generated binding, removes the app bar shadow and sets the toolbar title once. After
 * that, the renderer pushes each ProfileScreenView.ViewModel onto those views. It is built with
 * MVIKotlin's diff helpers, so each setter runs on the first model and afterwards only when its
 * own field differs from the previous model.
 */
package com.ralrenex.android.presentation.profile.view

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import coil.load

import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentProfileBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout

class ProfileScreenViewImpl(viewBinding: FragmentProfileBinding, resources: Resources) :
    BaseMviView<ProfileScreenView.ViewModel, ProfileScreenView.ViewEvent>(), ProfileScreenView {

    /**
     * Views are looked up once from the binding and kept for the view's lifetime, so rendering
     * never searches the view hierarchy.
     */
    private val appbar: AppBarLayout = viewBinding.include.appbar
    private val toolbarTitle: TextView = viewBinding.include.toolbarTitle
    private val progress: ProgressBar = viewBinding.progress
    private val circle1: View = viewBinding.decorationImg1
    private val circle2: View = viewBinding.decorationImg2
    private val circle3: View = viewBinding.decorationImg3
    private val circle4: View = viewBinding.decorationImg4
    private val avatarImageView: ImageView = viewBinding.avatarImageView
    private val firstNameContainer: TextInputLayout = viewBinding.firstNameContainer
    private val firstNameTextView: TextView = viewBinding.firstNameEditText
    private val lastNameContainer: TextInputLayout = viewBinding.lastNameContainer
    private val lastNameTextView: TextView = viewBinding.lastNameEditText
    private val birthDateContainer: TextInputLayout = viewBinding.birthDateContainer
    private val birthDateEditText: TextView = viewBinding.birthDateEditText
    private val companyNameContainer: TextInputLayout = viewBinding.companyNameContainer
    private val companyNameEditText: TextView = viewBinding.companyNameEditText

    init {
        appbar.outlineProvider = null // don't allow to draw shadow below app bar

        // setting the toolbar title
        toolbarTitle.isVisible = true
        toolbarTitle.text = resources.getString(R.string.drawer_item_profile)
    }

    /**
     * Each nested diff remembers its field from the previous model. On the first render every
     * setter runs; later, only setters whose value is no longer equal to the previous one run, so
     * unchanged text is not written again.
     */
    override val renderer: ViewRenderer<ProfileScreenView.ViewModel> =
        diff {
            // INVISIBLE keeps the space of the hidden views, so the layout does not shift when
            // isProfileVisible flips. For example, false hides the avatar, the four input
            // containers and the four decoration circles together.
            diff(
                get = ProfileScreenView.ViewModel::isProfileVisible,
                set = {
                    avatarImageView.isInvisible = !it
                    firstNameContainer.isInvisible = !it
                    lastNameContainer.isInvisible = !it
                    birthDateContainer.isInvisible = !it
                    companyNameContainer.isInvisible = !it
                    circle1.isInvisible = !it
                    circle2.isInvisible = !it
                    circle3.isInvisible = !it
                    circle4.isInvisible = !it
                }
            )
            // Unlike the profile block, the progress bar becomes GONE when hidden and gives up its
            // space.
            diff(
                get = ProfileScreenView.ViewModel::isProgressVisible,
                set = { visible -> progress.isVisible = visible }
            )
            // An empty URL skips loading, so the avatar keeps whatever image it already shows.
            diff(
                get = ProfileScreenView.ViewModel::avatarUrl,
                set = { url ->
                    if (url.isNotEmpty()) {
                        avatarImageView.load(url)
                    }
                }
            )
            // Text is written only when firstName changes, so text typed into the field is
            // replaced only when the model carries a new, different value.
            diff(
                get = ProfileScreenView.ViewModel::firstName,
                set = { firstNameTextView.setText(it) }
            )
            diff(
                get = ProfileScreenView.ViewModel::lastName,
                set = { lastNameTextView.setText(it) }
            )
            diff(
                get = ProfileScreenView.ViewModel::birthDate,
                set = { birthDateEditText.text = it }
            )
            diff(
                get = ProfileScreenView.ViewModel::companyName,
                set = { companyNameEditText.setText(it) }
            )
        }
}
