/*
 * Sends consumed throwables to a CanShowError view that is set by attachView and cleared by
 * detachView.
 */
package com.ralrenex.android.domain.handler

interface ErrorHandler {
    fun attachView(view: CanShowError)
    fun detachView()
    fun consume(throwable: Throwable)
}
