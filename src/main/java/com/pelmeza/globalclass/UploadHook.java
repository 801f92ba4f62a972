package com.pelmeza.globalclass;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class UploadHook {
    public static void onResponse() {
    }
}
