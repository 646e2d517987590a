/*
 * Part of the platform server replacement (a working replacement for the platform's service-query
 * and personal-centre requests, not the real platform): SERVICE_QUERY_*, course evaluation,
 * USER_BASE_INFO, USER_UPLOAD_PORTRAIT, feedback threads, common problems, MORE_FEATURE_INTRO and
 * the version check, over stubs/data/service.json and self.json and users.json, with evaluations,
 * portraits, feedback and uploaded images kept in memory. System property platform.now
 * ("yyyy-MM-dd HH:mm:ss") fixes the server clock for the dates it writes.
 */
package platformserver;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线服务与个人中心接口：成绩查询与评教、在线学习情况、重修/免修申请、基本信息、头像上传、
 * 意见反馈、常见问题、功能介绍、版本检测。
 */
public final class ServiceSelfRoutes {
	private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	private static final String[] LOGIN = {"loginId"};
	private static final String[] SEMESTER = {"loginId", "semesterType"};
	private static final String[] COURSE = {"loginId", "courseCode", "semesterCode"};
	private static final String[] QUESTION = {"loginId", "questionId"};
	private static final String[] BASE_INFO = {"studentSite", "studentEdutype", "studentGrade", "studentOrient",
			"studentBanji", "mobilephone", "email", "qqNumber", "weixin"};
	private static final String[] HOMEWORK = {"firstHomeworkScore", "secondHomeworkScore", "thirdlyHomeworkScore", "fourthlyHomeworkScore"};

	private final PlatformServer server;
	private final JSONObject service;
	private final JSONObject self;
	/** loginId|courseCode|semesterCode -> {evaluationId, answers, advice, total, date} */
	private final Map<String, JSONObject> evaluations = new HashMap<String, JSONObject>();
	/** loginId -> feedback threads, newest first: {questionId, feedbackType, content, createDate, imageList (paths), replyList} */
	private final Map<String, List<JSONObject>> feedbacks = new HashMap<String, List<JSONObject>>();
	private int lastQuestion;
	private int uploads;

	private ServiceSelfRoutes(PlatformServer server) throws JSONException, IOException {
		this.server = server;
		this.service = server.loadData("service.json");
		this.self = server.loadData("self.json");
		JSONObject scores = service.getJSONObject("scores");
		for (Iterator<String> users = scores.keys(); users.hasNext();) {
			String loginId = users.next();
			JSONObject mine = scores.getJSONObject(loginId);
			for (Iterator<String> codes = mine.keys(); codes.hasNext();) {
				String code = codes.next();
				if (mine.getJSONObject(code).optBoolean("evaluated")) {
					JSONObject course = course(code);
					evaluations.put(loginId + "|" + code + "|" + course.getString("semesterCode"),
							new JSONObject().put("evaluationId", course.getString("evaluationId")));
				}
			}
		}
		JSONObject seeded = self.getJSONObject("feedbacks");
		for (Iterator<String> users = seeded.keys(); users.hasNext();) {
			String loginId = users.next();
			JSONArray threads = seeded.getJSONArray(loginId);
			for (int i = 0; i < threads.length(); i++) {
				JSONObject thread = threads.getJSONObject(i);
				threads(loginId).add(thread);
				lastQuestion = Math.max(lastQuestion, Integer.parseInt(thread.getString("questionId").substring(1)));
			}
		}
	}

