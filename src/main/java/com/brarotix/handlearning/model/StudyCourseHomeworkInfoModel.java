/*
 * Carries one homework entry of a course: id, type, title, start and end text, answer-display and
 * topic types, check type, expiry, two flags and two scores. Its JSON constructor reads each key
 * only when present. Ids, titles and dates go through getString. The type, expiry and check fields
 * go through get(...).toString(), so they also accept numbers or booleans. The flags and scores
 * fall back to false and 0.0 when their keys are absent.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程---精品课程作业信息
 */

public class StudyCourseHomeworkInfoModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String homeworkId;                  //作业标识
    private String homeworkType;                //作业类型
    private String homeworkTitle;               //作业标题
    private String homeworkStartDate;           //作业开始时间
    private String homeworkEndDate;             //作业结束时间
    private String homeworkShowAnserType;       //作业解析类型
    private String homeworkTopicType;           //作业题目状态
    private boolean hasWenda;
    private String expired;                     //过期时间
    private String checkType;                   //作业校验类型
    private boolean hasBeenDone;                //作业是否完成
    /**
     * Primitive doubles, so an absent highScore or lastScore reads as 0.0, the same as a real
     * score of zero. For example, JSON without lastScore gives getLastScore() == 0.0.
     */
    private double highScore;                   //最高分数
    private double lastScore;                   //最后一次分数

    /**
     * Leaves the strings null, both flags false and both scores 0.0.
     */
    public StudyCourseHomeworkInfoModel()
    {
        super();
    }

    public StudyCourseHomeworkInfoModel(String homeworkId, String homeworkType, String homeworkTitle, String homeworkStartDate, String homeworkEndDate, String homeworkShowAnserType, String homeworkTopicType, boolean hasWenda, String expired, String checkType, boolean hasBeenDone, double highScore, double lastScore)
    {
        this.homeworkId = homeworkId;
        this.homeworkType = homeworkType;
        this.homeworkTitle = homeworkTitle;
        this.homeworkStartDate = homeworkStartDate;
        this.homeworkEndDate = homeworkEndDate;
        this.homeworkShowAnserType = homeworkShowAnserType;
        this.homeworkTopicType = homeworkTopicType;
        this.hasWenda = hasWenda;
        this.expired = expired;
        this.checkType = checkType;
        this.hasBeenDone = hasBeenDone;
        this.highScore = highScore;
        this.lastScore = lastScore;
    }

    /**
     * Throws JSONException at the first key whose value has the wrong type, and then no object is
     * produced; absent keys are simply skipped.
     */
    public StudyCourseHomeworkInfoModel(JSONObject jsonObject) throws JSONException
    {
        super();

        if (jsonObject.has("homeworkId"))
        {
            this.homeworkId = jsonObject.getString("homeworkId");
        }

        if (jsonObject.has("homeworkType"))
        {
            // get(...).toString() turns any JSON value into text, so a numeric 2 becomes "2" and a
            // JSON null becomes "null", unlike the getString reads used for the id and title.
            this.homeworkType = jsonObject.get("homeworkType").toString();
        }

        if (jsonObject.has("homeworkTitle"))
        {
            this.homeworkTitle = jsonObject.getString("homeworkTitle");
        }

        if (jsonObject.has("homeworkStartDate"))
        {
            this.homeworkStartDate = jsonObject.getString("homeworkStartDate");
        }

        if (jsonObject.has("homeworkEndDate"))
        {
            this.homeworkEndDate = jsonObject.getString("homeworkEndDate");
        }

        if (jsonObject.has("homeworkShowAnserType"))
        {
            this.homeworkShowAnserType = jsonObject.get("homeworkShowAnserType").toString();
        }

        if (jsonObject.has("homeworkTopicType"))
        {
            this.homeworkTopicType = jsonObject.get("homeworkTopicType").toString();
        }


        if (jsonObject.has("hasWenda"))
        {
            // getBoolean throws JSONException unless the value is a boolean or the text true or
            // false.
            this.hasWenda = jsonObject.getBoolean("hasWenda");
        }

        if (jsonObject.has("expired"))
        {
            // Kept as text whatever its JSON type; nothing here compares it with the start or end
            // dates.
            this.expired = jsonObject.get("expired").toString();
        }

        if (jsonObject.has("checkType"))
        {
            this.checkType = jsonObject.get("checkType").toString();
        }

        if (jsonObject.has("hasBeenDone"))
        {
            this.hasBeenDone = jsonObject.getBoolean("hasBeenDone");
        }


        if (jsonObject.has("highScore"))
        {
            // getDouble also takes numeric text, so "85.5" gives 85.5; other text throws
            // JSONException.
            this.highScore = jsonObject.getDouble("highScore");
        }

        if (jsonObject.has("lastScore"))
        {
            this.lastScore = jsonObject.getDouble("lastScore");
        }
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(String homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public String getHomeworkStartDate() {
        return homeworkStartDate;
    }

    public void setHomeworkStartDate(String homeworkStartDate) {
        this.homeworkStartDate = homeworkStartDate;
    }

    public String getHomeworkEndDate() {
        return homeworkEndDate;
    }

    public void setHomeworkEndDate(String homeworkEndDate) {
        this.homeworkEndDate = homeworkEndDate;
    }

    public String getHomeworkShowAnserType() {
        return homeworkShowAnserType;
    }

    public void setHomeworkShowAnserType(String homeworkShowAnserType) {
        this.homeworkShowAnserType = homeworkShowAnserType;
    }

    public String getHomeworkTopicType() {
        return homeworkTopicType;
    }

    public void setHomeworkTopicType(String homeworkTopicType) {
        this.homeworkTopicType = homeworkTopicType;
    }

    /**
     * Boolean accessors use the is prefix, so bean-style tools see properties named hasWenda and
     * hasBeenDone.
     */
    public boolean isHasWenda() {
        return hasWenda;
    }

    public void setHasWenda(boolean hasWenda) {
        this.hasWenda = hasWenda;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public boolean isHasBeenDone() {
        return hasBeenDone;
    }

    public void setHasBeenDone(boolean hasBeenDone) {
        this.hasBeenDone = hasBeenDone;
    }

    public double getHighScore() {
        return highScore;
    }

    public void setHighScore(double highScore) {
        this.highScore = highScore;
    }

    public double getLastScore() {
        return lastScore;
    }

    public void setLastScore(double lastScore) {
        this.lastScore = lastScore;
    }
}
