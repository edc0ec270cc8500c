/*
 * Holds the data binding ID constants, with _all fixed at zero.
 */
package com.sw.chatgpt;

public class BR {
  public static final int _all = 0;
}
