/*
 * Adapts the start fragment layout into an MVIKotlin view. Clicks on the start button and on
 * drawer entries are turned into dispatched ViewEvents. Each incoming ViewModel goes through a
 * diff renderer, which updates widgets only when progress visibility changes. The init block sets
 * up the toolbar, wires the button, and fills the drawer list once at construction.
 */
package com.ralrenex.android.presentation.start.view

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentStartBinding
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.start.NavigationDrawerItem
import com.ralrenex.android.presentation.start.NavigationTarget
import com.ralrenex.android.presentation.start.ui.adapter.NavigationDrawerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

class StartScreenViewImpl(
    binding: FragmentStartBinding
) : BaseMviView<StartScreenView.ViewModel, StartScreenView.ViewEvent>(), StartScreenView {

    private val appbar: AppBarLayout = binding.include.appbar
    private val toolbar: Toolbar = binding.include.toolbar
    private val startButton: MaterialButton = binding.buttonStartTesting
    private val startProgress: ProgressBar = binding.startProgress
    private val navigationRecycler: RecyclerView = binding.navigationRecycler

    /**
     * Drawer clicks are only forwarded as DrawerItemClicked events, so this view never navigates
     * by itself.
     */
    private val adapter: NavigationDrawerAdapter = NavigationDrawerAdapter(object : NavigationDrawerAdapter.Listener {
        override fun onItemClick(item: NavigationDrawerItem) {
            dispatch(StartScreenView.ViewEvent.DrawerItemClicked(item))
        }
    })

    /**
     * diff compares isStartProgressVisible with the last rendered value and runs set only when it
     * changes. While progress shows, the button is disabled, so repeated taps dispatch no extra
     * StartButtonClicked events. INVISIBLE keeps the bar's layout space.
     */
    override val renderer: ViewRenderer<StartScreenView.ViewModel> = diff {
        diff(
            get = StartScreenView.ViewModel::isStartProgressVisible,
            set = { progressVisible ->
                startButton.isEnabled = !progressVisible
                startProgress.setVisibility(if (progressVisible) View.VISIBLE else View.INVISIBLE)
            }
        )
    }

    init {
        // A null outline provider removes the app bar's elevation shadow.
        appbar.setOutlineProvider(null)
        toolbar.setTitle("")
        startButton.setOnClickListener { dispatch(StartScreenView.ViewEvent.StartButtonClicked) }

        // setHasStableIds must be called before the adapter is attached, so it has to precede
        // setAdapter.
        adapter.setHasStableIds(true)
        navigationRecycler.setAdapter(adapter)
        navigationRecycler.setHasFixedSize(true)

        // The drawer holds four fixed entries in display order: one in-app screen target followed
        // by three external URL targets.
        adapter.setItems(
            listOf(
                NavigationDrawerItem(
                    R.string.drawer_item_profile,
                    NavigationTarget.Screen(Screens.Profile)
                ),
                NavigationDrawerItem(
                    R.string.drawer_item_support,
                    NavigationTarget.URL("https://t.me/+ExampleSupportChat")
                ),
                NavigationDrawerItem(
                    R.string.drawer_item_license,
                    NavigationTarget.URL("https://vendor.example/terms")
                ),
                NavigationDrawerItem(
                    R.string.drawer_item_policy,
                    NavigationTarget.URL("https://vendor.example/policy")
                )
            )
        )
        adapter.notifyDataSetChanged()
    }
}
