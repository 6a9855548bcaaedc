package com.ralrenex.android.presentation.start.di;

import com.ralrenex.android.domain.repository.PsyFaceRepository;
import com.ralrenex.android.presentation.start.store.StartScreenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the start-screen store from StartScreenModule.INSTANCE; its name follows the module
 * method, not the StartScreenStore type it returns.
 */
public final class StartScreenModule_ProvideLandoltRulesScreenStoreFactory implements Factory<StartScreenStore> {
  private final Provider<PsyFaceRepository> repositoryProvider;

  private StartScreenModule_ProvideLandoltRulesScreenStoreFactory(
      Provider<PsyFaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartScreenStore get() {
    return provideLandoltRulesScreenStore(repositoryProvider.get());
  }

  public static StartScreenModule_ProvideLandoltRulesScreenStoreFactory create(
      Provider<PsyFaceRepository> repositoryProvider) {
    return new StartScreenModule_ProvideLandoltRulesScreenStoreFactory(repositoryProvider);
  }

  public static StartScreenStore provideLandoltRulesScreenStore(PsyFaceRepository repository) {
    return Preconditions.checkNotNullFromProvides(StartScreenModule.INSTANCE.provideLandoltRulesScreenStore(repository));
  }
}
