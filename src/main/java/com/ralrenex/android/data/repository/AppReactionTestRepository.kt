/*
 * Builds the ordered item lists for each reaction-test stage and decodes the color logos kept in
 * Settings. Each item carries an index, the shared current shape, a color, a random delay and the
 * reaction expected for that color. currentShape is state shared across calls: generateShape sets
 * it once, and resetShape clears it. Items built before generateShape is called carry UNDEFINED.
 * Most stage builders put REACTION_SKIP_ITEMS random lead items first, indexed from 1, and then
 * the shuffled main items, whose indices start after the lead items.
 */
package com.ralrenex.android.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.config.ReactionConfig
import com.ralrenex.android.domain.entity.ReactionShape
import com.ralrenex.android.domain.entity.ReactionShapeColor
import com.ralrenex.android.domain.entity.ReactionStageItem
import com.ralrenex.android.domain.entity.ReactionType
import com.ralrenex.android.domain.repository.ReactionTestRepository
import com.ralrenex.android.domain.tools.Settings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class AppReactionTestRepository @Inject constructor(private val settings: Settings) : ReactionTestRepository {
    /**
     * Maps each color to the reaction it expects. The stage builders call error() for any color
     * missing here, so a new color must be added to this map before it is used in any list.
     */
    private val reactionTypes = mapOf(
        ReactionShapeColor.RED to ReactionType.SINGLE_TAP,
        ReactionShapeColor.GREEN to ReactionType.DOUBLE_TAP,
        ReactionShapeColor.BLUE to ReactionType.SKIP
    )
    /**
     * Each item gets one of these five delays, chosen at random and independently of its color.
     */
    private val reactionTimings = listOf(1000L, 1500L, 2000L, 2500L, 3000L)
    /**
     * Every item built while this is set shares the same shape, so all stages between
     * generateShape and resetShape show one shape.
     */
    private var currentShape = ReactionShape.UNDEFINED

    override fun generateShape() {
        // A shape is picked only while none is set, so repeated calls keep the first shape until
        // resetShape.
        if (currentShape == ReactionShape.UNDEFINED) {
            currentShape = getRandomShape()
        }
    }

    override fun resetShape() {
        currentShape = ReactionShape.UNDEFINED
    }

    override suspend fun getFirstStageTest(): OperationResult<List<ReactionStageItem>> = withContext(Dispatchers.IO) {
        val items = mutableListOf<ReactionStageItem>()
        // There are no lead items here, so indices run from 1 to REACTION_TEST_ITEM_COUNT_1.
        for (i in 1..ReactionConfig.REACTION_TEST_ITEM_COUNT_1) {
            items.add(
                ReactionStageItem(
                    i,
                    currentShape,
                    ReactionShapeColor.RED,
                    getRandomTiming(),
                    ReactionType.SINGLE_TAP
                )
            )
        }
        return@withContext OperationResult.Success(items)
    }

    override suspend fun getSecondStageTest(): OperationResult<List<ReactionStageItem>> = withContext(Dispatchers.IO) {
        val rItems = mutableListOf<ReactionStageItem>()
        val rgItems = mutableListOf<ReactionStageItem>()
        // Odd i gives GREEN and even i gives RED, so the 60 main items split 30/30. Their indices
        // are offset by REACTION_SKIP_ITEMS so they follow the lead items.
        for (i in 1..60) {
            val color = when (i % 2) {
                0 -> ReactionShapeColor.RED
                else -> ReactionShapeColor.GREEN
            }
            rItems.add(
                ReactionStageItem(
                    i + ReactionConfig.REACTION_SKIP_ITEMS,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        // Lead items are random red or green and stay unshuffled at the front of the list.
        for (i in 1..ReactionConfig.REACTION_SKIP_ITEMS) {
            val color = getRandomColorRG()
            rgItems.add(
                ReactionStageItem(
                    i,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        // Only the main items are shuffled, so after the lead items the indices no longer appear
        // in order.
        return@withContext OperationResult.Success(rgItems + rItems.shuffled())
    }

    override suspend fun getThirdStageTest(): OperationResult<List<ReactionStageItem>> = withContext(Dispatchers.IO) {
        val rgbItems = mutableListOf<ReactionStageItem>()
        val rgItems = mutableListOf<ReactionStageItem>()
        // Colors are assigned by position: i 1..30 gives 30 RED, 31..60 gives 30 GREEN, and 61..75
        // gives 15 BLUE, before the shuffle mixes them.
        for (i in 1..75) {
            val color = when {
                i <= 30 -> ReactionShapeColor.RED
                i > 30 && i <= 60 -> ReactionShapeColor.GREEN
                else -> ReactionShapeColor.BLUE
            }
            rgbItems.add(
                ReactionStageItem(
                    i + ReactionConfig.REACTION_SKIP_ITEMS,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        for (i in 1..ReactionConfig.REACTION_SKIP_ITEMS) {
            // These lead items can be BLUE as well, even though the list is named rgItems.
            val color = getRandomColorRGB()
            rgItems.add(
                ReactionStageItem(
                    i,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        return@withContext OperationResult.Success(rgItems + rgbItems.shuffled())
    }

    override suspend fun getPzmr(count: Int): OperationResult<List<ReactionStageItem>> = withContext(Dispatchers.IO) {
        val items = mutableListOf<ReactionStageItem>()
        // All items are red single-tap. The lead items are counted into the same sequence, so
        // count 10 yields 10 + REACTION_SKIP_ITEMS items indexed from 1.
        for (i in 1..count + ReactionConfig.REACTION_SKIP_ITEMS) {
            items.add(
                ReactionStageItem(
                    i,
                    currentShape,
                    ReactionShapeColor.RED,
                    getRandomTiming(),
                    ReactionType.SINGLE_TAP
                )
            )
        }
        return@withContext OperationResult.Success(items)
    }

    override suspend fun getSzmr1(count: Int): OperationResult<List<ReactionStageItem>> = withContext(Dispatchers.IO) {
        val rItems = mutableListOf<ReactionStageItem>()
        val rgItems = mutableListOf<ReactionStageItem>()
        // This follows the second stage with a variable count. With count 0 or less the loop is
        // empty and only the lead items are returned.
        for (i in 1..count) {
            val color = when (i % 2) {
                0 -> ReactionShapeColor.RED
                else -> ReactionShapeColor.GREEN
            }
            rItems.add(
                ReactionStageItem(
                    i + ReactionConfig.REACTION_SKIP_ITEMS,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        for (i in 1..ReactionConfig.REACTION_SKIP_ITEMS) {
            val color = getRandomColorRG()
            rgItems.add(
                ReactionStageItem(
                    i,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        // The list is shuffled in place and then copied with a second shuffle. Either step alone
        // would already leave the main items in random order.
        rItems.shuffle()
        return@withContext OperationResult.Success(rgItems + rItems.shuffled())
    }

    override suspend fun getSzmr2(count: Int): OperationResult<List<ReactionStageItem>> = withContext(Dispatchers.IO) {
        val rgbItems = mutableListOf<ReactionStageItem>()
        val rgItems = mutableListOf<ReactionStageItem>()
        // Integer division sets the split. For count 10, count/5 is 2, so items 1..4 are RED, 5..8
        // GREEN and 9..10 BLUE. For count 4, count/5 is 0, so every item is BLUE.
        val rSize = 2 * (count / 5)
        for (i in 1..count) {
            val color = when {
                i <= rSize -> ReactionShapeColor.RED
                i > rSize && i <= 4 * (count / 5) -> ReactionShapeColor.GREEN
                else -> ReactionShapeColor.BLUE
            }
            rgbItems.add(
                ReactionStageItem(
                    i + ReactionConfig.REACTION_SKIP_ITEMS,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        for (i in 1..ReactionConfig.REACTION_SKIP_ITEMS) {
            val color = getRandomColorRGB()
            rgItems.add(
                ReactionStageItem(
                    i,
                    currentShape,
                    color,
                    getRandomTiming(),
                    reactionTypes[color] ?: error("Failed to get item for $color")
                )
            )
        }
        rgbItems.shuffle()
        return@withContext OperationResult.Success(rgItems + rgbItems.shuffled())
    }

    override suspend fun getImagesArray(): Map<ReactionShapeColor, Bitmap?> = withContext(Dispatchers.IO) {
        // If any decode throws, the whole map is empty rather than partly filled. A logo that
        // decodes without throwing but yields no bitmap maps to null.
        return@withContext try {
            mapOf(
                ReactionShapeColor.RED to settings.logoRed.decodeBase64Image(),
                ReactionShapeColor.GREEN to settings.logoGreen.decodeBase64Image(),
                ReactionShapeColor.BLUE to settings.logoBlue.decodeBase64Image()
            )
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Failed to decode logos")
            emptyMap()
        }
    }

    /**
     * The shape is chosen uniformly from the four shapes, so UNDEFINED is never picked.
     */
    private fun getRandomShape() = listOf(
        ReactionShape.CIRCLE,
        ReactionShape.DIAMOND,
        ReactionShape.SQUARE,
        ReactionShape.TRIANGLE
    ).random()

    private fun getRandomColorRG() = listOf(ReactionShapeColor.RED, ReactionShapeColor.GREEN).random()

    private fun getRandomColorRGB() =
        listOf(ReactionShapeColor.RED, ReactionShapeColor.GREEN, ReactionShapeColor.BLUE).random()

    private fun getRandomTiming() = reactionTimings.random()

    /**
     * An empty string returns null without decoding. Base64.decode throws on malformed input, and
     * getImagesArray catches that. BitmapFactory returns null for bytes it cannot decode.
     */
    private fun String.decodeBase64Image(): Bitmap? {
        if (isEmpty()) return null
        val bytes = Base64.decode(this, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
