/*
 * Loads images bundled in the app's assets. canHandleRequest accepts file uris whose first path
 * segment is android_asset, and load cuts the prefix off to get the asset path, opens that asset
 * and reports it as loaded from disk.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class AssetRequestHandler extends RequestHandler {
  // Length of the "file:///android_asset/" prefix.
  private static final int ASSET_PREFIX_LENGTH = 22;

  private AssetManager assetManager;

  private final Object lock = new Object();

  private final Context context;

  AssetRequestHandler(Context context) {
    this.context = context;
  }

  static String getFilePath(Request data) {
    return data.uri.toString().substring(ASSET_PREFIX_LENGTH);
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    // The emptiness check runs before get(0), so a file uri with no path is rejected instead of
    // throwing.
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public RequestHandler.Result load(Request data, int networkPolicy)
      throws IOException {
    if (assetManager == null) {
      // The lock keeps simultaneous first loads from each fetching the AssetManager; later loads
      // skip the lock.
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }

    Source source = Okio.source(assetManager.open(getFilePath(data)));
    return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
  }
}
