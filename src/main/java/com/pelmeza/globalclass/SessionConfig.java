/*
 * Declares session fields that no method here reads. The methods return constants, build random
 * lowercase strings or test whether System.currentTimeMillis() is even. isTickEven and
 * checkEvenTime run that same test, so two calls can disagree if the millisecond changes between
 * them.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class SessionConfig {
    public float speedLimit ;
    public String label ;
    public float gravity ;
    private double timeoutSeconds ;
    public double maxDuration ;

    private float getOffsetRatio() {
    	return 1808.0f;
    }

    private boolean isTickEven() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public static String randomLetters(){
        StringBuffer sb =new StringBuffer();
        // Length ranges from 10 to 19 after truncation.
        int length =(int)(Math.random()*10+10);
        String letters = "abcdefghijklmnopqrstuvwxyz";
        for(int i=0;i<length;i++){
            sb.append(letters.charAt((int)(Math.random()*letters.length())));
        }
        return sb.toString();
    }

    public boolean checkEvenTime() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    private double getDecayRate() {
    	return 65.72717715002996;
    }

    public static int getCapacity() {
    	return 16;
    }

    public float getRate() {
    	return 774.0f;
    }

}
