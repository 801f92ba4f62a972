package com.unity3d.player;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class IdentifyHook {
    public static void afterIdentify() {
    }
}
