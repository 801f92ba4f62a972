package com.squareup.picasso;

/**
 * Bit flags for how a request uses the memory cache.
 */
public enum MemoryPolicy {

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
  final int index;

  MemoryPolicy(int index) {
    this.index = index;
  }

  /**
   * True unless the NO_STORE bit is set.
   */
  static boolean shouldWriteToMemoryCache(int memoryPolicy) {
    return (memoryPolicy & NO_STORE.index) == 0;
  }

  static boolean shouldReadFromMemoryCache(int memoryPolicy) {
    return (memoryPolicy & NO_CACHE.index) == 0;
  }
}
