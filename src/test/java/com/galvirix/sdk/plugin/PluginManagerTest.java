/*
 * Tests PluginManager, the singleton behind QMGameSdk, against a recording PluginAPI. Each test
 * clears the private static instance by reflection, resets PluginAPI, and binds LocalService
 * through Robolectric so init can connect. Every call answers through an IResponse whose code and
 * data are stored in two fields. The tests check those codes for init, login, switch, pay, destroy
 * and user change, and read the intents started for the login, pay and user-center screens.
 */
package com.galvirix.sdk.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.galvirix.qmsdkplugin.PluginAPI;
import com.galvirix.qmsdkplugin.QMOrientation;
import com.galvirix.qmsdkplugin.ui.QMActivity;
import com.galvirix.qmsdkplugin.ui.pay.PayWayListActivity;
import com.galvirix.qmsdkplugin.ui.usercenter.UserCenterActivity;
import com.galvirix.sdk.QMGameSdk;
import com.galvirix.sdk.SdkVersion;
import com.galvirix.sdk.iface.IResponse;
import com.galvirix.sdk.info.GameBill;
import com.galvirix.sdk.info.GameParam;
import com.galvirix.sdk.info.OrderInfo;
import com.galvirix.sdk.info.UserInfo;
import com.galvirix.sdk.service.LocalService;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {
	private Application app;
	private Activity act;
	private PluginManager pm;
	/**
	 * Holds the last code and data passed to any rec() listener; each answer overwrites the one
	 * before.
	 */
	private int code;
	private Object data;

	private <T> IResponse<T> rec() {
		return new IResponse<T>() {
			@Override
			public void onResponse(int c, String msg, T d) {
				code = c;
				data = d;
			}
		};
	}

	@Before
	public void setUp() throws Exception {
		Field f = PluginManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Clearing instance makes getInstance build a fresh manager, so init and login state never
		// leak between tests.
		f.set(null, null);
		pm = PluginManager.getInstance();
		PluginAPI.reset();
		app = RuntimeEnvironment.getApplication();
		act = Robolectric.setupActivity(Activity.class);
		LocalService svc = Robolectric.setupService(LocalService.class);
		// Robolectric does not start services on its own; this maps bindService for LocalService
		// to the binder of a service created here.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalService.class), svc.onBind(null));
	}

	private void init(boolean landscape) {
		GameParam p = new GameParam();
		p.setOrientation(landscape);
		QMGameSdk.getInstance().init(act, p, rec());
		// Idling the main looper runs whatever init posted, so its answer has arrived before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent next(Class<?> screen) {
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	private void login() {
		PluginAPI.setAccount("u1", "Ann", "t1");
		pm.startLogin(rec());
		// Login opens QMActivity with LoginType 1; creating that activity from the intent is what
		// lets the sign-in finish and answer the listener.
		Intent i = next(QMActivity.class);
		assertEquals(1, i.getIntExtra("LoginType", 0));
		Robolectric.buildActivity(QMActivity.class, i).create();
	}

	@Test
	public void initLoadsPluginAndBindsService() {
		init(true);
		// 200 marks a finished init; the later call with a null activity answers 201 instead of
		// throwing.
		assertEquals(200, code);
		assertTrue(PluginAPI.isInitialized());
		assertNotNull(PluginAPI.getResource());
		assertEquals(SdkVersion.hostVersion, PluginAPI.getSdkHostVer());
		assertTrue(QMOrientation.isLandscape());
		assertTrue(pm.isSdkReady());
		// An orientation set through QMGameSdk must reach both QMOrientation and the static
		// PluginManager.landscape.
		QMGameSdk.getInstance().setOrientation(false);
		assertFalse(QMOrientation.isLandscape());
		assertFalse(PluginManager.landscape);
		pm.init(null, new GameParam(), rec());
		assertEquals(201, code);
	}

	@Test
	public void loginNeedsInitThenSignsIn() {
		pm.startLogin(rec());
		// 202 is the answer when login is tried before init.
		assertEquals(202, code);
		init(false);
		login();
		assertEquals(200, code);
		assertSame(pm.getUserInfo(), data);
		assertEquals("u1", pm.getUserInfo().getUid());
		assertTrue(pm.getUserInfo().isLoggedIn());
		assertTrue(pm.isSdkLoggedIn());
	}

	@Test
	public void switchPayAndUserCenterNeedLogin() {
		init(false);
		GameBill bill = new GameBill();
		bill.setProductName("gem");
		bill.setAmount(600);
		pm.startAccountSwitch(rec());
		// Without a login, switch and pay both answer 302 and openUserCenter returns false without
		// starting a screen.
		assertEquals(302, code);
		pm.pay(bill, rec());
		assertEquals(302, code);
		assertFalse(pm.openUserCenter());
		login();
		pm.startAccountSwitch(rec());
		// Switching opens the same QMActivity as login, but with LoginType 2.
		assertEquals(2, next(QMActivity.class).getIntExtra("LoginType", 0));
		pm.pay(bill, rec());
		Intent i = next(PayWayListActivity.class);
		// The bill travels to PayWayListActivity as its JSON text; building that screen answers
		// 201 with an unpaid OrderInfo for amount 600.
		assertEquals(bill.toJSON().toString(), i.getStringExtra("GameBill"));
		Robolectric.buildActivity(PayWayListActivity.class, i).create();
		assertEquals(201, code);
		assertFalse(((OrderInfo) data).isPaid());
		assertEquals(600, ((OrderInfo) data).getAmount());
		assertTrue(pm.openUserCenter());
		next(UserCenterActivity.class);
	}

	@Test
	public void destroyAnswers500AndUnbinds() {
		init(false);
		QMGameSdk.getInstance().destroySDK(act, rec());
		// 500 answers a destroy; afterwards the plugin is no longer initialized and exactly one
		// service connection has been unbound.
		assertEquals(500, code);
		assertFalse(PluginAPI.isInitialized());
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}

	@Test
	public void userChangeIsAnswered() {
		QMGameSdk.getInstance().setUserChangeResponse(rec());
		// 300 answers a user switch raised from the plugin side, even though init never ran.
		PluginAPI.switchUser();
		assertEquals(300, code);
	}

	@Test
	public void screenThatFailsToLoadAnswers201() {
		init(false);
		login();
		// A context whose class loader sees only bootstrap classes makes the screens fail to load,
		// so login, switch and pay each answer 201 and no activity is started; finally restores
		// the real context.
		PluginLoader.init(new ContextWrapper(app) {
			@Override
			public ClassLoader getClassLoader() {
				return new ClassLoader(null) {
				};
			}
		});
		try {
			pm.startLogin(rec());
			assertEquals(201, code);
			pm.startAccountSwitch(rec());
			assertEquals(201, code);
			pm.pay(new GameBill(), rec());
			assertEquals(201, code);
		} finally {
			PluginLoader.init(app);
		}
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
