/*
 * Replaces AMap location (com.amap.api.location.AMapLocation).
 * Plain stand-in: a platform Location plus the error code (0 = a fix; other codes name the
 * app's amap_location_error_<code> strings).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private int errorCode;

	public AMapLocation(String provider) {
		super(provider);
	}

	public AMapLocation(Location location) {
		super(location);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
