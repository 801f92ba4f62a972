/*
 * Declares statistics fields that no method here reads or updates. warmUp, shutdown and refresh
 * have empty bodies and the rest return literals, so isCalibrated always reports false and
 * getSampleSize always 415.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class StatsRecord {
    private float margin ;
    private int index ;
    public double variance ;
    public double mean ;
    public int sampleCount ;
    public float deviation ;

    public static double getBaseMean() {
    	return 925.856709880367;
    }

    public static void warmUp() {
    }

    private double getNegativeOffset() {
    	return -545858.4827236659;
    }

    public static int getSampleSize() {
    	return 415;
    }

    public static void shutdown() {
    }

    public static float getPeakValue() {
    	return 2418.0f;
    }

    public static boolean isCalibrated() {
    	return false;
    }

    public void refresh() {
    }

    public int getCapacityLimit() {
    	return 377;
    }

}
