/*
 * Replaces AMap map (com.amap.api.maps.model.MyLocationStyle).
 * Plain stand-in: keeps how the user's own location would be shown; the stand-in map shows none.
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {

	/**
	 * These values are kept but never read; the AMap here ignores the style.
	 */
	private int myLocationType;
	private int radiusFillColor;
	private int strokeColor;

	public MyLocationStyle myLocationType(int type) {
		this.myLocationType = type;
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		this.radiusFillColor = color;
		return this;
	}

	public MyLocationStyle strokeColor(int color) {
		this.strokeColor = color;
		return this;
	}
}
