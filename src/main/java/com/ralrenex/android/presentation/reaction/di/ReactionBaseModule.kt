/*
 * Dagger module that provides the three reaction-stage stores. Each store is built by its own
 * factory from one shared logging store factory and the injected ReactionTestRepository. The
 * provider methods have no scope annotation, so Dagger runs create() again for each injection and
 * each request gets a new store.
 */
package com.ralrenex.android.presentation.reaction.di

import com.arkivanov.mvikotlin.logging.store.LoggingStoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.ralrenex.android.domain.repository.ReactionTestRepository
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStoreFactory
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStoreFactory
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStoreFactory
import dagger.Module
import dagger.Provides

@Module
object ReactionBaseModule {

    /**
     * Created once with the object, so all three stage stores are built through the same
     * LoggingStoreFactory wrapping DefaultStoreFactory.
     */
    private val storeFactory = LoggingStoreFactory(DefaultStoreFactory)

    @Provides
    fun provideReactionStageOneStore(repository: ReactionTestRepository): ReactionStageOneStore =
        ReactionStageOneStoreFactory(storeFactory, repository).create()

    @Provides
    fun provideReactionStageTwoStore(repository: ReactionTestRepository): ReactionStageTwoStore =
        ReactionStageTwoStoreFactory(storeFactory, repository).create()

    @Provides
    fun provideReactionStageThreeStore(repository: ReactionTestRepository): ReactionStageThreeStore =
        ReactionStageThreeStoreFactory(storeFactory, repository).create()
}
