/*
 * Supplies a ReactionStageTwoStore made by the ReactionBaseModule singleton from a
 * ReactionTestRepository. get() obtains a repository from the provider and sends it through the
 * static provideReactionStageTwoStore, which calls the module and throws if the result is null.
 */
package com.ralrenex.android.presentation.reaction.di;

import com.ralrenex.android.domain.repository.ReactionTestRepository;
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactionBaseModule_ProvideReactionStageTwoStoreFactory implements Factory<ReactionStageTwoStore> {
  private final Provider<ReactionTestRepository> repositoryProvider;

  private ReactionBaseModule_ProvideReactionStageTwoStoreFactory(
      Provider<ReactionTestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReactionStageTwoStore get() {
    // The provider is consulted on every get(), so each store is built from the repository it
    // currently returns.
    return provideReactionStageTwoStore(repositoryProvider.get());
  }

  public static ReactionBaseModule_ProvideReactionStageTwoStoreFactory create(
      Provider<ReactionTestRepository> repositoryProvider) {
    return new ReactionBaseModule_ProvideReactionStageTwoStoreFactory(repositoryProvider);
  }

  public static ReactionStageTwoStore provideReactionStageTwoStore(
      ReactionTestRepository repository) {
    // checkNotNullFromProvides raises a NullPointerException if the module yields null, so a null
    // store never passes this point.
    return Preconditions.checkNotNullFromProvides(ReactionBaseModule.INSTANCE.provideReactionStageTwoStore(repository));
  }
}
