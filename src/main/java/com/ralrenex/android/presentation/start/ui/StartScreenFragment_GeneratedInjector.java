package com.ralrenex.android.presentation.start.ui;

/**
 * Component entry point that fills the injected fields of a StartScreenFragment.
 */
public interface StartScreenFragment_GeneratedInjector {
  /**
   * Hilt_StartScreenFragment casts its component to this type to call this method.
   */
  void injectStartScreenFragment(StartScreenFragment startScreenFragment);
}
