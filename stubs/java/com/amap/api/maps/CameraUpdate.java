/*
 * Replaces AMap map (com.amap.api.maps.CameraUpdate).
 * Plain stand-in: a camera position to move to (made by CameraUpdateFactory).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

	final CameraPosition cameraPosition;

	CameraUpdate(CameraPosition cameraPosition) {
		this.cameraPosition = cameraPosition;
	}
}
