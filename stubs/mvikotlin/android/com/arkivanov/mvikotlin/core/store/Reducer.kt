// Stand-in for MVIKotlin 2.x (not served by any registry here): turns results into new states.
package com.arkivanov.mvikotlin.core.store

interface Reducer<State, in Result> {

    fun State.reduce(result: Result): State
}
