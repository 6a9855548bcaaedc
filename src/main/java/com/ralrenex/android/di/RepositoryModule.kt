/*
 * Binds each domain repository interface to its App implementation under @Singleton, so within a
 * component one repository instance is shared by every class that injects the interface.
 */
package com.ralrenex.android.di

import com.ralrenex.android.data.repository.AppLandoltTestRepository
import com.ralrenex.android.data.repository.AppPsyFaceRepository
import com.ralrenex.android.data.repository.AppReactionTestRepository
import com.ralrenex.android.domain.repository.LandoltTestRepository
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.domain.repository.ReactionTestRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface RepositoryModule {

    @Binds
    @Singleton
    fun bindPsyFaceRepository(
        psyFaceRepository: AppPsyFaceRepository
    ): PsyFaceRepository

    @Binds
    @Singleton
    fun bindReactionTestRepository(
        reactionTestRepository: AppReactionTestRepository
    ): ReactionTestRepository

    @Binds
    @Singleton
    fun bindLandoltTestRepository(
        landoltTestRepository: AppLandoltTestRepository
    ): LandoltTestRepository
}
