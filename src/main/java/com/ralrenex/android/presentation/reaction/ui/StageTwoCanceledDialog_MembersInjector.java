/*
 * Injects a StageTwoCanceledDialog with a ReactionStageTwoController, the same controller type the
 * stage-two fragment receives: injectMembers pulls one from the provider and injectController
 * stores it.
 */
package com.ralrenex.android.presentation.reaction.ui;

import com.ralrenex.android.presentation.reaction.controller.ReactionStageTwoController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StageTwoCanceledDialog_MembersInjector implements MembersInjector<StageTwoCanceledDialog> {
  private final Provider<ReactionStageTwoController> controllerProvider;

  private StageTwoCanceledDialog_MembersInjector(
      Provider<ReactionStageTwoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<StageTwoCanceledDialog> create(
      Provider<ReactionStageTwoController> controllerProvider) {
    return new StageTwoCanceledDialog_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(StageTwoCanceledDialog instance) {
    injectController(instance, controllerProvider.get());
  }

  // Static so an already resolved controller can be written directly; the dialog's controller
  // field must not be private for this same-package assignment to compile.
  public static void injectController(StageTwoCanceledDialog instance,
      ReactionStageTwoController controller) {
    instance.controller = controller;
  }
}
