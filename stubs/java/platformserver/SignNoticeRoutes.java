/*
 * Part of the platform server replacement (a working replacement for the platform's sign-in and
 * notice requests, not the real platform): SIGN_*, MAIN_NOTIFY, NOTIFY_*, NOTICE_DETAIL over
 * stubs/data/sign.json and notice.json, with the signs and read states kept in memory.
 * The semester is placed around the server's date; system property platform.now
 * ("yyyy-MM-dd HH:mm:ss") fixes the server clock for these routes.
 */
package platformserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到与通知接口：学期周次、当日课程、签到时间窗与状态、签到记录、通知与温馨提示。
 */
public final class SignNoticeRoutes {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter ID_DAY = DateTimeFormatter.BASIC_ISO_DATE;
	private static final String[] LOGIN = {"loginId"};
	private static final String[] LESSON = {"loginId", "semesterCode", "courseCode", "lessonId"};
	private static final String[] PLACE = {"loginId", "semesterCode", "courseCode", "lessonId", "longitude", "latitude"};

	private final JSONObject sign;
	private final JSONObject semester;
	private final JSONObject notice;
	/** loginId|lessonId -> {signInStatus, signInDate, signOutStatus, signOutDate} */
	private final Map<String, JSONObject> results = new HashMap<String, JSONObject>();
	/** loginId|noticeId of read notices, loginId|promptId of seen prompts */
	private final Set<String> read = new HashSet<String>();

	private SignNoticeRoutes(JSONObject sign, JSONObject notice) throws JSONException {
		this.sign = sign;
		this.semester = sign.getJSONObject("semester");
		this.notice = notice;
		markRead(notice.getJSONArray("notices"), "noticeId", "readBy");
		markRead(notice.getJSONArray("warmPrompts"), "promptId", "seenBy");
		seedHistory(PlatformServer.now());
	}

	public static void register(PlatformServer s) {
		final SignNoticeRoutes r;
		try {
			r = new SignNoticeRoutes(s.loadData("sign.json"), s.loadData("notice.json"));
		} catch (JSONException e) {
			throw new IllegalStateException("sign.json / notice.json", e);
		}
		s.route("SIGN_SEMESTER_WEEK", LOGIN, r::semesterWeek);
		s.route("SIGN_COURSES_FOR_DATE", new String[] {"loginId", "semesterCode", "queryDate"}, r::coursesForDate);
		s.route("SIGN_COURSE_SIGN_INFO", LESSON, r::signInfo);
		s.route("SIGN_CHECK_SIGN_ADDRESS", PLACE, r::checkAddress);
		s.route("SIGN_SUBMIT_SIGN_IN", PLACE, r::signIn);
		s.route("SIGN_SUBMIT_SIGN_OUT", PLACE, r::signOut);
		s.route("SIGN_SIGN_RECORDS", new String[] {"loginId", "semesterCode", "page", "pageSize"}, r::records);
		s.route("MAIN_NOTIFY", LOGIN, r::mainNotify);
		s.route("NOTIFY_NOTICELIST", LOGIN, r::noticeList);
		s.route("NOTICE_DETAIL", new String[] {"loginId", "noticeId"}, r::noticeDetail);
		s.route("NOTIFY_WARM_PROMPTLIST", LOGIN, r::warmPromptList);
	}

	/** One meeting of a course: slot {weekday,start,end} of the course on a day. */
	private final class Lesson {
		final JSONObject course;
		final JSONObject slot;
		final LocalDate day;
		final String id;

		Lesson(JSONObject course, int index, LocalDate day) throws JSONException {
			this.course = course;
			this.slot = course.getJSONArray("slots").getJSONObject(index);
			this.day = day;
			this.id = course.getString("courseCode") + "-" + day.format(ID_DAY) + "-" + index;
		}

		LocalDateTime at(String key, int minutes) throws JSONException {
			return day.atTime(LocalTime.parse(slot.getString(key))).plusMinutes(minutes);
		}

