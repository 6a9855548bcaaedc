/*
 * Declares the hook through which a MainActivity receives its injected fields.
 */
package com.ralrenex.android.presentation.main.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
