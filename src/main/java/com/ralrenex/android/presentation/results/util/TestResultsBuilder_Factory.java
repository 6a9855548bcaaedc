/*
 * Builds TestResultsBuilder objects that need no dependencies; the factory holds no state and is
 * shared through one lazily created InstanceHolder.INSTANCE.
 */
package com.ralrenex.android.presentation.results.util;

import dagger.internal.Factory;

public final class TestResultsBuilder_Factory implements Factory<TestResultsBuilder> {
  @Override
  public TestResultsBuilder get() {
    return newInstance();
  }

  public static TestResultsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestResultsBuilder newInstance() {
    return new TestResultsBuilder();
  }

  /**
   * Initialized on first access of INSTANCE, which happens in create().
   */
  private static final class InstanceHolder {
    static final TestResultsBuilder_Factory INSTANCE = new TestResultsBuilder_Factory();
  }
}
