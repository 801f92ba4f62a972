package com.squareup.picasso;

import android.net.Uri;

/**
 * An image request: the Uri to load and, once set, the size to scale the result to.
 */
final class rkxQqGtH {
  final Uri LaoEVKxX;
  int tQFLdHXn;
  int GXRginNs;

  rkxQqGtH(Uri uri) {
    this.LaoEVKxX = uri;
  }
}
