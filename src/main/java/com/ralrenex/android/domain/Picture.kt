package com.ralrenex.android.domain

/**
 * A picture shown in a test; only its type is named, by the answer callbacks in Typealias.kt.
 */
object Picture {
    /**
     * Declares no constants, so no Type value can be created.
     */
    enum class Type
}
