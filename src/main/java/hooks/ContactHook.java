package hooks;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class ContactHook {
    public static void onTags() {
    }
}
