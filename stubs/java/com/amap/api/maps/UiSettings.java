/*
 * Replaces AMap map (com.amap.api.maps.UiSettings).
 * Plain stand-in: the map's control settings, which keep nothing (the stand-in map draws no controls).
 */
package com.amap.api.maps;

public final class UiSettings {

	UiSettings() {
	}

	/**
	 * Ignored here; AMap shows the button.
	 */
	public void setMyLocationButtonEnabled(boolean enabled) {
	}
}
