/*
 * Builds one home-page course group from a JSON object: the group name, plus a list of
 * IndexCourseInfoModel entries, each parsed by that class's own JSON constructor in array order. A
 * missing groupName leaves it null. An array entry that is not an object makes getJSONObject
 * throw, which fails the whole group.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页--课程分组信息
 */
public class IndexCourseGroupInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 分组名称
	 */
	private String groupName;

	/**
	 * 分组下的课程
	 */
	private List<IndexCourseInfoModel> courseList;

	/**
	 * Leaves courseList null as well, unlike the JSON constructor, which always creates the list.
	 */
	public IndexCourseGroupInfoModel() {

	}

	public IndexCourseGroupInfoModel(JSONObject json) throws JSONException {
		if (json.has("groupName")) {
			this.groupName = json.getString("groupName");
		}
		// Each course of "courseList" becomes an IndexCourseInfoModel; without the key the list is
		// empty.
		this.courseList = new ArrayList<IndexCourseInfoModel>();
		if (json.has("courseList")) {
			JSONArray jsonArray = json.getJSONArray("courseList");
			for (int i = 0; i < jsonArray.length(); i++) {
				this.courseList.add(new IndexCourseInfoModel(jsonArray.getJSONObject(i)));
			}
		}
	}

	public String getGroupName() {
		return groupName;
	}

	public List<IndexCourseInfoModel> getCourseList() {
		return courseList;
	}

}
