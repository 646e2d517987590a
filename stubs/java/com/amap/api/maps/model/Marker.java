/*
 * Replaces AMap map (com.amap.api.maps.model.Marker).
 * Plain stand-in: a marker the AMap keeps; showInfoWindow only notes that its info window is shown.
 */
package com.amap.api.maps.model;

public final class Marker {

	private final MarkerOptions options;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	/**
	 * Only sets a flag that nothing clears; AMap draws the window.
	 */
	public void showInfoWindow() {
		infoWindowShown = true;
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
