/*
 * Builds the EULA store by delegating the Store interface to a store created by the injected
 * StoreFactory. The executor turns every intent straight into the matching label without
 * dispatching results, so the reducer never changes the state.
 */
package com.ralrenex.android.presentation.eula.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.tools.Settings

class EulaScreenStoreFactory internal constructor(
    private val storeFactory: StoreFactory,
    private val settings: Settings,
) {

    /**
     * The anonymous object implements EulaScreenStore purely by delegation, which gives the marker
     * interface a concrete instance; the name "EulaScreenStore" identifies the store to the
     * factory.
     */
    fun create(): EulaScreenStore =
        object : EulaScreenStore, Store<EulaScreenStore.Intent, EulaScreenStore.State, EulaScreenStore.Label> by
        storeFactory.create(
            name = "EulaScreenStore",
            initialState = EulaScreenStore.State(
                ),
            executorFactory = { EulaScreenExecutor() },
            reducer = EulaScreenReducer
        ) {
        }

    /**
     * Declared inner so it can reach the factory's fields; it neither reads state nor dispatches
     * results.
     */
    private inner class EulaScreenExecutor :
        SuspendExecutor<EulaScreenStore.Intent, EulaScreenStore.Action, EulaScreenStore.State, EulaScreenStore.Result, EulaScreenStore.Label>() {

        override suspend fun executeIntent(intent: EulaScreenStore.Intent, getState: () -> EulaScreenStore.State) {
            // Navigation itself is performed by the controller when it receives the label
            when (intent) {
                is EulaScreenStore.Intent.NavigateFurther -> publish(EulaScreenStore.Label.NavigateToNextScreen)
                is EulaScreenStore.Intent.Exit -> publish(EulaScreenStore.Label.Exit)
            }
        }
    }

    private object EulaScreenReducer : Reducer<EulaScreenStore.State, EulaScreenStore.Result> {
        // The state carries no data, so there is nothing to update
        override fun EulaScreenStore.State.reduce(result: EulaScreenStore.Result): EulaScreenStore.State =
            this
    }
}
