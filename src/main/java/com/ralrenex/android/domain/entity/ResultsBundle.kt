package com.ralrenex.android.domain.entity

/**
 * Sealed parent type for result bundles, each of which is identified by an id string.
 */
sealed interface ResultsBundle {
    val id: String
}
