// Stand-in for the ad-id service client: it answers as a device with no ad id does.
package lib.ads.identifier.client.info.core;

import android.content.Context;

public class AdIdClient {
    private static final String NO_AD_ID = "00000000-0000-0000-0000-000000000000";

    public static Info getInfo(Context context) {
        return new Info(NO_AD_ID);
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
