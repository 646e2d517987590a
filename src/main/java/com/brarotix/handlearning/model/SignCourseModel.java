/*
 * Describes one course's sign-in entry: course name, code, teacher, classroom, lesson text, times,
 * sign date and place, plus a nested SignCourseResult. Unlike SignCourseInfoModel, it keeps every
 * value as a string and carries no coordinates or sign windows, so its JSON constructor only
 * copies text and fails only with JSONException. SignCourseRecordModel builds one of these for
 * each element of its courseList array.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到--课程签到/签退模型
 */

public class SignCourseModel implements Serializable {
    private static final long serialVersionUID = 1L;


    private String courseName;                              //课程名称
    private String courseCode;                              //课程代码
    private String teachingTeacher;                         //教师描述
    private String teachingAddress;                         //教室地址
    /**
     * SignCourseInfoModel's JSON constructor reads the same lessonId, lessonContent, lessonRange,
     * lessonStartTime, lessonEndTime, signDate and signAddress keys, so both models can be filled
     * from the same JSON shape for these fields.
     */
    private String lessonId;                                 //课程内容代码
    private String lessonContent;                           //课程内容
    private String lessonRange;                             //周次范围
    private String lessonStartTime;                         //上课开始时间
    private String lessonEndTime;                           //上课结束时间
    private String signDate;                                //签到日期
    private String signAddress;                             //签到地点



    /**
     * Stays null when the JSON has no signResult key, so check it before reading the status
     * fields.
     */
    private SignCourseResult signResult;                    //签到结果；

    /**
     * Leaves every field null until the setters fill them.
     */
    public SignCourseModel() {
    }

    /**
     * Stores each argument unchanged; the parameter order follows the field order above, with
     * signResult last.
     */
    public SignCourseModel(String courseName, String courseCode, String teachingTeacher, String teachingAddress, String lessonId, String lessonContent, String lessonRange, String lessonStartTime, String lessonEndTime, String signDate, String signAddress,  SignCourseResult signResult) {
        this.courseName = courseName;
        this.courseCode = courseCode;
        this.teachingTeacher = teachingTeacher;
        this.teachingAddress = teachingAddress;
        this.lessonId = lessonId;
        this.lessonContent = lessonContent;
        this.lessonRange = lessonRange;
        this.lessonStartTime = lessonStartTime;
        this.lessonEndTime = lessonEndTime;
        this.signDate = signDate;
        this.signAddress = signAddress;
        this.signResult = signResult;
    }

    /**
     * Each field is set only if its key exists, so a missing key leaves null rather than an empty
     * string. A JSONException from any getString call aborts the whole construction.
     */
    public SignCourseModel(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("courseName")) {
            this.courseName = jsonObject.getString("courseName");
        }

        if (jsonObject.has("courseCode")) {
            this.courseCode = jsonObject.getString("courseCode");
        }

        if (jsonObject.has("teachingTeacher")) {
            this.teachingTeacher = jsonObject.getString("teachingTeacher");
        }

        if (jsonObject.has("teachingAddress")) {
            this.teachingAddress = jsonObject.getString("teachingAddress");
        }

        if (jsonObject.has("lessonId")) {
            this.lessonId = jsonObject.getString("lessonId");
        }

        if (jsonObject.has("lessonContent")) {
            this.lessonContent = jsonObject.getString("lessonContent");
        }

        if (jsonObject.has("lessonRange")) {
            this.lessonRange = jsonObject.getString("lessonRange");
        }

        if (jsonObject.has("lessonStartTime")) {
            this.lessonStartTime = jsonObject.getString("lessonStartTime");
        }

        if (jsonObject.has("lessonEndTime")) {
            this.lessonEndTime = jsonObject.getString("lessonEndTime");
        }

        if (jsonObject.has("signDate")) {
            this.signDate = jsonObject.getString("signDate");
        }

        if (jsonObject.has("signAddress")) {
            this.signAddress = jsonObject.getString("signAddress");
        }

        // Delegates to SignCourseResult's JSON constructor; a non-object value makes getJSONObject
        // throw JSONException.
        if (jsonObject.has("signResult")) {
            this.signResult = new SignCourseResult(jsonObject.getJSONObject("signResult"));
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

    public String getTeachingTeacher() {
        return teachingTeacher;
    }

    public void setTeachingTeacher(String teachingTeacher) {
        this.teachingTeacher = teachingTeacher;
    }

    public String getTeachingAddress() {
        return teachingAddress;
    }

    public void setTeachingAddress(String teachingAddress) {
        this.teachingAddress = teachingAddress;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonContent() {
        return lessonContent;
    }

    public void setLessonContent(String lessonContent) {
        this.lessonContent = lessonContent;
    }

    public String getLessonRange() {
        return lessonRange;
    }

    public void setLessonRange(String lessonRange) {
        this.lessonRange = lessonRange;
    }

    public String getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(String lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public String getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonEndTime(String lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    /**
     * Returns the held instance itself, so changes made through it show up in this model.
     */
    public SignCourseResult getSignResult() {
        return signResult;
    }

    public void setSignResult(SignCourseResult signResult) {
        this.signResult = signResult;
    }
}
