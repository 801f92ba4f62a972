/*
 * Declares message fields that no method here touches. The methods return constants, do nothing,
 * report clock parity or build a random lowercase string.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class MessageEntry {
    public String detail ;
    private int sequenceNo ;
    public int priority ;
    public String message ;
    public int category ;

    public static boolean isReady() {
    	return true;
    }

    /**
     * Length is 10 plus a truncated value below 10, so 10 to 19 letters, each picked uniformly
     * from the 26 in chars. For example, Math.random() of 0.35 gives length 13.
     */
    private String randomText() {
    	StringBuffer sb = new StringBuffer();
    	int length = 10 + (int)(Math.random() * 10);
    	String chars = "abcdefghijklmnopqrstuvwxyz";
    	for (int i = 0; i < length; i++) {
    		sb.append(chars.charAt((int)(Math.random() * chars.length())));
    	}
    	return sb.toString();
    }

    public static void reset() {
    }

    private double getFloorValue() {
    	return -78054.32638802569;
    }

    public static boolean isEvenTick() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public float getWeight() {
    	return 60279.0f;
    }

    public float getCeilValue() {
    	return 8783.0f;
    }

}
