/*
 * Integer keys for data binding variables, one per bindable name, numbered 0 to 6 without gaps;
 * _all holds 0.
 */
package com.selravo.common;

/**
 * DataBinding变量ID
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int countryCode = 2;

    public static final int model = 3;

    public static final int proxyEvent = 4;

    public static final int refreshAgent = 5;

    public static final int viewModel = 6;
}
