/*
 * Holds one question of a course evaluation: the server's id, text, optional maximum score and
 * sub-title lines, plus the answer the user gives on the client. The constructor fills the server
 * part from JSON. markScore and selectedOption start null until their setters are called, so null
 * means nothing has been set yet. The nested SubTitle wraps each entry of subTitleList, in array
 * order.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务查询--评教项
 */
public class ServiceCourseEvaluationItemModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 评教项id
	 */
	private String itemId;

	/**
	 * 评教项内容
	 */
	private String itemContent;

	/**
	 * 最高分（输入型评教；可为空）
	 */
	private Integer maxScore;

	/**
	 * 子标题列表
	 */
	private List<SubTitle> subTitleList;

	/**
	 * 用户打分（客户端填写，初始为空）
	 */
	private Integer markScore;

	/**
	 * 用户所选选项（客户端填写，初始为空）
	 */
	private ServiceCourseEvaluationOptionModel selectedOption;

	public ServiceCourseEvaluationItemModel(JSONObject json) throws JSONException {
		if (json.has("itemId")) {
			this.itemId = json.getString("itemId");
		}
		if (json.has("itemContent")) {
			this.itemContent = json.getString("itemContent");
		}
		// The isNull check keeps a JSON null from reaching getInt, which would throw on it;
		// maxScore then stays null, the same as when the key is absent.
		if (json.has("maxScore") && !json.isNull("maxScore")) {
			this.maxScore = json.getInt("maxScore");
		}
		// The list is always created, so getSubTitleList is never null for a parsed item, even
		// when the JSON has no subTitleList key.
		subTitleList = new ArrayList<SubTitle>();
		if (json.has("subTitleList")) {
			JSONArray jsonArray = json.getJSONArray("subTitleList");
			for (int i = 0; i < jsonArray.length(); i++) {
				subTitleList.add(new SubTitle(jsonArray.getJSONObject(i)));
			}
		}
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemContent() {
		return itemContent;
	}

	public Integer getMaxScore() {
		return maxScore;
	}

	public List<SubTitle> getSubTitleList() {
		return subTitleList;
	}

	public Integer getMarkScore() {
		return markScore;
	}

	public void setMarkScore(Integer markScore) {
		this.markScore = markScore;
	}

	public ServiceCourseEvaluationOptionModel getSelectedOption() {
		return selectedOption;
	}

	public void setSelectedOption(ServiceCourseEvaluationOptionModel selectedOption) {
		this.selectedOption = selectedOption;
	}

	/**
	 * 评教项子标题
	 */
	public static class SubTitle implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * 子标题内容
		 */
		private String content;

		public SubTitle(JSONObject json) throws JSONException {
			if (json.has("content")) {
				this.content = json.getString("content");
			}
		}

		public String getContent() {
			return content;
		}
	}

}