	public static void register(PlatformServer s) {
		final ServiceSelfRoutes r;
		try {
			r = new ServiceSelfRoutes(s);
		} catch (JSONException | IOException e) {
			throw new IllegalStateException("service.json / self.json", e);
		}
		s.route("SERVICE_QUERY_SCORE", SEMESTER, r::scores);
		s.route("USER_COURSE_EVALUATION", COURSE, r::evaluationForm);
		s.route("USER_SUBMIT_COURSE_EVALUATION", new String[] {"loginId", "courseCode", "semesterCode", "evaluationId"}, r::submitEvaluation);
		s.route("SERVICE_QUERY_LEARNING_SITUATION", SEMESTER, r::learning);
		s.route("SERVICE_QUERY_RETAKE_APPLY", LOGIN, c -> r.applies(c, true));
		s.route("SERVICE_QUERY_EXEMPT_APPLY", LOGIN, c -> r.applies(c, false));
		s.route("USER_BASE_INFO", LOGIN, r::baseInfo);
		s.route("USER_UPLOAD_PORTRAIT", LOGIN, r::uploadPortrait);
		s.route("MORE_COMMON_PROBLEM_LIST", LOGIN, r::problemList);
		s.route("COMMON_PROBLEM_DETAIL", QUESTION, r::problemDetail);
		s.route("USER_FEEDBACK_LIST", LOGIN, r::feedbackList);
		s.route("USER_FEEDBACK_DETAIL", QUESTION, r::feedbackDetail);
		s.route("USER_FEEDBACK_APPEND", new String[] {"loginId", "questionId", "content"}, r::feedbackAppend);
		s.route("USER_FEEDBACK_SUBMIT", new String[] {"loginId", "deviceType", "version", "feedbackType", "content"}, r::feedbackSubmit);
		s.route("MORE_FEATURE_INTRO", new String[] {"loginId", "deviceType", "version"}, r::featureIntro, true);
		s.plain("/app/api/check/", r::checkVersion);
	}

	private static Refusal refused(String message) {
		return new Refusal("100003", message);
	}

	// ---- courses and semesters ----

	private JSONObject course(String code) throws JSONException {
		return PlatformServer.find(service.getJSONArray("courses"), "courseCode", code);
	}

	private JSONObject semester(String code) throws JSONException {
		return PlatformServer.find(service.getJSONArray("semesters"), "semesterCode", code);
	}

