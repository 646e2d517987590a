/*
 * Part of the platform server replacement (a working replacement of the HandLearning platform server):
 * the home screen, login and study requests, over users.json, home.json and study.json in stubs/data,
 * with the state they change (device reports, course views, study time, homework submissions).
 */
package platformserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes of the home screen and the study side: HOME_*, USER_LOGIN(_INFO), MAIN_COURSE_LIST,
 * COURSE_*, HOMEWORK_* and VIDEO_LEARN_TIME_RECORD.
 */
public final class HomeStudyRoutes {

	private static final String[] LOGIN_COURSE = { "loginId", "courseId" };

	/** One stored homework submission: the answers as sent, the score per topic, the total. */
	private static final class Submission {
		final Map<String, String> answers = new HashMap<String, String>();
		final Map<String, Double> scores = new HashMap<String, Double>();
		double total;
	}

	private final PlatformServer server;
	private final JSONObject home;
	private final JSONObject study;
	/** courseId -> views counted here */
	private final Map<String, Integer> views = new HashMap<String, Integer>();
	/** loginId/homeworkId -> submissions, oldest first */
	private final Map<String, List<Submission>> submissions = new HashMap<String, List<Submission>>();

	private HomeStudyRoutes(PlatformServer server) {
		this.server = server;
		this.home = server.loadData("home.json");
		this.study = server.loadData("study.json");
	}

	public static void register(PlatformServer s) {
		HomeStudyRoutes r = new HomeStudyRoutes(s);
		s.route("HOME_INDEX", new String[0], r::homeIndex);
		s.route("HOME_COURSE_DETAIL", new String[] { "courseId" }, r::homeCourseDetail);
		s.route("HOME_FOCUS_IMAGE_DETAIL", new String[] { "imageId" }, r::focusImageDetail);
		s.route("USER_LOGIN", new String[] { "loginId", "password" }, r::login);
		s.route("USER_LOGIN_INFO", new String[] { "loginId", "deviceType", "brand", "version" }, r::loginInfo);
		s.route("MAIN_COURSE_LIST", new String[] { "loginId", "semesterType" }, r::courseList);
		s.route("COURSE_VIDEO_LIST", LOGIN_COURSE, r::videoList);
		s.route("COURSE_INTRO", LOGIN_COURSE, r::courseIntro);
		s.route("HOMEWORK_LIST", LOGIN_COURSE, r::homeworkList);
		s.route("HOMEWORK_DETAIL", new String[] { "loginId", "homeworkId" }, r::homeworkDetail);
		s.route("HOMEWORK_SUBMIT", new String[] { "loginId", "homeworkId", "answerJsonObjectStr" }, r::homeworkSubmit);
		s.route("VIDEO_LEARN_TIME_RECORD", new String[] { "loginId", "videoId", "countTime", "playbackPostion" }, r::learnTimeRecord);
	}

	// ---- home screen (no login) ----

	/** Focus images and course groups. */
	private JSONObject homeIndex(Call c) throws Exception {
		JSONArray images = new JSONArray();
		JSONArray focus = home.getJSONArray("focusImageList");
		for (int i = 0; i < focus.length(); i++) {
			JSONObject image = focus.getJSONObject(i);
			images.put(new JSONObject().put("imageId", image.getString("imageId"))
					.put("imageUrl", server.fileUrl(image.getString("imageUrl"))).put("imageTitle", image.getString("imageTitle")));
		}
		JSONArray groups = new JSONArray();
		JSONArray groupData = home.getJSONArray("courseGroupList");
		for (int i = 0; i < groupData.length(); i++) {
			JSONArray ids = groupData.getJSONObject(i).getJSONArray("courseIds");
			JSONArray courses = new JSONArray();
			for (int j = 0; j < ids.length(); j++) {
				JSONObject course = course(ids.getString(j));
				courses.put(new JSONObject().put("courseId", course.getString("courseId")).put("courseName", course.getString("courseName"))
						.put("imageUrl", server.fileUrl(course.getString("imageUrl")))
						.put("imageThumbnailUrl", server.fileUrl(course.getString("imageThumbnailUrl"))));
			}
			groups.put(new JSONObject().put("groupName", groupData.getJSONObject(i).getString("groupName")).put("courseList", courses));
		}
		return new JSONObject().put("focusImageList", images).put("courseGroupList", groups);
	}

	/** The public view of a course: its videos and its intro. */
	private JSONObject homeCourseDetail(Call c) throws Exception {
		JSONObject course = course(c.param("courseId"));
		JSONArray videos = new JSONArray();
		for (JSONObject video : videos(course)) {
			videos.put(videoJson(video));
		}
		return new JSONObject().put("videoList", videos).put("courseIntro", course.getString("courseIntro"));
	}

