package com.squareup.picasso;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Holds a request until the ImageView has a positive size, then sizes it and hands it off once.
 */
class FSADSTSw implements ViewTreeObserver.OnPreDrawListener,
    View.OnAttachStateChangeListener {
  private final vcvMIhtw GXRginNs;
  final WeakReference<ImageView> RjRetfKm;
  TTemlLIM_2 LaoEVKxX;

  FSADSTSw(vcvMIhtw creator, ImageView target,
      TTemlLIM_2 callback) {
    this.GXRginNs = creator;
    // A weak reference lets the view be collected while still waiting.
    this.RjRetfKm = new WeakReference<>(target);
    this.LaoEVKxX = callback;
    target.addOnAttachStateChangeListener(this);

    // Only add the pre-draw listener if the view is already attached.
    if (target.getWindowToken() != null) {
      // Pre-draw callbacks only come through an attached view's observer. Unattached views
      // register when attached.
      onViewAttachedToWindow(target);
    }
  }

  @Override public boolean onPreDraw() {
    ImageView target = this.RjRetfKm.get();
    if (target == null) {
      return true;
    }

    ViewTreeObserver vto = target.getViewTreeObserver();
    if (!vto.isAlive()) {
      return true;
    }

    int width = target.getWidth();
    int height = target.getHeight();

    // Not laid out yet, so keep listening. Returning true never cancels the draw.
    if (width <= 0 || height <= 0) {
      return true;
    }

    // Unregister and clear before handing off so this fires only once.
    target.removeOnAttachStateChangeListener(this);
    vto.removeOnPreDrawListener(this);
    this.RjRetfKm.clear();

    GXRginNs.TTemlLIM();
    GXRginNs.tQFLdHXn(width, height);
    GXRginNs.tQFLdHXn(target, LaoEVKxX);

    return true;
  }

  @Override public void onViewAttachedToWindow(View view) {
    view.getViewTreeObserver().addOnPreDrawListener(this);
  }

  @Override public void onViewDetachedFromWindow(View view) {
    view.getViewTreeObserver().removeOnPreDrawListener(this);
  }

  void tQFLdHXn() {
    GXRginNs.GXRginNs();
    LaoEVKxX = null;

    ImageView target = this.RjRetfKm.get();
    if (target == null) {
      return;
    }

    this.RjRetfKm.clear();
    target.removeOnAttachStateChangeListener(this);

    ViewTreeObserver vto = target.getViewTreeObserver();
    // A dead observer cannot be used. The attach listener was already removed above.
    if (!vto.isAlive()) {
      return;
    }

    vto.removeOnPreDrawListener(this);
  }
}
