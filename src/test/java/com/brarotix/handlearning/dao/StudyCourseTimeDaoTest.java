/*
 * Tests StudyCourseTimeDao on the real study_course_time_record table: recordCourseStudyTime keeps
 * one row per login, course and video, and the sync calls upload pending time, clearing only what
 * the server stored. dao() saves the login in PreferencesUtils before making each DAO, so the rows
 * that DAO records carry that login. Syncing is asynchronous, so the tests poll rows() with
 * waitUntil until the expected row shows, then read the server's copy.
 */
package com.brarotix.handlearning.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarotix.handlearning.AppTestCase;
import com.brarotix.handlearning.dao.impl.StudyCourseTimeDao;
import com.brarotix.handlearning.db.DatabaseHelper;
import com.brarotix.handlearning.utils.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 4, the rules of the study-time DAO: how rows of study_course_time_record add up, and what a sync sends
 * and clears.
 */
public class StudyCourseTimeDaoTest extends AppTestCase {

	/** Each row as "login course video count_time position last_sync", last_sync shown as 0 or "synced". */
	public static List<String> rows() {
		List<String> rows = new ArrayList<String>();
		SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		// Ordering by id keeps insert order, and the tests index rows by it: in the sync test
		// 2015002's row is inserted first, so 2015001's V001 row is index 1 and its C002 V011 row
		// is index 4.
		Cursor cursor = db.rawQuery("select login_id, course_id, video_id, count_time, position, last_sync from study_course_time_record order by id", null);
		while (cursor.moveToNext()) {
			// Only whether last_sync is above zero is shown, so no timestamp has to match.
			rows.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3)
					+ " " + cursor.getString(4) + " " + (cursor.getLong(5) > 0 ? "synced" : "0"));
		}
		cursor.close();
		db.close();
		return rows;
	}

	private static StudyCourseTimeDao dao(String loginId) {
		Context app = RuntimeEnvironment.getApplication();
		PreferencesUtils.from(app).saveUsername(loginId);
		return new StudyCourseTimeDao(app);
	}

	@Test
	public void recordAddsTimeToTheRowOfLoginCourseAndVideoAndReplacesThePosition() {
		// Same login, course and video: the times add, 5000 + 3000 = 8000, and the position
		// becomes the latest one, 13000. Another video or another login gets its own row.
		dao("2015001").recordCourseStudyTime("C001", "V001", 5000, 10000);
		dao("2015001").recordCourseStudyTime("C001", "V001", 3000, 13000);
		dao("2015001").recordCourseStudyTime("C001", "V002", 1000, 500);
		dao("2015002").recordCourseStudyTime("C001", "V001", 2000, 2000);
		assertEquals(Arrays.asList("2015001 C001 V001 8000 13000 0", "2015001 C001 V002 1000 500 0", "2015002 C001 V001 2000 2000 0"), rows());
	}

	@Test
	public void syncSendsPendingSecondsOfTheCourseAndClearsOnlyWhatTheServerStored() throws Exception {
		dao("2015002").recordCourseStudyTime("C001", "V001", 9000, 9000);
		StudyCourseTimeDao dao = dao("2015001");
		dao.recordCourseStudyTime("C001", "V001", 35000, 65000);
		// Zero time: nothing is sent for V003 and its row stays unsynced.
		dao.recordCourseStudyTime("C001", "V003", 0, 7000);
		dao.recordCourseStudyTime("C001", "V099", 4000, 4000); // a video the server does not have: refused
		dao.recordCourseStudyTime("C002", "V011", 20000, 30000);

		// Syncs course C001 only. Local times are in milliseconds and the server gets seconds:
		// 35000 -> 35 and 65000 -> 65.
		dao.startSyncLearnTime("C001");
		waitUntil(() -> rows().get(1).equals("2015001 C001 V001 0 65000 synced"));
		JSONObject times = server.user("2015001").getJSONObject("studyTime");
		assertEquals("{\"learnTime\":35,\"playbackPostion\":65}", times.getJSONObject("V001").toString());
		assertFalse(times.has("V003"));
		assertFalse(times.has("V011"));
		assertFalse(server.user("2015002").has("studyTime"));

		dao.startSyncTotalLearnTime();
		waitUntil(() -> rows().get(4).equals("2015001 C002 V011 0 30000 synced"));
		assertEquals(30D, server.user("2015001").getJSONObject("studyTime").getJSONObject("V011").getDouble("playbackPostion"), 0D);
		assertEquals(Arrays.asList("2015002 C001 V001 9000 9000 0", "2015001 C001 V001 0 65000 synced", "2015001 C001 V003 0 7000 0",
				"2015001 C001 V099 4000 4000 0", "2015001 C002 V011 0 30000 synced"), rows());
	}

	@Test
	public void timeStudiedOrSyncedAgainWhileAnUploadIsUnderwayIsSentOnce() throws Exception {
		StudyCourseTimeDao dao = dao("2015001");
		dao.recordCourseStudyTime("C001", "V001", 35000, 65000);
		dao.startSyncTotalLearnTime();
		// This 5000 is recorded after the upload of 35000 has begun. The sync called while that
		// upload is still underway sends nothing, so when the reply comes only the stored 35000 is
		// cleared and 5000 stays pending.
		dao.recordCourseStudyTime("C001", "V001", 5000, 70000); // before the reply comes
		dao.startSyncTotalLearnTime();
		waitUntil(() -> rows().get(0).equals("2015001 C001 V001 5000 70000 synced"));
		dao.startSyncTotalLearnTime();
		waitUntil(() -> rows().get(0).equals("2015001 C001 V001 0 70000 synced"));
		// 40 is 35 from the first upload plus 5 from the last; a second copy of the 35 would raise
		// it.
		assertEquals(40D, server.user("2015001").getJSONObject("studyTime").getJSONObject("V001").getDouble("learnTime"), 0D);
	}
}
