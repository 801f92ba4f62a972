/*
 * Holds a Picasso request back until its ImageView has a measured size, then resizes the request
 * to that size and submits it. The constructor registers for attach events and adds a pre-draw
 * listener only while the view is attached; detaching removes that listener and reattaching adds
 * it again. The first pre-draw with positive width and height removes both listeners and clears
 * the weak reference before submitting. cancel clears the tag and callback and unhooks whatever
 * listeners remain. The weak reference lets the view be collected while the request waits.
 */
package com.squareup.picasso;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class DeferredRequestCreator implements ViewTreeObserver.OnPreDrawListener,
    View.OnAttachStateChangeListener {
  private final RequestCreator creator;
  final WeakReference<ImageView> target;
  Callback callback;

  DeferredRequestCreator(RequestCreator creator, ImageView target,
      Callback callback) {
    this.creator = creator;
    this.target = new WeakReference<>(target);
    this.callback = callback;
    target.addOnAttachStateChangeListener(this);

    // Only add the pre-draw listener if the view is already attached.
    if (target.getWindowToken() != null) {
      // A view that is not yet attached gets its pre-draw listener later, when the attach callback
      // fires.
      onViewAttachedToWindow(target);
    }
  }

  @Override public boolean onPreDraw() {
    ImageView target = this.target.get();
    if (target == null) {
      // Returning true lets the frame draw normally while the request is still waiting or
      // abandoned.
      return true;
    }

    ViewTreeObserver vto = target.getViewTreeObserver();
    if (!vto.isAlive()) {
      return true;
    }

    int width = target.getWidth();
    int height = target.getHeight();

    // The view has not been laid out yet, so keep listening for a later pre-draw.
    if (width <= 0 || height <= 0) {
      return true;
    }

    target.removeOnAttachStateChangeListener(this);
    vto.removeOnPreDrawListener(this);
    // Clearing the reference makes a later cancel return early instead of touching the view again.
    this.target.clear();

    creator.unfit();
    // The measured size becomes the target size; for example, a 300x200 view gives resize(300,
    // 200) before the request is submitted into the view.
    creator.resize(width, height);
    creator.into(target, callback);

    return true;
  }

  @Override public void onViewAttachedToWindow(View view) {
    view.getViewTreeObserver().addOnPreDrawListener(this);
  }

  @Override public void onViewDetachedFromWindow(View view) {
    // Only the pre-draw listener is removed; the attach listener stays, so reattaching the view
    // resumes waiting.
    view.getViewTreeObserver().removeOnPreDrawListener(this);
  }

  void cancel() {
    // The tag and callback are cleared first, so they are dropped even when the view has already
    // been collected.
    creator.clearTag();
    callback = null;

    ImageView target = this.target.get();
    if (target == null) {
      return;
    }

    this.target.clear();
    target.removeOnAttachStateChangeListener(this);

    ViewTreeObserver vto = target.getViewTreeObserver();
    if (!vto.isAlive()) {
      return;
    }

    vto.removeOnPreDrawListener(this);
  }
}
