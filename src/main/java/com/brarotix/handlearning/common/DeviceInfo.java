/*
 * Exposes the build's brand and model, and guesses whether the device is a tablet from the current
 * display rotation and configuration orientation.
 */
package com.brarotix.handlearning.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

/**
 * 设备信息
 */
public class DeviceInfo {

	/**
	 * 设备品牌
	 */
	public static final String DEVICE_BRAND = Build.BRAND;

	/**
	 * 设备型号
	 */
	public static final String DEVICE_MODEL = Build.MODEL;

	/**
	 * 是否为平板（自然方向为横屏的设备）
	 * A device is taken as a tablet when its natural orientation is landscape: the screen is
	 * landscape at rotation 0/180, or portrait at rotation 90/270.
	 * @param context
	 * @return
	 */
	public static boolean isTablet(Context context) {
		// A null context, or no window service, is treated as not a tablet.
		if (context == null) {
			return false;
		}
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager == null) {
			return false;
		}
		int rotation = windowManager.getDefaultDisplay().getRotation();
		int orientation = context.getResources().getConfiguration().orientation;
		// At rotation 0, a landscape screen means a landscape-natural device (true). A phone
		// turned to rotation 90 is in landscape, which gives false, while a portrait screen at
		// rotation 90 gives true.
		if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
			return orientation == Configuration.ORIENTATION_LANDSCAPE;
		} else {
			return orientation == Configuration.ORIENTATION_PORTRAIT;
		}
	}

}
