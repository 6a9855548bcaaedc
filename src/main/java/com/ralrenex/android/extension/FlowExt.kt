/*
 * Infix form of mapNotNull, so `flow mapNotNull { ... }` drops values the mapper turns into null.
 */
package com.ralrenex.android.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

inline infix fun <T, R> Flow<T>.mapNotNull(crossinline mapper: (T) -> R?): Flow<R> = mapNotNull { value ->
    mapper(value)
}
