/*
 * Part of the platform server replacement (a working replacement of the HandLearning platform server).
 */
package platformserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One request as a Route sees it: the text fields and file parts of the form, the path, the
 * server, and the message of the reply.
 */
public final class Call {

	private final PlatformServer server;
	private final String path;
	private final Map<String, List<String>> params = new HashMap<String, List<String>>();
	private final Map<String, List<byte[]>> files = new HashMap<String, List<byte[]>>();
	private final Map<String, List<String>> fileNames = new HashMap<String, List<String>>();
	private String message = "操作成功";

	Call(PlatformServer server, String path) {
		this.server = server;
		this.path = path;
	}

	void addParam(String name, String value) {
		list(params, name).add(value);
	}

	void addFile(String name, String fileName, byte[] data) {
		list(files, name).add(data);
		list(fileNames, name).add(fileName == null ? "" : fileName);
	}

	private static <T> List<T> list(Map<String, List<T>> map, String name) {
		List<T> list = map.get(name);
		if (list == null) {
			list = new ArrayList<T>();
			map.put(name, list);
		}
		return list;
	}

	/** The first value of a text field, "" when absent. */
	public String param(String name) {
		List<String> list = params.get(name);
		return list == null || list.isEmpty() ? "" : list.get(0);
	}

	/** The uploaded file parts of a field, in order (empty when none). */
	public List<byte[]> files(String name) {
		List<byte[]> list = files.get(name);
		return list == null ? Collections.<byte[]>emptyList() : Collections.unmodifiableList(list);
	}

	/** The file name the client gave the index-th file part of a field, "" when none. */
	public String fileName(String name, int index) {
		List<String> list = fileNames.get(name);
		return list == null || index < 0 || index >= list.size() ? "" : list.get(index);
	}

	/** The user named by the loginId field; refused with "用户不存在" when unknown. */
	public JSONObject user() throws Refusal {
		JSONObject user = server.user(param("loginId"));
		if (user == null) {
			throw new Refusal("100001", "用户不存在");
		}
		return user;
	}

	public PlatformServer server() {
		return server;
	}

	/** The request path, e.g. "/api/user_login". */
	public String path() {
		return path;
	}

	/** The returnMessage of a successful reply (default "操作成功"). */
	public void setMessage(String message) {
		this.message = message;
	}

	String getMessage() {
		return message;
	}
}