	private JSONObject focusImageDetail(Call c) throws Exception {
		JSONObject image = PlatformServer.find(home.getJSONArray("focusImageList"), "imageId", c.param("imageId"));
		if (image == null) {
			throw new Refusal("200007", "资讯不存在");
		}
		return new JSONObject().put("imageId", image.getString("imageId")).put("title", image.getString("title"))
				.put("detailTitle", image.getString("detailTitle")).put("publishDate", image.getString("publishDate"))
				.put("content", image.getString("content"));
	}

	// ---- login ----

	/** Compares the MD5 the app sends with the stored one; the record is the offline user info. */
	private JSONObject login(Call c) throws Exception {
		if (c.param("loginId").length() == 0) {
			throw new Refusal("100001", "请输入用户名");
		}
		JSONObject user = c.user();
		if (!user.getString("passwordMd5").equalsIgnoreCase(c.param("password"))) {
			throw new Refusal("100003", "密码错误");
		}
		c.setMessage("登录成功");
		return new JSONObject().put("loginId", user.getString("loginId")).put("username", user.getString("username"))
				.put("portraitUrl", server.fileUrl(user.getString("portrait")));
	}

	/** Stores the device the user logged in from on the user (key "device"); the record is the stored report. */
	private JSONObject loginInfo(Call c) throws Exception {
		JSONObject user = c.user();
		JSONObject report = new JSONObject().put("deviceType", c.param("deviceType")).put("brand", c.param("brand"))
				.put("version", c.param("version")).put("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
		user.put("device", report);
		return report;
	}

	// ---- courses ----

	/** The user's online (courseList) and face-to-face (faceCourseList) courses of the current ("1") or past ("0") semesters. */
	private JSONObject courseList(Call c) throws Exception {
		JSONObject user = c.user();
		String type = c.param("semesterType");
		if (!"1".equals(type) && !"0".equals(type)) {
			throw new Refusal("100004", "学期类型错误");
		}
		JSONArray online = new JSONArray();
		JSONArray face = new JSONArray();
		JSONArray ids = user.getJSONArray("courses");
		for (int i = 0; i < ids.length(); i++) {
			JSONObject course = course(ids.getString(i));
			JSONObject semester = PlatformServer.find(study.getJSONArray("semesters"), "semesterCode", course.getString("semesterCode"));
			if (semester != null && type.equals(semester.getString("semesterType"))) {
				(course.getBoolean("face") ? face : online).put(new JSONObject().put("courseId", course.getString("courseId"))
						.put("courseName", course.getString("courseName")).put("imageUrl", server.fileUrl(course.getString("imageUrl"))));
			}
		}
		return new JSONObject().put("courseList", online).put("faceCourseList", face);
	}

	/** The course's videos with the user's last playback position (seconds). */
	private JSONObject videoList(Call c) throws Exception {
		JSONObject times = c.user().optJSONObject("studyTime");
		JSONArray list = new JSONArray();
		for (JSONObject video : videos(enrolledCourse(c, c.param("courseId")))) {
			JSONObject time = times == null ? null : times.optJSONObject(video.getString("videoId"));
			list.put(videoJson(video).put("playbackPostion", time == null ? 0D : time.getDouble("playbackPostion")));
		}
		return new JSONObject().put("videoList", list);
	}

	/** The intro, the view count (one more each time) and the lecturers. */
	private JSONObject courseIntro(Call c) throws Exception {
		JSONObject course = enrolledCourse(c, c.param("courseId"));
		String courseId = course.getString("courseId");
		Integer counted = views.get(courseId);
		views.put(courseId, counted == null ? 1 : counted + 1);
		JSONArray lecturers = new JSONArray();
		JSONArray data = course.getJSONArray("lecturers");
		for (int i = 0; i < data.length(); i++) {
			JSONObject lecturer = data.getJSONObject(i);
			lecturers.put(new JSONObject().put("username", lecturer.getString("username"))
					.put("portraitUrl", server.fileUrl(lecturer.getString("portraitUrl"))).put("userIntro", lecturer.getString("userIntro")));
		}
		return new JSONObject().put("courseIntro", course.getString("courseIntro"))
				.put("viewCount", String.valueOf(course.getInt("viewCount") + views.get(courseId))).put("lecturerIntroList", lecturers);
	}

	/** Adds countTime seconds to the user's time for the video and keeps the playback position, on the user (key "studyTime": videoId -> {learnTime, playbackPostion}). */
	private synchronized JSONObject learnTimeRecord(Call c) throws Exception {
		JSONObject user = c.user();
		String videoId = c.param("videoId");
		JSONObject video = null;
		JSONArray courses = study.getJSONArray("courses");
		for (int i = 0; i < courses.length() && video == null; i++) {
			video = PlatformServer.find(courses.getJSONObject(i).getJSONArray("videos"), "videoId", videoId);
			if (video != null) {
				enrolledCourse(c, courses.getJSONObject(i).getString("courseId"));
			}
		}
		if (video == null) {
			throw new Refusal("200002", "视频不存在");
		}
		double countTime;
		double position;
		try {
			countTime = Double.parseDouble(c.param("countTime"));
			position = Double.parseDouble(c.param("playbackPostion"));
		} catch (NumberFormatException e) {
			throw new Refusal("100004", "学习时间格式错误");
		}
		if (countTime < 0 || position < 0) {
			throw new Refusal("100004", "学习时间格式错误");
		}
		if (!user.has("studyTime")) {
			user.put("studyTime", new JSONObject());
		}
		JSONObject time = user.getJSONObject("studyTime").optJSONObject(videoId);
		if (time == null) {
			time = new JSONObject().put("learnTime", 0D);
			user.getJSONObject("studyTime").put(videoId, time);
		}
		time.put("learnTime", time.getDouble("learnTime") + countTime).put("playbackPostion", position);
		return new JSONObject().put("videoId", videoId).put("learnTime", time.getDouble("learnTime")).put("playbackPostion", position);
	}

	// ---- homework ----

	/** The course's homework with its state for the user. */
	private JSONObject homeworkList(Call c) throws Exception {
		String loginId = c.user().getString("loginId");
		String courseId = enrolledCourse(c, c.param("courseId")).getString("courseId");
		JSONArray list = new JSONArray();
		JSONArray homeworks = study.getJSONArray("homeworks");
		for (int i = 0; i < homeworks.length(); i++) {
			JSONObject homework = homeworks.getJSONObject(i);
			if (courseId.equals(homework.getString("courseId"))) {
				list.put(state(homework, submissions(loginId, homework.getString("homeworkId")))
						.put("homeworkId", homework.getString("homeworkId"))
						.put("homeworkType", homework.getString("homeworkType")).put("homeworkTitle", homework.getString("homeworkTitle"))
						.put("homeworkStartDate", day(homework.getInt("startDay"))).put("homeworkEndDate", day(homework.getInt("endDay")))
						.put("homeworkShowAnserType", homework.getString("homeworkShowAnserType"))
						.put("homeworkTopicType", homework.getString("homeworkTopicType")).put("hasWenda", homework.getBoolean("hasWenda")));
			}
		}
		return new JSONObject().put("homeworkList", list);
	}

	/** The objective topics, with the user's answer and score from the last submission. */
	private JSONObject homeworkDetail(Call c) throws Exception {
		String loginId = c.user().getString("loginId");
		JSONObject homework = homework(c);
		if ("0".equals(expired(homework))) {
			throw new Refusal("200004", "作业尚未开放");
		}
		List<Submission> done = submissions(loginId, homework.getString("homeworkId"));
		Submission last = done.isEmpty() ? null : done.get(done.size() - 1);
		JSONArray list = new JSONArray();
		JSONArray topics = homework.getJSONArray("topics");
		for (int i = 0; i < topics.length(); i++) {
			JSONObject topic = topics.getJSONObject(i);
			JSONArray items = new JSONArray();
			JSONArray itemData = topic.getJSONArray("items");
			for (int j = 0; j < itemData.length(); j++) {
				items.put(new JSONObject().put("topicOption", itemData.getJSONObject(j).getString("topicOption"))
						.put("topicOptionContent", itemData.getJSONObject(j).getString("topicOptionContent")));
			}
			JSONObject json = new JSONObject().put("topicId", topic.getString("topicId")).put("topicContent", topic.getString("topicContent"))
					.put("topicDifficulty", topic.getString("topicDifficulty")).put("topicType", topic.getString("topicType"))
					.put("items", items).put("topicScore", topic.getDouble("topicScore")).put("answer", topic.getString("answer"));
			if (last != null) {
				String answer = last.answers.get(topic.getString("topicId"));
				json.put("userAnswer", answer == null ? "" : answer).put("userScore", last.scores.get(topic.getString("topicId")));
			}
			list.put(json);
		}
		return new JSONObject().put("keGuanTopicList", list);
	}

	/** Scores each submitted answer against the stored one and stores the submission. */
	private JSONObject homeworkSubmit(Call c) throws Exception {
		String loginId = c.user().getString("loginId");
		JSONObject homework = homework(c);
		String expired = expired(homework);
		if ("0".equals(expired)) {
			throw new Refusal("200004", "作业尚未开放");
		} else if ("2".equals(expired)) {
			throw new Refusal("200005", "作业已过期，不能提交");
		}
		Map<String, String> answers = new HashMap<String, String>();
		try {
			JSONArray items = new JSONObject(c.param("answerJsonObjectStr")).getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				answers.put(items.getJSONObject(i).getString("id"), items.getJSONObject(i).optString("uanswer"));
			}
		} catch (JSONException e) {
			throw new Refusal("200006", "作业答案格式错误");
		}
		Submission submission = new Submission();
		JSONArray topics = homework.getJSONArray("topics");
		for (int i = 0; i < topics.length(); i++) {
			JSONObject topic = topics.getJSONObject(i);
			String topicId = topic.getString("topicId");
			String answer = answers.containsKey(topicId) ? answers.get(topicId) : "";
			double score = answer.length() > 0 && normalize(topic, answer).equals(normalize(topic, topic.getString("answer")))
					? topic.getDouble("topicScore") : 0D;
			submission.answers.put(topicId, answer);
			submission.scores.put(topicId, score);
			submission.total += score;
		}
		List<Submission> done = submissions(loginId, homework.getString("homeworkId"));
		done.add(submission);
		c.setMessage("提交成功，本次得分 " + submission.total + " 分");
		return state(homework, done);
	}

