/*
 * Replaces AMap map (com.amap.api.maps.UiSettings).
 * Plain stand-in: keeps the map's control settings; the stand-in map draws no controls.
 */
package com.amap.api.maps;

public final class UiSettings {

	private boolean myLocationButtonEnabled;

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		this.myLocationButtonEnabled = enabled;
	}
}