		/** 签到开始、签到截止（之后迟到）、签退开始（之前早退）、签退截止 */
		LocalDateTime[] windows() throws JSONException {
			JSONObject w = sign.getJSONObject("window");
			return new LocalDateTime[] {at("start", -w.getInt("signInBefore")), at("start", w.getInt("signInAfter")),
					at("end", -w.getInt("signOutBefore")), at("end", w.getInt("signOutAfter"))};
		}

		/** The SignCourseModel keys, with the user's result. */
		JSONObject model(String loginId, LocalDate today) throws JSONException {
			JSONArray topics = course.getJSONArray("topics");
			int week = (int) (ChronoUnit.DAYS.between(start(today), day) / 7);
			return new JSONObject().put("courseName", course.getString("courseName"))
					.put("courseCode", course.getString("courseCode"))
					.put("teachingTeacher", course.getString("teachingTeacher"))
					.put("teachingAddress", course.getString("teachingAddress"))
					.put("lessonId", id).put("lessonContent", topics.getString(week % topics.length()))
					.put("lessonRange", "第1-" + semester.getInt("weeks") + "周")
					.put("lessonStartTime", slot.getString("start")).put("lessonEndTime", slot.getString("end"))
					.put("signDate", day.format(DAY)).put("signAddress", course.getString("signAddress"))
					.put("signResult", result(loginId, this, today));
		}
	}

	/** First day of the semester: the Monday weeksBefore weeks back, not before 1 January. */
	private LocalDate start(LocalDate today) throws JSONException {
		LocalDate monday = today.with(DayOfWeek.MONDAY).minusWeeks(semester.getInt("weeksBefore"));
		return monday.getYear() < today.getYear() ? today.withDayOfYear(1) : monday;
	}

	private boolean inSemester(LocalDate day, LocalDate today) throws JSONException {
		LocalDate start = start(today);
		return !day.isBefore(start) && day.isBefore(start.plusWeeks(semester.getInt("weeks")));
	}

	/** The user's lessons on a day of the semester, by start time. */
	private List<Lesson> lessons(String loginId, LocalDate day, LocalDate today) throws JSONException {
		List<Lesson> list = new ArrayList<Lesson>();
		JSONArray codes = sign.getJSONObject("students").optJSONArray(loginId);
		if (codes == null || !inSemester(day, today)) {
			return list;
		}
		JSONArray courses = sign.getJSONArray("courses");
		for (int i = 0; i < courses.length(); i++) {
			JSONObject course = courses.getJSONObject(i);
			JSONArray slots = course.getJSONArray("slots");
			for (int j = 0; j < slots.length(); j++) {
				if (contains(codes, course.getString("courseCode")) && slots.getJSONObject(j).getInt("weekday") == day.getDayOfWeek().getValue()) {
					list.add(new Lesson(course, j, day));
				}
			}
		}
		list.sort((a, b) -> a.slot.optString("start").compareTo(b.slot.optString("start")));
		return list;
	}

	private static boolean contains(JSONArray array, String value) {
		for (int i = 0; i < array.length(); i++) {
			if (value.equals(array.optString(i))) {
				return true;
			}
		}
		return false;
	}

	/** The user's result of a lesson; a part still missing after its day reads 缺卡. */
	private JSONObject result(String loginId, Lesson lesson, LocalDate today) throws JSONException {
		JSONObject stored = results.get(loginId + "|" + lesson.id);
		JSONObject r = new JSONObject();
		for (String part : new String[] {"signIn", "signOut"}) {
			String status = stored != null ? stored.optString(part + "Status") : "";
			r.put(part + "Status", status.length() == 0 && lesson.day.isBefore(today) ? "缺卡" : status);
			r.put(part + "Date", stored != null ? stored.optString(part + "Date") : "");
		}
		return r;
	}

	/** The stored result, kept from now on (a new one when there is none). */
	private JSONObject stored(String loginId, Lesson lesson) {
		JSONObject r = results.get(loginId + "|" + lesson.id);
		if (r == null) {
			r = new JSONObject();
			results.put(loginId + "|" + lesson.id, r);
		}
		return r;
	}

	private static String signInStatus(LocalDateTime[] w, LocalDateTime t) {
		return t.isBefore(w[1]) ? "正常" : "迟到";
	}

