/*
 * Sets a LandoltCanceledByStrainDialog's controller to a LandoltTestController taken from a stored
 * provider. create is the only entry point, and injectMembers fetches one value per call and hands
 * it to the static injectController.
 */
package com.ralrenex.android.presentation.landolt.ui;

import com.ralrenex.android.presentation.landolt.controller.LandoltTestController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LandoltCanceledByStrainDialog_MembersInjector implements MembersInjector<LandoltCanceledByStrainDialog> {
  private final Provider<LandoltTestController> controllerProvider;

  /**
   * The provider is kept without being called, so nothing is fetched until injectMembers runs.
   */
  private LandoltCanceledByStrainDialog_MembersInjector(
      Provider<LandoltTestController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * A provider that throws leaves the dialog's controller field unchanged.
   */
  @Override
  public void injectMembers(LandoltCanceledByStrainDialog instance) {
    injectController(instance, controllerProvider.get());
  }

  public static MembersInjector<LandoltCanceledByStrainDialog> create(
      Provider<LandoltTestController> controllerProvider) {
    return new LandoltCanceledByStrainDialog_MembersInjector(controllerProvider);
  }

  /**
   * Usable on its own to set the field without a provider; passing null simply clears controller.
   */
  public static void injectController(LandoltCanceledByStrainDialog instance,
      LandoltTestController controller) {
    instance.controller = controller;
  }
}
