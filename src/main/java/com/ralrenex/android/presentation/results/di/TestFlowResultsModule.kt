/*
 * Supplies the results screen store to Dagger: each call builds a TestFlowResultsStoreFactory from
 * the injected repository and do-not-disturb manager, using MVIKotlin's DefaultStoreFactory, and
 * returns the store it creates.
 */
package com.ralrenex.android.presentation.results.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.domain.tools.DoNotDisturbManager
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore
import com.ralrenex.android.presentation.results.store.TestFlowResultsStoreFactory
import dagger.Module
import dagger.Provides

@Module
object TestFlowResultsModule {

    /**
     * The method has no scope annotation, so its body runs again for every request it serves.
     */
    @Provides
    fun provideTestFlowResultsStore(
        repository: PsyFaceRepository,
        dndManager: DoNotDisturbManager
    ): TestFlowResultsStore = TestFlowResultsStoreFactory(
        storeFactory = DefaultStoreFactory,
        repository = repository,
        dndManager = dndManager
    ).create()
}
