/*
 * Plain holder for one video's playback record, keyed by login, course and video id. It carries
 * the accumulated play time, the study position and the last sync time. It has no JSON or
 * Serializable support.
 */
package com.brarotix.handlearning.model.db;

/**
 * 记录视频已播时长
 */
public class StudyCourseTimeModel {
	
	/**
	 * 登录id
	 */
    private String loginId;

    /**
     * 课程id
     */
    private String courseId;

    /**
     * 视频id
     */
    private String videoId;

    /**
     * 该视频总共播放时长
     */
    private long countTime;
    
    /**
     * 学习位置
     */
    private long position;
    
    /**
     * 最后一次同步时间
     */
    private long lastSync;

    public StudyCourseTimeModel() {
    	
    }

    /**
     * The last three parameters are all long values: countTime, then position, then lastSync.
     * Swapping them still compiles but silently mixes up the values.
     */
    public StudyCourseTimeModel(
            String loginId, String courseId, String videoId, long countTime, long position, long lastSync) {
    	this.loginId = loginId;
        this.courseId = courseId;
        this.videoId = videoId;
        this.countTime = countTime;
        this.position = position;
        this.lastSync = lastSync;
    }

    public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public long getPosition() {
		return position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public long getLastSync() {
		return lastSync;
	}

	public void setLastSync(long lastSync) {
		this.lastSync = lastSync;
	}
    
}
