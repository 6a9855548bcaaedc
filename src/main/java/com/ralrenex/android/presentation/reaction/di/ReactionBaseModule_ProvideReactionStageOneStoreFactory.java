/*
 * Supplies a ReactionStageOneStore built from a ReactionTestRepository by the ReactionBaseModule
 * singleton. get() pulls a repository from its provider and passes it through the static
 * provideReactionStageOneStore, which calls the module and rejects a null result.
 */
package com.ralrenex.android.presentation.reaction.di;

import com.ralrenex.android.domain.repository.ReactionTestRepository;
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactionBaseModule_ProvideReactionStageOneStoreFactory implements Factory<ReactionStageOneStore> {
  private final Provider<ReactionTestRepository> repositoryProvider;

  private ReactionBaseModule_ProvideReactionStageOneStoreFactory(
      Provider<ReactionTestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReactionStageOneStore get() {
    // The repository is fetched anew on each get(), so each store is built from the provider's
    // current value.
    return provideReactionStageOneStore(repositoryProvider.get());
  }

  public static ReactionBaseModule_ProvideReactionStageOneStoreFactory create(
      Provider<ReactionTestRepository> repositoryProvider) {
    return new ReactionBaseModule_ProvideReactionStageOneStoreFactory(repositoryProvider);
  }

  public static ReactionStageOneStore provideReactionStageOneStore(
      ReactionTestRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null store never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(ReactionBaseModule.INSTANCE.provideReactionStageOneStore(repository));
  }
}
