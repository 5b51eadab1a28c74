/*
 * Integer ids that data binding uses to name bindable variables and properties, such as viewModel.
 */
package com.selravo;

public class BR {
  /**
   * Id 0 means every property at once, as when a whole object reports a change.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int countryCode = 2;

  public static final int model = 3;

  public static final int proxyEvent = 4;

  public static final int refreshAgent = 5;

  public static final int viewModel = 6;
}
