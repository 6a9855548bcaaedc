/*
 * Hands a TestFlowResultsController to a TestFlowResultsFragment: injectMembers takes one
 * controller from the provider, and injectController writes it straight into the fragment's field.
 */
package com.ralrenex.android.presentation.results.ui;

import com.ralrenex.android.presentation.results.controller.TestFlowResultsController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TestFlowResultsFragment_MembersInjector implements MembersInjector<TestFlowResultsFragment> {
  private final Provider<TestFlowResultsController> controllerProvider;

  private TestFlowResultsFragment_MembersInjector(
      Provider<TestFlowResultsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TestFlowResultsFragment> create(
      Provider<TestFlowResultsController> controllerProvider) {
    return new TestFlowResultsFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(TestFlowResultsFragment instance) {
    // The provider is asked again on every injection, so re-injecting a fragment may replace its
    // controller.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TestFlowResultsFragment instance,
      TestFlowResultsController controller) {
    // Requires controller to be a non-private field visible in this package.
    instance.controller = controller;
  }
}
