/*
 * Serializable model of three optional logo strings; any key missing from the input decodes to
 * null.
 */
package com.ralrenex.android.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CompanyLogos(
    val blue: String? = null,
    val green: String? = null,
    val red: String? = null
)
