/*
 * Keeps per-login, per-course, per-video study time in study_course_time_record and uploads it to
 * the server. recordCourseStudyTime adds played milliseconds to a row, creating it on first use,
 * and stores the latest playback position. startSyncLearnTime reads the rows that still have time,
 * posts each one, and on success subtracts the sent amount and stamps last_sync. The static
 * syncingRecords set, keyed loginId|courseId|videoId, stops a row from being posted again while
 * its earlier request is still open. The onFinally callback releases the key.
 */
package com.brarotix.handlearning.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.dao.AbstractDao;
import com.brarotix.handlearning.dao.DataBaseExecutor;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.db.StudyCourseTimeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class StudyCourseTimeDao extends AbstractDao {

	protected static final String TABLE_NAME = "study_course_time_record";

	// 正在上报的记录(登录帐号|课程|视频), 上报返回前不再重复上报
	private static final Set<String> syncingRecords = Collections.synchronizedSet(new HashSet<String>());

	public StudyCourseTimeDao(Context context) {
		super(context);
	}

	/**
	 * 记录课程学习时长到本地数据库
	 * 
	 * @param courseId
	 *            课程标识
	 * @param videoId
	 *            视频标识
	 * @param countTime
	 *            统计时间
	 * @param position
	 *            回放到的位置
	 * */
	public void recordCourseStudyTime(final String courseId,
			final String videoId, final long countTime, final long position) {
		// The select and the following update or insert share one writable connection. Whether a
		// row already exists for this login, course and video decides which branch runs.
		this.execWritableDataBase(new DataBaseExecutor() {
			@Override
			public void execute(SQLiteDatabase db) throws Exception {
				String loginId = BaseApp.getInstance().getLoginId();
				
				Cursor cursor = db
						.rawQuery(
								"select count_time from " + TABLE_NAME+ " where login_id = ? and course_id = ? and video_id = ?",
								new String[] { loginId, courseId, videoId });
				
				if (cursor.moveToNext()) { // 更新
					// Time accumulates but position is overwritten. For example, a stored 30000
					// plus countTime 5000 becomes 35000, while position simply takes the new
					// value.
					long totalCountTime = cursor.getLong(0);

					ContentValues values = new ContentValues();
					values.put("count_time", totalCountTime + countTime);
					values.put("position", position);

					db.update(TABLE_NAME, values,
							"login_id = ? and course_id = ? and video_id = ?",
							new String[] { loginId, courseId, videoId });
				} else { // 插入
					ContentValues values = new ContentValues();
					values.put("login_id", loginId);
					values.put("course_id", courseId);
					values.put("video_id", videoId);
					values.put("count_time", countTime);
					values.put("position", position);
					// A last_sync of 0 makes never-synced rows sort first in the ascending sync
					// query.
					values.put("last_sync", 0);

					db.insert(TABLE_NAME, null, values);
				}
				cursor.close();
			}
		});

	}

	/**
	 * A null courseId selects the query without a course filter, so every course of the current
	 * login is uploaded.
	 */
	public void startSyncTotalLearnTime() {
		startSyncLearnTime(null);
	}

	/**
	 * 同步上报课程的学习记录
	 * @param courseId
	 * 		如果为空，则上报全部课程
	 * */
	public void startSyncLearnTime(final String courseId) {
		// The class-level lock serializes the read-and-dispatch step across all instances. The
		// HTTP callbacks run whenever HttpRequest invokes them, not under this lock, so rows still
		// in flight are guarded by syncingRecords instead.
		synchronized (StudyCourseTimeDao.class) {
			final String loginId = BaseApp.getInstance().getLoginId();
			final List<StudyCourseTimeModel> list = new ArrayList<StudyCourseTimeModel>();
			// Snapshots rows with count_time > 0, least recently synced first. The list is filled
			// inside the executor and used only after the database has been closed.
			this.execReadableDataBase(new DataBaseExecutor() {
	
				@Override
				public void execute(SQLiteDatabase db) throws Exception {
					Cursor cursor = null;
					if(courseId != null) {
						cursor = db
								.rawQuery(
										"select course_id, video_id, count_time, position, last_sync from " + TABLE_NAME+ " where login_id = ? and course_id = ? and count_time > 0 order by last_sync asc",
										new String[] { loginId, courseId });
					} else {
						cursor = db
								.rawQuery(
										"select course_id, video_id, count_time, position, last_sync from " + TABLE_NAME+ " where login_id = ? and count_time > 0 order by last_sync asc",
										new String[] { loginId });
					}
	
					while (cursor.moveToNext()) {
						StudyCourseTimeModel model = new StudyCourseTimeModel();
						model.setCourseId(cursor.getString(0));
						model.setVideoId(cursor.getString(1));
						model.setCountTime(cursor.getLong(2));
						model.setPosition(cursor.getLong(3));
						model.setLastSync(cursor.getLong(4));
	
						list.add(model);
	
					}
					cursor.close();
				}
			});
	
			if (!list.isEmpty()) {
	
				for (final StudyCourseTimeModel studyCourseTime : list) {
					final String syncingRecord = loginId + "|" + studyCourseTime.getCourseId() + "|" + studyCourseTime.getVideoId();
					// add returns false when the key is already present, meaning an earlier post
					// for this row has not finished. The row is then skipped for this round.
					if (!syncingRecords.add(syncingRecord)) {
						continue;
					}
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("loginId", loginId);
					params.put("videoId", studyCourseTime.getVideoId());
					// Milliseconds are sent as float seconds, so 12500 ms becomes 12.5. Position
					// is converted the same way.
					params.put("countTime", studyCourseTime.getCountTime() / 1000f);
					params.put("playbackPostion",
							studyCourseTime.getPosition() / 1000f);
	
					HttpRequest
							.postRegexForResult(
									HttpRequestInfo.VIDEO_LEARN_TIME_RECORD,
									"functionCode=$&platformCodeKey=$&loginId=$&videoId=$&countTime=$&playbackPostion=$",
									params, new HttpRequestResult() {
	
										@Override
										public void onSuccess(JSONObject json,
												String msg) {
											// After a successful upload the sent time is subtracted rather
											// than the row deleted. The position stays, and later study
											// time adds onto the rest. last_sync records when the upload
											// happened.
											execWritableDataBase(new DataBaseExecutor() {
												@Override
												public void execute(SQLiteDatabase db)
														throws Exception {
													ContentValues values = new ContentValues();
													// Subtracting the snapshot amount keeps time
													// recorded after the snapshot was taken. For
													// example, snapshot 12000 with the row now at 15000
													// leaves 3000 for the next sync.
													db.execSQL("update " + TABLE_NAME + " set count_time = count_time - ? where login_id = ? and course_id = ? and video_id = ?",
															new Object[] { studyCourseTime.getCountTime(), loginId, studyCourseTime.getCourseId(), studyCourseTime.getVideoId() });
													values.put("last_sync",
															System.currentTimeMillis());
	
													db.update(TABLE_NAME, values,
															"login_id = ? and course_id = ? and video_id = ?",
															new String[] { loginId,
																	studyCourseTime.getCourseId(),
																	studyCourseTime.getVideoId() });
												}
											});
	
										}
	
										@Override
										public void onFailure(String error) {
											// Failure, error and exception only log. count_time is
											// left as it was, so the same amount is sent again on
											// a later sync.
											LogUtils.i(error);
										}
	
										@Override
										public void onError(String error) {
											LogUtils.e(error);
	
										}
	
										@Override
										public void onException(Exception e) {
											LogUtils.e(e.getMessage());
										}

										@Override
										public void onFinally() {
											// Releases the key so a later sync can post this row
											// again. Since the set is static, a key that was never
											// removed would skip the row for as long as the
											// process lives.
											syncingRecords.remove(syncingRecord);
										}
	
									});
				}
	
			}
		}
	}

}
