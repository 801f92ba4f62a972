package filler.extra;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class DeepLinkHook {
    public static void onRead() {
    }
}
