/*
 * Carries one serializable search hit, including its list of CompanyTest entries.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property tests is read from the JSON key Algoritms.
 */
@Serializable
data class SearchResult(
    val name: String,
    val inn: String,
    val otherName: String,
    val email: String,
    val id: String,
    @SerialName("Algoritms")
    val tests: List<CompanyTest>
)