	/** The user's courses in the current ("1") or the history ("0") semesters. */
	private List<JSONObject> courses(JSONObject user, String semesterType) throws Exception {
		if (!"1".equals(semesterType) && !"0".equals(semesterType)) {
			throw refused("学期类型错误");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray codes = user.getJSONArray("courses");
		for (int i = 0; i < codes.length(); i++) {
			JSONObject course = course(codes.getString(i));
			if (course != null && semester(course.getString("semesterCode")).getBoolean("current") == "1".equals(semesterType)) {
				list.add(course);
			}
		}
		return list;
	}

	/** The course named by courseCode and semesterCode, which the user must take. */
	private JSONObject takenCourse(Call c) throws Exception {
		JSONObject course = course(c.param("courseCode"));
		JSONArray codes = c.user().getJSONArray("courses");
		for (int i = 0; course != null && i < codes.length(); i++) {
			if (codes.getString(i).equals(course.getString("courseCode")) && course.getString("semesterCode").equals(c.param("semesterCode"))) {
				return course;
			}
		}
		throw refused("未选修该课程");
	}

	private JSONObject courseRow(JSONObject course) throws JSONException {
		String semesterCode = course.getString("semesterCode");
		return new JSONObject().put("courseName", course.getString("courseName")).put("courseCode", course.getString("courseCode"))
				.put("credit", course.getString("credit")).put("semesterCode", semesterCode)
				.put("semesterName", semester(semesterCode).getString("semesterName"));
	}

	// ---- scores and evaluation ----

	private JSONObject score(String loginId, String courseCode) throws JSONException {
		JSONObject mine = service.getJSONObject("scores").optJSONObject(loginId);
		JSONObject score = mine == null ? null : mine.optJSONObject(courseCode);
		return score != null ? score : new JSONObject().put("score", "").put("published", false);
	}

	/** The stated exam status, else the grade of the score. */
	private static String examStatus(JSONObject score) {
		if (score.has("examStatus")) {
			return score.optString("examStatus");
		}
		double value;
		try {
			value = Double.parseDouble(score.optString("score"));
		} catch (NumberFormatException e) {
			return "未录入";
		}
		return value >= 90 ? "优" : value >= 80 ? "良" : value >= 70 ? "中" : value >= 60 ? "及格" : "不及格";
	}

	/** Scores of the semester type; a course that needs evaluation shows its score once evaluated. */
	private JSONObject scores(Call c) throws Exception {
		String loginId = c.param("loginId");
		JSONArray list = new JSONArray();
		for (JSONObject course : courses(c.user(), c.param("semesterType"))) {
			JSONObject score = score(loginId, course.getString("courseCode"));
			boolean published = score.optBoolean("published");
			boolean need = course.optString("evaluationId").length() > 0;
			boolean open = published && (!need || evaluations.containsKey(key(loginId, course)));
			list.put(courseRow(course).put("needEvaluation", need ? "1" : "0")
					.put("evaluationStatus", !published ? "0" : open ? "2" : "1")
					.put("score", open ? score.optString("score") : "")
					.put("examStatus", open ? examStatus(score) : published ? "未评教" : "未发布"));
		}
		return new JSONObject().put("queryList", list);
	}

	private static String key(String loginId, JSONObject course) throws JSONException {
		return loginId + "|" + course.getString("courseCode") + "|" + course.getString("semesterCode");
	}

	/** The evaluation form of a course whose published score waits for the user's evaluation. */
	private JSONObject openForm(Call c, JSONObject course) throws Exception {
		if (course.optString("evaluationId").length() == 0) {
			throw refused("该课程无需评教");
		}
		if (!score(c.param("loginId"), course.getString("courseCode")).optBoolean("published")) {
			throw new Refusal("100006", "成绩尚未发布，暂不能评教");
		}
		if (evaluations.containsKey(key(c.param("loginId"), course))) {
			throw new Refusal("100006", "该课程已评教");
		}
		return PlatformServer.find(service.getJSONArray("evaluations"), "evaluationId", course.getString("evaluationId"));
	}

	private JSONObject evaluationForm(Call c) throws Exception {
		return new JSONObject(openForm(c, takenCourse(c)).toString());
	}

	/** Checks and stores the answers (every item once: a score within 0..maxScore or a listed option) and releases the score. */
	private JSONObject submitEvaluation(Call c) throws Exception {
		JSONObject course = takenCourse(c);
		JSONObject form = openForm(c, course);
		if (!form.getString("evaluationId").equals(c.param("evaluationId"))) {
			throw refused("评教表不符");
		}
		Map<String, JSONObject> answers = new HashMap<String, JSONObject>();
		try {
			JSONArray sent = new JSONArray(c.param("userJsonData"));
			for (int i = 0; i < sent.length(); i++) {
				if (answers.put(sent.getJSONObject(i).getString("itemId"), sent.getJSONObject(i)) != null) {
					throw refused("评教项重复");
				}
			}
		} catch (JSONException e) {
			throw refused("评教数据格式错误");
		}
		JSONArray items = form.getJSONArray("evaluationItemList");
		if (answers.size() != items.length()) {
			throw refused("评教项不完整");
		}
		int total = 0;
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject answer = answers.get(item.getString("itemId"));
			if (answer == null) {
				throw refused("评教项【" + item.getString("itemContent") + "】未填写");
			}
			if ("input".equals(form.getString("type"))) {
				int score = answer.optInt("score", -1);
				if (score < 0 || score > item.optInt("maxScore", 10)) {
					throw refused("评教项【" + item.getString("itemContent") + "】分数无效");
				}
				total += score;
			} else if (PlatformServer.find(form.getJSONArray("evaluationOptionList"), "optionId", answer.optString("optionId")) == null) {
				throw refused("评教项【" + item.getString("itemContent") + "】选项无效");
			}
		}
		String advice = c.param("advice").trim();
		if (advice.length() == 0 || advice.length() > form.optInt("adviceMaxLength", 500)) {
			throw refused(advice.length() == 0 ? "请填写意见或建议" : "意见或建议超过字数限制");
		}
		evaluations.put(key(c.param("loginId"), course), new JSONObject().put("evaluationId", form.getString("evaluationId"))
				.put("answers", new JSONArray(answers.values())).put("advice", advice).put("total", total)
				.put("date", PlatformServer.now().format(SECOND)));
		JSONObject score = score(c.param("loginId"), course.getString("courseCode"));
		c.setMessage("评教提交成功");
		return new JSONObject().put("score", score.optString("score")).put("examStatus", examStatus(score));
	}

	// ---- online study ----

