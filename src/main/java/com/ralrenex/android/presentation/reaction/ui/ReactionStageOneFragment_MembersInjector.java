/*
 * Fills a ReactionStageOneFragment's controller field through Dagger member injection:
 * injectMembers pulls one controller from the stored provider and hands it to injectController,
 * which assigns it.
 */
package com.ralrenex.android.presentation.reaction.ui;

import com.ralrenex.android.presentation.reaction.controller.ReactionStageOneController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactionStageOneFragment_MembersInjector implements MembersInjector<ReactionStageOneFragment> {
  private final Provider<ReactionStageOneController> controllerProvider;

  private ReactionStageOneFragment_MembersInjector(
      Provider<ReactionStageOneController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ReactionStageOneFragment> create(
      Provider<ReactionStageOneController> controllerProvider) {
    return new ReactionStageOneFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ReactionStageOneFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  // Static so a controller already resolved elsewhere can be assigned directly; the fragment's
  // controller field must not be private for this same-package write to compile.
  public static void injectController(ReactionStageOneFragment instance,
      ReactionStageOneController controller) {
    instance.controller = controller;
  }
}
