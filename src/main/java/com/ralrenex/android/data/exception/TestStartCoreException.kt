/*
 * Wraps the cause of a failed test start, shown as error_start_test.
 */
package com.ralrenex.android.data.exception

data class TestStartCoreException(val throwable: Throwable) : Exception(throwable)
