package com.brarotix.handlearning.common;

/**
 * 系统常量
 */
public class Constants {

	/**
	 * 系统资源存储路径
	 */
	public static class SystemSourcePathConstants {

		/**
		 * 图片缓存目录。BaseApp hands it to the image loader's disk cache and the settings screen
		 * sums the same folder to show the cache size, so both must read this constant.
		 * It is relative to the external storage root (or the app cache dir without the
		 * storage permission).
		 */
		public static final String STORAGE_IMAGES_CACHE_PATH = "HandLearning/cache/images";

		/**
		 * 拍照图片目录, a sub-folder of the app's external cache dir.
		 */
		public static final String STORAGE_CAPTURE_IMAGE_PATH = "capture";

	}

}
