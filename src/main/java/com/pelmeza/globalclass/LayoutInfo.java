/*
 * Declares grid-layout fields that no method here reads or writes. Every method returns a fixed
 * value except isEvenTimestamp, which reports the parity of the current epoch milliseconds.
 * GFreshChat calls getPresetText and ignores its result.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class LayoutInfo {
    private double padding ;
    public float zoom ;
    public int rows ;
    private String label ;
    public double spacing ;
    private int offset ;
    public int columns ;

    private boolean isEvenTimestamp() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public static String getPresetText() {
    	return "hqlho";
    }

    private int getGridSize() {
    	return 533;
    }

    private String getFixedText() {
    	return "nifutyqgsfw";
    }

    public int getBorderWidth() {
    	return 58;
    }

    public String getDefaultText() {
    	return "jadrdzgiq";
    }

}
