/*
 * Builds multipart POST requests for the platform API and routes each response to an
 * HttpRequestResult. The public postForResult and postRegexForResult overloads fill in defaults
 * and build a string to be signed. They then hand the param map to parseRequestParamInfo or
 * parseRequestRegexParamInfo, which turn it into a multipart body plus an md5String field.
 * postRequestForResult adds a Referer header, drives the optional AsynLoader and posts through
 * BaseMultiHttpClient. Its callback parses the body as JSON or text.
 */
package com.brarotix.handlearning.http;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.ContentBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.base.AsynLoader;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.common.PlatformInfo;
import com.brarotix.handlearning.utils.MD5;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {
	
	/**
	 * Selects which of functionCode, date and platformCodeKey are added to the signed string;
	 * DEFAULT_PARAM_TYPE, like any unlisted value, adds none of them.
	 */
	public static final int DEFAULT_PARAM_TYPE = 0;
	public static final int DEFAULT_PARAM_TYPE_CODE = 1;
	public static final int DEFAULT_PARAM_TYPE_CODE_DATE = 2;
	public static final int DEFAULT_PARAM_TYPE_CODE_KEY = 3;
	public static final int DEFAULT_PARAM_TYPE_CODE_KEY_DATE = 4;
	
	/**
	 * Matches an optional leading &, a word name and "=$", as in "&date=$"; group 1 is the name,
	 * and the whole match is rewritten with its $ replaced by the value.
	 */
	protected static Pattern pattern = Pattern.compile("&?(\\w+)=\\$");
	protected static Charset charset = Charset.forName("UTF-8");
	
	/**
	 * Sends the prepared request asynchronously; every callback path calls onReturn first and
	 * onFinally last. A non-null loader gets startLoading before the send and loadSuccess or
	 * loadFailure afterwards, except when getRequestType returns neither known type, which leaves
	 * it untouched.
	 */
	protected static void postRequestForResult(final AsynLoader loader, HttpRequestParam param, 
			final HttpRequestResult requestResult) {
		RequestParams params = param.getParams();
		// The header goes on the params before the send, so every request built here carries the
		// platform base URL as Referer.
		params.addHeader("Referer", PlatformInfo.getPlatformBaseUrl());
		
		if(loader != null) {
			loader.startLoading();
		}
		
		BaseMultiHttpClient.sendPost(param.getUrl(), params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String errorMsg) {
				// A transport failure reaches the caller only through onException with the
				// HttpException; onError and onFailure are not used on this path.
				requestResult.onReturn();
				
				requestResult.onException(e);
				if(loader != null) loader.loadFailure();
				
				requestResult.onFinally();
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				requestResult.onReturn();
				// A null or empty body counts as an error with a null message, before any
				// type-specific parsing.
				if(info.result == null || info.result.length() <= 0) {
					requestResult.onError(null);
					if(loader != null) loader.loadFailure();
					
					requestResult.onFinally();
					return;
				}
				switch(requestResult.getRequestType()) {
				case HttpRequestResult.REQUEST_FOR_JSON:
					try {
						JSONObject json = new JSONObject(info.result);
						// Only a returnCode of "000000" leads to onSuccess; any other code passes
						// returnMessage to onFailure. A missing returnCode or returnMessage, or a
						// record that is not an object, throws JSONException and ends in
						// onException.
						if(json.getString("returnCode").equals("000000")) {
							if(json.has("record")) {
								requestResult.onSuccess(json.getJSONObject("record"), 
										json.getString("returnMessage"));
							}
							else {
								// Without a record field, the caller still receives a non-null,
								// empty JSONObject.
								requestResult.onSuccess(new JSONObject(), json.getString("returnMessage"));
							}
						}
						else {
							requestResult.onFailure(json.getString("returnMessage"));
						}
						// The loader reports success whenever the body parsed, including the
						// onFailure case above.
						if(loader != null) loader.loadSuccess();
					} catch (JSONException e) {
						requestResult.onException(e);
						if(loader != null) loader.loadFailure();
					}
					break;
				// Text mode hands over the raw body without looking at any returnCode.
				case HttpRequestResult.REQUEST_FOR_TEXT:
					requestResult.onSuccess(info.result);
					if(loader != null) loader.loadSuccess();
					break;
				}
				requestResult.onFinally();
			}
			
		});
	}
	
	/**
	 * Turns the param map into multipart parts and adds an md5String field holding the MD5 of str;
	 * str itself is not sent. A ContentBody value becomes a part directly, and a collection
	 * expands into one part per element under the same key. A null value or null element becomes
	 * an empty string.
	 */
	protected static HttpRequestParam parseRequestParamInfo(HttpRequestInfo info, String str, Map<String, Object> param) {
		RequestParams params = new RequestParams();
		MultipartEntity entity = new MultipartEntity();
		
		List<HttpNameValuePair> paramList = new ArrayList<HttpNameValuePair>();
		
		if(param != null) {
			for(Map.Entry<String, Object> item : param.entrySet()) {
				Object value = item.getValue();
				if(value != null) {
					if(value instanceof ContentBody) {
						entity.addPart(item.getKey(), (ContentBody)value);
					}
					else {
						if(value instanceof Collection<?>) {
							Collection<?> collection = (Collection<?>)value;
							for(Object obj : collection) {
								if(obj != null) {
									if(obj instanceof ContentBody) {
										entity.addPart(item.getKey(), (ContentBody)obj);
									}
									else {
										paramList.add(new HttpNameValuePair(item.getKey(), obj.toString()));
									}
								}
								else {
									paramList.add(new HttpNameValuePair(item.getKey(), ""));
								}
							}
						}
						else {
							paramList.add(new HttpNameValuePair(item.getKey(), value.toString()));
						}
					}
				}
				else {
					paramList.add(new HttpNameValuePair(item.getKey(), ""));
				}
			}
		}
		
		// With a null str, no md5String field is added.
		if(str != null) {
			paramList.add(new HttpNameValuePair("md5String", MD5.getMD5(str)));
		}
		
		// Text fields are added after all ContentBody parts, so those parts come first in the
		// body; an encoding failure only logs and drops that one field.
		for(HttpNameValuePair httpNameValuePair : paramList) {
			try {
				entity.addPart(httpNameValuePair.getName(), new StringBody(httpNameValuePair.getValue(), charset));
			} catch (UnsupportedEncodingException e) {
				LogUtils.e(e.getMessage());
			}
		}
		
		params.setBodyEntity(entity);
		
		// In debug mode the text fields are logged as a query string, although the request itself
		// is still a multipart POST.
		if(PlatformInfo.isDebug()) {
			String paramStr = HttpRequest.toGetParamStr(paramList);
			LogUtils.i(info.getUrl() + ((paramStr.length() > 0) ? ("?" + paramStr) : ""));
		}
		
		return new HttpRequestParam(info.getUrl(), params);
	}
	
	/**
	 * Handles the map the same way as parseRequestParamInfo, but str is a template whose "name=$"
	 * slots are filled before hashing. functionCode takes info.getCode, and platformCodeKey and
	 * date come from PlatformInfo; any other name takes param.get(name), or an empty string.
	 */
	protected static HttpRequestParam parseRequestRegexParamInfo(HttpRequestInfo info, String str, Map<String, Object> param) {
		RequestParams params = new RequestParams();
		MultipartEntity entity = new MultipartEntity();
		
		List<HttpNameValuePair> paramList = new ArrayList<HttpNameValuePair>();
		
		if(param != null) {
			for(Map.Entry<String, Object> item : param.entrySet()) {
				Object value = item.getValue();
				if(value != null) {
					if(value instanceof ContentBody) {
						entity.addPart(item.getKey(), (ContentBody)value);
					}
					else {
						if(value instanceof Collection<?>) {
							Collection<?> collection = (Collection<?>)value;
							for(Object obj : collection) {
								if(obj != null) {
									if(obj instanceof ContentBody) {
										entity.addPart(item.getKey(), (ContentBody)obj);
									}
									else {
										paramList.add(new HttpNameValuePair(item.getKey(), obj.toString()));
									}
								}
								else {
									paramList.add(new HttpNameValuePair(item.getKey(), ""));
								}
							}
						}
						else {
							paramList.add(new HttpNameValuePair(item.getKey(), value.toString()));
						}
					}
				}
				else {
					paramList.add(new HttpNameValuePair(item.getKey(), ""));
				}
			}
		}
		
		if(str != null) {
			Matcher matcher = pattern.matcher(str);
			StringBuffer sb = new StringBuffer();
			int start = 0;
			// For the template "functionCode=$&a=$&date=$" with a=5 in the map, the three matches
			// build "functionCode=F&a=5&date=D", where F is the code and D the date.
			while(matcher.find()) {
				String append = str.substring(start, matcher.start());
				// Text before the first slot loses a leading &, so "&b=2&a=$" starts as "b=2";
				// later text is copied unchanged.
				if(sb.length() == 0 && append.startsWith("&"))
					sb.append(append.substring(1));
				else
					sb.append(append);
				
				String name = matcher.group(1);
				String value = "";
				// functionCode and date are also sent as fields, while platformCodeKey only enters
				// the hashed string.
				if("functionCode".equals(name)) {
					value = info.getCode();
					paramList.add(new HttpNameValuePair(name, value));
				}
				else if("platformCodeKey".equals(name)) {
					value = PlatformInfo.getPlatformCodeKey();
				}
				else if("date".equals(name)) {
					value = PlatformInfo.getPlatformDateStr();
					paramList.add(new HttpNameValuePair(name, value));
				}
				else {
					// Other slots read the map, which postRegexForResult has already given
					// platformCode; map entries are sent as fields through the loop above anyway.
					if(param != null) {
						Object obj = param.get(name);
						if(obj != null)	{
							value = obj.toString();
						}
					}
				}
				// String.replace is literal, so a $ or backslash inside the value is copied as it
				// is.
				sb.append(matcher.group().replace("$", value));
				start = matcher.end();
			}
			// Keeps any text after the last slot; with no slots at all, the whole template is
			// hashed unchanged.
			if(start != str.length()) sb.append(str.substring(start));
			
			// Unlike parseRequestParamInfo, the hash covers the filled-in string, never the raw
			// template.
			paramList.add(new HttpNameValuePair("md5String", MD5.getMD5(sb.toString())));
		}
		
		for(HttpNameValuePair httpNameValuePair : paramList) {
			try {
				entity.addPart(httpNameValuePair.getName(), new StringBody(httpNameValuePair.getValue(), charset));
			} catch (UnsupportedEncodingException e) {
				LogUtils.e(e.getMessage());
			}
		}
		
		params.setBodyEntity(entity);
		
		if(PlatformInfo.isDebug()) {
			String paramStr = HttpRequest.toGetParamStr(paramList);
			LogUtils.i(info.getUrl() + ((paramStr.length() > 0) ? ("?" + paramStr) : ""));
		}
		
		return new HttpRequestParam(info.getUrl(), params);
	}
	
	/**
	 * Joins each pair's toString with &, returning an empty string for a null or empty list.
	 */
	protected static String toGetParamStr(List<HttpNameValuePair> paramList) {
		if(paramList == null || paramList.isEmpty())
			return "";
		else {
			StringBuffer sb = new StringBuffer();
			for(HttpNameValuePair value : paramList) {
				if(sb.length() != 0) sb.append("&");
				sb.append(value.toString());
			}
			return sb.toString();
		}
	}
	
	/**
	 * Puts functionCode first and appends date and platformCodeKey to str as paramType asks. It
	 * then copies code and date into the map so they are sent as fields, while platformCodeKey is
	 * only hashed. A null map is replaced with a new HashMap; a map passed in is changed in place.
	 */
	public static void postForResult(AsynLoader loader, HttpRequestInfo info, String str, int paramType, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		String code = null;
		String platformCodeKey = null;
		String date = null;
		
		switch(paramType) {
		case DEFAULT_PARAM_TYPE_CODE:
			code = info.getCode();
			
			StringBuffer sb = 
					new StringBuffer().append("functionCode=" + code)
					.append((str != null) ? ("&" + str) : "");
					
			str = sb.toString();
			break;
		// For paramType 2 with code F, str "a=1" and date D, str becomes
		// "functionCode=F&a=1&date=D"; a null str gives "functionCode=F&date=D".
		case DEFAULT_PARAM_TYPE_CODE_DATE:
			code = info.getCode();
			date = PlatformInfo.getPlatformDateStr();
			
			sb = 
					new StringBuffer().append("functionCode=" + code)
					.append((str != null) ? ("&" + str) : "")
					.append("&date=" + date);
			
			str = sb.toString();
			break;
		case DEFAULT_PARAM_TYPE_CODE_KEY:	
			code = info.getCode();
			platformCodeKey = PlatformInfo.getPlatformCodeKey();
			
			sb = 
					new StringBuffer().append("functionCode=" + code)
					.append((str != null) ? ("&" + str) : "")
					.append("&platformCodeKey=" + platformCodeKey);
			
			str = sb.toString();
			break;
		case DEFAULT_PARAM_TYPE_CODE_KEY_DATE:
			code = info.getCode();
			platformCodeKey = PlatformInfo.getPlatformCodeKey();
			date = PlatformInfo.getPlatformDateStr();
			
			sb = 
					new StringBuffer().append("functionCode=" + code)
					.append((str != null) ? ("&" + str) : "")
					.append("&platformCodeKey=" + platformCodeKey)
					.append("&date=" + date);
			
			str = sb.toString();
			break;			
		// DEFAULT_PARAM_TYPE leaves str as given, so only the caller's string is hashed, and a
		// null str means no md5String.
		default:
			break;
		}
		
		if(param == null) {
			param = new HashMap<String, Object>();
		}
		
		if(code != null) param.put("functionCode", code);
		if(date != null) param.put("date", date);
		
		// platformCode is sent as a field on every call but is not added to the hashed string
		// here.
		param.put("platformCode", PlatformInfo.getPlatformCode());
		
		postRequestForResult(loader, parseRequestParamInfo(info, str, param), requestResult);
	}
	
	/**
	 * The overloads below fill in a null loader, DEFAULT_PARAM_TYPE, a null map or a null str and
	 * delegate step by step to the full form.
	 */
	public static void postForResult(HttpRequestInfo info, String str, int paramType, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		postForResult(null, info, str, paramType, param, requestResult);
	}
	
	public static void postForResult(AsynLoader loader, HttpRequestInfo info, String str, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		postForResult(loader, info, str, DEFAULT_PARAM_TYPE, param, requestResult);
	}

	public static void postForResult(HttpRequestInfo info, String str, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		postForResult(null, info, str, param, requestResult);
	}
	
	public static void postForResult(AsynLoader loader, HttpRequestInfo info, String str, 
			HttpRequestResult requestResult) {
		postForResult(loader, info, str, null, requestResult);
	}	
	
	public static void postForResult(HttpRequestInfo info, String str, 
			HttpRequestResult requestResult) {
		postForResult(null, info, str, requestResult);
	}
	
	public static void postForResult(AsynLoader loader, HttpRequestInfo info, 
			HttpRequestResult requestResult) {
		postForResult(loader, info, null, requestResult);
	}
	
	public static void postForResult(HttpRequestInfo info, 
			HttpRequestResult requestResult) {
		postForResult(null, info, requestResult);
	}	
	
	/**
	 * Wraps str in a "name=$" template for the chosen paramType. The values are filled in by
	 * parseRequestRegexParamInfo.
	 */
	public static void postRegexForResult(AsynLoader loader, HttpRequestInfo info, String str, int paramType, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		
		// Each slot is written as "=$", in the same order as in postForResult's plain string.
		switch(paramType) {
		case DEFAULT_PARAM_TYPE_CODE:
			str = new StringBuffer().append("functionCode=$")
				.append((str != null) ? ("&" + str) : "")
				.toString();
			break;
		case DEFAULT_PARAM_TYPE_CODE_DATE:
			str = new StringBuffer().append("functionCode=$")
				.append((str != null) ? ("&" + str) : "")
				.append("&date=$")
				.toString();
			break;
		case DEFAULT_PARAM_TYPE_CODE_KEY:	
			str = new StringBuffer().append("functionCode=$")
				.append((str != null) ? ("&" + str) : "")
				.append("&platformCodeKey=$")
				.toString();
			break;
		case DEFAULT_PARAM_TYPE_CODE_KEY_DATE:
			str = new StringBuffer().append("functionCode=$")
				.append((str != null) ? ("&" + str) : "")
				.append("&platformCodeKey=$")
				.append("&date=$")
				.toString();
			break;			
		default:
			break;
		}
		
		// Unlike postForResult, functionCode and date are not put into the map here;
		// parseRequestRegexParamInfo adds them as fields when their slots appear.
		if(param == null) {
			param = new HashMap<String, Object>();
		}
		param.put("platformCode", PlatformInfo.getPlatformCode());
		
		postRequestForResult(loader, parseRequestRegexParamInfo(info, str, param), requestResult);
	}	
	
	/**
	 * These overloads default the loader, paramType, map and str the same way as the postForResult
	 * chain.
	 */
	public static void postRegexForResult(HttpRequestInfo info, String str, int paramType, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		postRegexForResult(null, info, str, paramType, param, requestResult);
	}
	
	public static void postRegexForResult(AsynLoader loader, HttpRequestInfo info, String str, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		postRegexForResult(loader, info, str, DEFAULT_PARAM_TYPE, param, requestResult);
	}

	public static void postRegexForResult(HttpRequestInfo info, String str, 
			Map<String, Object> param, HttpRequestResult requestResult) {
		postRegexForResult(null, info, str, param, requestResult);
	}	

	public static void postRegexForResult(AsynLoader loader, HttpRequestInfo info, String str, 
			HttpRequestResult requestResult) {
		postRegexForResult(loader, info, str, null, requestResult);
	}	
	
	public static void postRegexForResult(HttpRequestInfo info, String str, 
			HttpRequestResult requestResult) {
		postRegexForResult(null, info, str, requestResult);
	}	
	
	public static void postRegexForResult(AsynLoader loader, HttpRequestInfo info, 
			HttpRequestResult requestResult) {
		postRegexForResult(loader, info, null, requestResult);
	}	
	
	public static void postRegexForResult(HttpRequestInfo info, 
			HttpRequestResult requestResult) {
		postRegexForResult(null, info, requestResult);
	}	
}