	/** Per online course: the share of section time studied as a score, the homework scores and their converted score, and chapters with sections. */
	private JSONObject learning(Call c) throws Exception {
		String loginId = c.param("loginId");
		JSONObject times = service.getJSONObject("studyTime").optJSONObject(loginId);
		JSONObject homework = service.getJSONObject("homework").optJSONObject(loginId);
		JSONArray list = new JSONArray();
		for (JSONObject course : courses(c.user(), c.param("semesterType"))) {
			if (!course.getBoolean("online")) {
				continue;
			}
			String code = course.getString("courseCode");
			long total = 0;
			long learned = 0;
			JSONArray chapters = new JSONArray();
			JSONArray all = service.getJSONArray("chapters");
			for (int i = 0; i < all.length(); i++) {
				JSONObject chapter = all.getJSONObject(i);
				if (!code.equals(chapter.getString("courseCode"))) {
					continue;
				}
				JSONArray sections = chapter.getJSONArray("sections");
				JSONArray items = new JSONArray();
				for (int j = 0; j < sections.length(); j++) {
					JSONObject section = sections.getJSONObject(j);
					long duration = section.getLong("duration");
					long time = times == null ? 0 : times.optLong(section.getString("itemId"));
					total += duration;
					learned += Math.min(time, duration);
					items.put(new JSONObject().put("itemId", section.getString("itemId")).put("itemTitle", section.getString("itemTitle"))
							.put("sequence", j + 1).put("status", time <= 0 ? 0 : time < duration ? 1 : 2)
							.put("progress", Math.round(100.0 * Math.min(time, duration) / duration) / 100.0).put("learnTime", time));
				}
				chapters.put(new JSONObject().put("chapterId", chapter.getString("chapterId")).put("chapterTitle", chapter.getString("chapterTitle"))
						.put("sequence", chapters.length() + 1).put("itemList", items));
			}
			JSONObject row = new JSONObject().put("courseName", course.getString("courseName")).put("courseCode", code)
					.put("onlineLearnScore", String.valueOf(total == 0 ? 0 : Math.round(100.0 * learned / total)))
					.put("chapterList", chapters);
			JSONArray marks = homework == null ? null : homework.optJSONArray(code);
			double sum = 0;
			for (int i = 0; i < HOMEWORK.length; i++) {
				String mark = marks == null ? "" : marks.optString(i);
				row.put(HOMEWORK[i], mark.length() == 0 ? "未提交" : mark);
				sum += mark.length() == 0 ? 0 : Double.parseDouble(mark);
			}
			double converted = Math.round(sum / HOMEWORK.length * service.getDouble("homeworkConvertRate") * 10) / 10.0;
			list.put(row.put("convertOnlineHomeworkScore", number(converted)));
		}
		return new JSONObject().put("queryList", list);
	}

	/** "27" for 27.0, "27.5" for 27.5 */
	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	// ---- retake and exemption applications ----

	/** The user's applications, newest first; pending until a review result is set; retakes cost credit x retakeCostPerCredit. */
	private JSONObject applies(Call c, boolean retake) throws Exception {
		c.user();
		JSONArray mine = service.getJSONObject(retake ? "retakeApplies" : "exemptApplies").optJSONArray(c.param("loginId"));
		List<JSONObject> sorted = new ArrayList<JSONObject>();
		for (int i = 0; mine != null && i < mine.length(); i++) {
			sorted.add(mine.getJSONObject(i));
		}
		Collections.sort(sorted, (a, b) -> b.optString("applyDate").compareTo(a.optString("applyDate")));
		JSONArray list = new JSONArray();
		for (JSONObject apply : sorted) {
			JSONObject course = course(apply.getString("courseCode"));
			String result = apply.optString("reviewResult");
			JSONObject row = courseRow(course).put("applyDate", apply.getString("applyDate"))
					.put("reviewStatus", result.length() == 0 ? "待审核" : "已审核").put("reviewResult", result)
					.put("reviewDate", apply.optString("reviewDate"));
			if (retake) {
				boolean passed = "审核通过".equals(result);
				JSONObject semester = semester(apply.getString("retakeSemesterCode"));
				row.put("retakeCost", Math.round(Double.parseDouble(course.getString("credit")) * service.getDouble("retakeCostPerCredit")) + "元")
						.put("retakeClass", passed ? apply.optString("retakeClass") : "")
						.put("retakeSemesterName", semester == null ? "" : semester.getString("semesterName"));
			}
			list.put(row);
		}
		return new JSONObject().put("queryList", list);
	}

	// ---- basic info and portrait ----

	private JSONObject baseInfo(Call c) throws Exception {
		JSONObject user = c.user();
		JSONObject record = new JSONObject();
		for (String key : BASE_INFO) {
			if (user.has(key)) {
				record.put(key, user.getString(key));
			}
		}
		return record;
	}

