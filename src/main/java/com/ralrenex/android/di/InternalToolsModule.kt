/*
 * Maps domain-layer tool and error-handling interfaces onto their data-layer implementations, so
 * any class asking for ResourceManager, Settings, ErrorHandler or DoNotDisturbManager receives the
 * matching App or Default class instead.
 */
package com.ralrenex.android.di

import com.ralrenex.android.data.handler.DefaultErrorHandler
import com.ralrenex.android.data.tools.AppDoNotDisturbManager
import com.ralrenex.android.data.tools.AppResourceManager
import com.ralrenex.android.data.tools.AppSettings
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.domain.tools.DoNotDisturbManager
import com.ralrenex.android.domain.tools.ResourceManager
import com.ralrenex.android.domain.tools.Settings
import dagger.Binds
import dagger.Module

@Module
interface InternalToolsModule {

    @Binds
    fun bindResourceManager(
        resourceManager: AppResourceManager
    ): ResourceManager

    @Binds
    fun bindSettings(
        settings: AppSettings
    ): Settings

    @Binds
    fun bindErrorHandler(
        errorHandler: DefaultErrorHandler
    ): ErrorHandler

    @Binds
    fun bindDoNotDisturbManager(
        doNotDisturbManager: AppDoNotDisturbManager
    ): DoNotDisturbManager
}
