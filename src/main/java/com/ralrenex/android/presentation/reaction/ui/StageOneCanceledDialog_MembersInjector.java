/*
 * Injects a StageOneCanceledDialog with a ReactionStageOneController, the same controller type the
 * stage-one fragment receives: injectMembers fetches one from the provider and injectController
 * stores it.
 */
package com.ralrenex.android.presentation.reaction.ui;

import com.ralrenex.android.presentation.reaction.controller.ReactionStageOneController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StageOneCanceledDialog_MembersInjector implements MembersInjector<StageOneCanceledDialog> {
  private final Provider<ReactionStageOneController> controllerProvider;

  private StageOneCanceledDialog_MembersInjector(
      Provider<ReactionStageOneController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<StageOneCanceledDialog> create(
      Provider<ReactionStageOneController> controllerProvider) {
    return new StageOneCanceledDialog_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(StageOneCanceledDialog instance) {
    injectController(instance, controllerProvider.get());
  }

  // Static so an already resolved controller can be written directly; the dialog's controller
  // field must not be private for this same-package assignment to compile.
  public static void injectController(StageOneCanceledDialog instance,
      ReactionStageOneController controller) {
    instance.controller = controller;
  }
}
