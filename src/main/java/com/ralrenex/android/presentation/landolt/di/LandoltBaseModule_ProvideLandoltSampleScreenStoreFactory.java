/*
 * Supplies LandoltSampleStore objects from a single LandoltTestRepository: get() fetches it, calls
 * the singleton LandoltBaseModule's provideLandoltSampleScreenStore, and checks that the result is
 * not null. Unlike the rules and test store factories, it takes no DoNotDisturbManager.
 */
package com.ralrenex.android.presentation.landolt.di;

import com.ralrenex.android.domain.repository.LandoltTestRepository;
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LandoltBaseModule_ProvideLandoltSampleScreenStoreFactory implements Factory<LandoltSampleStore> {
  private final Provider<LandoltTestRepository> testRepositoryProvider;

  private LandoltBaseModule_ProvideLandoltSampleScreenStoreFactory(
      Provider<LandoltTestRepository> testRepositoryProvider) {
    this.testRepositoryProvider = testRepositoryProvider;
  }

  @Override
  public LandoltSampleStore get() {
    // The repository provider is consulted on every call, so nothing is cached between stores.
    return provideLandoltSampleScreenStore(testRepositoryProvider.get());
  }

  public static LandoltBaseModule_ProvideLandoltSampleScreenStoreFactory create(
      Provider<LandoltTestRepository> testRepositoryProvider) {
    return new LandoltBaseModule_ProvideLandoltSampleScreenStoreFactory(testRepositoryProvider);
  }

  public static LandoltSampleStore provideLandoltSampleScreenStore(
      LandoltTestRepository testRepository) {
    // Throws a NullPointerException when the module returns null, so every caller of get() either
    // gets a store or fails at once.
    return Preconditions.checkNotNullFromProvides(LandoltBaseModule.INSTANCE.provideLandoltSampleScreenStore(testRepository));
  }
}
