/*
 * Lists the responses a reaction stage can expect: single tap, double tap, or skip.
 */
package com.ralrenex.android.domain.entity

enum class ReactionType {
    SINGLE_TAP, DOUBLE_TAP, SKIP
}
