package com.squareup.picasso;

/**
 * What a load reports to: success, or the error that stopped it.
 */
interface Callback {
  void onSuccess();

  void onError(Exception e);
}
