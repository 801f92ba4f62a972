package com.squareup.picasso;

import android.net.Uri;

/**
 * An image request: the Uri to load and, once set, the size to scale the result to.
 */
final class Request {
  final Uri uri;
  int targetWidth;
  int targetHeight;

  Request(Uri uri) {
    this.uri = uri;
  }
}
