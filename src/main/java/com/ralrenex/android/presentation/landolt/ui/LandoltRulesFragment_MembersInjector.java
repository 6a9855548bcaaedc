/*
 * Supplies a LandoltRulesFragment with its LandoltRulesController, Display and Settings. create
 * captures one provider per field; injectMembers then reads each provider once, controller first,
 * then display, then settings, and stores the values through the matching static inject methods.
 * Callers may also use those methods to set a single field by hand.
 */
package com.ralrenex.android.presentation.landolt.ui;

import android.view.Display;

import com.ralrenex.android.domain.tools.Settings;
import com.ralrenex.android.presentation.landolt.controller.LandoltRulesController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LandoltRulesFragment_MembersInjector implements MembersInjector<LandoltRulesFragment> {
  private final Provider<LandoltRulesController> controllerProvider;

  private final Provider<Display> displayProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Private, so instances come only from create; the providers are kept as given and not called
   * until injectMembers runs.
   */
  private LandoltRulesFragment_MembersInjector(Provider<LandoltRulesController> controllerProvider,
      Provider<Display> displayProvider, Provider<Settings> settingsProvider) {
    this.controllerProvider = controllerProvider;
    this.displayProvider = displayProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * If a provider throws, fields already set keep their new values and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(LandoltRulesFragment instance) {
    injectController(instance, controllerProvider.get());
    injectDisplay(instance, displayProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static MembersInjector<LandoltRulesFragment> create(
      Provider<LandoltRulesController> controllerProvider, Provider<Display> displayProvider,
      Provider<Settings> settingsProvider) {
    return new LandoltRulesFragment_MembersInjector(controllerProvider, displayProvider, settingsProvider);
  }

  public static void injectController(LandoltRulesFragment instance,
      LandoltRulesController controller) {
    instance.controller = controller;
  }

  /**
   * Each inject method writes one field directly and does no null check on the value.
   */
  public static void injectDisplay(LandoltRulesFragment instance, Display display) {
    instance.display = display;
  }

  public static void injectSettings(LandoltRulesFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
