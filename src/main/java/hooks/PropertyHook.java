package hooks;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class PropertyHook {
    public static void afterUpdate() {
    }
}
