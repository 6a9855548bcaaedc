/*
 * Dagger module that supplies the start screen store, built from MVIKotlin's DefaultStoreFactory
 * and the injected PsyFaceRepository.
 */
package com.ralrenex.android.presentation.start.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.presentation.start.store.StartScreenStore
import com.ralrenex.android.presentation.start.store.StartScreenStoreFactory

import dagger.Module
import dagger.Provides

/**
 * As a Kotlin object, the module needs no instance for Dagger to call its provider.
 */
@Module
object StartScreenModule {

    /**
     * Each injection builds a new store from DefaultStoreFactory.
     */
    @Provides
    fun provideStartScreenStore(repository: PsyFaceRepository): StartScreenStore =
        StartScreenStoreFactory(DefaultStoreFactory, repository).create()
}
