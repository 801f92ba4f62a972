package hooks.flow;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class FaqHook {
    public static void beforeShow() {
    }
}
