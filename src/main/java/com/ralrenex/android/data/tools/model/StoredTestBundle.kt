/*
 * Describes one stored test: its id, its name, its algorithm and test types, and an integer params
 * value.
 */
package com.ralrenex.android.data.tools.model

import com.ralrenex.android.domain.entity.AlgorithmType
import com.ralrenex.android.domain.entity.TestType

data class StoredTestBundle(
    val id: String,
    val name: String,
    val algorithmType: AlgorithmType,
    val testType: TestType,
    val params: Int
)