	private static String signOutStatus(LocalDateTime[] w, LocalDateTime t) {
		return t.isBefore(w[2]) ? "早退" : t.isBefore(w[3]) ? "正常" : "超时签退";
	}

	/** Past signs of sign.json "history", dated weeksAgo weeks before this week, statuses by the same rules. */
	private void seedHistory(LocalDateTime now) throws JSONException {
		LocalDate today = now.toLocalDate();
		JSONArray history = sign.getJSONArray("history");
		for (int i = 0; i < history.length(); i++) {
			JSONObject h = history.getJSONObject(i);
			LocalDate day = today.with(DayOfWeek.MONDAY).minusWeeks(h.getInt("weeksAgo")).plusDays(h.getInt("weekday") - 1);
			for (Lesson l : lessons(h.getString("loginId"), day, today)) {
				if (l.course.getString("courseCode").equals(h.getString("courseCode"))) {
					JSONObject r = stored(h.getString("loginId"), l);
					LocalDateTime[] w = l.windows();
					for (String part : new String[] {"signIn", "signOut"}) {
						if (h.optString(part).length() > 0) {
							LocalDateTime t = day.atTime(LocalTime.parse(h.getString(part)));
							r.put(part + "Status", part.equals("signIn") ? signInStatus(w, t) : signOutStatus(w, t));
							r.put(part + "Date", t.format(MINUTE));
						}
					}
				}
			}
		}
	}

	/** The user's loginId, refused when unknown. */
	private static String loginId(Call c) throws Refusal {
		c.user();
		return c.param("loginId");
	}

	private void checkSemester(Call c) throws Exception {
		if (!semester.getString("semesterCode").equals(c.param("semesterCode"))) {
			throw new Refusal("100003", "该学期没有签到课程");
		}
	}

	/** The lesson named by courseCode and lessonId ("C001-20250310-0"), among the user's lessons of its day. */
	private Lesson lesson(Call c, LocalDate today) throws Exception {
		String loginId = loginId(c);
		checkSemester(c);
		String[] parts = c.param("lessonId").split("-");
		if (parts.length == 3) {
			try {
				for (Lesson l : lessons(loginId, LocalDate.parse(parts[1], ID_DAY), today)) {
					if (l.id.equals(c.param("lessonId")) && l.course.getString("courseCode").equals(c.param("courseCode"))) {
						return l;
					}
				}
			} catch (DateTimeParseException e) {
				// falls through to the refusal
			}
		}
		throw new Refusal("100003", "课程不存在");
	}

