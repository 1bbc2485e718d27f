/*
 * Robolectric tests that drive the app through AppDriver from launch to logout: the agreement
 * dialog, one-key and SMS login, profile completion, first-run registration, the main tabs, the
 * publish overlay and logout. Each test seeds BackendServer.STORE and, where it skips login,
 * UserSession directly. It then taps and types by view id or visible text, and checks the current
 * activity, the latest toast or the store's records. STORE is shared static state, so each test
 * uses its own phone number and records never collide. Before each test the static click guard is
 * reset, and after each one the SIM number property is cleared.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.login.RegisterInfoEditActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.task.TaskCreateActivity;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.nornedex.app.util.ClickUtils;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.BackendServer.Store;

/** The way in: agreement, login both ways, profile set-up, the main tabs and logout. */
@RunWith(RobolectricTestRunner.class)
public class WayInJobsTest {

    /** The fast-click guard is static while Robolectric starts each test's clock afresh: a tap may land "too soon". */
    @Before
    public void clickGuardForgetsEarlierTests() throws Exception {
        // lastClickTime is static, so setLong takes null as its target; zero puts the last click
        // far enough in the past that the first tap is not dropped.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @After
    public void noSim() {
        // Without this, a SIM number set by one test would send later tests to one-key login
        // instead of SMS login.
        System.clearProperty("pns.phone");
    }

    /** Accepts the agreement and, without a SIM, lands on SMS login; sends a code for the number. */
    private static AppDriver toCodeStep(String phone) {
        AppDriver app = new AppDriver().start();
        // Tapping tv_sure accepts the agreement; the LoginActivity check below holds only because
        // pns.phone is unset.
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof LoginActivity);
        app.type("phone", phone);
        // The protocol box is ticked before submitting; submit_btn then asks the backend to send a
        // code.
        app.tap("cb_agree_protocol", 0);
        app.tap("submit_btn", 0);
        return app;
    }

    /** A user of the backend stand-in whose session the app keeps, as after a login. */
    private static Store.User signIn(String phone, String nick, boolean withRole) {
        Store.User u = BackendServer.STORE.userForPhone(phone);
        u.nickName = nick;
        u.withRole = withRole;
        // A token is created only when the record has none, and is registered in byToken so
        // backend requests carrying it resolve to this user.
        if (u.token == null) {
            u.token = "t" + phone;
            BackendServer.STORE.byToken.put(u.token, u);
        }
        // The app-side session mirrors the store record, so start() opens past login; a null nick
        // sends the app to profile completion instead of MainActivity.
        UserSession.saveToken(u.token);
        User user = new User();
        user.setId(u.id);
        user.setNickName(nick);
        user.setWithRole(withRole);
        UserSession.saveUser(user);
        return u;
    }

    @Test
    public void oneKeyLoginSignsTheSimNumberIn() {
        // With a SIM number set, accepting the agreement opens the one-key auth page.
        System.setProperty("pns.phone", "13712340001");
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof LoginAuthActivity);
        // The number is shown masked, keeping the first three and last four digits.
        assertNotNull(app.find("137****0001", 0));
        // The agreement must be ticked before the one-key button signs in.
        app.tap("我已阅读", 0);

