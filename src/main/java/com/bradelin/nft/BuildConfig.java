package com.bradelin.nft;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradelin.nft";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Default";
  public static final int VERSION_CODE = 226;
  public static final String VERSION_NAME = "2.2.6";
  public static final boolean LOG_DEBUG = false;
}
