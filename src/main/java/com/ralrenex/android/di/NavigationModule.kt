/*
 * Builds one Cicerone instance and exposes its Router and NavigatorHolder; because both come from
 * that same singleton, commands sent through the Router reach whichever navigator is set on the
 * holder.
 */
package com.ralrenex.android.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
object NavigationModule {

    @Provides
    @Singleton
    fun provideCicerone(): Cicerone<Router> =
        Cicerone.create()

    @Provides
    @Singleton
    fun provideRouter(cicerone: Cicerone<Router>): Router =
        cicerone.router

    @Provides
    @Singleton
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder =
        cicerone.getNavigatorHolder()
}
