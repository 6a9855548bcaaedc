/*
 * Generates sequences of Landolt rings for a vision test around one target shape. The target is a
 * shape id from 0 through 7, kept in targetItemId. init(), getSequenceWithNoCorrectItems and
 * getSampleSequence draw it only if it is unset, and reset() clears it. The sequence builders
 * first fill a list with random non-target rings, then place target rings at chosen indexes. Each
 * result is built on Dispatchers.IO and wrapped in OperationResult.Success.
 */
package com.ralrenex.android.data.repository

import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.entity.LandoltShape
import com.ralrenex.android.domain.repository.LandoltTestRepository
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppLandoltTestRepository @Inject constructor() : LandoltTestRepository {

    /**
     * -1 means no target has been drawn yet; otherwise it holds an id from Random.nextInt(8). It
     * keeps its value across calls until reset().
     */
    private var targetItemId: Int = -1

    override fun init() {
        // Draws only when unset, so repeated init() calls keep the same target until reset().
        if (targetItemId == -1) {
            targetItemId = Random.nextInt(8)
        }
    }

    override fun reset() {
        targetItemId = -1
    }

    override suspend fun getTargetItem(): OperationResult<LandoltShape> {
        return withContext(Dispatchers.IO) {
            // Does not call init(), so the shape comes from whatever targetItemId holds, including
            // -1 after reset().
            OperationResult.Success(LandoltShape.getById(targetItemId))
        }
    }

    override suspend fun buildTest(): OperationResult<List<LandoltCircle>> {
        return withContext(Dispatchers.IO) {
            val alternatives = mutableListOf<LandoltCircle>().apply {
                repeat(LandoltConfig.TOTAL_ITEM_COUNT) { index ->
                    var id = Random.nextInt(8)
                    // Each alternative is redrawn until it differs from the target, so every
                    // isCorrect here is false. Correct rings come only from the placement loop
                    // below. If init() has not run, -1 excludes no id.
                    while (id == targetItemId) {
                        id = Random.nextInt(8)
                    }

                    add(
                        LandoltCircle(
                            id = index + 1,
                            shape = LandoltShape.getById(id),
                            isCorrect = id == targetItemId
                        )
                    )
                }
            }.shuffled().toMutableList()

            // nextInt's upper bound is exclusive, so adding 1 gives a gap from CORRECT_MIN + 1
            // through CORRECT_MAX. For example, with 3 and 6 the gap is 4, 5 or 6.
            var step = Random.nextInt(
                LandoltConfig.CORRECT_MIN,
                LandoltConfig.CORRECT_MAX
            ) + 1

            var currentPosition = step

            // Put the target item at random intervals through the list
            while (currentPosition <= alternatives.lastIndex) {
                // The next gap is drawn before moving. With a first gap of 5 and a next gap of 4,
                // targets land at indexes 5 and 9, and placement continues until the index passes
                // lastIndex.
                step = Random.nextInt(
                    LandoltConfig.CORRECT_MIN,
                    LandoltConfig.CORRECT_MAX
                ) + 1

                // Removing and then inserting at the same index replaces the ring, so the list
                // keeps TOTAL_ITEM_COUNT entries.
                alternatives.removeAt(currentPosition)
                alternatives.add(
                    index = currentPosition,
                    element = LandoltCircle(
                        id = currentPosition,
                        shape = LandoltShape.getById(targetItemId),
                        isCorrect = true
                    )
                )

                currentPosition += step
            }

            // Renumbers every ring to its 0-based index, overwriting the 1-based and position ids
            // set above.
            return@withContext OperationResult.Success(
                alternatives.mapIndexed { index, landoltCircle ->
                    landoltCircle.copy(id = index)
                }
            )
        }
    }

    override suspend fun getAllItemVariants(): OperationResult<List<LandoltCircle>> {
        return withContext(Dispatchers.IO) {
            OperationResult.Success(
                mutableListOf<LandoltCircle>().also { items ->
                    var id = 1

                    // Ids run from 1 in the enum's declaration order, and no variant is marked
                    // correct.
                    LandoltShape.values().forEach { item ->
                        items.add(LandoltCircle(id, item, false))

                        id++
                    }
                }
            )
        }
    }

    override suspend fun getSequenceWithNoCorrectItems(count: Int): OperationResult<List<LandoltCircle>> {
        return withContext(Dispatchers.IO) {
            // Uses the same lazy draw as init(), so callers can ask for distractors without
            // calling init() first.
            if (targetItemId == -1) {
                targetItemId = Random.nextInt(8)
            }

            OperationResult.Success(
                mutableListOf<LandoltCircle>().also { items ->
                    repeat(count) { index ->
                        var id = targetItemId

                        // Starting from the target id forces at least one draw, so no ring shows
                        // the target shape. A count of 0 yields an empty list.
                        while (id == targetItemId) {
                            id = Random.nextInt(8)
                        }

                        items.add(
                            LandoltCircle(
                                id = index + 1,
                                isCorrect = false,
                                shape = LandoltShape.getById(id)
                            )
                        )
                    }
                }
            )
        }
    }

    override suspend fun getSampleSequence(): OperationResult<List<LandoltCircle>> {
        return getSampleSequence(8)
    }

    override suspend fun getSampleSequence(count: Int): OperationResult<List<LandoltCircle>> {
        // The target is chosen lazily, as in getSequenceWithNoCorrectItems, so after reset() the
        // sample's correct ring is the target that the rules screen then shows.
        init()
        return withContext(Dispatchers.IO) {
            val sampleSequence = mutableListOf<LandoltCircle>().apply {
                repeat(count) { index ->
                    var id = targetItemId

                    while (id == targetItemId) {
                        id = Random.nextInt(8)
                    }

                    add(
                        LandoltCircle(
                            id = index + 1,
                            shape = LandoltShape.getById(id),
                            isCorrect = false
                        )
                    )
                }
            }

            // Puts the single correct ring in the back half: for count 8 the index is 4 to 7, and
            // for count 1 it is 0. A count of 0 gives an empty range, and nextInt throws
            // IllegalArgumentException.
            val correctPosition = Random.nextInt(count / 2, count)

            OperationResult.Success(
                sampleSequence.mapIndexed { index, landoltCircle ->
                    if (index == correctPosition) {
                        // Only the shape and the flag change, so the ring keeps its 1-based id
                        // from the loop.
                        landoltCircle.copy(
                            shape = LandoltShape.getById(targetItemId),
                            isCorrect = true
                        )
                    } else {
                        landoltCircle
                    }
                }
            )
        }
    }
}
