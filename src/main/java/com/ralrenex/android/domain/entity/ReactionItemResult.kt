/*
 * Records one reaction item's expected and actual reaction and its time.
 */
package com.ralrenex.android.domain.entity

data class ReactionItemResult(
        val itemIndex: Int,
        val expectedReaction: ReactionType,
        val actualReaction: ReactionType,
        val reactionTime: Long
)
