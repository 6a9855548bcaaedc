/*
 * Declares a single method that receives a LandoltRulesFragment so its dependencies can be filled
 * in.
 */
package com.ralrenex.android.presentation.landolt.ui;

public interface LandoltRulesFragment_GeneratedInjector {
  void injectLandoltRulesFragment(LandoltRulesFragment landoltRulesFragment);
}
