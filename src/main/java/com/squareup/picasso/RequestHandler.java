package com.squareup.picasso;

import java.io.IOException;

import okio.Source;

/**
 * Loads the requests of one kind.
 */
abstract class RequestHandler {
  /**
   * Whether this handler can load the request.
   */
  abstract boolean canHandleRequest(Request data);

  abstract Result load(Request data, int networkPolicy) throws IOException;

  /**
   * A loaded image's bytes and where they came from.
   */
  static class Result {
    final Source source;
    final Picasso.LoadedFrom loadedFrom;

    Result(Source source, Picasso.LoadedFrom loadedFrom) {
      this.source = source;
      this.loadedFrom = loadedFrom;
    }
  }
}
