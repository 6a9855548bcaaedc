/*
 * Builds the single row delegate used by NavigationDrawerAdapter, inflating one drawer item
 * binding per row. Each bind shows the item's text and forwards taps on the row to the adapter's
 * Listener.
 */
package com.ralrenex.android.presentation.start.ui.adapter

import com.ralrenex.android.databinding.ItemNavigationDrawerBinding
import com.ralrenex.android.presentation.start.NavigationDrawerItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun navigationItemDelegate(listener: NavigationDrawerAdapter.Listener) =
    adapterDelegateViewBinding<NavigationDrawerItem, NavigationDrawerItem, ItemNavigationDrawerBinding>(
        viewBinding = { layoutInflater, root -> ItemNavigationDrawerBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ ->
            item is NavigationDrawerItem
        },
        block = {
            bind {
                binding.navigationDrawerItemText.setText(item.text)
                // Set again on every bind so a recycled row reports its current item, not the one
                // it showed before.
                itemView.setOnClickListener {
                    listener.onItemClick(item)
                }
            }
        }
    )
