package hooks;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class ConfigHook {
    public static void beforeConfig() {
    }
}
