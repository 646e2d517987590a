/*
 * Holds one section of a study-progress tree: id, title, ordering number, integer status,
 * fractional progress, learning time and a link back to its owning chapter. The JSON constructor
 * requires itemId and progress. Title, sequence and status are optional and fall back to null or
 * 0. Numeric fields are parsed from their string form, so both numbers and numeric strings are
 * accepted. Unparseable progress or learnTime values become 0 instead of failing. The chapter link
 * is never read from JSON; the chapter model sets it while building its list.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习进度节次进度信息
 *
 */
public class ServiceQueryStudySectionProgressInfoModel implements Serializable  {

	private static final long serialVersionUID = 1L;

	private String sectionId;
	private String sectionTitle;
	private int sequence;
	private int status;
	private double progress;
	private long learnTime;
	/**
	 * Back-reference to the parent chapter; with the chapter's list pointing down, the two objects
	 * form a cycle.
	 */
	private ServiceQueryStudyChapterProgressInfoModel studyChapterProgress;

	public ServiceQueryStudySectionProgressInfoModel(){
		super();
	}

	public ServiceQueryStudySectionProgressInfoModel(String sectionId, String sectionTitle, int sequence, int status,
			double progress, long learnTime, ServiceQueryStudyChapterProgressInfoModel studyChapterProgress) {
		super();

		this.sectionId = sectionId;
		this.sectionTitle = sectionTitle;
		this.sequence = sequence;
		this.status = status;
		this.progress = progress;
		this.learnTime = learnTime;
		this.studyChapterProgress = studyChapterProgress;
	}

	public ServiceQueryStudySectionProgressInfoModel(JSONObject jsonObject) throws JSONException {
		// The JSON key is itemId, not sectionId; a missing key throws JSONException.
		this.sectionId = jsonObject.getString("itemId");

		// Absent optional keys leave sectionTitle null and sequence and status at 0; a present but
		// non-integer sequence or status still throws NumberFormatException.
		if (jsonObject.has("itemTitle"))
			this.sectionTitle = jsonObject.getString("itemTitle");
		if (jsonObject.has("sequence"))
			this.sequence = Integer.parseInt(jsonObject.get("sequence").toString());
		if (jsonObject.has("status"))
			this.status = Integer.parseInt(jsonObject.get("status").toString());

		// Only a bad number is caught: "0.75" gives 0.75 and "abc" gives 0, but a missing progress
		// key makes get throw JSONException.
		try {
			this.progress = Double.parseDouble(jsonObject.get("progress").toString());
		} catch (NumberFormatException e) {
			this.progress= 0;
		}

		// learnTime tries a long first, then a double truncated toward zero, then 0: "120" gives
		// 120, "120.7" gives 120, "x" gives 0; if the key is absent the value stays 0.
		if (jsonObject.has("learnTime")) {
			try {
				this.learnTime = Long.parseLong(jsonObject.get("learnTime").toString());
			} catch (NumberFormatException e) {
				try {
					this.learnTime = Double.valueOf(jsonObject.get("learnTime").toString()).longValue();
				} catch (NumberFormatException e2) {
					this.learnTime = 0;
				}
			}
		}

	}

	public String getSectionId() {
		return sectionId;
	}
	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
	public String getSectionTitle() {
		return sectionTitle;
	}
	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}

	public long getLearnTime() {
		return learnTime;
	}

	public void setLearnTime(long learnTime) {
		this.learnTime = learnTime;
	}

	public ServiceQueryStudyChapterProgressInfoModel getStudyChapterProgress() {
		return studyChapterProgress;
	}

	public void setStudyChapterProgress(ServiceQueryStudyChapterProgressInfoModel studyChapterProgress) {
		this.studyChapterProgress = studyChapterProgress;
	}
}
