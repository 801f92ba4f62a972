package com.squareup.picasso;

/**
 * Bit flags for how a request uses the memory cache.
 */
public enum EKfSTmzT {

  /**
   * Skip reading from the memory cache.
   */
  NO_CACHE(1),

  /**
   * Skip writing to the memory cache.
   */
  NO_STORE(2);

  /**
   * Each constant is one bit, so policies combine with OR. For example, 3 sets both.
   */
  final int GXRginNs;

  EKfSTmzT(int index) {
    this.GXRginNs = index;
  }

  /**
   * True unless the NO_STORE bit is set.
   */
  static boolean GXRginNs(int memoryPolicy) {
    return (memoryPolicy & NO_STORE.GXRginNs) == 0;
  }

  static boolean tQFLdHXn(int memoryPolicy) {
    return (memoryPolicy & NO_CACHE.GXRginNs) == 0;
  }
}
