/*
 * Sets a ReactionStageTwoFragment's controller through Dagger member injection: injectMembers gets
 * one ReactionStageTwoController from the stored provider and delegates the assignment to
 * injectController.
 */
package com.ralrenex.android.presentation.reaction.ui;

import com.ralrenex.android.presentation.reaction.controller.ReactionStageTwoController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactionStageTwoFragment_MembersInjector implements MembersInjector<ReactionStageTwoFragment> {
  private final Provider<ReactionStageTwoController> controllerProvider;

  private ReactionStageTwoFragment_MembersInjector(
      Provider<ReactionStageTwoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ReactionStageTwoFragment> create(
      Provider<ReactionStageTwoController> controllerProvider) {
    return new ReactionStageTwoFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ReactionStageTwoFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  // Static so an already resolved controller can be assigned without an injector instance; the
  // fragment's controller field must not be private, or this same-package write would not compile.
  public static void injectController(ReactionStageTwoFragment instance,
      ReactionStageTwoController controller) {
    instance.controller = controller;
  }
}
