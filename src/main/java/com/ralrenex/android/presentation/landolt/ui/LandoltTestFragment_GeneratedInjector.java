/*
 * Declares a single method that receives a LandoltTestFragment so its dependencies can be filled
 * in.
 */
package com.ralrenex.android.presentation.landolt.ui;

public interface LandoltTestFragment_GeneratedInjector {
  void injectLandoltTestFragment(LandoltTestFragment landoltTestFragment);
}
