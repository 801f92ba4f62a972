package hooks.user;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class UserHook {
    public static void onUpdate() {
    }
}
