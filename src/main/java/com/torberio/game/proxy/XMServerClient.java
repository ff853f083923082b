/*
 * Base for the server requests: fetchDataAndDo stores the params and starts a request whose body
 * buildHttpParams fills from the base params plus the subclass's addFields. revertCallback parses
 * the answer text; a code of 0 hands data to parse, and any other code becomes an Exception. The
 * IResult then routes code 0 to afterSuccess and any other code to afterFailed. Subclasses supply
 * the path, the form fields and the data parser.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Context;

import com.jalnovan.net.wrapper.AsyncPostClient;
import com.jalnovan.net.wrapper.BaseHttpRequest;
import com.jalnovan.net.wrapper.HttpCallback;
import com.jalnovan.net.wrapper.HttpParams;
import com.torberio.game.proxy.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form to the proxy's server (serverUrl of the settings file + path). The server answers
 * {"code":0,"data":...}; any other code, an HTTP error or no answer is a failure.
 */
abstract class XMServerClient<P, T> extends AsyncPostClient {

	private final String path;
	/**
	 * Set by fetchDataAndDo before request is called, and read later by buildHttpParams when the
	 * body is built.
	 */
	private P params;

	XMServerClient(Activity activity, String path) {
		super(activity);
		this.path = path;
	}

	abstract void addFields(HttpParams httpParams, P params);

	abstract T parse(Object data) throws JSONException;

	public void fetchDataAndDo(P params, final DoAfter<T> doAfter) {
		this.params = params;
		request(new IResult() {
			@SuppressWarnings("unchecked")
			@Override
			public void result(int ercode, Object obj) {
				if (ercode == 0) {
					doAfter.afterSuccess((T) obj);
				} else {
					Exception e = (Exception) obj;
					doAfter.afterFailed(e.getMessage(), e);
				}
			}
		});
	}

	@Override
	public String getURL() {
		return XMUtils.getXMConfig(context, "serverUrl") + path;
	}

	@Override
	public BaseHttpRequest getRequest() {
		return new BaseHttpRequest() {
			@Override
			public HttpParams buildHttpParams() {
				HttpParams httpParams = buildBaseParams();
				addFields(httpParams, params);
				return httpParams;
			}
		};
	}

	@Override
	public HttpCallback revertCallback(final IResult resultCallback) {
		return new HttpCallback() {
			@Override
			public void onSuccess(Context context, String content) {
				Object result;
				// Starts at 1 and becomes 0 only after parse succeeds, so a JSON error or a
				// nonzero code is reported as a failure.
				int ercode = 1;
				try {
					JSONObject obj = new JSONObject(content);
					if (obj.getInt("code") == 0) {
						result = parse(obj.get("data"));
						ercode = 0;
					} else {
						result = new Exception(obj.optString("msg"));
					}
				} catch (JSONException e) {
					result = e;
				}
				resultCallback.result(ercode, result);
			}

			@Override
			public void onFailure(Context context, String content) {
				LogUtils.e(path + " failed: " + content);
				resultCallback.result(1, new Exception(content));
			}
		};
	}

}
