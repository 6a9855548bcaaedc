/*
 * Supplies Dagger with a profile store that ProfileScreenStoreFactory builds from the default
 * MVIKotlin store factory and the injected repository.
 */
package com.ralrenex.android.presentation.profile.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore
import com.ralrenex.android.presentation.profile.store.ProfileScreenStoreFactory
import dagger.Module
import dagger.Provides

@Module
object ProfileModule {

    /**
     * There is no scope annotation, so each injection builds a new store.
     */
    @Provides
    fun provideProfileScreenStore(
        repository: PsyFaceRepository
    ): ProfileScreenStore {
        return ProfileScreenStoreFactory(
            storeFactory = DefaultStoreFactory,
            repository = repository
        ).create()
    }
}
