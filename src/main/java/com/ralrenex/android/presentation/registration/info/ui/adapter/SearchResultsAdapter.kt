/*
 * Shows company search results, with list updates diffed through the shared diff callback. One row
 * delegate is registered and wired to the given click listener.
 */
package com.ralrenex.android.presentation.registration.info.ui.adapter

import com.ralrenex.android.domain.entity.Company
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import kotlin.collections.emptyList

class SearchResultsAdapter(
    listener: Listener,
) : AsyncListDifferDelegationAdapter<Company>(SearchResultsDiff.CALLBACK) {

    /**
     * Starts with an empty list and registers the only row delegate.
     */
    init {
        setItems(emptyList())
        delegatesManager.addDelegate(
            searchResultDelegate(listener)
        )
    }

    /**
     * Ids are positions, so a company's id changes when it moves.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = items.size

    interface Listener {

        fun onItemClick(item: Company)
    }
}
