package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class GXRginNs_2 extends MBhIxBjv {
  // Length of the "file:///android_asset/" prefix.
  private static final int LaoEVKxX = 22;

  private AssetManager RjRetfKm;

  private final Object GXRginNs = new Object();

  private final Context tQFLdHXn;

  GXRginNs_2(Context context) {
    this.tQFLdHXn = context;
  }

  static String RjRetfKm(rkxQqGtH data) {
    return data.LaoEVKxX.toString().substring(LaoEVKxX);
  }

  @Override public boolean tQFLdHXn(rkxQqGtH data) {
    Uri uri = data.LaoEVKxX;
    // Needs a file scheme with android_asset as the first path segment. Paths with no segments are
    // rejected.
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public MBhIxBjv.tQFLdHXn_2 tQFLdHXn(rkxQqGtH data, int networkPolicy)
      throws IOException {
    // The AssetManager is fetched lazily, at most once, under a private lock.
    if (RjRetfKm == null) {
      synchronized (GXRginNs) {
        if (RjRetfKm == null) {
          RjRetfKm = tQFLdHXn.getAssets();
        }
      }
    }

    Source source = Okio.source(RjRetfKm.open(RjRetfKm(data)));
    // Assets are reported as loaded from disk.
    return new MBhIxBjv.tQFLdHXn_2(source, Picasso.TTemlLIM_2.DISK);
  }
}
