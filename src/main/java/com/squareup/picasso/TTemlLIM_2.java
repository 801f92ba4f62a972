package com.squareup.picasso;

/**
 * What a load reports to: success, or the error that stopped it.
 */
interface TTemlLIM_2 {
  void tQFLdHXn();

  void GXRginNs(Exception e);
}
