package filler.extra;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class ShareHook {
    public void onShare() {
    }
}
