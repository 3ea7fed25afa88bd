/*
 * Holds fixed integer ids that data binding uses to name bindable variables; _all is 0 and the
 * others run from 1 to 10 in alphabetical order.
 */
package jp.co.solvirel.smartmair;

/**
 * Used in databinding.
 */
public class BR {
  public static final int _all = 0;

  public static final int airconDetailViewModel = 1;

  public static final int airconList = 2;

  public static final int apMode = 3;

  public static final int info = 4;

  public static final int infoList = 5;

  public static final int loginViewModel = 6;

  public static final int splashViewModel = 7;

  public static final int view = 8;

  public static final int viewModel = 9;

  public static final int weeklyTimerInfo = 10;
}
