/*
 * Populates a LandoltTestFragment with a LandoltTestController, a Display and Settings. create
 * stores one provider for each, and injectMembers pulls a value from every provider on each call,
 * in the order controller, display, settings. It routes each value through a static inject method
 * that performs the field assignment and is public for direct use.
 */
package com.ralrenex.android.presentation.landolt.ui;

import android.view.Display;

import com.ralrenex.android.domain.tools.Settings;
import com.ralrenex.android.presentation.landolt.controller.LandoltTestController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LandoltTestFragment_MembersInjector implements MembersInjector<LandoltTestFragment> {
  private final Provider<LandoltTestController> controllerProvider;

  private final Provider<Display> displayProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Private constructor; the providers are stored unchecked and first used in injectMembers.
   */
  private LandoltTestFragment_MembersInjector(Provider<LandoltTestController> controllerProvider,
      Provider<Display> displayProvider, Provider<Settings> settingsProvider) {
    this.controllerProvider = controllerProvider;
    this.displayProvider = displayProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Repeated calls fetch fresh values each time, and whether those are the same objects depends
   * only on the providers.
   */
  @Override
  public void injectMembers(LandoltTestFragment instance) {
    injectController(instance, controllerProvider.get());
    injectDisplay(instance, displayProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static MembersInjector<LandoltTestFragment> create(
      Provider<LandoltTestController> controllerProvider, Provider<Display> displayProvider,
      Provider<Settings> settingsProvider) {
    return new LandoltTestFragment_MembersInjector(controllerProvider, displayProvider, settingsProvider);
  }

  public static void injectController(LandoltTestFragment instance,
      LandoltTestController controller) {
    instance.controller = controller;
  }

  /**
   * Assigns directly with no null check, so passing null clears display.
   */
  public static void injectDisplay(LandoltTestFragment instance, Display display) {
    instance.display = display;
  }

  public static void injectSettings(LandoltTestFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
