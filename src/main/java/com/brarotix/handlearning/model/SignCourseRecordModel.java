/*
 * Groups the courses for one calendar day: a Date parsed from yyyy-MM-dd text and a list of
 * SignCourseModel, built one per JSON array element in array order. Only the JSON constructor
 * derives anything; everything else stores or returns references.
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
 * 签到--课程签到日期模型
 */
public class SignCourseRecordModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The pattern is date-only, so the parsed signDate is midnight of that day in the JVM default
     * time zone.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private Date signDate;                              //课程签到日期
    private List<SignCourseModel> courseList;           //课程列表

    public SignCourseRecordModel() {
    }

    public SignCourseRecordModel(Date signDate, List<SignCourseModel> courseList) {
        this.signDate = signDate;
        this.courseList = courseList;
    }

    public SignCourseRecordModel(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("signDate")) {
            this.signDate = dateFormat.parse(jsonObject.getString("signDate"));
        }

        // A missing key leaves courseList null, while an empty array yields an empty list, so
        // callers meet two different empty cases.
        if (jsonObject.has("courseList")) {
            this.courseList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("courseList");
            for (int i = 0; i < jsonArray.length(); i++) {
                this.courseList.add(new SignCourseModel(jsonArray.getJSONObject(i)));
            }
        }
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public List<SignCourseModel> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<SignCourseModel> courseList) {
        this.courseList = courseList;
    }
}
