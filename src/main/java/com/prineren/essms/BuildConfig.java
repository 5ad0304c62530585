package com.prineren.essms;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "example.essms_Client";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "clientCity";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "3.5";
  // Fields from product flavor
  public static final String BASE_URL = "http://vms.portal.example";
}