	/** ".png" or ".jpg" by the file's signature, null when it is neither. */
	private static String imageType(byte[] data) {
		if (data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
			return ".png";
		}
		return data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 ? ".jpg" : null;
	}

	/** Publishes an image under uploads/&lt;folder&gt;/ and returns its path. */
	private String storeImage(String folder, String name, byte[] data) throws Refusal {
		String type = imageType(data);
		if (type == null) {
			throw refused("只能上传PNG或JPEG图片");
		}
		String path = "uploads/" + folder + "/" + name + "_" + (++uploads) + type;
		server.publish(path, data, ".png".equals(type) ? "image/png" : "image/jpeg");
		return path;
	}

	/** Stores the part mobileFile as the user's portrait (the login record shows it from then on). */
	private JSONObject uploadPortrait(Call c) throws Exception {
		JSONObject user = c.user();
		List<byte[]> files = c.files("mobileFile");
		if (files.size() != 1) {
			throw refused("请上传一张头像图片");
		}
		String path = storeImage("portrait", c.param("loginId"), files.get(0));
		user.put("portrait", path);
		c.setMessage("头像上传成功");
		return new JSONObject().put("portraitUrl", server.fileUrl(path));
	}

	// ---- common problems and feedback ----

	private JSONArray urls(JSONArray paths) throws JSONException {
		JSONArray urls = new JSONArray();
		for (int i = 0; paths != null && i < paths.length(); i++) {
			urls.put(server.fileUrl(paths.getString(i)));
		}
		return urls;
	}

	private JSONObject problemList(Call c) throws Exception {
		c.user();
		JSONArray problems = self.getJSONArray("commonProblems");
		JSONArray list = new JSONArray();
		for (int i = 0; i < problems.length(); i++) {
			JSONObject problem = problems.getJSONObject(i);
			list.put(new JSONObject().put("questionId", problem.getString("questionId")).put("title", problem.getString("title"))
					.put("content", problem.getString("content")).put("imageList", urls(problem.optJSONArray("imageList"))));
		}
		return new JSONObject().put("questionList", list);
	}

	private JSONObject problemDetail(Call c) throws Exception {
		c.user();
		JSONObject problem = PlatformServer.find(self.getJSONArray("commonProblems"), "questionId", c.param("questionId"));
		if (problem == null) {
			throw refused("问题不存在");
		}
		return new JSONObject().put("replyList", new JSONArray(problem.getJSONArray("replyList").toString()));
	}

	private List<JSONObject> threads(String loginId) {
		List<JSONObject> list = feedbacks.get(loginId);
		if (list == null) {
			list = new LinkedList<JSONObject>();
			feedbacks.put(loginId, list);
		}
		return list;
	}

	/** The user's own thread named by questionId. */
	private JSONObject thread(Call c) throws Exception {
		c.user();
		for (JSONObject thread : threads(c.param("loginId"))) {
			if (thread.getString("questionId").equals(c.param("questionId"))) {
				return thread;
			}
		}
		throw refused("反馈不存在");
	}

	/** The UserFeedbackInfoModel keys of a thread. */
	private JSONObject feedbackModel(JSONObject thread) throws JSONException {
		return new JSONObject().put("questionId", thread.getString("questionId")).put("content", thread.getString("content"))
				.put("createDate", thread.getString("createDate")).put("feedbackType", thread.getString("feedbackType"))
				.put("imageList", urls(thread.optJSONArray("imageList")));
	}

	private JSONObject feedbackList(Call c) throws Exception {
		c.user();
		JSONArray list = new JSONArray();
		for (JSONObject thread : threads(c.param("loginId"))) {
			list.put(feedbackModel(thread));
		}
		return new JSONObject().put("questionList", list);
	}

	private JSONObject feedbackDetail(Call c) throws Exception {
		return new JSONObject().put("replyList", new JSONArray(thread(c).getJSONArray("replyList").toString()));
	}

	/** Checks feedback text: not blank, not longer than feedbackContentMaxLength. */
	private String content(Call c, String blank) throws Exception {
		String content = c.param("content");
		if (content.trim().length() == 0) {
			throw refused(blank);
		}
		if (content.length() > self.getInt("feedbackContentMaxLength")) {
			throw refused("内容超过" + self.getInt("feedbackContentMaxLength") + "字");
		}
		return content;
	}