	/** expired, checkType, hasBeenDone, highScore and lastScore of a homework for a user's submissions. */
	private JSONObject state(JSONObject homework, List<Submission> done) throws JSONException {
		double high = 0;
		for (Submission submission : done) {
			high = Math.max(high, submission.total);
		}
		return new JSONObject().put("expired", expired(homework))
				.put("checkType", !done.isEmpty() && homework.getBoolean("autoCheck") ? "1" : "0").put("hasBeenDone", !done.isEmpty())
				.put("highScore", high).put("lastScore", done.isEmpty() ? 0D : done.get(done.size() - 1).total);
	}

	/** An answer in one form: PANDUAN "正确"/"1" -> "1", other -> "0"; DUOXUAN options sorted. */
	private static String normalize(JSONObject topic, String answer) throws JSONException {
		String type = topic.getString("topicType");
		if ("PANDUAN".equals(type)) {
			return "1".equals(answer) || "正确".equals(answer) ? "1" : "0";
		} else if ("DUOXUAN".equals(type)) {
			String[] options = answer.split("\\|");
			Arrays.sort(options);
			StringBuilder sb = new StringBuilder();
			for (String option : options) {
				sb.append(sb.length() > 0 ? "|" : "").append(option.trim());
			}
			return sb.toString();
		}
		return answer.trim();
	}

