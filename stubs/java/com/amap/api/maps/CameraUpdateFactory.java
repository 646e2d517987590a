/*
 * Replaces AMap map (com.amap.api.maps.CameraUpdateFactory).
 * Plain stand-in: builds the CameraUpdate that AMap.moveCamera applies.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
		return new CameraUpdate(cameraPosition);
	}
}