	/** Adds the user's reply to the thread; the record is the reply. */
	private JSONObject feedbackAppend(Call c) throws Exception {
		JSONObject thread = thread(c);
		JSONObject reply = new JSONObject().put("replyLoginId", c.param("loginId")).put("replyContent", content(c, "追加内容不能为空"))
				.put("replyDate", PlatformServer.now().format(MINUTE));
		thread.getJSONArray("replyList").put(reply);
		c.setMessage("追加成功");
		return new JSONObject(reply.toString());
	}

	/** Opens a thread (type "0".."3", text, up to feedbackImageMax images as mobileFile) at the head of the user's list. */
	private JSONObject feedbackSubmit(Call c) throws Exception {
		c.user();
		String type = c.param("feedbackType");
		if (!type.matches("[0-3]")) {
			throw refused("反馈类型错误");
		}
		String content = content(c, "反馈内容不能为空").trim();
		List<byte[]> files = c.files("mobileFile");
		if (files.size() > self.getInt("feedbackImageMax")) {
			throw refused("最多上传" + self.getInt("feedbackImageMax") + "张图片");
		}
		String questionId = String.format("F%03d", lastQuestion + 1);
		JSONArray images = new JSONArray();
		for (byte[] file : files) {
			images.put(storeImage("feedback", questionId, file));
		}
		lastQuestion++;
		JSONObject thread = new JSONObject().put("questionId", questionId).put("feedbackType", type).put("content", content)
				.put("createDate", PlatformServer.now().format(MINUTE)).put("imageList", images).put("replyList", new JSONArray())
				.put("deviceType", c.param("deviceType")).put("version", c.param("version"));
		threads(c.param("loginId")).add(0, thread);
		c.setMessage("反馈提交成功，感谢您的意见");
		return feedbackModel(thread);
	}

	// ---- feature introduction and version check ----

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** -1, 0, 1 comparing dotted version names part by part ("1.10" &gt; "1.9"; a part that is no number counts 0). */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(part(x, i), part(y, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int part(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * MORE_FEATURE_INTRO, read by the client as text: answered (under "text") with an HTML page of
	 * the features up to the client's version and a note on a newer one.
	 */
	private JSONObject featureIntro(Call c) throws Exception {
		c.user();
		String version = c.param("version");
		JSONObject intro = self.getJSONObject("featureIntro");
		JSONObject latest = self.getJSONObject("latestVersion");
		StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"/><title>").append(html(intro.getString("title")))
				.append("</title></head><body><h3>").append(html(intro.getString("title"))).append("</h3><p>")
				.append(html(c.param("deviceType"))).append(" 版 ").append(html(version)).append("</p><ul>");
		StringBuilder coming = new StringBuilder();
		JSONArray features = intro.getJSONArray("features");
		for (int i = 0; i < features.length(); i++) {
			JSONObject feature = features.getJSONObject(i);
			if (compareVersions(feature.getString("since"), version) <= 0) {
				page.append("<li><b>").append(html(feature.getString("name"))).append("</b>：")
						.append(html(feature.getString("description"))).append("</li>");
			} else {
				coming.append(coming.length() > 0 ? "、" : "").append(html(feature.getString("name")));
			}
		}
		page.append("</ul>");
		if (compareVersions(latest.getString("versionName"), version) > 0) {
			page.append("<p>新版本 ").append(html(latest.getString("versionName"))).append(" 已发布")
					.append(coming.length() > 0 ? "，新增：" + coming : "").append("。</p>");
		}
		return new JSONObject().put("text", page.append("</body></html>").toString());
	}

	/** POST app/api/check/0/&lt;appKey&gt;/&lt;versionName&gt;: compares the version at the end of the path with latestVersion. */
	private JSONObject checkVersion(Call c) throws Exception {
		String path = c.path();
		String current = path.substring(path.lastIndexOf('/') + 1);
		JSONObject latest = self.getJSONObject("latestVersion");
		return new JSONObject().put("buildHaveNewVersion", compareVersions(latest.getString("versionName"), current) > 0)
				.put("appVersion", latest.getString("versionName")).put("buildUpdateDescription", latest.getString("description"))
				.put("downloadURL", server.fileUrl(latest.getString("file")));
	}
}
