package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * Builds a request and loads it through its handler into an ImageView.
 */
class vcvMIhtw {
  private final MBhIxBjv tQFLdHXn;
  private final rkxQqGtH RjRetfKm;
  // Deferred (fit): wait until the view has a size and scale to it.
  private boolean LaoEVKxX;
  // The view that a deferred request waits for.
  private Object GXRginNs;

  vcvMIhtw(MBhIxBjv handler, rkxQqGtH data) {
    this.tQFLdHXn = handler;
    this.RjRetfKm = data;
  }

  /**
   * Defers the request until the view has a size, then scales the image to that size.
   */
  vcvMIhtw LaoEVKxX() {
    LaoEVKxX = true;
    return this;
  }

  vcvMIhtw TTemlLIM() {
    LaoEVKxX = false;
    return this;
  }

  vcvMIhtw tQFLdHXn(int targetWidth, int targetHeight) {
    RjRetfKm.tQFLdHXn = targetWidth;
    RjRetfKm.GXRginNs = targetHeight;
    return this;
  }

  void GXRginNs() {
    GXRginNs = null;
  }

  void tQFLdHXn(ImageView target, TTemlLIM_2 callback) {
    if (LaoEVKxX) {
      int width = target.getWidth();
      int height = target.getHeight();
      if (width <= 0 || height <= 0) {
        GXRginNs = target;
        new FSADSTSw(this, target, callback);
        return;
      }
      tQFLdHXn(width, height);
    }
    if (!tQFLdHXn.tQFLdHXn(RjRetfKm)) {
      callback.GXRginNs(new IOException("No handler for " + RjRetfKm.LaoEVKxX));
      return;
    }
    Bitmap bitmap;
    try (InputStream in = Okio.buffer(tQFLdHXn.tQFLdHXn(RjRetfKm, 0).tQFLdHXn).inputStream()) {
      bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        throw new IOException("Not an image: " + RjRetfKm.LaoEVKxX);
      }
    } catch (IOException e) {
      callback.GXRginNs(e);
      return;
    }
    if (RjRetfKm.tQFLdHXn > 0 && RjRetfKm.GXRginNs > 0) {
      bitmap = Bitmap.createScaledBitmap(bitmap, RjRetfKm.tQFLdHXn, RjRetfKm.GXRginNs, true);
    }
    target.setImageBitmap(bitmap);
    callback.tQFLdHXn();
  }
}
