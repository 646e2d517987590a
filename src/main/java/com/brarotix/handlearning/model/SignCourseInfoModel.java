/*
 * Holds one lesson's sign-in and sign-out details: lesson text fields, the sign location with its
 * coordinates, four Date bounds for when signing in and out is open, and a nested
 * SignCourseResult. The JSON constructor fills each field only when its key is present. It turns
 * coordinate text into Double and the four window times into Date through a per-instance
 * formatter, while lesson times and the sign date stay as raw strings. The other constructors and
 * the setters just store references, so no field is checked or derived after construction.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 签到--签到/签退模型
 */

public class SignCourseInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Pattern yyyy-MM-dd HH:mm:ss in the JVM default time zone. As an instance field it is
     * initialised before the JSON constructor body runs, so the parse calls below can use it. Each
     * object owns its own formatter, and as a non-transient field it is written out along with the
     * object when serialized.
     */
    private DateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private String lessonId;                                //课程内容代码
    private String lessonContent;                           //课程内容
    private String lessonRange;                             //周次范围
    private String lessonStartTime;                         //上课开始时间
    private String lessonEndTime;                           //上课结束时间
    private String signDate;                                //签到日期
    private String signAddress;                             //签到地点
    /**
     * Boxed so a missing coordinate stays null instead of reading as 0.0.
     */
    private Double signLongitude;                           //签到地点(经度)
    private Double signLatitude;                            //签到地点(纬度)
    /**
     * These four window bounds are the only fields parsed to Date; every other time in this class
     * stays as text.
     */
    private Date signInEnableDate;                          //可签到开始时间
    private Date signInDisableDate;                         //可签到结束时间
    private Date signOutEnableDate;                         //可签退开始时间
    private Date signOutDisableDate;                        //可签退结束时间

    private SignCourseResult signResult;                    //签到结果；


    public SignCourseInfoModel() {
        super();
    }

    /**
     * Stores every argument as given, including the mutable Date objects by reference, so a caller
     * changing one afterwards changes this model too; nulls are accepted.
     */
    public SignCourseInfoModel(String lessonId, String lessonContent, String lessonRange, String lessonStartTime, String lessonEndTime, String signDate, String signAddress, Double signLongitude, Double signLatitude, Date signInEnableDate, Date signInDisableDate, Date signOutEnableDate, Date signOutDisableDate, SignCourseResult signResult) {
        this.lessonId = lessonId;
        this.lessonContent = lessonContent;
        this.lessonRange = lessonRange;
        this.lessonStartTime = lessonStartTime;
        this.lessonEndTime = lessonEndTime;
        this.signDate = signDate;
        this.signAddress = signAddress;
        this.signLongitude = signLongitude;
        this.signLatitude = signLatitude;
        this.signInEnableDate = signInEnableDate;
        this.signInDisableDate = signInDisableDate;
        this.signOutEnableDate = signOutEnableDate;
        this.signOutDisableDate = signOutDisableDate;
        this.signResult = signResult;
    }

    /**
     * Any absent key leaves its field null. Declared to throw Exception because date parsing can
     * raise the checked ParseException alongside JSONException. The first failure aborts
     * construction, so no partly filled object is returned.
     */
    public SignCourseInfoModel(JSONObject jsonObject) throws Exception {
        super();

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

        if (jsonObject.has("signLongitude")) {
            // The coordinate is read as text and then parsed, so "12.5" becomes 12.5, while
            // non-numeric text throws NumberFormatException.
            this.signLongitude = Double.parseDouble(jsonObject.getString("signLongitude"));
        }

        if (jsonObject.has("signLatitude")) {
            this.signLatitude = Double.parseDouble(jsonObject.getString("signLatitude"));
        }

        if (jsonObject.has("signInEnableDate")) {
            // The text must begin with the full yyyy-MM-dd HH:mm:ss form, or ParseException is
            // thrown. The formatter is lenient by default, so an out-of-range field such as minute
            // 75 rolls over to 15 minutes into the next hour rather than failing.
            this.signInEnableDate = datetimeFormat.parse(jsonObject.getString("signInEnableDate"));
        }

        if (jsonObject.has("signInDisableDate")) {
            this.signInDisableDate = datetimeFormat.parse(jsonObject.getString("signInDisableDate"));
        }

        if (jsonObject.has("signOutEnableDate")) {
            this.signOutEnableDate = datetimeFormat.parse(jsonObject.getString("signOutEnableDate"));
        }

        if (jsonObject.has("signOutDisableDate")) {
            this.signOutDisableDate = datetimeFormat.parse(jsonObject.getString("signOutDisableDate"));
        }

        if (jsonObject.has("signResult")) {
            // Parsed by SignCourseResult's own JSON constructor; getJSONObject throws
            // JSONException if the value is not an object.
            this.signResult = new SignCourseResult(jsonObject.getJSONObject("signResult"));
        }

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

    public Double getSignLongitude() {
        return signLongitude;
    }

    public void setSignLongitude(Double signLongitude) {
        this.signLongitude = signLongitude;
    }

    public Double getSignLatitude() {
        return signLatitude;
    }

    public void setSignLatitude(Double signLatitude) {
        this.signLatitude = signLatitude;
    }

    public Date getSignInEnableDate() {
        return signInEnableDate;
    }

    public void setSignInEnableDate(Date signInEnableDate) {
        this.signInEnableDate = signInEnableDate;
    }

    public Date getSignInDisableDate() {
        return signInDisableDate;
    }

    public void setSignInDisableDate(Date signInDisableDate) {
        this.signInDisableDate = signInDisableDate;
    }

    public Date getSignOutEnableDate() {
        return signOutEnableDate;
    }

    public void setSignOutEnableDate(Date signOutEnableDate) {
        this.signOutEnableDate = signOutEnableDate;
    }

    public Date getSignOutDisableDate() {
        return signOutDisableDate;
    }

    public void setSignOutDisableDate(Date signOutDisableDate) {
        this.signOutDisableDate = signOutDisableDate;
    }

    public SignCourseResult getSignResult() {
        return signResult;
    }

    public void setSignResult(SignCourseResult signResult) {
        this.signResult = signResult;
    }

    /**
     * Exposes the fixed serialization id 1L; nothing in the class changes it.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
