package com.ralrenex.android.presentation.start.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.presentation.start.store.StartScreenStore
import com.ralrenex.android.presentation.start.store.StartScreenStoreFactory

import dagger.Module
import dagger.Provides

@Module
object StartScreenModule {

    /**
     * Each injection builds a new store from DefaultStoreFactory; the function name differs from
     * the StartScreenStore type it returns.
     */
    @Provides
    fun provideLandoltRulesScreenStore(repository: PsyFaceRepository): StartScreenStore =
        StartScreenStoreFactory(DefaultStoreFactory, repository).create()
}
