/*
 * Declares profile fields that no method here reads. Apart from the random-letter generator and
 * the clock-parity check, each method returns a fixed literal, so instance state never affects a
 * result.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class ProfileData  {
    private String sessionToken ;
    public double scoreWeight ;
    public float rate ;
    public String nickname ;
    public String avatarUrl ;
    private int retryCount ;
    private String region ;

    /**
     * Builds 10 to 19 letters, since the cast truncates a length in [10, 20); an empty string
     * never results. Letters are drawn independently, so repeats can occur.
     */
    public static String randomLetters(){
        StringBuffer sb =new StringBuffer();
        int length =(int)(Math.random()*10+10);
        String letters = "abcdefghijklmnopqrstuvwxyz";
        for(int i=0;i<length;i++){
            sb.append(letters.charAt((int)(Math.random()*letters.length())));
        }
        return sb.toString();
    }

    private String getPresetText() {
    	return "paevjkthpvq";
    }

    public static double getOffsetValue() {
    	return -630.4095987025694;
    }

    private String getDefaultText() {
    	return "wmzcpxawpm";
    }

    public float getScaleFactor() {
    	return 3109.0f;
    }

    private boolean isEvenTick() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public static float getThreshold() {
    	return -366.0f;
    }

    public int getMaxItems() {
    	return 331;
    }

    private String getFixedText() {
    	return "xftfhgtjqcl";
    }

}
