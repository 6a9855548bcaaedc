/*
 * Declares a single method that receives a LandoltSampleFragment so its dependencies can be filled
 * in.
 */
package com.ralrenex.android.presentation.landolt.ui;

public interface LandoltSampleFragment_GeneratedInjector {
  void injectLandoltSampleFragment(LandoltSampleFragment landoltSampleFragment);
}
