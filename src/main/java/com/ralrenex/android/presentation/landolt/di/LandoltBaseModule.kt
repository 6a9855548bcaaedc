/*
 * Supplies the three Landolt screen stores to Dagger. Each store is built by its own factory from
 * the test repository, and the rules and test stores also get the do-not-disturb manager. All
 * three factories receive the same store factory, which wraps MVIKotlin's default factory with
 * logging. The provider methods carry no scope annotation, so each injection calls create() again
 * and yields a new store.
 */
package com.ralrenex.android.presentation.landolt.di

import com.arkivanov.mvikotlin.logging.store.LoggingStoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.LandoltTestRepository
import com.ralrenex.android.domain.tools.DoNotDisturbManager
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStoreFactory
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStoreFactory
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.landolt.store.LandoltTestStoreFactory
import dagger.Module
import dagger.Provides

@Module
object LandoltBaseModule {

    /**
     * Created once with the object and shared by every provider below, so all three stores go
     * through the same logging wrapper.
     */
    private val storeFactory = LoggingStoreFactory(DefaultStoreFactory)

    @Provides
    fun provideLandoltRulesScreenStore(
        repository: LandoltTestRepository,
        dndManager: DoNotDisturbManager
    ): LandoltRulesStore =
        LandoltRulesStoreFactory(storeFactory, repository, dndManager).create()

    @Provides
    fun provideLandoltSampleScreenStore(
        testRepository: LandoltTestRepository
    ): LandoltSampleStore =
        LandoltSampleStoreFactory(storeFactory, testRepository).create()

    @Provides
    fun provideLandoltTestScreenStore(
        testRepository: LandoltTestRepository,
        dndManager: DoNotDisturbManager
    ): LandoltTestStore =
        LandoltTestStoreFactory(storeFactory, testRepository, dndManager).create()
}
