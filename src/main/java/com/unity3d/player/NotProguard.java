package com.unity3d.player;

/**
 * Marks a class that code shrinking must keep as it is.
 */
public @interface NotProguard {
}
