// Stand-in for Google Play services tasks (a sign-in service): a finished task, holding either
// its result or its failure.
package com.google.android.gms.tasks

class Task<TResult> internal constructor(
    private val result: TResult?,
    private val exception: Exception?
) {

    /** Throws the failure when it is an X, or wraps it in an IllegalStateException otherwise. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        exception?.let {
            if (exceptionType.isInstance(it)) throw exceptionType.cast(it)!!
            // Play services throws RuntimeExecutionException here instead.
            throw IllegalStateException(it)
        }
        return result ?: throw IllegalStateException("The task has no result")
    }
}
