/*
 * Contract for objects that can turn themselves into a JSONObject for saving.
 */
package com.brarotix.handlearning.model.storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可转换为JSON保存的对象
 */
public interface Storable {
	
	public JSONObject toJSONObject() throws JSONException;
	
}
