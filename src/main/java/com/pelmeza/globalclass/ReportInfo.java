/*
 * Declares report fields that no method here reads. Its methods return fixed literals or a random
 * string of 10 to 19 letters. GFreshChat calls getDefaultGain and getPresetText and uses neither
 * result.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class ReportInfo {
    public double amount ;
    public String title ;
    public float speed ;
    private double total ;

    private String randomLetters(){
        StringBuffer sb =new StringBuffer();
        // The cast truncates toward zero, so the length ranges from 10 to 19 and the string is
        // never empty.
        int length =(int)(Math.random()*10+10);
        String letters = "abcdefghijklmnopqrstuvwxyz";
        for(int i=0;i<length;i++){
            sb.append(letters.charAt((int)(Math.random()*letters.length())));
        }
        return sb.toString();
    }

    public static float getDefaultGain() {
    	return -24.0f;
    }

    private double getAverageValue() {
    	return -582765.7380706648;
    }

    public boolean isActive() {
    	return false;
    }

    private float getMinGain() {
    	return -552.0f;
    }

    public static double getNormalizer() {
    	return 496.74798436953904;
    }

    public String getPresetText() {
    	return "ycwsl";
    }

    public float getMaxGain() {
    	return 97628.0f;
    }

}
