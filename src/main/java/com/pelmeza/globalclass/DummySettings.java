package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class DummySettings {

	public int getValue41() {
		return 41;
	}

	private boolean isAlwaysTrue() {
		return true;
	}

	private float getValue54528() {
		return 54528.0f;
	}

	private double getValue618() {
		// The literal has more digits than a double holds, so the value returned is the nearest
		// double.
		return 618.35917427339551341525110293711;
	}

	private int getValue80() {
		return 80;
	}

	private String getLabel() {
		return "hznlerozgbl";
	}

	public int dummyIndex;

	public float dummyLevel;
	public String dummyName;
	public double dummyAmount;

	private String dummyText;
}
