package filler.core;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class PictureHook {
    public static void onChoose() {
    }
}
