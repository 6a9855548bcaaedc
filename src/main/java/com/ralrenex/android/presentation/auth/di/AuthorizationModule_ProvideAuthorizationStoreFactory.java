/*
 * Builds an AuthorizationStore on demand: get() pulls a PsyFaceRepository and a Settings from the
 * two providers, hands them to the singleton AuthorizationModule's provideAuthorizationStore, and
 * rejects a null result. The static provideAuthorizationStore lets a caller that already holds
 * both dependencies skip the providers.
 */
package com.ralrenex.android.presentation.auth.di;

import com.ralrenex.android.domain.repository.PsyFaceRepository;
import com.ralrenex.android.domain.tools.Settings;
import com.ralrenex.android.presentation.auth.store.AuthorizationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthorizationModule_ProvideAuthorizationStoreFactory implements Factory<AuthorizationStore> {
  private final Provider<PsyFaceRepository> repositoryProvider;

  private final Provider<Settings> settingsProvider;

  private AuthorizationModule_ProvideAuthorizationStoreFactory(
      Provider<PsyFaceRepository> repositoryProvider, Provider<Settings> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AuthorizationStore get() {
    // Both providers are asked again on each call, so whether callers share one store depends on
    // how the providers and the module method are scoped, not on this class.
    return provideAuthorizationStore(repositoryProvider.get(), settingsProvider.get());
  }

  public static AuthorizationModule_ProvideAuthorizationStoreFactory create(
      Provider<PsyFaceRepository> repositoryProvider, Provider<Settings> settingsProvider) {
    return new AuthorizationModule_ProvideAuthorizationStoreFactory(repositoryProvider, settingsProvider);
  }

  public static AuthorizationStore provideAuthorizationStore(PsyFaceRepository repository,
      Settings settings) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(AuthorizationModule.INSTANCE.provideAuthorizationStore(repository, settings));
  }
}
