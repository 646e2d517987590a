/*
 * Replaces AMap location (com.amap.api.location.AMapLocationListener).
 * Plain stand-in: receives the AMapLocation that AMapLocationClient delivers.
 */
package com.amap.api.location;

public interface AMapLocationListener {

	void onLocationChanged(AMapLocation location);
}
