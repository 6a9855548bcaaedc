/*
 * Supplies a ProfileScreenStore by passing a PsyFaceRepository from its provider to the
 * ProfileModule singleton. get() routes through the static provideProfileScreenStore, which can
 * also be called directly with a repository.
 */
package com.ralrenex.android.presentation.profile.di;

import com.ralrenex.android.domain.repository.PsyFaceRepository;
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileModule_ProvideProfileScreenStoreFactory implements Factory<ProfileScreenStore> {
  private final Provider<PsyFaceRepository> repositoryProvider;

  private ProfileModule_ProvideProfileScreenStoreFactory(
      Provider<PsyFaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileScreenStore get() {
    // The repository is requested on every get(), so each store is built from whatever the
    // provider returns at that moment.
    return provideProfileScreenStore(repositoryProvider.get());
  }

  public static ProfileModule_ProvideProfileScreenStoreFactory create(
      Provider<PsyFaceRepository> repositoryProvider) {
    return new ProfileModule_ProvideProfileScreenStoreFactory(repositoryProvider);
  }

  public static ProfileScreenStore provideProfileScreenStore(PsyFaceRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // store never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileScreenStore(repository));
  }
}
