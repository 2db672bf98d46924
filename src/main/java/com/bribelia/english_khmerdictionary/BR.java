package com.bribelia.english_khmerdictionary;

/**
 * A utility class exposing generated IDs used by data binding.
 */
public class BR {
  /**
   * Zero is reserved for the "all properties" id, so real variables start at 1.
   */
  public static final int _all = 0;

  public static final int item = 1;
}
