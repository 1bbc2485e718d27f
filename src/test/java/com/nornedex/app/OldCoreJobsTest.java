/*
 * Robolectric tests that drive the app through AppDriver taps, typing and settling, then check
 * results on screen, in toasts and in the shared static BackendServer.STORE. signIn mutates a
 * store user and mirrors it into UserSession before a test starts the app, so screens open already
 * logged in. Each test uses its own phone number, so store rows and users from one test do not
 * collide with another's. Several tests seed store tables with maps they keep, then read those
 * same maps after the app acts. The helper open starts the app and then launches a screen no
 * in-app path reaches.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.pay.PayDemoActivity;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.login.OneKeyLoginActivity;
import com.nornedex.app.ui.login.SsActivity;
import com.nornedex.app.ui.login.SsNewActivity;
import com.nornedex.app.ui.login.VoiceRegisterActivity;
import com.nornedex.app.ui.main.ImageDisplayActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.pay.PayActivity;
import com.nornedex.app.ui.sing.ResingActivity;
import com.nornedex.app.ui.sing.ResingReviewActivity;
import com.nornedex.app.ui.task.TaskCreateActivity;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.BackendServer.Store;

import static org.robolectric.Shadows.shadowOf;

/** The older core: the payment test screen, the older onboarding screens, deep links, the image screen, the redirect. */
@RunWith(RobolectricTestRunner.class)
public class OldCoreJobsTest {

    /** A user of the backend stand-in whose session the app keeps, as after a login. */
    private static Store.User signIn(String phone, String nick, boolean withRole) {
        // The store user is changed in place, so later assertions on it such as gender or withRole
        // see what the app sent.
        Store.User u = BackendServer.STORE.userForPhone(phone);
        u.nickName = nick;
        u.withRole = withRole;
        // A token is made only once, so signing the same phone in twice keeps it. Phone
        // 13712349001 gets token "t13712349001", indexed in byToken so requests carrying it
        // resolve to this user.
        if (u.token == null) {
            u.token = "t" + phone;
            BackendServer.STORE.byToken.put(u.token, u);
        }
        // Both the token and a User bean mirroring the store user are saved, so the app starts as
        // after a real login.
        UserSession.saveToken(u.token);
        User user = new User();
        user.setId(u.id);
        user.setNickName(nick);
        user.setWithRole(withRole);
        UserSession.saveUser(user);
        return u;
    }

    /** A screen that nothing in the program starts, started as Android would. */
    private static AppDriver open(Class<? extends Activity> screen) {
        // The new screen is launched from whatever activity the driver shows after start. settle
        // runs the pending work, and the assertion confirms the requested screen really came to
        // the front.
        AppDriver app = new AppDriver().start();
        app.current().startActivity(new Intent(app.current(), screen));
        app.settle();
        assertTrue(screen.isInstance(app.current()));
        return app;
    }

    @Test
    public void payTestScreenGetsAWechatPrepayOrderThatStaysUnpaid() {
        signIn("13712349001", "阿付", true);
        AppDriver app = new AppDriver().start();
        // The pay test screen is reached the way a user gets there: add tab, then publish task,
        // then the test pay button.
        app.tap("iv_tab_add", 0);
        app.tap("发布任务", 0);
        assertTrue(app.current() instanceof TaskCreateActivity);
        app.tap("测试支付", 0);
        assertTrue(app.current() instanceof PayDemoActivity);

        app.type("et_money", "9.99");
        app.tap("测试微信支付", 0);
        app.settle();

        List<Map<String, Object>> orders = BackendServer.STORE.table("testOrder");
        // This button stores the fee in hundredths: 9.99 typed becomes an orderFee of 999 on the
        // newest testOrder row.
        assertEquals(999, ((Number) orders.get(orders.size() - 1).get("orderFee")).intValue());
        // In the test environment the payment is never completed, so the app reports a cancelled
        // payment.
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());

