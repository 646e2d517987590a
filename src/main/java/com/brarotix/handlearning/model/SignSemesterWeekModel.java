/*
 * Describes one semester: its code and name, the current date and the semester start date as Date,
 * the first and last week numbers, and a list of date strings. The JSON constructor parses the two
 * dates with a yyyy-MM-dd formatter but leaves signCourseDateList as raw strings, so any
 * comparison between them needs the caller to format or parse. Everything else is plain storage
 * behind getters and setters.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签到--学期周次模型
 */

public class SignSemesterWeekModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Package-private, unlike the other fields, and created per instance. The date-only pattern
     * turns the text into midnight of that day in the JVM default time zone, and leniency lets a
     * day of 32 roll into the next month.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private String semesterCode;                                    //学期代码
    private String semesterName;                                    //学期描述
    private Date currentDate;                                       //当前时间
    private Date startDate;                                         //学期开始日期
    /**
     * Primitive, so a missing startWeek or endWeek reads as 0 rather than null; no code here
     * compares the two.
     */
    private int startWeek;                                          //周次开始
    private int endWeek;                                            //周次结束
    private List<String> signCourseDateList;

    public SignSemesterWeekModel() {
    }

    public SignSemesterWeekModel(String semesterCode, String semesterName, Date currentDate, Date startDate, int startWeek, int endWeek, List<String> signCourseDateList) {
        this.semesterCode = semesterCode;
        this.semesterName = semesterName;
        this.currentDate = currentDate;
        this.startDate = startDate;
        this.startWeek = startWeek;
        this.endWeek = endWeek;
        this.signCourseDateList = signCourseDateList;
    }

    public SignSemesterWeekModel(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("semesterCode")) {
            this.semesterCode = jsonObject.getString("semesterCode");
        }

        if (jsonObject.has("semesterName")) {
            this.semesterName = jsonObject.getString("semesterName");
        }

        if (jsonObject.has("currentDate")) {
            this.currentDate = dateFormat.parse(jsonObject.getString("currentDate"));
        }

        if (jsonObject.has("startDate")) {
            this.startDate = dateFormat.parse(jsonObject.getString("startDate"));
        }

        if (jsonObject.has("startWeek")) {
            // getInt throws JSONException when the value cannot be read as an int.
            this.startWeek = jsonObject.getInt("startWeek");
        }

        if (jsonObject.has("endWeek")) {
            this.endWeek = jsonObject.getInt("endWeek");
        }

        // An absent key gives null and an empty array gives an empty list. Elements are copied in
        // array order through getString and are not parsed as dates.
        if (jsonObject.has("signCourseDateList")) {
            this.signCourseDateList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("signCourseDateList");
            for (int i = 0; i < jsonArray.length(); i++) {
                this.signCourseDateList.add(jsonArray.getString(i));
            }
        }
    }

    public String getSemesterCode() {
        return semesterCode;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(int startWeek) {
        this.startWeek = startWeek;
    }

    public int getEndWeek() {
        return endWeek;
    }

    public void setEndWeek(int endWeek) {
        this.endWeek = endWeek;
    }

    public List<String> getSignCourseDateList() {
        return signCourseDateList;
    }

    public void setSignCourseDateList(List<String> signCourseDateList) {
        this.signCourseDateList = signCourseDateList;
    }
}
