package filler.core;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class ActionHook {
    public static void onCopy() {
    }

    public void onCrop() {
    }
}
