/*
 * Constructs a PsyFaceLauncher directly through its constructor with a Router and Settings, not
 * through a module method. get() fetches both from providers and calls newInstance(), which other
 * code can also call with explicit arguments.
 */
package com.ralrenex.android.presentation;

import com.ralrenex.android.domain.tools.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Router;

public final class PsyFaceLauncher_Factory implements Factory<PsyFaceLauncher> {
  private final Provider<Router> routerProvider;

  private final Provider<Settings> settingsProvider;

  private PsyFaceLauncher_Factory(Provider<Router> routerProvider,
      Provider<Settings> settingsProvider) {
    this.routerProvider = routerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PsyFaceLauncher get() {
    return newInstance(routerProvider.get(), settingsProvider.get());
  }

  public static PsyFaceLauncher_Factory create(Provider<Router> routerProvider,
      Provider<Settings> settingsProvider) {
    return new PsyFaceLauncher_Factory(routerProvider, settingsProvider);
  }

  public static PsyFaceLauncher newInstance(Router router, Settings settings) {
    // There is no null check here, unlike the module-backed factories, because a constructor
    // cannot return null.
    return new PsyFaceLauncher(router, settings);
  }
}
