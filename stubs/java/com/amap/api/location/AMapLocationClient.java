/*
 * Replaces AMap location (com.amap.api.location.AMapLocationClient).
 * Plain stand-in for the location device: startLocation reads the platform LocationManager's last
 * known location (GPS, then network; the option's mode may narrow this to one) and delivers it
 * once, as an AMapLocation, to the listener on the main thread. Without a location the error code
 * is 13, without the permission 12 (both have amap_location_error_<code> strings).
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

	private static final int ERROR_NO_LOCATION = 13;
	private static final int ERROR_NO_PERMISSION = 12;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private AMapLocationListener listener;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onLocationChanged(readLocation());
			}
		}
	};

	public AMapLocationClient(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		if (option != null) this.option = option;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	/**
	 * Posts one reading of the platform's last known location. AMap's client locates on its own
	 * and, unless set to locate once, keeps reporting at an interval.
	 */
	public void startLocation() {
		handler.removeCallbacks(deliver);
		handler.post(deliver);
	}

	public void stopLocation() {
		handler.removeCallbacks(deliver);
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}

	private AMapLocation readLocation() {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
		try {
			Location location = null;
			if (locationManager != null) {
				if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
					location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				}
				if (location == null && mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
					location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
			}
			if (location != null) {
				return new AMapLocation(location);
			}
			return failure(ERROR_NO_LOCATION);
		} catch (SecurityException e) {
			return failure(ERROR_NO_PERMISSION);
		}
	}

	private static AMapLocation failure(int errorCode) {
		AMapLocation location = new AMapLocation("lbs");
		location.setErrorCode(errorCode);
		return location;
	}
}
