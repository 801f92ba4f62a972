package hooks.flow;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class UnreadHook {
    public static void onResult() {
    }
}
