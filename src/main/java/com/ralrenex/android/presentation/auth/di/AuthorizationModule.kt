/*
 * Gives Dagger the authorization store, built by its factory over the default MVIKotlin store
 * factory with the repository and settings.
 */
package com.ralrenex.android.presentation.auth.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.domain.tools.Settings
import com.ralrenex.android.presentation.auth.store.AuthorizationStore
import com.ralrenex.android.presentation.auth.store.AuthorizationStoreFactory
import dagger.Module
import dagger.Provides

@Module
object AuthorizationModule {

    /**
     * Has no scope annotation, so each injection, such as each new controller, gets a freshly
     * created store with its own state.
     */
    @Provides
    fun provideAuthorizationStore(
        repository: PsyFaceRepository,
        settings: Settings
    ): AuthorizationStore = AuthorizationStoreFactory(
        storeFactory = DefaultStoreFactory,
        repository = repository,
        settings = settings
    ).create()
}
