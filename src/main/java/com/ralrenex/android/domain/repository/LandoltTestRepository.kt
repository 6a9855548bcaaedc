/*
 * Declares suspending sources of Landolt circle lists and a target shape, each wrapped in
 * OperationResult. The init and reset calls are not suspending.
 */
package com.ralrenex.android.domain.repository

import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.entity.LandoltShape

interface LandoltTestRepository {
    suspend fun buildTest(): OperationResult<List<LandoltCircle>>
    suspend fun getAllItemVariants(): OperationResult<List<LandoltCircle>>
    suspend fun getTargetItem(): OperationResult<LandoltShape>
    suspend fun getSampleSequence(): OperationResult<List<LandoltCircle>>
    /**
     * This overload takes an explicit length. The no-argument form leaves the length to the
     * implementation.
     */
    suspend fun getSampleSequence(count: Int): OperationResult<List<LandoltCircle>>
    suspend fun getSequenceWithNoCorrectItems(count: Int): OperationResult<List<LandoltCircle>>
    fun init()
    fun reset()
}
