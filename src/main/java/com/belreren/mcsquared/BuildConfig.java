package com.belreren.mcsquared;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.belreren.mcsquared";

  public static final String BUILD_TYPE = "release";

  public static final boolean SANDBOX = Boolean.parseBoolean("false");

  public static final int VERSION_CODE = 24;

  public static final String VERSION_NAME = "2025.8.0";
}
