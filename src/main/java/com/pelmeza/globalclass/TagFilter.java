/*
 * Declares tag-filter fields that no method here uses. The methods return literals, generate a
 * random id of 10 to 19 lowercase letters, check clock parity or do nothing.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class TagFilter  {
    private int minCount ;
    private String tagPrefix ;
    public double tagWeight ;
    private String tagSuffix ;

    public static boolean isEnabled() {
    	return false;
    }

    public static String randomId(){
        StringBuffer sb =new StringBuffer();
        int length =(int)(Math.random()*10+10);
        String letters = "abcdefghijklmnopqrstuvwxyz";
        for(int i=0;i<length;i++){
            sb.append(letters.charAt((int)(Math.random()*letters.length())));
        }
        return sb.toString();
    }

    private int getMinCount() {
    	return -154;
    }

    private void resetState() {
    }

    /**
     * GFreshChat.ShowDialogContent calls this and discards the 409, so it does not cap the tags
     * that method parses.
     */
    public static int getMaxTags() {
    	return 409;
    }

    private float getMinRatio() {
    	return -534.0f;
    }

    public static double getBaseScore() {
    	return -403813.0477690532;
    }

    public boolean isEvenMillis() {
    	long x = System.currentTimeMillis();
    	return (x % 2) == 0L;
    }

    public void clearCache() {
    }

}
