/*
 * Reads bundled asset files through the Context's AssetManager: streams come from open, bitmaps
 * are decoded from such a stream, and folder listings come from list. Streams from
 * getAssetStreamByName belong to the caller, who must close them, while the bitmap helpers close
 * their own.
 */
package com.brarotix.handlearning.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 类介绍：Asset工具类
 */

public class AssetUtil {

	/**
	 * 获取Asset文件管理器
	 * @param context
	 * @return
	 */
	public static AssetManager getAssetManager(Context context) {
		return context.getAssets();
	}
	
	/**
	 * 根据Asset中的文件名，获取对应的输入流
	 * @param context
	 * @param filename
	 * @return
	 * @throws IOException
	 */
	public static InputStream getAssetStreamByName(Context context, String filename) throws IOException {
		// IOException from open, for example for a missing name, propagates to the caller.
		return getAssetManager(context).open(filename);
	}
	
	/**
	 * 根据Asset中的文件名，获取对应的Bitmap
	 * @param context
	 * @param filename
	 * @return
	 * @throws IOException
	 */
	public static Bitmap getAssetDrawableByName(Context context, String filename) throws IOException {
		// Passing null options makes the three-argument overload use the plain decodeStream with
		// default settings.
		return getAssetDrawableByName(context, filename, null);
	}

	/**
	 * 根据Asset中的文件名，获取对应的Bitmap
	 * @param context
	 * @param filename
	 * @param options
	 * @return
	 * @throws IOException
	 */
	public static Bitmap getAssetDrawableByName(Context context, String filename, BitmapFactory.Options options) throws IOException {

		Bitmap bitmap = null;
		InputStream ims = getAssetStreamByName(context, filename);
		if (options != null)
			bitmap = BitmapFactory.decodeStream(ims, null, options);
		else
			bitmap = BitmapFactory.decodeStream(ims);

		// decodeStream returns null when the data is not a decodable image, and that null is
		// handed back to the caller.
		ims.close();
		return bitmap;
	}
	
	/**
	 * 根据资源目录名称，获取该资源目录中的所有文件名称
	 * @param context
	 * @param foldername
	 * @return
	 * @throws IOException
	 */
	public static String[] getAssetNameByFolderName(Context context, String foldername) throws IOException {
		return getAssetManager(context).list(foldername);
	}
}
