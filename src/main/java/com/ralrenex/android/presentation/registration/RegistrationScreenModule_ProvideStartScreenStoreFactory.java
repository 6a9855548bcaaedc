package com.ralrenex.android.presentation.registration;

import com.ralrenex.android.domain.repository.PsyFaceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationScreenModule_ProvideStartScreenStoreFactory implements Factory<RegistrationScreenStore> {
  private final Provider<PsyFaceRepository> repositoryProvider;

  private RegistrationScreenModule_ProvideStartScreenStoreFactory(
      Provider<PsyFaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegistrationScreenStore get() {
    // The repository is fetched on every get, so caching of the store relies on the binding's
    // scope, not on this factory.
    return provideStartScreenStore(repositoryProvider.get());
  }

  public static RegistrationScreenModule_ProvideStartScreenStoreFactory create(
      Provider<PsyFaceRepository> repositoryProvider) {
    return new RegistrationScreenModule_ProvideStartScreenStoreFactory(repositoryProvider);
  }

  public static RegistrationScreenStore provideStartScreenStore(
      PsyFaceRepository repository) {
    // A null from the provides method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(RegistrationScreenModule.INSTANCE.provideStartScreenStore(repository));
  }
}
