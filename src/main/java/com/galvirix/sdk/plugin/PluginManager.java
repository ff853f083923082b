/*
 * Front end for an SDK whose real code lives in a separately loaded plugin. Most calls look up a
 * plugin class by name through PluginLoader and invoke a static method on it by reflection,
 * printing and swallowing any Throwable. setup prepares the loader and resources. init stores the
 * application context, calls the plugin's init, binds LocalService, and reports 200 or 201. Login,
 * account switch, pay and user center start plugin activities after checking that the context is
 * set and, where needed, that userInfo reports a login; their results come back through callbacks
 * registered in CallbackManager.
 */
package com.galvirix.sdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;

import java.lang.reflect.Method;

import com.galvirix.sdk.SdkVersion;
import com.galvirix.sdk.iface.IResponse;
import com.galvirix.sdk.info.GameBill;
import com.galvirix.sdk.info.GameParam;
import com.galvirix.sdk.info.OrderInfo;
import com.galvirix.sdk.info.UserInfo;
import com.galvirix.sdk.logic.CallbackManager;
import com.galvirix.sdk.logic.CallbackType;
import com.galvirix.sdk.service.LocalService;

public class PluginManager {
	/**
	 * Created by the first getInstance call and kept from then on.
	 */
	private static PluginManager instance = null;
	/**
	 * Application context stored by init and null until then. startLogin, startAccountSwitch and
	 * pay report code 202 while it is null.
	 */
	private Context context;

	/**
	 * Created in the constructor and never replaced in this class. getUserInfo returns this same
	 * instance, and the login checks read its isLoggedIn state.
	 */
	private UserInfo userInfo;

	/**
	 * 资源
	 */
	private Resources resources = null;
	/**
	 * 屏幕方向横竖控制
	 */
	public static boolean landscape = false;

	private PluginManager() {
		userInfo = new UserInfo();
	}

	public static PluginManager getInstance() {
		if (instance == null)
			instance = new PluginManager();
		return instance;
	}

