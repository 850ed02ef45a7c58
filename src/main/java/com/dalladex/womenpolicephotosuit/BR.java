/*
 * Holds one constant, _all, set to zero.
 */
package com.dalladex.womenpolicephotosuit;

public class BR {
  public static final int _all = 0;
}
