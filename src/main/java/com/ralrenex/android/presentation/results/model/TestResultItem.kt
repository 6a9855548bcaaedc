/*
 * One displayed result row; header rows set isHeader and can leave value null.
 */
package com.ralrenex.android.presentation.results.model

data class TestResultItem(
    val test: String,
    val label: String,
    val value: Any? = null,
    val isHeader: Boolean = false
)
