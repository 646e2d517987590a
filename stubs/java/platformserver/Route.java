/*
 * Part of the platform server replacement (a working replacement of the HandLearning platform server).
 */
package platformserver;

import org.json.JSONObject;

/**
 * One request handler. Returns the record of the reply, or null for a reply without record;
 * throws Refusal for a refusal with its code and message.
 */
public interface Route {
	JSONObject handle(Call call) throws Exception;
}
