/*
 * Drives PlatformSDKActivity through its buttons under Robolectric and checks the platform object
 * behind it against a recording WandouGamesPlugin. Each test resets that plugin's static state
 * before building the activity and again afterwards. It then sets the account the plugin will
 * report, clicks a button, drains the main looper so posted callbacks run, and reads the latest
 * toast. The tests cover login and cancel, account switching before and after entering the game,
 * payment records, role reports, channel logout, the browser and share helpers, and exit.
 */
package com.brinetor.gjwow.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.brarofen.mariosdk.plugin.api.api.WandouGamesApi;
import com.brarofen.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.brarofen.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.brarofen.mariosdk.plugin.apk.api.WandouGamesPlugin;
import com.ljapps.p2740.R;
import com.zalrilin.sdks.beans.LoginInfo;
import com.zalrilin.sdks.beans.ShareInfo;
import com.zalrilin.sdks.platform.PlatformWanDouJia;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlatformSDKActivityTest {
    private PlatformSDKActivity a;

    @Before
    public void setUp() {
        // Reset comes before building the activity because setup already runs the activity's
        // start-up, which shows the "init 1" toast read by initHandsOnOne.
        WandouGamesPlugin.reset();
        a = Robolectric.buildActivity(PlatformSDKActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        WandouGamesPlugin.reset();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so toasts and login state are
        // settled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initHandsOnOne() {
        assertToast("init 1");
    }

    @Test
    public void loginFillsInfoOnceAndCancelClearsIt() {
        WandouGamesPlugin.setAccount(42L, "nick", "tok");
        click(R.id.login);
        assertToast("Login_Success 登录成功!");
        LoginInfo info = a.platform.getLoginInfo();
        // The nick passed to the plugin is not used: uId and uName both come out as the numeric id
        // 42.
        assertEquals("42/42/tok", info.uId + "/" + info.uName + "/" + info.sessionId);
        assertTrue(a.platform.isLogin());
        // A second login click while already logged in must show no new toast, so the toast count
        // is compared rather than the text.
        int shown = ShadowToast.shownToastCount();
        click(R.id.login);
        assertEquals(shown, ShadowToast.shownToastCount());

        a.platform.callLogout(a);
        WandouGamesPlugin.setAccount(null, null, null);
        click(R.id.login);
        assertToast("Login_Cancel 取消登录!");
        // info is the object read before logout; after the cancel its three fields concatenate to
        // an empty string and isLogin is false.
        assertEquals("", info.uId + info.uName + info.sessionId);
        assertFalse(a.platform.isLogin());
    }

    @Test
    public void switchAccountSignsInAgainOnlyBeforeEnteringGame() {
        WandouGamesPlugin.setAccount(42L, "nick", "tok");
        click(R.id.login);
        WandouGamesPlugin.setAccount(7L, "other", "tok7");
        click(R.id.switch_account);
        // Before entering the game, switching logs out and then signs in again as account 7; both
        // toasts appear, the success one last.
        assertTrue(ShadowToast.showedToast("Login_Not 退出登录"));
        assertToast("Login_Success 登录成功!");
        assertEquals("7", a.platform.getLoginInfo().uId);

        // Once the game has been entered, the switch button only shows the 暂未开放 toast and the
        // player stays logged in.
        click(R.id.enter_game);
        click(R.id.switch_account);
        assertToast("暂未开放");
        assertTrue(a.platform.isLogin());
    }

    @Test
    public void unpaidPaymentFails() {
        WandouGamesPlugin.setAccount(42L, "nick", "tok");
        click(R.id.login);
        click(R.id.pay);
        // Each payment is recorded as an array of four values; here the last one embeds the player
        // id 42, and the payment ends in the failure toast.
        assertEquals(Arrays.<Object>asList("钻石10", 100L, 1L, "gem-p1-wdj42"),
                Arrays.asList(WandouGamesPlugin.payments.get(0)));
        assertToast("Pay_Failure 支付失败");
    }

    @Test
    public void enterGamePostsRoleByLevel() throws Exception {
        click(R.id.enter_game);
        assertTrue(a.platform.isEnteredGame());
        // The first report after entering the game is createRole; calling setEnteredGame with
        // roleLevel 2 makes the next report enterServer, so the report type follows the role
        // level.
        assertEquals(Arrays.<Object>asList("createRole", "r1", "hero", 1, 1, "S1", 0L, 1L, "无帮派"),
                Arrays.asList(WandouGamesPlugin.gameInformation.get(0)));
        a.platform.setEnteredGame(true, new JSONObject("{\"roleLevel\":2}"));
        assertEquals("enterServer", WandouGamesPlugin.gameInformation.get(1)[0]);
    }

    @Test
    public void channelLogoutRestartsOnlyInGame() throws Exception {
        // The platform keeps its WandouGamesApi in a private field; it is read by reflection so
        // the test can call logout the way the plugin side would.
        Field f = PlatformWanDouJia.class.getDeclaredField("wandouGamesApi");
        f.setAccessible(true);
        WandouGamesApi api = (WandouGamesApi) f.get(a.platform);
        OnLogoutFinishedListener ignore = new OnLogoutFinishedListener() {
            @Override
            public void onLoginFinished(LogoutFinishType type) {
            }
        };
        // Before entering the game a channel logout shows no toast; after enter_game the same call
        // shows the restart toast.
        int shown = ShadowToast.shownToastCount();
        api.logout(ignore);
        assertEquals(shown, ShadowToast.shownToastCount());
        click(R.id.enter_game);
        api.logout(ignore);
        assertToast("USER_SWITCH_ACCOUNT_RESTART");

        WandouGamesPlugin.setAccount(42L, "nick", "tok");
        click(R.id.login);
        // With a player logged in, a channel logout clears the login, and a further login click
        // signs in successfully again.
        api.logout(ignore);
        assertFalse(a.platform.isLogin());
        click(R.id.login);
        assertToast("Login_Success 登录成功!");
    }

    @Test
    public void bbsOpensUrlAndShareDecodesFile() throws Exception {
        a.platform.callPlatformGameBBS(a, "http://127.0.0.1/bbs");
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/bbs", intent.getDataString());

        File file = File.createTempFile("share", ".png");
        FileOutputStream out = new FileOutputStream(file);
        // A 3×2 PNG is written to a temp file so the share call has a real image to decode; a
        // width of 3 shows that share.bitmap came from that file.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ShareInfo share = new ShareInfo();
        share.img_path = file.getPath();
        a.platform.callPlatformSupportThirdShare(a, share);
        assertEquals(3, share.bitmap.getWidth());
        file.delete();
    }

    @Test
    public void exitFinishesAndEndsProcess() {
        final int[] status = {-1};
        // This security manager allows every permission but refuses System.exit: it records the
        // status and throws, so the test JVM keeps running. It is removed in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit refused");
            }
        });
        try {
            click(R.id.exit);
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // The activity must be finishing and the refused exit must have carried status 0.
        assertTrue(a.isFinishing());
        assertEquals(0, status[0]);
    }
}
