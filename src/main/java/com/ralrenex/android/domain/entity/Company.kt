/*
 * Groups a company's name, uid, logo set and test bundles.
 */
package com.ralrenex.android.domain.entity

data class Company(
        val name: String,
        val uid: String,
        val logos: Logos,
        val testBundles: List<TestBundle>
)
