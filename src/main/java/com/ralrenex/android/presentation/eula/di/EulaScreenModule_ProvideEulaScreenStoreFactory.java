/*
 * Supplies EulaScreenStore objects: get() reads a Settings from its provider, delegates to the
 * singleton EulaScreenModule's provideEulaScreenStore, and rejects a null result.
 */
package com.ralrenex.android.presentation.eula.di;

import com.ralrenex.android.domain.tools.Settings;
import com.ralrenex.android.presentation.eula.store.EulaScreenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EulaScreenModule_ProvideEulaScreenStoreFactory implements Factory<EulaScreenStore> {
  private final Provider<Settings> settingsProvider;

  private EulaScreenModule_ProvideEulaScreenStoreFactory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EulaScreenStore get() {
    return provideEulaScreenStore(settingsProvider.get());
  }

  public static EulaScreenModule_ProvideEulaScreenStoreFactory create(
      Provider<Settings> settingsProvider) {
    return new EulaScreenModule_ProvideEulaScreenStoreFactory(settingsProvider);
  }

  public static EulaScreenStore provideEulaScreenStore(Settings settings) {
    // If the module method returns null, a NullPointerException is thrown here instead of a null
    // store reaching the controller.
    return Preconditions.checkNotNullFromProvides(EulaScreenModule.INSTANCE.provideEulaScreenStore(settings));
  }
}
