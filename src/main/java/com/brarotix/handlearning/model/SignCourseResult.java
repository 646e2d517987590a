/*
 * Holds the sign-in and sign-out outcome of one lesson as four plain strings. It is nested inside
 * both SignCourseInfoModel and SignCourseModel through their signResult key. Status and time
 * values are kept exactly as received; nothing here parses or checks them.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到--课程签到结果
 */

public class SignCourseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String signInStatus;                     //签到状态
    private String signInDate;                       //签到时间
    private String signOutStatus;                     //签退状态
    private String signOutDate;                      //签退时间

    /**
     * All four fields stay null, which is also what the JSON constructor leaves for each absent
     * key.
     */
    public SignCourseResult() {
    }

    public SignCourseResult(String signInStatus, String signInDate, String signOutStatus, String signOutDate) {
        this.signInStatus = signInStatus;
        this.signInDate = signInDate;
        this.signOutStatus = signOutStatus;
        this.signOutDate = signOutDate;
    }

    /**
     * Reads each key independently. For example, a result with only signInStatus and signInDate
     * leaves both sign-out fields null.
     */
    public SignCourseResult(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("signInStatus")) {
            this.signInStatus = jsonObject.getString("signInStatus");
        }

        if (jsonObject.has("signInDate")) {
            this.signInDate = jsonObject.getString("signInDate");
        }

        if (jsonObject.has("signOutStatus")) {
            this.signOutStatus = jsonObject.getString("signOutStatus");
        }

        if (jsonObject.has("signOutDate")) {
            this.signOutDate = jsonObject.getString("signOutDate");
        }
    }

    public String getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(String signInStatus) {
        this.signInStatus = signInStatus;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public String getSignOutStatus() {
        return signOutStatus;
    }

    public void setSignOutStatus(String signOutStatus) {
        this.signOutStatus = signOutStatus;
    }

    public String getSignOutDate() {
        return signOutDate;
    }

    public void setSignOutDate(String signOutDate) {
        this.signOutDate = signOutDate;
    }
}
