/*
 * Declares the injection entry point that fills a TestFlowResultsFragment's injected members.
 */
package com.ralrenex.android.presentation.results.ui;

public interface TestFlowResultsFragment_GeneratedInjector {
  void injectTestFlowResultsFragment(TestFlowResultsFragment testFlowResultsFragment);
}
