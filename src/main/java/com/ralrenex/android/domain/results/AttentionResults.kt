/*
 * Groups three lists of integer strain values named qStrains, nStrains and mStrains.
 */
package com.ralrenex.android.domain.results

data class AttentionResults(
    val qStrains: List<Int>,
    val nStrains: List<Int>,
    val mStrains: List<Int>
)
