package com.squareup.picasso;

final class Picasso {
  /**
   * Where a result was loaded from.
   */
  enum LoadedFrom {
    DISK
  }
}
