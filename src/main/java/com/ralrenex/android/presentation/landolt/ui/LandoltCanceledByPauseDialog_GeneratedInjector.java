/*
 * Declares a single method that receives a LandoltCanceledByPauseDialog so its dependencies can be
 * filled in.
 */
package com.ralrenex.android.presentation.landolt.ui;

public interface LandoltCanceledByPauseDialog_GeneratedInjector {
  void injectLandoltCanceledByPauseDialog(LandoltCanceledByPauseDialog landoltCanceledByPauseDialog);
}
