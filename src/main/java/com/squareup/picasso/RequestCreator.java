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
class RequestCreator {
  private final RequestHandler handler;
  private final Request data;
  // Deferred (fit): wait until the view has a size and scale to it.
  private boolean deferred;
  // The view that a deferred request waits for.
  private Object tag;

  RequestCreator(RequestHandler handler, Request data) {
    this.handler = handler;
    this.data = data;
  }

  /**
   * Defers the request until the view has a size, then scales the image to that size.
   */
  RequestCreator fit() {
    deferred = true;
    return this;
  }

  RequestCreator unfit() {
    deferred = false;
    return this;
  }

  RequestCreator resize(int targetWidth, int targetHeight) {
    data.targetWidth = targetWidth;
    data.targetHeight = targetHeight;
    return this;
  }

  void clearTag() {
    tag = null;
  }

  void into(ImageView target, Callback callback) {
    if (deferred) {
      int width = target.getWidth();
      int height = target.getHeight();
      if (width <= 0 || height <= 0) {
        tag = target;
        new DeferredRequestCreator(this, target, callback);
        return;
      }
      resize(width, height);
    }
    if (!handler.canHandleRequest(data)) {
      callback.onError(new IOException("No handler for " + data.uri));
      return;
    }
    Bitmap bitmap;
    try (InputStream in = Okio.buffer(handler.load(data, 0).source).inputStream()) {
      bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        throw new IOException("Not an image: " + data.uri);
      }
    } catch (IOException e) {
      callback.onError(e);
      return;
    }
    if (data.targetWidth > 0 && data.targetHeight > 0) {
      bitmap = Bitmap.createScaledBitmap(bitmap, data.targetWidth, data.targetHeight, true);
    }
    target.setImageBitmap(bitmap);
    callback.onSuccess();
  }
}
