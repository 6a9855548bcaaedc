package com.ralrenex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ralrenex.android";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 50600;

  public static final String VERSION_NAME = "0.0.56";
}
