/*
 * Holds one homework question, its answer options and the user's answers and scores. It is filled
 * either field by field through the full constructor or from a server JSON object. The JSON
 * constructor reads only the keys that are present, so missing text fields stay null and missing
 * scores stay 0. Each element of the "items" array is handed to
 * StudyCourseHomeworkTopicItemInfoModel to build the option list. submitAnswer is never read from
 * JSON and is set only through its setter or the full constructor.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试题信息
 */
public class StudyCourseHomeworkTopicInfoModel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 试题id
	 */
	private String topicId;
	
	/**
	 * 试题内容
	 */
	private String topicContent;
	
	/**
	 * 试题难度
	 */
	private String topicDifficulty;
	
	/**
	 * 试题类型(PANDUAN-判断题)
	 */
	private String topicType;
	
	/**
	 * 试题选项列表
	 */
	private List<StudyCourseHomeworkTopicItemInfoModel> topicItemList;
	
	/**
	 * 试题得分
	 */
	private double topicScore;
	
	/**
	 * 正确答案
	 */
	private String answer;
	
	/**
	 * 历史作答
	 */
	private String userAnswer;
	
	/**
	 * 实际得分
	 */
	private double userScore;
	
	/**
	 * 提交答案
	 */
	private String submitAnswer;

	public StudyCourseHomeworkTopicInfoModel() {
		
	}
	
	public StudyCourseHomeworkTopicInfoModel(String topicId, String topicContent, String topicDifficulty, 
			String topicType, List<StudyCourseHomeworkTopicItemInfoModel> topicItemList, double topicScore,
			String answer, String userAnswer, double userScore, String submitAnswer) {
		this.topicId = topicId;
		this.topicContent = topicContent;
		this.topicDifficulty = topicDifficulty;
		this.topicType = topicType;
		this.topicItemList = topicItemList;
		this.topicScore = topicScore;
		this.answer = answer;
		this.userAnswer = userAnswer;
		this.userScore = userScore;
		this.submitAnswer = submitAnswer;
	}
	
	/**
	 * topicType is parsed before userAnswer, and this order is needed because the userAnswer
	 * conversion below checks topicType.
	 */
	public StudyCourseHomeworkTopicInfoModel(JSONObject json) throws JSONException {
		if (json.has("topicId")) {
			this.topicId = json.getString("topicId");
		}
		if (json.has("topicContent")) {
			this.topicContent = json.getString("topicContent");
		}
		if (json.has("topicDifficulty")) {
			this.topicDifficulty = json.getString("topicDifficulty");
		}
		if (json.has("topicType")) {
			this.topicType = json.getString("topicType");
		}
		// The JSON key is "items", not the field name. The list stays null when the key is absent,
		// and it is empty when the array is empty. An element that is not a JSON object makes
		// getJSONObject throw, which aborts the whole constructor.
		if (json.has("items")) {
			topicItemList = new ArrayList<StudyCourseHomeworkTopicItemInfoModel>();
			JSONArray jsonArray = json.getJSONArray("items");
			for (int i=0; i<jsonArray.length(); i++) {
				topicItemList.add(new StudyCourseHomeworkTopicItemInfoModel(jsonArray.getJSONObject(i)));
			}
		}
		if (json.has("topicScore")) {
			this.topicScore = json.getDouble("topicScore");
		}
		if (json.has("answer")) {
			this.answer = json.getString("answer");
		}
		if (json.has("userAnswer")) {
			this.userAnswer = json.getString("userAnswer");
			// For a PANDUAN question the stored answer becomes a flag: "正确" gives "1", and any
			// other value gives "0", including an empty string. If topicType was absent, no
			// conversion happens.
			if ("PANDUAN".equals(topicType)) {
				this.userAnswer = "正确".equals(this.userAnswer) ? "1" : "0";
			}
		}
		if (json.has("userScore")) {
			this.userScore = json.getDouble("userScore");
		}
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getTopicContent() {
		return topicContent;
	}

	public void setTopicContent(String topicContent) {
		this.topicContent = topicContent;
	}

	public String getTopicDifficulty() {
		return topicDifficulty;
	}

	public void setTopicDifficulty(String topicDifficulty) {
		this.topicDifficulty = topicDifficulty;
	}

	public String getTopicType() {
		return topicType;
	}

	public void setTopicType(String topicType) {
		this.topicType = topicType;
	}

	public List<StudyCourseHomeworkTopicItemInfoModel> getTopicItemList() {
		return topicItemList;
	}

	public void setTopicItemList(
			List<StudyCourseHomeworkTopicItemInfoModel> topicItemList) {
		this.topicItemList = topicItemList;
	}

	public double getTopicScore() {
		return topicScore;
	}
	
	public void setTopicScore(double topicScore) {
		this.topicScore = topicScore;
	}

	public String getAnswer() {
		return answer;
	}
	
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	public String getUserAnswer() {
		return userAnswer;
	}
	
	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}
	
	public double getUserScore() {
		return userScore;
	}
	
	public void setUserScore(double userScore) {
		this.userScore = userScore;
	}

	public String getSubmitAnswer() {
		return submitAnswer;
	}

	public void setSubmitAnswer(String submitAnswer) {
		this.submitAnswer = submitAnswer;
	}
	
}
