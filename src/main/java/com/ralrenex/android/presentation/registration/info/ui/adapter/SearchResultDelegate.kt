/*
 * Builds the single row type for the company search list. Each row inflates an item binding, shows
 * the company's name and reports clicks on the whole row to the given listener.
 */
package com.ralrenex.android.presentation.registration.info.ui.adapter

import com.ralrenex.android.databinding.ItemCompanyBinding
import com.ralrenex.android.domain.entity.Company
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun searchResultDelegate(
    listener: SearchResultsAdapter.Listener
): AdapterDelegate<List<Company>> = adapterDelegateViewBinding<Company, Company, ItemCompanyBinding>(
    { layoutInflater, root -> ItemCompanyBinding.inflate(layoutInflater, root, false) },
) {

    // Runs each time a row is bound to an item, so both the text and the click listener are
    // replaced for the new item.
    bind {
        binding.companyName.setText(item.name)
        itemView.setOnClickListener {
            listener.onItemClick(item)
        }
    }
}