	/** "0" not yet open, "1" open, "2" past, from the homework's days relative to today. */
	private static String expired(JSONObject homework) throws JSONException {
		return homework.getInt("startDay") > 0 ? "0" : homework.getInt("endDay") < 0 ? "2" : "1";
	}

	// ---- shared lookups ----

	private List<Submission> submissions(String loginId, String homeworkId) {
		String key = loginId + "/" + homeworkId;
		List<Submission> list = submissions.get(key);
		if (list == null) {
			list = new ArrayList<Submission>();
			submissions.put(key, list);
		}
		return list;
	}

	/** The homework named by homeworkId, in a course of the user. */
	private JSONObject homework(Call c) throws Exception {
		JSONObject homework = PlatformServer.find(study.getJSONArray("homeworks"), "homeworkId", c.param("homeworkId"));
		if (homework == null) {
			throw new Refusal("200003", "作业不存在");
		}
		enrolledCourse(c, homework.getString("courseId"));
		return homework;
	}

	private JSONObject course(String courseId) throws Exception {
		JSONObject course = PlatformServer.find(study.getJSONArray("courses"), "courseId", courseId);
		if (course == null) {
			throw new Refusal("200001", "课程不存在");
		}
		return course;
	}

	/** The course, refused unless the user takes it. */
	private JSONObject enrolledCourse(Call c, String courseId) throws Exception {
		JSONObject course = course(courseId);
		JSONArray ids = c.user().getJSONArray("courses");
		for (int i = 0; i < ids.length(); i++) {
			if (courseId.equals(ids.getString(i))) {
				return course;
			}
		}
		throw new Refusal("200001", "您未选修该课程");
	}

	/** A course's videos in sequence order. */
	private static List<JSONObject> videos(JSONObject course) throws JSONException {
		JSONArray array = course.getJSONArray("videos");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		Collections.sort(list, (a, b) -> a.optInt("sequence") - b.optInt("sequence"));
		return list;
	}

	private JSONObject videoJson(JSONObject video) throws JSONException {
		return new JSONObject().put("videoId", video.getString("videoId")).put("videoTitle", video.getString("videoTitle"))
				.put("videoUrl", server.fileUrl(video.getString("videoUrl"))).put("sequence", video.getInt("sequence"));
	}

	/** Today plus days, as yyyy-MM-dd. */
	private static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}
}