        app.type("et_money", "12");
        app.tap("支付宝", 0);
        app.settle();
        // The second button stores the amount as typed, so 12 stays 12 rather than 1200.
        assertEquals(12, ((Number) orders.get(orders.size() - 1).get("orderFee")).intValue());
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());

        // Both bad inputs are checked against the row count taken here; the count must be
        // unchanged after both taps.
        int count = orders.size();   // an amount either button cannot take is refused, no order is made
        // A fractional amount is refused by the second button, which takes whole amounts only.
        app.type("et_money", "1.5");
        app.tap("支付宝", 0);
        app.settle();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Text that is not a number is refused by the first button.
        app.type("et_money", "十块");
        app.tap("测试微信支付", 0);
        app.settle();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(count, orders.size());
    }

    @Test
    public void olderProfilePagerSendsSexRankRolesBirthdayAndStyles() {
        Store.User u = signIn("13712349002", "阿新", false);
        AppDriver app = open(SsNewActivity.class);
        // The pager is moved directly, and each setCurrentItem is followed by settle so that
        // page's views exist before a tap. The tap index picks among several matching views, so
        // index 1 is the second one.
        ViewPager2 pager = app.current().findViewById(R.id.viewpager);
        app.tap("layout_girl", 0);
        pager.setCurrentItem(1);
        app.settle();
        app.tap("女侠", 1);
        pager.setCurrentItem(2);
        app.settle();
        app.tap("作曲", 0);
        pager.setCurrentItem(3); // the birthday page offers 18 years ago
        app.settle();
        pager.setCurrentItem(4);
        app.settle();
        app.tap("民谣", 0);
        pager.setCurrentItem(5);
        app.settle();
        // A drag past the last page finishes the flow. The asserts then expect MainActivity,
        // gender 2 from the girl option, and withRole set.
        pullPastTheEnd(pager);
        app.settle();

        assertTrue(app.current() instanceof MainActivity);
        assertEquals(2, u.gender);
        assertTrue(u.withRole);
    }

    /** The user drags the last page on past the end of the pager. */
    private static void pullPastTheEnd(ViewPager2 pager) {
        // Child 0 of a ViewPager2 is its inner RecyclerView, so touch events go to it rather than
        // to the pager.
        View list = pager.getChildAt(0);
        // The gesture starts at the pager's centre. Ten moves, 16 ms apart, lift the finger 40 px
        // each, 400 px by 160 ms, and the release follows at 400 ms at that same point.
        long t = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void olderRoleAndStyleScreenSavesTheChoice() {
        Store.User u = signIn("13712349003", "阿角", false);
        AppDriver app = open(SsActivity.class);
        app.tap("编曲", 0);
        // a role but no style yet: the screen asks for a style and sends nothing
        app.tap("submit_btn", 0);
        assertTrue(app.current() instanceof SsActivity);
        // withRole still false shows that the refused submit sent nothing to the store.
        assertTrue(!u.withRole);
        // the style label, not the title of its rank above it
        app.tap("摇滚", 1);
        app.tap("submit_btn", 0);

        assertTrue(app.current() instanceof MainActivity);
        assertTrue(u.withRole);
    }

    @Test
    public void voiceRegisterRecordsASampleAndShowsTheResult() {
        signIn("13712349004", "阿声", false);
        AppDriver app = open(VoiceRegisterActivity.class);
        // The first tap starts recording, waitFor lets two seconds pass, and the second tap stops
        // it, so a sample exists before confirming.
        app.tap("btn_count", 0);
        app.waitFor(2000);
        app.tap("btn_count", 0);
        app.settle();
        app.tap("iv_sure", 0);
        assertNotNull(app.find("iv_enter", 0));
        app.tap("iv_enter", 0);
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void olderOneKeyLoginSignsTheSimNumberIn() {
        // The properties are set before the screen opens and cleared in finally, so a failure
        // cannot leave them set for other tests in the same JVM.
        System.setProperty("pns.phone", "13712349005");
        System.setProperty("pns.secret", "YOUR_AUTH_SDK_SECRET");
        try {
            AppDriver app = open(OneKeyLoginActivity.class);
            app.tap("btn_one_key_login", 0);
            assertTrue(app.current() instanceof LoginAuthActivity);
            // The agreement box must be ticked before the one-key button signs in.
            app.tap("我已阅读", 0);
            app.tap("本机号码一键登录", 0);
            assertTrue(app.current() instanceof UserRegistrationActivity);
            // A token on that phone's store user shows the sign-in reached the backend, not just
            // the next screen.
            assertNotNull(BackendServer.STORE.byPhone.get("13712349005").token);
        } finally {
            System.clearProperty("pns.phone");
            System.clearProperty("pns.secret");
        }
    }

    @Test
    public void resingScreenLoadsTheWorkItIsOpenedForAndCompleteWaitsForItsBackingTrack() {
        signIn("13712349010", "阿唱", true);
        AppDriver app = new AppDriver().start();
        // the backing track takes a minute to load, as over a slow network
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 60_000));
        // The work is found by name; get throws if the store has no such work. The int cast needs
        // the id stored as an Integer.
        Object work = BackendServer.STORE.table("work").stream().filter(w -> "夜空中的歌".equals(w.get("name"))).findFirst().get().get("id");
        app.current().startActivity(new Intent(app.current(), ResingActivity.class).putExtra("id", (int) work));
        app.settle();
        assertNotNull(app.find("夜空中的歌", 0));
        app.tap("start_button", 0);
        app.tap("complete_button", 0);
        assertTrue(app.current() instanceof ResingActivity);
    }

    @Test
    public void resingRetryRecordsAgainFromTheNewBackingTrackWhetherRecordingOrStillLoading() {
        signIn("13712349012", "阿重", true);
        AppDriver app = new AppDriver().start();
        // the backing track takes six seconds to load
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 6_000));
        Object work = BackendServer.STORE.table("work").stream().filter(w -> "夜空中的歌".equals(w.get("name"))).findFirst().get().get("id");
        app.current().startActivity(new Intent(app.current(), ResingActivity.class).putExtra("id", (int) work));
        app.settle();
        app.tap("start_button", 0);
        app.settle();
        app.tap("retry_button", 0);   // while recording
        // The time is read after the first retry, so the window covers only the second retry and
        // the wait that follows.
        long retried = SystemClock.elapsedRealtime();
        app.tap("retry_button", 0);   // while the new backing track still loads
        app.settle();
        long completed = SystemClock.elapsedRealtime();
        app.tap("complete_button", 0);
        assertTrue(app.current() instanceof ResingReviewActivity);
        // the take starts with the last backing track, once it has loaded (44.1 kHz, stereo, 16 bit)
        long take = (new java.io.File(app.current().getIntent().getStringExtra("recordFile")).length() - 44) / 4 * 1000 / 44100;
        // The take may be no longer than the time from the second retry to complete, less the 6 s
        // load, so recording began only after the last track loaded.
        assertTrue(take + " ms", take <= completed - retried - 6_000);
    }

    @Test
    public void resingScreenLeftWhileRecordingStopsTheRecorder() {
        signIn("13712349013", "阿离", true);
        AppDriver app = new AppDriver().start();
        Object work = BackendServer.STORE.table("work").stream().filter(w -> "夜空中的歌".equals(w.get("name"))).findFirst().get().get("id");
        app.current().startActivity(new Intent(app.current(), ResingActivity.class).putExtra("id", (int) work));
        app.settle();
        app.tap("start_button", 0);
        app.back();
        // The recorder is a singleton, so its state right after back shows leaving the screen
        // stopped it.
        assertEquals(RecordHelper.RecordState.IDLE, RecordManager.getInstance().getState());
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void resingUploadThatFailsClosesTheWaitBoxAndSaysSo() {
        signIn("13712349011", "阿传", true);
        AppDriver app = new AppDriver().start();
        // the take is gone from the phone's storage before it is uploaded
        String take = new java.io.File(app.current().getCacheDir(), "gone.wav").getPath();
        app.current().startActivity(new Intent(app.current(), ResingReviewActivity.class).putExtra("recordFile", take));
        app.settle();
        app.tap("save_button", 0);
        // waitUntil returns false if the uploading dialog text is still shown after 5000 ms.
        assertTrue(app.waitUntil(() -> app.find("上传中", 0) == null, 5_000));
        assertEquals("上传失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deepLinkToAnOrderOpensItsPaymentAndTheWechatPrepayStaysUnpaid() {
        Store.User u = signIn("13712349006", "阿单", true);
        // The order map is kept by the test, so a payment status the app changed would show on
        // this same object.
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", "TK9006");
        order.put("orderFee", 30.0);
        order.put("payStatus", 0);
        order.put("userId", u.id);
        BackendServer.STORE.table("order").add(order);
        AppDriver app = new AppDriver().start();
        app.current().startActivity(new Intent(app.current(), MainActivity.class)
                .setData(Uri.parse(ApiManager.baseUrl + "pay/{\"orderNo\":\"TK9006\",\"deposit\":30}")));
        app.settle();
        assertTrue(app.current() instanceof PayActivity);
        assertNotNull(app.find("TK9006", 0));

        app.tap("layout_wx_pay", 0);
        app.tap("btn_pay", 0);
        app.settle();
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        // After the cancelled payment the seeded order stays unpaid.
        assertEquals(0, order.get("payStatus"));
    }

    @Test
    public void deepLinkToAGroupThenJoinIt() {
        Store.User u = signIn("13712349009", "阿入", true);
        Map<String, Object> group = new HashMap<>();
        group.put("id", 9320);
        group.put("name", "夜航合唱团");
        group.put("masterId", BackendServer.STORE.userForPhone("13712349008").id);
        // The member list starts with the master only. It is a mutable ArrayList, because the
        // fixed-size Arrays.asList view would throw if the app adds to it.
        group.put("memberIds", new ArrayList<>(Arrays.asList(group.get("masterId"))));
        BackendServer.STORE.table("group").add(group);
        AppDriver app = new AppDriver().start();
        app.current().startActivity(new Intent(app.current(), MainActivity.class)
                .setData(Uri.parse(ApiManager.baseUrl + "circleDetails/9320")));
        app.settle();
        assertTrue(app.current() instanceof GroupDetailNewActivity);
        assertNotNull(app.find("夜航合唱团", 0));

        app.tap("btn_join_group", 0);
        // Joining puts the signed-in user's id in the same list object the test seeded.
        assertTrue(((List<?>) group.get("memberIds")).contains(u.id));
    }

    @Test
    public void imageScreenShowsTheSubjectPictureFullScreen() {
        AppDriver app = new AppDriver().start();
        // The tips extra set to 1 must make the screen load the group subject picture checked
        // below.
        app.current().startActivity(new Intent(app.current(), ImageDisplayActivity.class).putExtra("tips", 1));
        app.settle();
        ImageView image = app.current().findViewById(R.id.img_main);
        // getCreatedFromResId ties the shown drawable to the resource it was inflated from.
        assertEquals(R.drawable.img_group_suject, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void redirectInstrumentationMakesTheActivityTheNameStandsFor() throws Exception {
        new AppDriver().start();
        // ActivityThread is hidden API, so the running Instrumentation is reached by reflection
        // after the app has started.
        Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        android.app.Instrumentation in = (android.app.Instrumentation) thread.getClass().getMethod("getInstrumentation").invoke(thread);
        assertTrue(in instanceof ActivityRedirectInstrumentation);
        // Given a class name, the instrumentation must return an instance of exactly that class.
        Activity made = in.newActivity(getClass().getClassLoader(), ImageDisplayActivity.class.getName(), new Intent());
        assertTrue(made instanceof ImageDisplayActivity);
    }
}
