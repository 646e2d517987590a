/*
 * Replaces AMap map (com.amap.api.maps.AMap).
 * Plain stand-in for the map renderer: keeps the camera and markers it is given; the location
 * style and settings calls keep nothing.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

	private final UiSettings uiSettings = new UiSettings();
	final List<Marker> markers = new ArrayList<Marker>();
	CameraPosition cameraPosition;

	AMap() {
	}

	public void moveCamera(CameraUpdate cameraUpdate) {
		cameraPosition = cameraUpdate.cameraPosition;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/**
	 * This method and setMyLocationEnabled do nothing here, unlike AMap, which shows the user's
	 * location.
	 */
	public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
	}
}