	/** Haversine distance in meters from the sent longitude/latitude to the lesson's sign address. */
	private static double distance(Call c, Lesson l) throws Exception {
		double lat;
		double lng;
		try {
			lat = Math.toRadians(Double.parseDouble(c.param("latitude")));
			lng = Math.toRadians(Double.parseDouble(c.param("longitude")));
		} catch (NumberFormatException e) {
			throw new Refusal("100003", "定位坐标无效");
		}
		double lat0 = Math.toRadians(l.course.getDouble("signLatitude"));
		double lng0 = Math.toRadians(l.course.getDouble("signLongitude"));
		double h = Math.pow(Math.sin((lat - lat0) / 2), 2) + Math.cos(lat) * Math.cos(lat0) * Math.pow(Math.sin((lng - lng0) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private synchronized JSONObject semesterWeek(Call c) throws Exception {
		String loginId = loginId(c);
		LocalDate today = PlatformServer.now().toLocalDate();
		LocalDate start = start(today);
		JSONArray days = new JSONArray();
		for (LocalDate d = start; inSemester(d, today); d = d.plusDays(1)) {
			if (!lessons(loginId, d, today).isEmpty()) {
				days.put(d.format(DAY));
			}
		}
		return new JSONObject().put("semesterCode", semester.getString("semesterCode"))
				.put("semesterName", semester.getString("semesterName")).put("currentDate", today.format(DAY))
				.put("startDate", start.format(DAY)).put("startWeek", 1).put("endWeek", semester.getInt("weeks"))
				.put("signCourseDateList", days);
	}

	private synchronized JSONObject coursesForDate(Call c) throws Exception {
		String loginId = loginId(c);
		checkSemester(c);
		LocalDate today = PlatformServer.now().toLocalDate();
		LocalDate day;
		try {
			day = LocalDate.parse(c.param("queryDate"), DAY);
		} catch (DateTimeParseException e) {
			throw new Refusal("100003", "日期格式错误");
		}
		JSONArray list = new JSONArray();
		for (Lesson l : lessons(loginId, day, today)) {
			list.put(l.model(loginId, today));
		}
		return new JSONObject().put("signCourseList", list);
	}

	private synchronized JSONObject signInfo(Call c) throws Exception {
		LocalDateTime now = PlatformServer.now();
		Lesson l = lesson(c, now.toLocalDate());
		LocalDateTime[] w = l.windows();
		JSONObject info = l.model(c.param("loginId"), now.toLocalDate()).put("signLongitude", l.course.getDouble("signLongitude")).put("signLatitude", l.course.getDouble("signLatitude"))
				.put("signInEnableDate", w[0].format(SECOND)).put("signInDisableDate", w[1].format(SECOND))
				.put("signOutEnableDate", w[2].format(SECOND)).put("signOutDisableDate", w[3].format(SECOND));
		return new JSONObject().put("serverDateTime", now.format(SECOND)).put("signInfo", info);
	}

	private synchronized JSONObject checkAddress(Call c) throws Exception {
		double meters = distance(c, lesson(c, PlatformServer.now().toLocalDate()));
		return new JSONObject().put("checkIn", meters <= sign.getDouble("radius")).put("distance", Math.round(meters));
	}

	private synchronized JSONObject signIn(Call c) throws Exception {
		return submit(c, "signIn");
	}

	private synchronized JSONObject signOut(Call c) throws Exception {
		return submit(c, "signOut");
	}

	/** Sign-in from 签到开始 to the end of the lesson's day (正常 before 签到截止, else 迟到); sign-out after it (早退/正常/超时签退). */
	private JSONObject submit(Call c, String part) throws Exception {
		LocalDateTime now = PlatformServer.now();
		Lesson l = lesson(c, now.toLocalDate());
		JSONObject r = results.get(c.param("loginId") + "|" + l.id);
		r = r != null ? r : new JSONObject();
		boolean in = part.equals("signIn");
		LocalDateTime[] w = l.windows();
		if (r.optString(part + "Status").length() > 0) {
			throw new Refusal("100006", in ? "已签到，不能重复签到" : "已签退，不能重复签退");
		} else if (!in && r.optString("signInStatus").length() == 0) {
			throw new Refusal("100006", "请先签到");
		} else if (now.isBefore(w[0])) {
			throw new Refusal("100005", "未到签到时间");
		} else if (now.isAfter(l.day.atTime(23, 59, 59))) {
			throw new Refusal("100005", in ? "签到时间已过" : "签退时间已过");
		} else if (distance(c, l) > sign.getDouble("radius")) {
			throw new Refusal("100004", "不在签到范围内");
		}
		stored(c.param("loginId"), l).put(part + "Status", in ? signInStatus(w, now) : signOutStatus(w, now)).put(part + "Date", now.format(MINUTE));
		c.setMessage(in ? "签到成功" : "签退成功");
		return result(c.param("loginId"), l, now.toLocalDate());
	}

	/** Lessons up to today that have a sign or are past (缺卡), newest day first, pageSize rows a page, grouped by day. */
	private synchronized JSONObject records(Call c) throws Exception {
		String loginId = loginId(c);
		checkSemester(c);
		LocalDate today = PlatformServer.now().toLocalDate();
		int page = Math.max(1, number(c.param("page"), 1));
		int size = Math.max(1, number(c.param("pageSize"), 20));
		List<Lesson> rows = new ArrayList<Lesson>();
		for (LocalDate d = today; !d.isBefore(start(today)); d = d.minusDays(1)) {
			for (Lesson l : lessons(loginId, d, today)) {
				if (d.isBefore(today) || results.containsKey(loginId + "|" + l.id)) {
					rows.add(l);
				}
			}
		}
		JSONArray signList = new JSONArray();
		JSONObject group = null;
		for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
			Lesson l = rows.get(i);
			if (group == null || !group.getString("signDate").equals(l.day.format(DAY))) {
				group = new JSONObject().put("signDate", l.day.format(DAY)).put("courseList", new JSONArray());
				signList.put(group);
			}
			group.getJSONArray("courseList").put(l.model(loginId, today));
		}
		return new JSONObject().put("signList", signList).put("hasMore", (long) page * size < rows.size());
	}

	private static int number(String text, int fallback) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private void markRead(JSONArray items, String idKey, String readKey) throws JSONException {
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONArray by = item.optJSONArray(readKey);
			for (int j = 0; by != null && j < by.length(); j++) {
				read.add(by.getString(j) + "|" + item.getString(idKey));
			}
		}
	}

	/** Items of notice.json addressed to the user (no loginIds = everyone), newest first. */
	private List<JSONObject> items(String key, String loginId) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray all = notice.getJSONArray(key);
		for (int i = 0; i < all.length(); i++) {
			JSONObject item = all.getJSONObject(i);
			if (!item.has("loginIds") || contains(item.getJSONArray("loginIds"), loginId)) {
				list.add(item);
			}
		}
		list.sort((a, b) -> a.optInt("daysAgo") - b.optInt("daysAgo"));
		return list;
	}

