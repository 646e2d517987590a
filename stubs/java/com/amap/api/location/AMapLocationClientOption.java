/*
 * Replaces AMap location (com.amap.api.location.AMapLocationClientOption).
 * Plain stand-in: keeps the options; the mode chooses the platform providers AMapLocationClient reads.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

	public enum AMapLocationPurpose {
		SignIn
	}

	public enum AMapLocationMode {
		/** network location only */
		Battery_Saving,
		/** GPS only */
		Device_Sensors,
		/** GPS, then network location */
		Hight_Accuracy
	}

	private AMapLocationPurpose locationPurpose = AMapLocationPurpose.SignIn;
	private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
	/**
	 * These two values are kept but never read here. AMap uses them to allow mock fixes and to add
	 * an address.
	 */
	private boolean mockEnable = true;
	private boolean needAddress = true;

	public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose locationPurpose) {
		this.locationPurpose = locationPurpose;
		return this;
	}

	public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
		this.locationMode = locationMode;
		return this;
	}

	public AMapLocationClientOption setMockEnable(boolean mockEnable) {
		this.mockEnable = mockEnable;
		return this;
	}

	public AMapLocationClientOption setNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
		return this;
	}

	public AMapLocationMode getLocationMode() {
		return locationMode;
	}
}
