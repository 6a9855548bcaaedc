/*
 * Fills the controller field of a LandoltCanceledByPauseDialog with a LandoltTestController.
 * create wraps a provider, and each injectMembers call asks that provider for a value and passes
 * it to injectController.
 */
package com.ralrenex.android.presentation.landolt.ui;

import com.ralrenex.android.presentation.landolt.controller.LandoltTestController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LandoltCanceledByPauseDialog_MembersInjector implements MembersInjector<LandoltCanceledByPauseDialog> {
  private final Provider<LandoltTestController> controllerProvider;

  /**
   * Private, so create is the only way to build one; a null provider is stored as given and fails
   * only when injectMembers calls get.
   */
  private LandoltCanceledByPauseDialog_MembersInjector(
      Provider<LandoltTestController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Calls get on every invocation, so injecting the same dialog twice asks the provider twice.
   */
  @Override
  public void injectMembers(LandoltCanceledByPauseDialog instance) {
    injectController(instance, controllerProvider.get());
  }

  public static MembersInjector<LandoltCanceledByPauseDialog> create(
      Provider<LandoltTestController> controllerProvider) {
    return new LandoltCanceledByPauseDialog_MembersInjector(controllerProvider);
  }

  /**
   * Plain field assignment, which requires controller to be reachable from this package; a null
   * instance throws NullPointerException.
   */
  public static void injectController(LandoltCanceledByPauseDialog instance,
      LandoltTestController controller) {
    instance.controller = controller;
  }
}
