/*
 * Declares connection-style fields (mode, host, port and several numbers) that no method here
 * reads or writes. Every getter returns a fixed literal, so results never depend on instance state
 * or on how the fields are set.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class ConfigBundle {
    public String mode ;
    public double delta ;
    public String host ;
    private float gamma ;
    public float beta ;
    private float alpha ;
    public int port ;

    private double getTimeoutMs() {
    	return -382243.0854365205;
    }

    public float getMaxRate() {
    	return 33281.0f;
    }

    public static boolean isDebugMode() {
    	return false;
    }

    private String getPresetText() {
    	return "rmcdlqsey";
    }

    public static float getMaxSpeed() {
    	return 28517.0f;
    }

    public static int getRetryCount() {
    	return 18;
    }

    public boolean isVerbose() {
    	return false;
    }

    public double getOffsetValue() {
    	return -807798.2792134451;
    }

}
