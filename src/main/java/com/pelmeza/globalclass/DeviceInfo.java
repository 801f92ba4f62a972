package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

/**
 * No method reads the fields. Each getter returns a fixed constant that does not depend on
 * instance state.
 */
@NotProguard
public class DeviceInfo  {
    public String model ;
    private float width ;
    private int level ;
    public String brand ;
    private float height ;
    private float depth ;
    private double latitude ;

    public static int getMaxRetries() {
    	return 85;
    }

    public int getVersionCode() {
    	return 634;
    }

    public int getPriority() {
    	return 52;
    }

    public static int getBatchSize() {
    	return 99;
    }

    private float computeCostScore() {
    	return 84760.0f;
    }

    public static String getPresetText() {
    	return "maajhdbq";
    }

}
