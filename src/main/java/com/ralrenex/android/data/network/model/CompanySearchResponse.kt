/*
 * Serializable wrapper for a company search reply; its data field is a required list of
 * SearchResult entries.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CompanySearchResponse(
    val data: List<SearchResult>
)