	/** 初始化 */
	public void setup(Context context) {
		// The SDK context, plugin context and loader are set up before resources are loaded and
		// before any plugin class is looked up.
		SdkContext.init(context);
		PluginContext.init(context);
		PluginLoader.init(context);
		resources = PluginResources.load(context);
		try {
			// The plugin receives the loaded resources and the host version through static
			// setters, since invoke is called with a null target.
			Class<?> clazz = PluginLoader.loadClass(context.getApplicationContext(), "com.galvirix.qmsdkplugin.PluginAPI");
			Method setResource = clazz.getMethod("setResource", Resources.class);
			setResource.invoke(null, resources);
			Method setSdkHostVer = clazz.getMethod("setSdkHostVer", String.class);
			setSdkHostVer.invoke(null, SdkVersion.hostVersion);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setSdkParams(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6) {

		try {
			Class<?> clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.PluginAPI");
			Method setSdkParams = clazz.getMethod("setSdkParams", String.class, String.class, String.class, String.class, String.class, String.class);
			setSdkParams.invoke(null, paramString1, paramString2, paramString3, paramString4, paramString5, paramString6);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void onResume(Activity activity) {
		try {
			Class<?> clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.PluginAPI");
			Method onResume = clazz.getMethod("onResume", Activity.class);
			onResume.invoke(null, activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void onPause(Activity activity) {
		try {
			Class<?> clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.PluginAPI");
			Method onPause = clazz.getMethod("onPause", Activity.class);
			onPause.invoke(null, activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化SDK
	 * 
	 * @param activity
	 *            游戏主界面
	 * @param gameParam
	 *            游戏参数
	 * @param response
	 *            初始化完成后的回调接口
	 */
	public void init(Activity activity, GameParam gameParam, IResponse<String> response) {
		// With a null response nothing happens at all, not even storing the context.
		if (null != response) {
			if (null == activity) {
				response.onResponse(201, "初始化失败! 应用上下文为空！", "");
			} else {
				// Only the application context is kept, so the manager holds no reference to the
				// activity itself.
				context = activity.getApplicationContext();
				boolean initialized = false;
				if (null != context) {
					try {
						Intent intent = null;
						if (null != gameParam) {
							// This intent only carries the GameParam JSON; its target component is
							// never started here. A null gameParam sends a null intent.
							intent = new Intent(context, Activity.class);
							intent.putExtra("GameParam", gameParam.toJSON().toString());
						}
						Class<?> clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.PluginAPI");
						Method init = clazz.getMethod("init", Context.class, Intent.class);
						// The plugin's init receives the activity itself, not the stored
						// application context.
						init.invoke(null, activity, intent);
						initialized = true;
					} catch (Throwable e) {
						e.printStackTrace();
					}
					// Binding runs whether or not the plugin init succeeded; the reported code
					// depends only on initialized.
					bindLocalService();
				}
				if (initialized) {
					response.onResponse(200, "初始化成功!", "");
				} else {
					response.onResponse(201, "初始化失败!", "");
				}
			}
		}
	}

	public void login(IResponse<UserInfo> response) {
		// Only registers the callback under InternalLogin. No activity is started and the context
		// is not checked.
		CallbackManager.getInstance().register(CallbackType.InternalLogin, response);
	}

	/**
	 * 1.检查SDK是否已初始化， 未初始化则发错误回调
	 * 
	 * 2.注册接口回调
	 * 
	 * 3.启动插件activity
	 * 
	 * @param callback
	 *            当登陆成功时的回调接口
	 */
	public void startLogin(IResponse<UserInfo> callback) {
		if (null != callback) {
			if (null == context) {
				callback.onResponse(202, "尚未初始化!", null);
			} else {
				Class<?> clazz = null;
				try {
					// The class is loaded before the callback is registered, so a failed load
					// reports 201 and leaves no registration behind.
					clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.ui.QMActivity");
				} catch (Throwable e) {
					e.printStackTrace();
					callback.onResponse(201, "登录失败!", null);
					return;
				}
				CallbackManager.getInstance().register(CallbackType.Login, callback);
				Intent intent = new Intent(context, clazz);
				// FLAG_ACTIVITY_NEW_TASK is needed because an activity is being started from the
				// application context rather than from an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// LoginType 1 here and 2 in startAccountSwitch is the only difference the plugin
				// activity sees between the two flows.
				intent.putExtra("LoginType", 1);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * 1.检查初始化状态 (SDK返回码202)
	 * 
	 * 2.检查登陆状态 (SDK返回码302)
	 * 
	 * 3.设置接口回调
	 * 
	 * 4.启动插件activity
	 * 
	 * @param callback
	 *            当切换成功时的回调接口
	 */
	public void startAccountSwitch(IResponse<UserInfo> callback) {
		if (null != callback) {
			if (null == context) {
				callback.onResponse(202, "尚未初始化!", null);
			} else {
				if (!userInfo.isLoggedIn()) {
					callback.onResponse(302, "尚未登录!", null);
				} else {
					Class<?> clazz = null;
					try {
						clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.ui.QMActivity");
					} catch (Throwable e) {
						e.printStackTrace();
						callback.onResponse(201, "切换账号失败!", null);
						return;
					}
					CallbackManager.getInstance().register(CallbackType.Login, callback);
					Intent intent = new Intent(context, clazz);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("LoginType", 2);
					context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * 1. 检查初始化状态(SDK返回码202) 2. 检查是否已登陆(SDK返回码302) 3. 设置支付结果回调接口
	 * 4. 打开支付条目界面
	 * 
	 * @param bill
	 *            订单参数
	 * @param callback
	 *            支付结果回调接口
	 */
	public void pay(GameBill bill, IResponse<OrderInfo> callback) {
		if (null != callback) {
			if (null == context) {
				callback.onResponse(202, "尚未初始化!", null);
			} else {
				if (!userInfo.isLoggedIn()) {
					callback.onResponse(302, "尚未登录!", null);
				} else {
					// Unlike startLogin, the callback is registered before the class load, so it
					// stays registered even when the load fails and 201 is reported.
					CallbackManager.getInstance().register(CallbackType.Pay, callback);

					Class<?> clazz = null;
					try {
						clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.ui.pay.PayWayListActivity");
					} catch (Throwable e) {
						e.printStackTrace();
						callback.onResponse(201, "支付失败!", null);
						return;
					}
					Intent intent = new Intent(context, clazz);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("GameBill", bill.toJSON().toString());
					context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * 获取用户信息
	 * 
	 * @return 用户信息
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setOrientation(boolean landscape) {
		// The static flag is updated before the plugin call, so it changes even if the reflection
		// fails.
		PluginManager.landscape = landscape;
		try {
			Class<?> clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.QMOrientation");
			Method setOrientation = clazz.getMethod("setOrientation", boolean.class);
			setOrientation.invoke(null, landscape);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setOrientation(Context context, boolean landscape) {
		PluginManager.landscape = landscape;
		try {
			// Uses the given context instead of the field, so this overload does not depend on
			// init having run.
			Class<?> clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.QMOrientation");
			Method setOrientation = clazz.getMethod("setOrientation", boolean.class);
			setOrientation.invoke(null, landscape);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	LocalService localService;
	/**
	 * unbindService must be given the same connection instance that was passed to bindService.
	 */
	private final ServiceConnection serviceConnection = new LocalServiceConnection(this);

	public boolean bindLocalService() {
		boolean result = false;
		try {
			Intent it = new Intent(context, LocalService.class);
			// Because the service is started before it is bound, it keeps running after unbind
			// until stopService is called.
			context.startService(it);
			// Returns bindService's result: false means no binding was made, and an exception also
			// gives false.
			result = context.bindService(it, serviceConnection, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * SDK服务器就绪状态
	 * 
	 * @return true=就绪 false=未就绪
	 */
	public boolean isSdkReady() {
		// Both status checks return false while localService is null.
		return localService != null ? localService.isSdkReady() : false;
	}

	/**
	 * 检查SDK是否已登录
	 * 
	 * @return true=登录,false=未登录
	 */
	public boolean isSdkLoggedIn() {
		return localService != null ? localService.isSdkLoggedIn() : false;
	}

	public boolean stopLocalService() {
		boolean result = false;
		try {
			Intent it = new Intent(context, LocalService.class);
			context.stopService(it);
			// unbindService throws when this connection is not bound. That is caught and false is
			// returned, though stopService has already run.
			context.unbindService(serviceConnection);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	public boolean openUserCenter() {
		boolean result = false;
		UserInfo user = getUserInfo();
		// Returns false without starting anything when no user is logged in or the activity class
		// cannot be loaded.
		if (user.isLoggedIn()) {
			Class<?> clazz = null;
			try {
				clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.ui.usercenter.UserCenterActivity");
			} catch (Throwable e) {
				e.printStackTrace();
				return result;
			}
			Intent intent = new Intent(context, clazz);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			result = true;
		}
		return result;
	}
	public void destroySDK(Activity activity, IResponse<String> callback){
		// The callback is registered before the reflective call. If that call fails, this method
		// never invokes the callback.
		CallbackManager.getInstance().register(CallbackType.DestroySDK, callback);
		try {
			Class<?> clazz = PluginLoader.loadClass(context, "com.galvirix.qmsdkplugin.PluginAPI");
			Method destroySDK = clazz.getMethod("destroySDK", Activity.class);
			destroySDK.invoke(null, activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public Resources getResources() {
		// Null until setup has loaded the plugin resources.
		return resources;
	}
}
