/*
 * Builds a RegistrationScreenStore for Dagger: get fetches a PsyFaceRepository from its provider
 * and passes it to provideRegistrationScreenStore, which delegates to the module's shared INSTANCE
 * and rejects a null result.
 */
package com.ralrenex.android.presentation.registration;

import com.ralrenex.android.domain.repository.PsyFaceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationScreenModule_ProvideRegistrationScreenStoreFactory implements Factory<RegistrationScreenStore> {
  private final Provider<PsyFaceRepository> repositoryProvider;

  private RegistrationScreenModule_ProvideRegistrationScreenStoreFactory(
      Provider<PsyFaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegistrationScreenStore get() {
    return provideRegistrationScreenStore(repositoryProvider.get());
  }

  public static RegistrationScreenModule_ProvideRegistrationScreenStoreFactory create(
      Provider<PsyFaceRepository> repositoryProvider) {
    return new RegistrationScreenModule_ProvideRegistrationScreenStoreFactory(repositoryProvider);
  }

  public static RegistrationScreenStore provideRegistrationScreenStore(
      PsyFaceRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null store fails here instead of reaching later code.
    return Preconditions.checkNotNullFromProvides(RegistrationScreenModule.INSTANCE.provideRegistrationScreenStore(repository));
  }
}
