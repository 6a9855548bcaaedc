package com.arkivanov.mvikotlin.logging.utils

import com.arkivanov.mvikotlin.core.store.StoreEventType

internal fun formatLogText(
    storeName: String,
    eventType: StoreEventType,
    value: Any?,
): String {
    // Null for a null value and also for classes with no simple name, such as anonymous ones; both
    // cases use the shorter format.
    val simpleName = value?.let { it::class.simpleName }
    // A null value prints as "null".
    val text = value.toString()

    return if (simpleName == null) {
        "$storeName ($eventType): $text"
    } else {
        "$storeName ($eventType, $simpleName): $text"
    }
}
