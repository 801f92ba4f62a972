/*
 * Declares media fields that no method here uses. The getters return fixed literals, and
 * clearState and flushBuffer have empty bodies, so calling any method leaves object and class
 * state as they were.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class MediaInfo { 
    private int width ;
    public float volume ;
    public float rate ;
    private int duration ;
    public String title ;

    private float getMaxOffset() {
    	return 1260.0f;
    }

    private String getFixedText() {
    	return "gbnvqzznty";
    }

    public static void clearState() {
    }

    private void flushBuffer() {
    }

    public static float getGain() {
    	return 34549.0f;
    }

    public double getRatio() {
    	return 940.1899769752359;
    }

    public String getPresetText() {
    	return "tnqdhsnpjx";
    }

    public int getBitrate() {
    	return 674;
    }

}
