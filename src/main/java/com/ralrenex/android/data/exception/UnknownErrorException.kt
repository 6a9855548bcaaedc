/*
 * Wraps a cause that the error handler did not recognise, for logging.
 */
package com.ralrenex.android.data.exception

class UnknownErrorException(reason: Throwable) : Exception(reason)
