/*
 * Holds one course's online study results: its name and code, an online learning score, four
 * homework scores and a converted homework score, all stored as strings. Unlike the grade
 * examination model, its JSON constructor treats every key as optional. Each value is copied only
 * when its key exists, so an empty JSON object yields a model whose fields are all null. The
 * explicit constructor takes the same eight values in positional order, and the getters and
 * setters expose them unchanged.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线学习成绩信息model
 *
 */
public class ServiceQueryOnlineStudyInfoModel implements Serializable{

	/**
	 * Fixed serialization version shared in form with the other models in this package.
	 */
	private static final long serialVersionUID = 1L;

	private String courseName;
	private String courseCode;
	/**
	 * Scores are strings, so callers must parse them before doing arithmetic; a missing score
	 * stays null, not zero.
	 */
	private String onlineLearnScore;
	private String firstHomeworkScore;
	private String secondHomeworkScore;
	private String thirdlyHomeworkScore;
	private String fourthlyHomeworkScore;
	private String convertOnlineHomeworkScore;

	public ServiceQueryOnlineStudyInfoModel(){
		super();
	}

	/**
	 * Arguments are assigned strictly by position; swapping two homework score arguments compiles
	 * fine but stores them under the wrong fields.
	 */
	public ServiceQueryOnlineStudyInfoModel(String courseName, String courseCode,
			String onlineLearnScore, String firstHomeworkScore,
			String secondHomeworkScore, String thirdlyHomeworkScore,
			String fourthlyHomeworkScore, String convertOnlineHomeworkScore) {
		super();

		this.courseName = courseName;
		this.courseCode = courseCode;
		this.onlineLearnScore = onlineLearnScore;
		this.firstHomeworkScore = firstHomeworkScore;
		this.secondHomeworkScore = secondHomeworkScore;
		this.thirdlyHomeworkScore = thirdlyHomeworkScore;
		this.fourthlyHomeworkScore = fourthlyHomeworkScore;
		this.convertOnlineHomeworkScore = convertOnlineHomeworkScore;
	}

	/**
	 * No key is required here, so the only JSONException would come from getString on a present
	 * key, never from a missing one.
	 */
	public ServiceQueryOnlineStudyInfoModel(JSONObject jsonObject) throws JSONException{

		// Each has check guards the matching getString, which would otherwise throw for an absent
		// key; the same pattern repeats for all eight fields.
		if(jsonObject.has("courseName")){
			this.courseName = jsonObject.getString("courseName");
		}
		if(jsonObject.has("courseCode")){
			this.courseCode = jsonObject.getString("courseCode");
		}
		if(jsonObject.has("onlineLearnScore")){
			this.onlineLearnScore = jsonObject.getString("onlineLearnScore");
		}
		if(jsonObject.has("firstHomeworkScore")){
			this.firstHomeworkScore = jsonObject.getString("firstHomeworkScore");
		}
		if(jsonObject.has("secondHomeworkScore")){
			this.secondHomeworkScore = jsonObject.getString("secondHomeworkScore");
		}
		if(jsonObject.has("thirdlyHomeworkScore")){
			this.thirdlyHomeworkScore = jsonObject.getString("thirdlyHomeworkScore");
		}
		if(jsonObject.has("fourthlyHomeworkScore")){
			this.fourthlyHomeworkScore = jsonObject.getString("fourthlyHomeworkScore");
		}
		// The converted score is read like the others and is never derived from the four homework
		// scores inside this class.
		if(jsonObject.has("convertOnlineHomeworkScore")){
			this.convertOnlineHomeworkScore = jsonObject.getString("convertOnlineHomeworkScore");
		}
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getOnlineLearnScore() {
		return onlineLearnScore;
	}

	public void setOnlineLearnScore(String onlineLearnScore) {
		this.onlineLearnScore = onlineLearnScore;
	}

	public String getFirstHomeworkScore() {
		return firstHomeworkScore;
	}

	public void setFirstHomeworkScore(String firstHomeworkScore) {
		this.firstHomeworkScore = firstHomeworkScore;
	}

	public String getSecondHomeworkScore() {
		return secondHomeworkScore;
	}

	public void setSecondHomeworkScore(String secondHomeworkScore) {
		this.secondHomeworkScore = secondHomeworkScore;
	}

	public String getThirdlyHomeworkScore() {
		return thirdlyHomeworkScore;
	}

	public void setThirdlyHomeworkScore(String thirdlyHomeworkScore) {
		this.thirdlyHomeworkScore = thirdlyHomeworkScore;
	}

	public String getFourthlyHomeworkScore() {
		return fourthlyHomeworkScore;
	}

	public void setFourthlyHomeworkScore(String fourthlyHomeworkScore) {
		this.fourthlyHomeworkScore = fourthlyHomeworkScore;
	}

	public String getConvertOnlineHomeworkScore() {
		return convertOnlineHomeworkScore;
	}

	public void setConvertOnlineHomeworkScore(String convertOnlineHomeworkScore) {
		this.convertOnlineHomeworkScore = convertOnlineHomeworkScore;
	}

}
