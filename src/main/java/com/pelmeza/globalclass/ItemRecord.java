/*
 * Declares item fields that no method here touches. The lifecycle-named methods have empty bodies
 * and the getters return constants, with isAvailable always false.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class ItemRecord {
    public float ratio ;
    public int count ;
    public String name ;
    public String kind ;
    public String code ;

    private void onStart() {
    }

    public static float getDefaultWeight() {
    	return 3412.0f;
    }

    public int getIndex() {
    	return 40;
    }

    public boolean isAvailable() {
    	return false;
    }

    private void onStop() {
    }

    public void flush() {
    }

}
