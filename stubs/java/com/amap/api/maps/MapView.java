/*
 * Replaces AMap map (com.amap.api.maps.MapView), AMap's native 3D map view.
 * Plain stand-in: a plain View that draws nothing of its own; its AMap keeps the camera and
 * markers it is given. The lifecycle calls keep nothing.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	private final AMap map = new AMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The lifecycle calls do nothing here; AMap's view needs them to run.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public AMap getMap() {
		return map;
	}
}
