/*
 * Tests the game-side proxy layer over the QM SDK: activity lifecycle hooks, logout and user
 * switch, exit, role data parsed from JSON, payment through an order server, pay details from
 * charge points, and data reports. Tests that need a server start StandInServer on port 18080, and
 * some also route plain HTTP through it with proxy properties. tearDown stops the server and
 * clears those properties. Asynchronous answers land in a two-slot box polled by await while the
 * main looper is idled; log and request checks poll in the same way.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.brarofen.mariosdk.plugin.api.api.ALifeCycleActivity;
import com.brarofen.mariosdk.plugin.api.api.MainActivity;
import com.brarofen.mariosdk.plugin.api.api.SplashActivity;
import com.galvirix.qmsdkplugin.PluginAPI;
import com.galvirix.qmsdkplugin.QMOrientation;
import com.galvirix.sdk.info.UserInfo;
import com.galvirix.sdk.plugin.PluginManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
	StandInServer server;

	/** Each test has a new application, as a new process would: GameProxy starts afresh too. */
	@Before
	public void freshProxy() throws Exception {
		Field instance = GameProxy.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** box[0]: the answer, box[1]: set once answered. */
	static Object await(Object[] box) throws InterruptedException {
		// Polls up to 200 × 50 ms, idling the main looper so posted callbacks can fill the box;
		// box[1] rather than box[0] marks the answer, because the answer itself may be null.
		for (int i = 0; i < 200 && box[1] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("no answer", box[1]);
		return box[0];
	}

	static boolean logged(String text) throws InterruptedException {
		// Retries up to 100 × 50 ms so lines logged later still count; only the XM tag is
		// searched.
		for (int i = 0; i < 100; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XM")) {
				if (item.msg.contains(text)) {
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	String clientRequest(String type, int tries) throws InterruptedException {
		// Returns the first /client request of the given type as "product ext", with a missing ext
		// shown as "null"; tries = 1 checks only once.
		for (int i = 0; i < tries; i++) {
			for (StandInServer.Request r : server.requests("/client")) {
				if (type.equals(r.params.get("type"))) {
					return r.params.get("product") + " " + r.params.get("ext");
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	void proxyToServer() throws Exception {
		server = StandInServer.start(18080);
		// With these properties, plain HTTP requests to any host land on the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "18080");
	}

	@Test
	public void lifecycleInitsQmSdkOnceAndTearsDown() throws Exception {
		proxyToServer();
		PluginAPI.reset();
		// Landscape is set first so the next assert shows that creating MainActivity turns it off.
		QMOrientation.setOrientation(true);
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create().start();
		assertTrue(PluginAPI.isInitialized());
		assertFalse(QMOrientation.isLandscape());
		// After a reset, stop and restart must not initialize the plugin again, so init happens on
		// create only.
		PluginAPI.reset();
		c.stop().restart();
		assertFalse(PluginAPI.isInitialized());
		c.stop().destroy();
		assertTrue(logged("applicationDestroy " + MainActivity.class.getName()));
		// The java report carries product p2740 and no ext.
		assertEquals("p2740 null", clientRequest("java", 100));
	}

	@Test
	public void logoutAndUserSwitchLogThePlayerOut() {
		ActivityController<ALifeCycleActivity> c = Robolectric.buildActivity(ALifeCycleActivity.class).setup();
		UserInfo user = PluginManager.getInstance().getUserInfo();
		// Each step gives the user a uid first, so isLoggedIn turning false shows that the call
		// logged the player out.
		user.setUid("7");
		GameProxy.getInstance().logout(c.get(), "float window logout");
		assertFalse(user.isLoggedIn());
		user.setUid("8");
		PluginAPI.switchUser();
		assertFalse(user.isLoggedIn());
		c.destroy();
	}

	@Test
	public void exitDestroysSdkThenCallsOnExit() {
		ActivityController<ALifeCycleActivity> c = Robolectric.buildActivity(ALifeCycleActivity.class).setup();
		final boolean[] exited = { false };
		// exit runs to completion inside the call: onExit has already fired and the plugin is no
		// longer initialized when it returns.
		new XMExiterImpl().exit(c.get(), new XMExitCallback() {
			@Override
			public void onExit() {
				exited[0] = true;
			}
		});
		assertTrue(exited[0]);
		assertFalse(PluginAPI.isInitialized());
		c.destroy();
	}

	@Test
	public void extDataSetsRoleFieldsAndRefusesMalformed() {
		XMExtDataListenerImpl listener = new XMExtDataListenerImpl();
		// The JSON uses single quotes, which org.json accepts; each field lands in a static field
		// of XMExtDataListenerImpl.
		listener.setExtData(null, "{'_id':'enterServer','zoneId':'1','zoneName':'z','roleId':'r','roleName':'n',"
				+ "'roleLevel':'9','partyName':'p','vip':'2','balance':'5'}");
		String all = "1 z r n 9 p 2 5 enterServer";
		assertEquals(all, roleFields());
		// A truncated JSON string must neither throw nor change any field set by the previous
		// call.
		listener.setExtData(null, "{'_id':'createRole','zoneId':");
		assertEquals(all, roleFields());
	}

	static String roleFields() {
		return String.join(" ", XMExtDataListenerImpl.zoneId, XMExtDataListenerImpl.zoneName,
				XMExtDataListenerImpl.roleId, XMExtDataListenerImpl.roleName, XMExtDataListenerImpl.roleLevel,
				XMExtDataListenerImpl.partyName, XMExtDataListenerImpl.vip, XMExtDataListenerImpl.balance,
				XMExtDataListenerImpl.id);
	}

	@Test
	public void payCreatesOrderAtServerElseFails() throws Exception {
		server = StandInServer.start(18080);
		assertEquals("success", pay("钻石10"));
		List<StandInServer.Request> orders = server.requests("/order");
		// The order request carries the item name, amount 100, count 1 and channel code wdj.
		assertEquals("钻石10 100 1 wdj", orders.get(0).params.get("itemName") + " " + orders.get(0).params.get("amount")
				+ " " + orders.get(0).params.get("count") + " " + orders.get(0).params.get("channelCode"));
		// A null item name, and later a stopped server, both end in onFail with "create order
		// failed".
		assertEquals("create order failed", pay(null));
		server.stop();
		server = null;
		assertEquals("create order failed", pay("钻石10"));
	}

	Object pay(String item) throws InterruptedException {
		final Object[] box = new Object[2];
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// start leaves an intent on game; building XMPayActivity from that intent is what sends
		// the order and later fires the callback.
		BasePayActivity.start(game, new XMChargeParams(item, 100, new XMChargeParams.XMPayCallBack() {
			@Override
			public void onSuccess(String msg) {
				box[0] = msg;
				box[1] = true;
			}

			@Override
			public void onFail(String msg) {
				// onFail shares the box with onSuccess, so pay returns whichever message arrived.
				onSuccess(msg);
			}
		}), 1, new XMMoney(100));
		Robolectric.buildActivity(XMPayActivity.class, shadowOf(game).getNextStartedActivity()).setup();
		return await(box);
	}

	@Test
	public void payDetailsFromServerChargePoints() throws Exception {
		server = StandInServer.start(18080);
		LJToWDJHelper helper = new LJToWDJHelper(Robolectric.buildActivity(Activity.class).setup().get());
		assertTrue(helper.hasChargePoint());
		// 钻石 at price 600 gives count 60, 月卡 at 3000 gives count 1, and 钻石 at 3000 has no match
		// and gives null; once the server is stopped every lookup also gives null.
		assertEquals("钻石 60", details(helper, "钻石", 600));
		assertEquals("月卡 1", details(helper, "月卡", 3000));
		assertNull(details(helper, "钻石", 3000));
		server.stop();
		server = null;
		assertNull(details(helper, "钻石", 600));
	}

	static String details(LJToWDJHelper helper, String pd, int price) throws InterruptedException {
		final Object[] box = new Object[2];
		helper.getPayDetails(pd, price, new LJToWDJHelper.IWDJResult() {
			@Override
			public void result(WDJPayParams params) {
				box[0] = params == null ? null : params.getItemName() + " " + params.getCount();
				box[1] = true;
			}
		});
		return (String) await(box);
	}

	@Test
	public void sendDataReportsOutsideSplashAndErrorDialogShows() throws Exception {
		proxyToServer();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// From SplashActivity, sendData only shows a toast naming Splash; the single-try splash
		// lookup below confirms nothing was posted.
		SDKUtils.getInstance().sendData(Robolectric.buildActivity(SplashActivity.class).create().get(), "splash");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Splash"));
		SDKUtils.getInstance().sendData(game, "pay", "x");
		assertEquals("p2740 x", clientRequest("pay", 100));
		// The logged Handle Result line shows that the pay report got an answer.
		assertTrue(logged("Handle Result = true"));
		assertNull(clientRequest("splash", 1));
		SDKUtils.showErrorDialog(game, "boom");
		// showErrorDialog must put its text into the latest AlertDialog as the message.
		assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

}
