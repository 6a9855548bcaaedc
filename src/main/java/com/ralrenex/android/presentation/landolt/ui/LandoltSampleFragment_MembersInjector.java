/*
 * Gives a LandoltSampleFragment its LandoltSampleController, Display and Settings. The three
 * providers captured by create are each asked once per injectMembers call, in the order
 * controller, display, settings. Each result goes to a static setter that assigns the fragment
 * field directly; those setters can also be called alone.
 */
package com.ralrenex.android.presentation.landolt.ui;

import android.view.Display;

import com.ralrenex.android.domain.tools.Settings;
import com.ralrenex.android.presentation.landolt.controller.LandoltSampleController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LandoltSampleFragment_MembersInjector implements MembersInjector<LandoltSampleFragment> {
  private final Provider<LandoltSampleController> controllerProvider;

  private final Provider<Display> displayProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Only reachable through create; a null provider is accepted here and surfaces as a
   * NullPointerException on the first injectMembers call.
   */
  private LandoltSampleFragment_MembersInjector(
      Provider<LandoltSampleController> controllerProvider, Provider<Display> displayProvider,
      Provider<Settings> settingsProvider) {
    this.controllerProvider = controllerProvider;
    this.displayProvider = displayProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * A failure in one provider stops the sequence, so a later field such as settings can stay unset
   * while controller is already assigned.
   */
  @Override
  public void injectMembers(LandoltSampleFragment instance) {
    injectController(instance, controllerProvider.get());
    injectDisplay(instance, displayProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static MembersInjector<LandoltSampleFragment> create(
      Provider<LandoltSampleController> controllerProvider, Provider<Display> displayProvider,
      Provider<Settings> settingsProvider) {
    return new LandoltSampleFragment_MembersInjector(controllerProvider, displayProvider, settingsProvider);
  }

  /**
   * Writes the field as is, so a null controller is stored without complaint.
   */
  public static void injectController(LandoltSampleFragment instance,
      LandoltSampleController controller) {
    instance.controller = controller;
  }

  public static void injectDisplay(LandoltSampleFragment instance, Display display) {
    instance.display = display;
  }

  public static void injectSettings(LandoltSampleFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
