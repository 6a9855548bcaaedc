/*
 * Fills the settings and context fields of a PsyFaceMessagingService that already exists, by
 * assigning them directly. injectMembers resolves both providers and passes the results to the two
 * static setters, which can also be called on their own.
 */
package com.ralrenex.android.data.service;

import android.content.Context;

import com.ralrenex.android.domain.tools.Settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PsyFaceMessagingService_MembersInjector implements MembersInjector<PsyFaceMessagingService> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Context> contextProvider;

  private PsyFaceMessagingService_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Context> contextProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PsyFaceMessagingService> create(
      Provider<Settings> settingsProvider, Provider<Context> contextProvider) {
    return new PsyFaceMessagingService_MembersInjector(settingsProvider, contextProvider);
  }

  @Override
  public void injectMembers(PsyFaceMessagingService instance) {
    // Settings is assigned before context; both fields are overwritten on each call, so injecting
    // the same instance twice replaces the earlier values.
    injectSettings(instance, settingsProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-final and visible from this package for the
   * code to compile.
   */
  public static void injectSettings(PsyFaceMessagingService instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectContext(PsyFaceMessagingService instance, Context context) {
    instance.context = context;
  }
}
