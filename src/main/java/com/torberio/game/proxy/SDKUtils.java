/*
 * Reports SDK status to a backend with fire-and-forget HTTP GET requests and provides a few
 * helpers around that. sendData builds the parameter map from a type, the product code and an
 * optional ext value. sendSDKStutas sends that map on a fresh single-thread executor, so the
 * caller never waits for the network. sendDevEngine chooses the type by probing for known engine
 * classes. The singleton holds no state, so getInstance only guards creation.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Toast;

import com.torberio.game.proxy.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SDKUtils {
	private static SDKUtils instance = null;

	private SDKUtils() {

	}

	/**
	 * Double-checked locking: the synchronized block is entered only while instance still reads
	 * null.
	 */
	public static SDKUtils getInstance() {
		if (instance == null) {
			synchronized (SDKUtils.class) {
				if (instance == null) {
					instance = new SDKUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * SDK 运行状态
	 */
	public void sendSDKStutas(final Map<String, String> params) {
		//开启新的线程，请求后台，传递sdk状态等信息
		ExecutorService singleThreadExecutor = Executors
				.newSingleThreadExecutor();
		// Each call makes its own executor and runs one task on it. The shutdown after execute
		// lets that thread end once the task finishes, without blocking the caller.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				InputStream ips = null;
				try {
					String address = "http://dev.proxy-sdk.example/client";
					// Values are UTF-8 URL-encoded but keys are not, and each pair ends with "&",
					// so {type=pkgCheck} builds "?type=pkgCheck&".
					StringBuffer sbParams = new StringBuffer("?");
					if (!params.isEmpty()) {
						for (String key : params.keySet()) {
							sbParams.append(key + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
							sbParams.append("&");
						}
					}
					// Deleting the last character drops the trailing "&", giving "?type=pkgCheck",
					// or drops the lone "?" when params is empty.
					URL url = new URL(address
							+ sbParams.delete(sbParams.length() - 1,
									sbParams.length()).toString());
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setConnectTimeout(5000);
					conn.setRequestMethod("GET");
					conn.setDoInput(true);
					conn.setUseCaches(false);
					conn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					conn.connect();
					int code = conn.getResponseCode();
					ips = conn.getInputStream();
					byte[] buffer = new byte[1024];
					StringBuffer sb = new StringBuffer();
					// The body is read with one call of up to 1024 bytes and parsed as a JSON
					// object whose boolean "result" is only logged.
					int len = ips.read(buffer, 0, 1024);
					if (len != -1) {
						sb.append(new String(buffer, 0, len));
					}
					JSONObject obj = new JSONObject(sb.toString());

					boolean resultCode = obj.getBoolean("result");
					LogUtils.d("Send Data -->Type = " + params.get("type")
							+ "\nSending URL = " + url.toString()
							+ "\nResponse Code = " + code
							+ "\nHandle Result = " + resultCode);
					ips.close();
				} catch (Exception e) {
					e.printStackTrace();
					if (ips != null) {
						try {
							ips.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		});
		singleThreadExecutor.shutdown();
	}

	public void sendData(final Activity context, String type) {
		sendData(context, type, "");
	}

	public void sendData(final Activity context, String type, final String ext) {
		// A call made from the splash activity sends nothing and only shows a long toast on the UI
		// thread.
		if (context instanceof XMSplashActivity) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context,
							"只需在游戏自己的Activity中调用各个接口，请不要在Splash界面调用！",
							Toast.LENGTH_LONG).show();
				}
			});
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("type", type);
			params.put("product", XMUtils.getProductCode(context));
			// Three types add an extra field: pkgCheck adds the package name, while devEngine and
			// platform copy ext under their own key.
			if ("pkgCheck".equals(type)) {
				params.put("packageName", context.getPackageName());
			} else if ("devEngine".equals(type)) {
				params.put("devEngine", ext);
			} else if ("platform".equals(type)) {
				params.put("platform", ext);
			}
			// A null or empty ext is left out; otherwise it is also sent under "ext", so for
			// "platform" the same value goes out twice.
			if (!"".equals(ext) && ext != null) {
				params.put("ext", ext);
			}
			getInstance().sendSDKStutas(params);
		}
	}

	/**
	 * 判断游戏开发引擎。先判断Unity3D，其他放在后面。
	 */
	public void sendDevEngine(Activity context) {
		// The probes run in a fixed order and the first class found decides the type, so at most
		// one report is sent.
		Class<?> clazz = null;

		try {
			clazz = Class
					.forName("com.unity3d.player.UnityPlayerActivity");
			if (clazz != null) {
				LogUtils.i("DevEngine is Unity3D");
				getInstance().sendData(context, "unity3d");
				return;
			}
		} catch (ClassNotFoundException e) {
		}

		try {
			clazz = Class.forName("com.adobe.fre.FREContext");
			if (clazz != null) {
				LogUtils.i("DevEngine is AdobeAir");
				getInstance().sendData(context, "adobeair");
				return;
			}
		} catch (ClassNotFoundException e) {
		}

		try {
			clazz = Class
					.forName("org.cocos2dx.lib.Cocos2dxActivity");
			if (clazz != null) {
				LogUtils.i("DevEngine is Cocos2d-x");
				getInstance().sendData(context, "cocos2dx");
				return;
			}
		} catch (ClassNotFoundException e) {
		}

		// clazz can be null here only when all three lookups failed, because a found class returns
		// early.
		if (clazz == null) {
			LogUtils.i("DevEngine is Java");
			getInstance().sendData(context, "java");
		}
	}

	/**
	 * True only when called on the thread that runs the main looper.
	 */
	public boolean isMainThread() {
		boolean result = Looper.myLooper() == Looper.getMainLooper();
		LogUtils.i("isMainThread = " + result);
		return result;
	}

	/**
	 * 在UI线程中弹出错误提示框。
	 * 
	 * @param context
	 * @param message
	 */
	public static void showErrorDialog(final Activity context,
			final String message) {
		// Posting to the UI thread lets callers on worker threads show the dialog.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Notice").setMessage(message);
				// The negative button has an empty label and a listener that does nothing.
				builder.setNegativeButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						
					}
				});
				builder.show();
			}
		});
	}
}
