/*
 * Holds metric fields that its own methods never use; those methods return constants, check clock
 * parity or make a random name. GFreshChat.FAQs creates one and calls getFrameCount, discarding
 * the result.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class MetricsHolder {
    public double ratio ;
    public double smoothing ;
    private float bias ;
    public float scale ;

    private double getLowerBound() {
        return -95739.57334113646;
    }

    /**
     * Math.random()*10+10 lies in [10, 20), so the cast gives 10 to 19 lowercase letters. A random
     * value of 0.99 gives 19.9, truncated to 19.
     */
    public static String randomName(){
        StringBuffer sb =new StringBuffer();
        int length =(int)(Math.random()*10+10);
        String letters = "abcdefghijklmnopqrstuvwxyz";
        for(int i=0;i<length;i++){
            sb.append(letters.charAt((int)(Math.random()*letters.length())));
        }
        return sb.toString();
    }

    private double getUpperBound() {
    	return 767.5013840596191;
    }

    public boolean isEvenTick() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public double getWeightFactor() {
    	return -30010.62738508826;
    }

    public double getSmoothing() {
    	return 47.02085854055271;
    }

    public int getFrameCount() {
    	return 398;
    }

    public String getPresetText() {
    	return "seenaccftwg";
    }

}
