package com.sw.chatgpt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sw.app230";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "AIChatMaster";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "v1.0.1";
}
