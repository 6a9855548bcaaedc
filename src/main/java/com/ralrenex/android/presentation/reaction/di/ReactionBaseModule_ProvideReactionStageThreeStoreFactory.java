/*
 * Supplies a ReactionStageThreeStore created by the ReactionBaseModule singleton from a
 * ReactionTestRepository. get() takes a repository from the provider and forwards it to the static
 * provideReactionStageThreeStore, which calls the module and refuses a null store.
 */
package com.ralrenex.android.presentation.reaction.di;

import com.ralrenex.android.domain.repository.ReactionTestRepository;
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactionBaseModule_ProvideReactionStageThreeStoreFactory implements Factory<ReactionStageThreeStore> {
  private final Provider<ReactionTestRepository> repositoryProvider;

  private ReactionBaseModule_ProvideReactionStageThreeStoreFactory(
      Provider<ReactionTestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReactionStageThreeStore get() {
    // One repository request per get(), so the store always reflects what the provider returns at
    // that moment.
    return provideReactionStageThreeStore(repositoryProvider.get());
  }

  public static ReactionBaseModule_ProvideReactionStageThreeStoreFactory create(
      Provider<ReactionTestRepository> repositoryProvider) {
    return new ReactionBaseModule_ProvideReactionStageThreeStoreFactory(repositoryProvider);
  }

  public static ReactionStageThreeStore provideReactionStageThreeStore(
      ReactionTestRepository repository) {
    // A null return from the module triggers a NullPointerException here, so consumers can rely on
    // a non-null store.
    return Preconditions.checkNotNullFromProvides(ReactionBaseModule.INSTANCE.provideReactionStageThreeStore(repository));
  }
}