        app.tap("本机号码一键登录", 0);
        assertTrue(app.current() instanceof RegisterInfoEditActivity);
        // A token on the store record shows the backend completed the login.
        assertNotNull(BackendServer.STORE.byPhone.get("13712340001").token);
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndTakesTheSentOne() {
        AppDriver app = toCodeStep("13712340002");
        // Element 0 of the sent codes is the one this test types as correct.
        String code = BackendServer.STORE.smsCodes.get("13712340002")[0];

        // Chooses a six-digit code that is always different from the sent one, so the login is
        // refused.
        app.type("view_verification_code", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the user on the code step.
        assertTrue(app.current() instanceof LoginActivity);

        app.type("view_verification_code", code);
        assertTrue(app.current() instanceof RegisterInfoEditActivity);
    }

    @Test
    public void smsCodeAnsweredWhileTheUserIsAwayShowsTheCodeStepOnReturn() {
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        app.type("phone", "13712340008");
        app.tap("cb_agree_protocol", 0);
        // the user goes to the messages app before the server has answered
        app.find("submit_btn", 0).performClick();
        app.home();
        app.returnToApp();

        app.type("view_verification_code", BackendServer.STORE.smsCodes.get("13712340008")[0]);
        assertTrue(app.current() instanceof RegisterInfoEditActivity);
    }

    @Test
    public void profileCompletionUploadsTheAvatarAndKeepsTheNickname() throws Exception {
        // A null nickname makes start() open profile completion.
        Store.User u = signIn("13712340003", null, false);
        AppDriver app = new AppDriver().start();
        assertTrue(app.current() instanceof RegisterInfoEditActivity);

        app.tap("iv_choose_img", 0);
        // A 200 by 300 PNG in the app's cache dir serves as the picked image.
        File picture = new File(app.current().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the system chooser answers with the picture
        Fragment chooser = ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("PictureCommonFragment");
        // The result goes straight to the chooser fragment found by its tag; settle() then lets
        // the upload and UI catch up.
        chooser.onActivityResult(0x5051, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.settle();
        app.type("et_username", "小新");
        app.tap("btn_save", 0);

        assertTrue(app.current() instanceof MainActivity);
        assertEquals("小新", u.nickName);
        // The avatar URL being a key in objects shows the upload reached the store.
        assertTrue(BackendServer.STORE.objects.containsKey(u.headImgUrl));
    }

    @Test
    public void mainTabsShowWhatTheBackendHolds() {
        Store.User u = signIn("13712340004", "阿青", true);
        u.introduction = "写歌也唱歌";
        Map<String, Object> musician = new HashMap<>();
        musician.put("musicianId", 9401);
        musician.put("name", "星河乐队");
        musician.put("roles", new ArrayList<>(Arrays.asList("作曲")));
        // Inserted at index 0, ahead of any existing musician rows.
        BackendServer.STORE.table("musician").add(0, musician);
        Map<String, Object> group = new HashMap<>();
        group.put("id", 9402);
        group.put("name", "晨光合唱团");
        // Listing the user's id as a member makes the group appear on the user's group tab.
        group.put("memberIds", new ArrayList<>(Arrays.asList(u.id)));
        BackendServer.STORE.table("group").add(group);

        AppDriver app = new AppDriver().start();
        assertTrue(app.current() instanceof MainActivity);
        assertNotNull(app.find("星河乐队", 0));
        android.widget.ImageView banner = (android.widget.ImageView) app.await("iv_banner", 0);
        // Waits up to 10 000 ms for the banner image to load as a bitmap.
        assertTrue(app.waitUntil(() -> banner.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
        app.tap("layout_tab_group", 0);
        assertNotNull(app.find("晨光合唱团", 0));
        app.tap("layout_tab_task", 0);
        assertNotNull(app.find("词曲征集", 0));
        app.tap("layout_tab_mine", 0);
        assertNotNull(app.find("写歌也唱歌", 0));
    }

    @Test
    public void firstRunProfileSendsNameAvatarRolesStylesAndPlan() {
        // The record already has a nickname, and this test expects login to lead to
        // UserRegistrationActivity rather than RegisterInfoEditActivity.
        BackendServer.STORE.userForPhone("13712340005").nickName = "阿飞";
        AppDriver app = toCodeStep("13712340005");
        app.type("view_verification_code", BackendServer.STORE.smsCodes.get("13712340005")[0]);
        assertTrue(app.current() instanceof UserRegistrationActivity);

        app.tap("img_nan", 0);
        // Index 1 picks the second view with this id, so a non-first avatar is chosen.
        app.tap("img_head", 1);
        app.type("ed_name", "飞飞");
        app.tap("tv_next", 0);
        app.tap("作曲", 0);
        app.tap("民谣", 0);
        app.tap("tv_next", 0);
        app.tap("组建乐队", 0);
        app.tap("tv_next", 0);

        assertTrue(app.current() instanceof MainActivity);
        Store.User u = BackendServer.STORE.byPhone.get("13712340005");
        assertEquals("飞飞", u.nickName);
        assertTrue(u.withRole);
        // Gender 1 follows from tapping img_nan.
        assertEquals(1, u.gender);
    }

    @Test
    public void publishOverlayOpensTheChosenEditor() {
        signIn("13712340006", "小满", true);
        AppDriver app = new AppDriver().start();
        app.tap("iv_tab_add", 0);
        // Each entry is passed as the message, so a failure names the missing entry.
        for (String entry : new String[]{"发布动态", "发布剧本", "发布任务", "发布作品"}) {
            assertNotNull(entry, app.find(entry, 0));
        }
        app.tap("发布任务", 0);
        assertTrue(app.current() instanceof TaskCreateActivity);
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() {
        signIn("13712340007", "小雪", true);
        AppDriver app = new AppDriver().start();
        // The main activity is kept to check later that logout finishes it.
        Activity main = app.current();
        app.tap("layout_tab_mine", 0);
        app.tap("layout_setting", 0);
        app.tap("layout_logout", 0);

        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // Logout also clears the saved user, not just the screen.
        assertNull(UserSession.getCurrentUser());
    }
}
