/*
 * Holds account fields that no method here reads. Each method returns a fixed constant, except
 * isTimeEven and isSynced, which test whether the current epoch millisecond count is even.
 * GFreshChat discards the results of isTimeEven and getLimit.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class AccountInfo {
    public double amountDue ;
    private float balance ;
    public String email ;
    private int attempts ;

    public static boolean isTimeEven() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public float getFee() {
    	return 7039.0f;
    }

    private double getInterest() {
    	return -420374.39186626975;
    }

    private boolean isVerified() {
    	return true;
    }

    public boolean isSynced() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public static float getLimit() {
    	return 37772.0f;
    }

}
