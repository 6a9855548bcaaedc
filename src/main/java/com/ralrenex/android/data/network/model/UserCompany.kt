/*
 * Describes a company read from JSON, with its tests and logotypes.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent "Algoritms" key gives an empty list, and an absent "Logotypes" key gives null.
 */
@Serializable
data class UserCompany(
    val id: String,
    val name: String,
    @SerialName("Algoritms") val tests: List<CompanyTest> = emptyList(),
    @SerialName("Logotypes") val logotypes: CompanyLogos? = null
)
