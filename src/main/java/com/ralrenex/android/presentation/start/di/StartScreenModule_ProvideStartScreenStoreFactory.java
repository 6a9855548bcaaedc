/*
 * Dagger factory that builds a StartScreenStore by passing the repository taken from its provider
 * to StartScreenModule.INSTANCE.provideStartScreenStore. Each get() asks the provider again and
 * builds a new store, and create() is the public way to obtain the factory because the constructor
 * is private.
 */
package com.ralrenex.android.presentation.start.di;

import com.ralrenex.android.domain.repository.PsyFaceRepository;
import com.ralrenex.android.presentation.start.store.StartScreenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the start-screen store from StartScreenModule.INSTANCE.
 */
public final class StartScreenModule_ProvideStartScreenStoreFactory implements Factory<StartScreenStore> {
  private final Provider<PsyFaceRepository> repositoryProvider;

  private StartScreenModule_ProvideStartScreenStoreFactory(
      Provider<PsyFaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartScreenStore get() {
    return provideStartScreenStore(repositoryProvider.get());
  }

  public static StartScreenModule_ProvideStartScreenStoreFactory create(
      Provider<PsyFaceRepository> repositoryProvider) {
    return new StartScreenModule_ProvideStartScreenStoreFactory(repositoryProvider);
  }

  public static StartScreenStore provideStartScreenStore(PsyFaceRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null store.
    return Preconditions.checkNotNullFromProvides(StartScreenModule.INSTANCE.provideStartScreenStore(repository));
  }
}