	private static String createDate(JSONObject item, LocalDate today) {
		return today.minusDays(item.optInt("daysAgo")).format(DAY) + " " + item.optString("time", "08:00");
	}

	/** {detailContent: newest unread (else newest) text, hintCount: unread count} */
	private JSONObject hint(List<JSONObject> items, String loginId, String idKey, String textKey, String none) throws JSONException {
		int unread = 0;
		String text = items.isEmpty() ? none : items.get(0).getString(textKey);
		for (JSONObject item : items) {
			if (!read.contains(loginId + "|" + item.getString(idKey)) && unread++ == 0) {
				text = item.getString(textKey);
			}
		}
		return new JSONObject().put("detailContent", text).put("hintCount", unread);
	}

	private synchronized JSONObject mainNotify(Call c) throws Exception {
		String loginId = loginId(c);
		return new JSONObject()
				.put("notificationNotice", hint(items("notices", loginId), loginId, "noticeId", "title", "暂无通知"))
				.put("warmPrompt", hint(items("warmPrompts", loginId), loginId, "promptId", "promptContent", "暂无温馨提示"));
	}

	private synchronized JSONObject noticeList(Call c) throws Exception {
		String loginId = loginId(c);
		LocalDate today = PlatformServer.now().toLocalDate();
		JSONArray list = new JSONArray();
		for (JSONObject n : items("notices", loginId)) {
			list.put(new JSONObject().put("noticeId", n.getString("noticeId")).put("title", n.getString("title"))
					.put("createDate", createDate(n, today)).put("isRead", read.contains(loginId + "|" + n.getString("noticeId")) ? 1 : 0));
		}
		return new JSONObject().put("noticeList", list);
	}

	/** The notice's title, date and HTML content; the notice turns read for the user. */
	private synchronized JSONObject noticeDetail(Call c) throws Exception {
		String loginId = loginId(c);
		for (JSONObject n : items("notices", loginId)) {
			if (n.getString("noticeId").equals(c.param("noticeId"))) {
				read.add(loginId + "|" + n.getString("noticeId"));
				return new JSONObject().put("noticeId", n.getString("noticeId")).put("title", n.getString("title"))
						.put("createDate", createDate(n, PlatformServer.now().toLocalDate())).put("content", n.getString("content")).put("isRead", 1);
			}
		}
		throw new Refusal("100003", "通知不存在");
	}

	/** The user's warm prompts; listing them marks them seen. */
	private synchronized JSONObject warmPromptList(Call c) throws Exception {
		String loginId = loginId(c);
		LocalDate today = PlatformServer.now().toLocalDate();
		JSONArray list = new JSONArray();
		for (JSONObject p : items("warmPrompts", loginId)) {
			read.add(loginId + "|" + p.getString("promptId"));
			list.put(new JSONObject().put("promptId", p.getString("promptId"))
					.put("promptContent", p.getString("promptContent")).put("createDate", createDate(p, today)));
		}
		return new JSONObject().put("warmPromptList", list);
	}
}
