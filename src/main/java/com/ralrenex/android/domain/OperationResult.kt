/*
 * Wraps either a value or an exception; Error uses Nothing, so thanks to out variance it fits any
 * OperationResult<T>.
 */
package com.ralrenex.android.domain

sealed class OperationResult<out T : Any> {

    data class Success<out T : Any>(val data: T) : OperationResult<T>()

    data class Error(val exception: Exception) : OperationResult<Nothing>()

    final override fun toString(): String {
        return when(this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
