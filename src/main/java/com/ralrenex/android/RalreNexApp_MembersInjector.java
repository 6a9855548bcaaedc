package com.ralrenex.android;

import com.ralrenex.android.data.workmanager.ApplicationWorkersFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets RalreNexApp.workersFactory after construction, because the application object is created by
 * the platform and cannot take constructor parameters.
 */
public final class RalreNexApp_MembersInjector implements MembersInjector<RalreNexApp> {
  private final Provider<ApplicationWorkersFactory> workersFactoryProvider;

  private RalreNexApp_MembersInjector(
      Provider<ApplicationWorkersFactory> workersFactoryProvider) {
    this.workersFactoryProvider = workersFactoryProvider;
  }

  public static MembersInjector<RalreNexApp> create(
      Provider<ApplicationWorkersFactory> workersFactoryProvider) {
    return new RalreNexApp_MembersInjector(workersFactoryProvider);
  }

  @Override
  public void injectMembers(RalreNexApp instance) {
    // The provider is read on every injectMembers call, so each call assigns whatever instance the
    // provider returns at that time.
    injectWorkersFactory(instance, workersFactoryProvider.get());
  }

  /**
   * Writes the field directly, so workersFactory must not be private in RalreNexApp.
   */
  public static void injectWorkersFactory(RalreNexApp instance,
      ApplicationWorkersFactory workersFactory) {
    instance.workersFactory = workersFactory;
  }
}
