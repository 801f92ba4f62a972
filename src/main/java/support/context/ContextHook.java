package support.context;

import android.content.Context;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class ContextHook {
    public static void attach(Context context) {
    }
}
