/*
 * Holds one fixed version string, returned by getVersion.
 */
package com.pelmeza.globalclass;

public class UnityConfig {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }
}
