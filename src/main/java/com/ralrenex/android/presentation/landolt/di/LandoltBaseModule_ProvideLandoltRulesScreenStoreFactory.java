/*
 * Supplies LandoltRulesStore objects built from a LandoltTestRepository and a DoNotDisturbManager.
 * get() fetches both from their providers and delegates to the singleton LandoltBaseModule's
 * provideLandoltRulesScreenStore. The static method of the same name wraps the module call in a
 * null check, so either path yields a non-null store or throws.
 */
package com.ralrenex.android.presentation.landolt.di;

import com.ralrenex.android.domain.repository.LandoltTestRepository;
import com.ralrenex.android.domain.tools.DoNotDisturbManager;
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LandoltBaseModule_ProvideLandoltRulesScreenStoreFactory implements Factory<LandoltRulesStore> {
  private final Provider<LandoltTestRepository> repositoryProvider;

  /**
   * The do-not-disturb manager is also handed to the test store's factory, but not to the sample
   * store's.
   */
  private final Provider<DoNotDisturbManager> dndManagerProvider;

  private LandoltBaseModule_ProvideLandoltRulesScreenStoreFactory(
      Provider<LandoltTestRepository> repositoryProvider,
      Provider<DoNotDisturbManager> dndManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dndManagerProvider = dndManagerProvider;
  }

  @Override
  public LandoltRulesStore get() {
    // The repository is resolved before the manager, and both are requested again on each call.
    return provideLandoltRulesScreenStore(repositoryProvider.get(), dndManagerProvider.get());
  }

  public static LandoltBaseModule_ProvideLandoltRulesScreenStoreFactory create(
      Provider<LandoltTestRepository> repositoryProvider,
      Provider<DoNotDisturbManager> dndManagerProvider) {
    return new LandoltBaseModule_ProvideLandoltRulesScreenStoreFactory(repositoryProvider, dndManagerProvider);
  }

  public static LandoltRulesStore provideLandoltRulesScreenStore(LandoltTestRepository repository,
      DoNotDisturbManager dndManager) {
    // A null from the module throws a NullPointerException here rather than reaching the
    // controllers that depend on this store.
    return Preconditions.checkNotNullFromProvides(LandoltBaseModule.INSTANCE.provideLandoltRulesScreenStore(repository, dndManager));
  }
}
