// Stand-in for MVIKotlin 2.x (not served by any registry here): what a logged store event is.
package com.arkivanov.mvikotlin.core.store

enum class StoreEventType {
    INTENT,
    ACTION,
    RESULT,
    STATE,
    LABEL
}
