/*
 * Injects a StageThreeCanceledDialog with a ReactionStageThreeController, the same controller type
 * the stage-three fragment gets: injectMembers fetches one from the provider and injectController
 * assigns it.
 */
package com.ralrenex.android.presentation.reaction.ui;

import com.ralrenex.android.presentation.reaction.controller.ReactionStageThreeController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StageThreeCanceledDialog_MembersInjector implements MembersInjector<StageThreeCanceledDialog> {
  private final Provider<ReactionStageThreeController> controllerProvider;

  private StageThreeCanceledDialog_MembersInjector(
      Provider<ReactionStageThreeController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<StageThreeCanceledDialog> create(
      Provider<ReactionStageThreeController> controllerProvider) {
    return new StageThreeCanceledDialog_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(StageThreeCanceledDialog instance) {
    injectController(instance, controllerProvider.get());
  }

  // Static so a controller resolved elsewhere can be set directly; the dialog's controller field
  // must not be private for this same-package write to compile.
  public static void injectController(StageThreeCanceledDialog instance,
      ReactionStageThreeController controller) {
    instance.controller = controller;
  }
}
