/*
 * Replaces AMap map (com.amap.api.maps.AMap).
 * Plain stand-in for the map renderer: keeps the camera, markers, location style and settings it
 * is given and has its MapView redraw.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

	private final MapView mapView;
	private final UiSettings uiSettings = new UiSettings();
	final List<Marker> markers = new ArrayList<Marker>();
	CameraPosition cameraPosition;
	private MyLocationStyle myLocationStyle;
	private boolean myLocationEnabled;

	AMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void moveCamera(CameraUpdate cameraUpdate) {
		cameraPosition = cameraUpdate.cameraPosition;
		mapView.invalidate();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, mapView);
		markers.add(marker);
		mapView.invalidate();
		return marker;
	}

	public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
		this.myLocationStyle = myLocationStyle;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
	}
}
