/*
 * Describes one test: its id, name, algorithm and test type, and a single integer parameter.
 */
package com.ralrenex.android.domain.entity

data class TestBundle(
    val id: String,
    val name: String,
    val algorithmType: AlgorithmType,
    val testType: TestType,
    val params: Int,
)
