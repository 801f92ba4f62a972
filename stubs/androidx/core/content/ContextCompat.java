// Stand-in for androidx core's ContextCompat (served only as an AAR elsewhere): the one call used.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
