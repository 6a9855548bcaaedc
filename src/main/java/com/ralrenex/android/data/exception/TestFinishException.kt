/*
 * Singleton error for a failed test finish, shown as error_finish_test.
 */
package com.ralrenex.android.data.exception

object TestFinishException : Exception()
