/*
 * Holds the list of stored test bundles as one data value.
 */
package com.ralrenex.android.data.tools.model

data class Storage(
    val tests: List<StoredTestBundle>
)
