package jp.co.solvirel.smartmair;

/**
 * Auto-generated file. Stores project settings.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.solvirel.smartmair";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prdMth";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "1.4.009";
}
