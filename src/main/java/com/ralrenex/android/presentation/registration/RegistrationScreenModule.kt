/*
 * Dagger module that supplies the registration store, built by the store factory from the default
 * MVIKotlin store factory and the repository.
 */
package com.ralrenex.android.presentation.registration

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.PsyFaceRepository
import dagger.Module
import dagger.Provides

@Module
object RegistrationScreenModule
{
    // The method has no scope annotation, so Dagger builds a new store each time one is injected.
    @Provides
    fun provideRegistrationScreenStore(repository: PsyFaceRepository): RegistrationScreenStore =
        RegistrationScreenStoreFactory(DefaultStoreFactory, repository).create()
}
