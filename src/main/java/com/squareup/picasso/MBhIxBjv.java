package com.squareup.picasso;

import java.io.IOException;

import okio.Source;

/**
 * Loads the requests of one kind.
 */
abstract class MBhIxBjv {
  /**
   * Whether this handler can load the request.
   */
  abstract boolean tQFLdHXn(rkxQqGtH data);

  abstract tQFLdHXn_2 tQFLdHXn(rkxQqGtH data, int networkPolicy) throws IOException;

  /**
   * A loaded image's bytes and where they came from.
   */
  static class tQFLdHXn_2 {
    final Source tQFLdHXn;
    final Picasso.TTemlLIM_2 GXRginNs;

    tQFLdHXn_2(Source source, Picasso.TTemlLIM_2 loadedFrom) {
      this.tQFLdHXn = source;
      this.GXRginNs = loadedFrom;
    }
  }
}
