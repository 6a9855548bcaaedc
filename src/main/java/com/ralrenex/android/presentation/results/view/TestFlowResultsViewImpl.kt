/*
 * Renders the results screen from a state snapshot and turns button taps into events. Only
 * snapshot fields that changed since the last render update their views: flags become VISIBLE or
 * GONE, and a non-empty results id loads an SVG battery chart. Click listeners set at construction
 * dispatch NextClicked or FinishClicked through the MVI base class.
 */
package com.ralrenex.android.presentation.results.view

import android.view.View

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load

import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentTestResultsBinding
import com.ralrenex.android.presentation.results.view.TestFlowResultsView.ViewEvent
import com.ralrenex.android.presentation.results.view.TestFlowResultsView.ViewModel

class TestFlowResultsViewImpl(viewBinding: FragmentTestResultsBinding) :
    BaseMviView<TestFlowResultsView.ViewModel, TestFlowResultsView.ViewEvent>(),
    TestFlowResultsView {

    private val appbar = viewBinding.include.appbar
    private val toolbar = viewBinding.include.toolbar
    private val nextButton = viewBinding.buttonNext
    private val finishButton = viewBinding.buttonFinish
    private val donePlaceholder = viewBinding.donePlaceholder
    private val savingPlaceholder = viewBinding.savingPlaceholder
    private val batteryImageView = viewBinding.batteryImageView
    private val thanksPlaceholder = viewBinding.thankPlaceholder

    /**
     * Coil loader with an SVG decoder added, because the battery image fetched below is an SVG;
     * built once and reused for each load.
     */
    private val imageLoader = ImageLoader.Builder(batteryImageView.context)
        .components {
            add(SvgDecoder.Factory())
        }.build()

    /**
     * Each diff block runs only when its selected value differs from the previous model, so the
     * first render applies every field.
     */
    override val renderer: ViewRenderer<ViewModel> = diff {
        diff(get = ViewModel::isDonePlaceholderVisible) {
            donePlaceholder.visibility =
                if (it) View.VISIBLE else View.GONE
        }

        diff(get = ViewModel::isSavingPlaceholderVisible) {
            savingPlaceholder.visibility =
                if (it) View.VISIBLE else View.GONE
        }

        diff(get = ViewModel::isNextAvailable) {
            nextButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        diff(get = ViewModel::isFinishAvailable) {
            finishButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        // One flag drives both the battery image and the thanks placeholder, so they show or hide
        // together.
        diff(get = ViewModel::isBatteryVisible) {
            batteryImageView.visibility = if (it) View.VISIBLE else View.GONE
            thanksPlaceholder.visibility = if (it) View.VISIBLE else View.GONE
        }

        diff(get = ViewModel::resultsId) {
            // An empty id skips loading and leaves any previously loaded image in place.
            if (it.isNotEmpty()) {
                // Base URL comes from a system property with a built-in fallback, then the id is
                // appended; id abc gives base plus reports/abc/battery.svg.
                val url = System.getProperty("ralrenex.reports.url", "https://reports-server.example/") +
                    "reports/$it/battery.svg"
                batteryImageView.load(url, imageLoader)
            }
        }
    }

    init {
        // A null outline provider removes the app bar's elevation shadow.
        appbar.outlineProvider = null
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.title = ""

        // Hidden (GONE) buttons receive no taps, so these events fire only while the matching flag
        // is true.
        nextButton.setOnClickListener { dispatch(ViewEvent.NextClicked) }
        finishButton.setOnClickListener { dispatch(ViewEvent.FinishClicked) }
    }
}
