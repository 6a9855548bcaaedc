/*
 * Reaction test item counts built from a 30-item chunk: COUNT_1 is 30 plus 3 skipped, so 33, and
 * COUNT_2 is 30 plus 33, so 63.
 */
package com.ralrenex.android.domain.config

object ReactionConfig {
    const val EARLY_THRESHOLD = 100
    const val REACTION_STAGE_THREE_CHUNK = 30
    const val REACTION_SKIP_ITEMS = 3
    const val REACTION_TEST_ITEM_COUNT_1 = REACTION_STAGE_THREE_CHUNK + REACTION_SKIP_ITEMS
    const val REACTION_TEST_ITEM_COUNT_2 = REACTION_STAGE_THREE_CHUNK + REACTION_TEST_ITEM_COUNT_1
    const val REACTION_TEST_ITEM_COUNT_3 = 78
}
