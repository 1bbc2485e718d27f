package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.login.RegisterInfoEditActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.BackendServer.Store;

/** The way in: agreement, login both ways, profile set-up, the main tabs and logout. */
@RunWith(RobolectricTestRunner.class)
public class WayInJobsTest {

    @After
    public void noSim() {
        System.clearProperty("pns.phone");
    }

    /** Accepts the agreement and, without a SIM, lands on SMS login; sends a code for the number. */
    private static AppDriver toCodeStep(String phone) {
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof LoginActivity);
        app.type("phone", phone);
        app.tap("cb_agree_protocol", 0);
        app.tap("submit_btn", 0);
        return app;
    }

    /** A user of the backend stand-in whose session the app keeps, as after a login. */
    private static Store.User signIn(String phone, String nick, boolean withRole) {
        Store.User u = BackendServer.STORE.userForPhone(phone);
        u.nickName = nick;
        u.withRole = withRole;
        if (u.token == null) {
            u.token = "t" + phone;
            BackendServer.STORE.byToken.put(u.token, u);
        }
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
        System.setProperty("pns.phone", "13712340001");
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof LoginAuthActivity);
        assertNotNull(app.find("137****0001", 0));
        View terms = app.find("登录即同意《运营商认证服务条款》和《用户协议》、《隐私政策》并授权获取本机号码", 0);
        ((ViewGroup) terms.getParent()).getChildAt(0).performClick(); // the unlabelled agreement box

        app.tap("本机号码一键登录", 0);
        assertTrue(app.current() instanceof RegisterInfoEditActivity);
        assertNotNull(BackendServer.STORE.byPhone.get("13712340001").token);
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndTakesTheSentOne() {
        AppDriver app = toCodeStep("13712340002");
        String code = BackendServer.STORE.smsCodes.get("13712340002")[0];

        app.type("view_verification_code", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof LoginActivity);

        app.type("view_verification_code", code);
        assertTrue(app.current() instanceof RegisterInfoEditActivity);
    }

    @Test
    public void profileCompletionUploadsTheAvatarAndKeepsTheNickname() throws Exception {
        Store.User u = signIn("13712340003", null, false);
        AppDriver app = new AppDriver().start();
        assertTrue(app.current() instanceof RegisterInfoEditActivity);

        app.tap("iv_choose_img", 0);
        File picture = new File(app.current().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the system chooser answers with the picture
        Fragment chooser = ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("PictureCommonFragment");
        chooser.onActivityResult(0x5051, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.settle();
        app.type("et_username", "小新");
        app.tap("btn_save", 0);

        assertTrue(app.current() instanceof MainActivity);
        assertEquals("小新", u.nickName);
        assertTrue(BackendServer.STORE.objects.containsKey(u.headImgUrl));
    }
}
