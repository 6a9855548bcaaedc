/*
 * Dagger module that builds three singletons from the application context: the default display,
 * the app Resources and a private SharedPreferences file. Each provider takes the
 * @ApplicationContext, so none of them depends on an activity.
 */
package com.ralrenex.android.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.view.Display
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * Platform objects taken from the application context, each created once per process.
 */
@Module
object PlatformToolsModule {

    @Provides
    @Singleton
    fun provideDefaultDisplay(@ApplicationContext context: Context): Display {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // DEFAULT_DISPLAY picks the built-in screen, not a secondary or virtual display.
        return displayManager.getDisplay(Display.DEFAULT_DISPLAY)
    }

    @Provides
    @Singleton
    fun provideResources(@ApplicationContext context: Context): Resources =
        context.resources

    /**
     * One private preferences file for the whole app.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
