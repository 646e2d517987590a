/*
 * Looks up resource ids by name at run time through Resources.getIdentifier, within the app's own
 * package; getId and getStringId fix the type to id or string.
 */
package com.brarotix.handlearning.utils;

import android.content.Context;

/**
 * 类介绍：资源引用id
 */

public class ResourceUtils {
	
	// id类型定义
	private static final String RESOURCE_REF_ID = "id";
	
	// 文字类型的定义
	private static final String RESOURCE_REF_STRING = "string";
	
	/**
	 * 根据名称和类型获取配置文件中分配的id值
	 * @param context
	 * @param name
	 * @param type
	 * @return
	 */
	public static int getResourceId(Context context, String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists, so 0 signals a
		// missing resource.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
	
	/**
	 * 获取控件id
	 * @param context
	 * @param name
	 * @return
	 */
	public static int getId(Context context, String name) {
		return getResourceId(context, name, RESOURCE_REF_ID);
	}
	
	/**
	 * 获取string值项的id
	 * @param context
	 * @param name
	 * @return
	 */
	public static int getStringId(Context context, String name) {
		return getResourceId(context, name, RESOURCE_REF_STRING);
	}
}
