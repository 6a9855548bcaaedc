/*
 * Holds optional red, green and blue logo strings, each null when absent.
 */
package com.ralrenex.android.domain.entity

data class Logos(
        val red: String? = null,
        val green: String? = null,
        val blue: String? = null
)
