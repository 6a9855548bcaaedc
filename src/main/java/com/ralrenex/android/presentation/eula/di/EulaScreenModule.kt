/*
 * Supplies the EULA store to Dagger by building it through EulaScreenStoreFactory with MVIKotlin's
 * default store factory and the injected Settings. The provider is unscoped, so each injection
 * creates a new store.
 */
package com.ralrenex.android.presentation.eula.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.tools.Settings
import com.ralrenex.android.presentation.eula.store.EulaScreenStore
import com.ralrenex.android.presentation.eula.store.EulaScreenStoreFactory

import dagger.Module
import dagger.Provides

@Module
object EulaScreenModule {

    @Provides
    fun provideEulaScreenStore(
        settings: Settings
    ): EulaScreenStore =
        EulaScreenStoreFactory(DefaultStoreFactory, settings).create()
}
