package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

@NotProguard
public class DummyMetrics {

	public static boolean isAlwaysTrue() {
		return true;
	}

	public static boolean isEvenMillis() {
		return System.currentTimeMillis() % 2 == 0;
	}

	public static float getValue3967() {
		return 3967.0f;
	}

	public float getValue1894() {
		return 1894.0f;
	}

	public String randomLowercase() {
		StringBuffer s = new StringBuffer();
		// Length is 10 to 19 because Math.random() stays below 1. Each char is 'a' plus a value
		// under 26, so it lies in 'a' to 'z'.
		int len = (int) (Math.random() * 10 + 10);
		for (int i = 0; i < len; ++i) {
			char c = (char) ('a' + Math.random() * 26);
			s.append(c);
		}
		return s.toString();
	}

	private int getValue86() {
		return 86;
	}

	private float getValue74() {
		return 74.0f;
	}

	@SuppressWarnings("unused")
	private int getValue557() {
		return 557;
	}

	public float getValue2463() {
		return 2463.0f;
	}

	public int dummyCount;
	public double dummyWeight;
	public float dummyScale;
	public double dummyOffset;
	public double dummyRatio;
}
