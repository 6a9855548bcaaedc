/*
 * Declares a single method that receives a LandoltCanceledByStrainDialog so its dependencies can
 * be filled in.
 */
package com.ralrenex.android.presentation.landolt.ui;

public interface LandoltCanceledByStrainDialog_GeneratedInjector {
  void injectLandoltCanceledByStrainDialog(
      LandoltCanceledByStrainDialog landoltCanceledByStrainDialog);
}
