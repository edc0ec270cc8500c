/*
 * Binding id constants for the library; only _all, fixed at zero, is declared.
 */
package com.sw.basiclib;

public class BR {
  public static final int _all = 0;
}
