/*
 * Assigns fixed int IDs 0 to 5 to six binding names, with _all at 0.
 */
package com.selnovex.app;

public class BR {
  public static final int _all = 0;

  public static final int itemTitle = 1;

  public static final int model = 2;

  public static final int unRead = 3;

  public static final int user = 4;

  public static final int viewModel = 5;
}
