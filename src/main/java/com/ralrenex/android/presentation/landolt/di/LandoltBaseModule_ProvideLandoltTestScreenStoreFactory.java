/*
 * Supplies LandoltTestStore objects from a LandoltTestRepository and a DoNotDisturbManager, the
 * same pair the rules-store factory takes. create only keeps the providers. Each get() resolves
 * both and passes them to the singleton LandoltBaseModule's provideLandoltTestScreenStore.
 */
package com.ralrenex.android.presentation.landolt.di;

import com.ralrenex.android.domain.repository.LandoltTestRepository;
import com.ralrenex.android.domain.tools.DoNotDisturbManager;
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LandoltBaseModule_ProvideLandoltTestScreenStoreFactory implements Factory<LandoltTestStore> {
  private final Provider<LandoltTestRepository> testRepositoryProvider;

  private final Provider<DoNotDisturbManager> dndManagerProvider;

  private LandoltBaseModule_ProvideLandoltTestScreenStoreFactory(
      Provider<LandoltTestRepository> testRepositoryProvider,
      Provider<DoNotDisturbManager> dndManagerProvider) {
    this.testRepositoryProvider = testRepositoryProvider;
    this.dndManagerProvider = dndManagerProvider;
  }

  @Override
  public LandoltTestStore get() {
    // The repository is resolved before the manager, and both are requested again on every call.
    return provideLandoltTestScreenStore(testRepositoryProvider.get(), dndManagerProvider.get());
  }

  public static LandoltBaseModule_ProvideLandoltTestScreenStoreFactory create(
      Provider<LandoltTestRepository> testRepositoryProvider,
      Provider<DoNotDisturbManager> dndManagerProvider) {
    return new LandoltBaseModule_ProvideLandoltTestScreenStoreFactory(testRepositoryProvider, dndManagerProvider);
  }

  public static LandoltTestStore provideLandoltTestScreenStore(
      LandoltTestRepository testRepository, DoNotDisturbManager dndManager) {
    // The null check turns a null module result into an immediate NullPointerException, so
    // LandoltTestController is never built with a missing test store.
    return Preconditions.checkNotNullFromProvides(LandoltBaseModule.INSTANCE.provideLandoltTestScreenStore(testRepository, dndManager));
  }
}
