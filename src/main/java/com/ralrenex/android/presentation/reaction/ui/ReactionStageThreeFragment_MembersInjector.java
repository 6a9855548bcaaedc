/*
 * Gives a ReactionStageThreeFragment its ReactionStageThreeController through Dagger member
 * injection: create keeps the provider, and injectMembers asks it for a controller and passes that
 * to injectController.
 */
package com.ralrenex.android.presentation.reaction.ui;

import com.ralrenex.android.presentation.reaction.controller.ReactionStageThreeController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactionStageThreeFragment_MembersInjector implements MembersInjector<ReactionStageThreeFragment> {
  private final Provider<ReactionStageThreeController> controllerProvider;

  private ReactionStageThreeFragment_MembersInjector(
      Provider<ReactionStageThreeController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ReactionStageThreeFragment> create(
      Provider<ReactionStageThreeController> controllerProvider) {
    return new ReactionStageThreeFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ReactionStageThreeFragment instance) {
    // The provider is asked again on every call, so injecting twice gets whatever the binding
    // hands out each time.
    injectController(instance, controllerProvider.get());
  }

  // Static so a caller with an already resolved controller can set it directly; the fragment's
  // controller field must stay non-private for this write.
  public static void injectController(ReactionStageThreeFragment instance,
      ReactionStageThreeController controller) {
    instance.controller = controller;
  }
}
