/*
 * Replaces AMap map (com.amap.api.maps.model.Marker).
 * Plain stand-in: a marker the AMap keeps; showInfoWindow makes MapView draw its title and snippet.
 */
package com.amap.api.maps.model;

import android.view.View;

public final class Marker {

	private final MarkerOptions options;
	private final View mapView;
	private boolean infoWindowShown;

	/**
	 * @param mapView the view that draws the marker, redrawn when the marker changes
	 */
	public Marker(MarkerOptions options, View mapView) {
		this.options = options;
		this.mapView = mapView;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
		mapView.invalidate();
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public String getTitle() {
		return options.getTitle();
	}

	public String getSnippet() {
		return options.getSnippet();
	}
}
