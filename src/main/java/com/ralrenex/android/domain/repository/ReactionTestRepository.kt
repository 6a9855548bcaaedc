/*
 * Declares reaction test data: a shape that is generated and reset by plain calls, a bitmap for
 * each shape color, and three lists of stage items.
 */
package com.ralrenex.android.domain.repository

import android.graphics.Bitmap
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.ReactionShapeColor
import com.ralrenex.android.domain.entity.ReactionStageItem

interface ReactionTestRepository {
    fun generateShape()
    fun resetShape()
    /**
     * This call is not wrapped in OperationResult. A map value may be null for a color.
     */
    suspend fun getImagesArray(): Map<ReactionShapeColor, Bitmap?>
    suspend fun getFirstStageTest(): OperationResult<List<ReactionStageItem>>
    suspend fun getSecondStageTest(): OperationResult<List<ReactionStageItem>>
    suspend fun getThirdStageTest(): OperationResult<List<ReactionStageItem>>
    /**
     * When count is omitted, the defaults are 30, 60 and 75. Kotlin forbids overrides from
     * restating these defaults, so implementations inherit them.
     */
    suspend fun getPzmr(count: Int = 30): OperationResult<List<ReactionStageItem>>
    suspend fun getSzmr1(count: Int = 60): OperationResult<List<ReactionStageItem>>
    suspend fun getSzmr2(count: Int = 75): OperationResult<List<ReactionStageItem>>
}
