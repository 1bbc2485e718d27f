/*
 * End-to-end Robolectric tests of the app's "Me" area: each one seeds users and rows into the
 * in-process backend store, starts the app through AppDriver, taps views by id or visible text,
 * then asserts on both the screen and the store. The store and MineRoutes state are static and
 * shared, so each test makes fresh users with unique phones and derives row ids from the user's
 * id, such as 970000 + id. Every test calls signIn before the app starts. Rows added with row are
 * the same maps the backend later changes, so a test can read results straight from them.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.mine.CertificationListActivity;
import com.nornedex.app.ui.mine.WithdrawalActivity;
import com.nornedex.app.ui.user.MusicianDetailActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.BackendServer.Store;
import backend.MineRoutes;

/** The "Me" area's jobs, each from the program's start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // images are drawn: the ID photos' colours are read
public class MineJobsTest {
    /**
     * Counter appended to every generated phone number so that two users made in the same
     * nanosecond window still differ.
     */
    private static int seq;

    /**
     * Makes a backend user and writes its token and a matching User into UserSession. UserManager
     * is cleared first, so a user cached by an earlier test does not stay in place. Returns the
     * backend record, whose fields the tests read to see what the app changed.
     */
    static Store.User signIn(String nick) {
        Store.User u = user(nick);
        UserManager.getInstance().clearUser();
        UserSession.saveToken(u.token);
        User user = new User();
        user.setId(u.id);
        user.setNickName(nick);
        UserSession.saveUser(user);
        return u;
    }

    /** A user of the backend with a session token and a fresh phone number. */
    static Store.User user(String nick) {
        // The phone is "1370", then nanoTime mod 1000 padded to three digits, then the incremented
        // seq padded to four. For example, a remainder of 427 and seq 5 give "13704270005", eleven
        // digits.
        Store.User u = BackendServer.STORE.userForPhone(String.format("1370%03d%04d", System.nanoTime() % 1000, ++seq));
        u.nickName = nick;
        // Deriving the token from the phone keeps it unique. Putting it in byToken lets backend
        // requests that carry it resolve to this user.
        u.token = "t" + u.phone;
        BackendServer.STORE.byToken.put(u.token, u);
        return u;
    }

    /**
     * kv holds alternating keys and values, each key cast to String, and an odd count throws on
     * the missing value. For example, row("follow", "fromUserId", 7, "toUserId", 3) appends
     * {fromUserId=7, toUserId=3}. LinkedHashMap keeps the given order, and the returned map is the
     * stored one.
     */
    static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        BackendServer.STORE.table(table).add(m);
        return m;
    }

    /**
     * Starts the app and opens the Me tab; the assert fails the test at once if the tab view was
     * not found to tap.
     */
    static AppDriver me() {
        AppDriver app = new AppDriver().start();
        assertTrue(app.tap("layout_tab_mine", 0));
        return app;
    }

    /**
     * Fails with the id as its message when the view is absent. The cast requires the view to be a
     * TextView.
     */
    static String text(AppDriver app, String id) {
        View v = app.find(id, 0);
        assertNotNull(id, v);
        return ((android.widget.TextView) v).getText().toString();
    }

    /**
     * Iterates a copy of the table, so the backend can add rows meanwhile without breaking the
     * loop. The match uses value.equals, so a null value throws, and an Integer 5 does not match a
     * Long 5. Results keep table order.
     */
    static List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : new ArrayList<>(BackendServer.STORE.table(table))) {
            if (value.equals(r.get(key))) out.add(r);
        }
        return out;
    }

    @Test
    public void meTabShowsMyProfileCountsBalanceAndPoints() {
        Store.User me = signIn("小明");
        // One follow row pointing at me should read as a fans count of 1.
        row("follow", "fromUserId", user("粉丝甲").id, "toUserId", me.id);
        MineRoutes.mine(me.id).balance = 12.5;
        MineRoutes.mine(me.id).points = 30;

        AppDriver app = me();
        assertEquals("小明", text(app, "tv_name"));
        assertEquals("1", text(app, "tv_fans_count"));
        // A balance of 12.5 is shown with two decimals as "12.50".
        assertEquals("12.50", text(app, "tv_balance"));
        assertEquals("30", text(app, "tv_integral_count"));
    }

    @Test
    public void editsMyNicknameAndTagsFromMyOwnProfile() {
        Store.User me = signIn("旧昵称");
        AppDriver app = new AppDriver().start();
        // Own avatar, then the edit button, then the nickname row, whose input dialog sends the
        // new name to the backend.
        app.tap("iv_user_head", 0);
        app.tap("iv_edit_info", 0);
        app.tap("layout_user_name", 0);
        app.type("et_input_message", "新昵称");
        app.tap("btn_send", 0);
        assertEquals("新昵称", me.nickName);
        assertEquals("新昵称", text(app, "tv_user_name"));
        // 编辑标签: a tag of each type; the first stays marked on coming back to its tab
        app.tap("layout_tag", 0);
        // Picks 作词 on the first tag type, switches to 风格 and picks 说唱, then goes to 技能. That tab
        // switch is what checks the first pick survives.
        app.tap("作词", 0);
        app.tap("风格", 0);
        app.tap("说唱", 0);
        app.tap("技能", 0);
        assertTrue(app.await("作词", 0).isSelected());
        app.tap("保存", 0);
        assertEquals("作词、说唱", text(app, "tv_tag"));
        // Saved tags are the ids looked up by name in the userTag table, in the order they were
        // picked.
        assertEquals(Arrays.asList(rows("userTag", "name", "作词").get(0).get("id"), rows("userTag", "name", "说唱").get(0).get("id")),
                MineRoutes.mine(me.id).tags);
        // 声音名片: the recording goes up and its player, there and on coming back, reads its length
        app.tap("layout_voice_card", 0);
        app.tap("tv_start", 0);
        // Records for about two seconds so the uploaded clip has a length to show.
        app.waitFor(2000);
        app.tap("tv_stop", 0);
        app.tap("tv_summit", 0);
        // The screen dump is the failure message. The wait allows up to ten seconds for the upload
        // and the player to fill in the duration.
        assertTrue(app.screen(), app.waitUntil(() -> !text(app, "tv_duration").isEmpty(), 10_000));
        app.back();
        app.tap("iv_edit_info", 0);
        assertTrue(app.screen(), app.waitUntil(() -> !text(app, "tv_duration").isEmpty(), 10_000));

        // Two backs leave the profile screens; the Me tab must then show the renamed user.
        app.back();
        app.back();
        app.tap("layout_tab_mine", 0);
        assertEquals("新昵称", text(app, "tv_name"));
    }

    @Test
    public void tagEditorKeepsMyTagsOfEachTypeWhenIAddOne() {
        Store.User me = signIn("有标签者");
        AppDriver app = new AppDriver().start();
        // Ids of two existing tags from different types, looked up by name so the test does not
        // depend on fixed ids.
        Integer sing = (Integer) rows("userTag", "name", "唱歌").get(0).get("id"), folk = (Integer) rows("userTag", "name", "民谣").get(0).get("id");
        MineRoutes.mine(me.id).tags = new ArrayList<>(Arrays.asList(sing, folk));
        app.tap("iv_user_head", 0);
        app.tap("iv_edit_info", 0);
        app.tap("layout_tag", 0);
        // The editor must load the stored tags and mark them before a new one is added; otherwise
        // saving could drop them.
        assertTrue(app.screen(), app.waitUntil(() -> app.find("唱歌", 0).isSelected(), 10_000));
        app.tap("作词", 0);
        app.tap("保存", 0);
        // Compared as sets, since only membership matters: both stored tags plus 作词.
        assertEquals(new java.util.HashSet<>(Arrays.asList(sing, folk, rows("userTag", "name", "作词").get(0).get("id"))),
                new java.util.HashSet<>(MineRoutes.mine(me.id).tags));
    }

    @Test
    public void musicianCertificationAsksForIdentityFirst() throws Exception {
        Store.User me = signIn("未实名");
        AppDriver app = me();
        app.tap("layout_musician_authentication", 0);
        // The prompt text is the dialog shown to a user with no identity record; 去认证 then leads to
        // the ID document list.
        assertNotNull(app.find("您未完成身份认证，不能进行音乐人认证哦，现在去认证吗？", 0));
        app.tap("去认证", 0);
        assertTrue(app.current() instanceof CertificationListActivity);

        // the military card and the passport, each with its two photos, go for review; back on the ID documents
        // list, it shows the passport's photos
        String[][] forms = {{"2", "img_camera", "img_camera2"}, {"1", "img_photograph_positive", "img_side_camera"}};
        for (int done = 0; done < forms.length; done++) {
            String[] form = forms[done];
            app.tap("summit", Integer.parseInt(form[0]));
            app.type("ed_card_num", "E12345678");
            app.type("ed_name", "张三");
            for (int photo = 1; photo <= 2; photo++) {
                app.tap(form[photo], 0);
                pickImage(app, photo == 1 ? android.graphics.Color.RED : android.graphics.Color.BLUE);   // front red, back blue
            }
            String date = "2099-12-30"; // 长期 on the military card; the passport's date comes from the popup
            // The first form is the military card; its long-term switch stands in for a date.
            if (done == 0) app.tap("sb_longTime", 0);
            else { app.tap("tv_selectDate", 0); app.tap("tv_submit", 0); date = ((android.widget.TextView) app.find("tv_selectDate", 0)).getText().toString(); }
            // Uploads add up across forms: two objects under the user's prefix after the first
            // form, four after the second.
            long uploads = 2L * (done + 1);
            // Waits for the upload progress text to go and for the expected count of stored
            // objects, so 提交 is not tapped mid-upload.
            app.waitUntil(() -> app.find("上传中，请稍后", 0) == null
                    && BackendServer.STORE.objects.keySet().stream().filter(k -> k.startsWith("mine/" + me.id + "/")).count() == uploads, 10_000);
            app.tap("提交", 0);
            assertTrue(app.current() instanceof CertificationListActivity);
            // Indexing by done relies on records being appended in submission order.
            assertEquals(date, rows("certify", "userId", me.id).get(done).get("validDate"));
        }
        assertEquals(2, rows("certify", "userId", me.id).size());
        // Opens the second list entry, the passport submitted last.
        app.tap("img_open", 1);
        // 正面 (img_side) shows the front photo, 反面 (img_positive) the back
        int[] colours = {android.graphics.Color.RED, android.graphics.Color.BLUE};
        String[] photos = {"img_side", "img_positive"};
        for (int i = 0; i < photos.length; i++) {
            android.widget.ImageView v = (android.widget.ImageView) app.await(photos[i], 0);
            assertTrue(photos[i], app.waitUntil(() -> v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
            // Reading pixel (0, 0) tells the red front photo from the blue back photo, which is
            // why the class draws natively.
            assertEquals(photos[i], colours[i], ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0));
        }
        String front = (String) rows("certify", "userId", me.id).get(0).get("frontImg");
        // The stored front URL, with its media host prefix removed, must be a key of an uploaded
        // object.
        assertTrue(front, BackendServer.STORE.objects.containsKey(front.replace("http://media.example/", "")));
    }

    @Test
    public void resubmitsARejectedIdCardWithItsStoredExpiryDate() {
        Store.User me = signIn("重交者");
        // A rejected id-card record, status 2, that already holds its photos and a valid date.
        row("certify", "id", 970000 + me.id, "userId", me.id, "idType", 1, "name", "张三", "icn", "11010519491231002X",
                "frontImg", "http://media.example/mine/front.png", "backImg", "http://media.example/mine/back.png",
                "validDate", "2030-01-01", "status", 2);
        AppDriver app = me();
        // Opens the identity form directly from the current activity; settle lets it load the
        // stored record before submitting.
        app.current().startActivity(new android.content.Intent(app.current(), com.nornedex.app.ui.mine.IdentityAuthenticationActivity.class));
        app.settle();
        app.tap("提交", 0);   // the stored date stands without picking it again
        Map<String, Object> certify = rows("certify", "userId", me.id).get(0);
        // Resubmitting moves the record to status 1 and leaves its date unchanged.
        assertEquals(1, certify.get("status"));
        assertEquals("2030-01-01", certify.get("validDate"));
    }

    @Test
    public void bindsAndUnbindsWechatFromMyMessages() {
        Store.User me = signIn("绑定者");
        // Set before the app starts, since the WeChat user id is read from this property during
        // binding.
        System.setProperty("sharesdk.Wechat.user", "wx-openid-1");
        AppDriver app = me();
        app.tap("iv_head", 0);
        assertNotNull(app.find("tv_phone_value", 0));

        // The first tap on the WeChat row binds and shows the bound label; the second offers
        // unbinding, which 确定 confirms.
        app.tap("ll_wx", 0);
        assertNotNull(app.find("tv_wx_bind", 0));
        assertEquals(1, MineRoutes.mine(me.id).binds.size());

        app.tap("ll_wx", 0);
        app.tap("确定", 0);
        assertEquals(null, app.find("tv_wx_bind", 0));
        assertEquals(0, MineRoutes.mine(me.id).binds.size());
    }

    @Test
    public void browsesMusiciansFromTheHomePageAndFollowsOne() {
        Store.User me = signIn("乐迷");
        Store.User owner = user("林乐手");
        // The musician row with status 3 and one work with mineState 0, both tied to the owner's
        // id so names stay unique.
        row("musician", "musicianId", 9000 + owner.id, "userId", owner.id, "name", "林乐手" + owner.id, "status", 3,
                "fansCount", 0, "worksCount", 0, "roles", Arrays.asList("作曲"));
        row("work", "id", 9100 + owner.id, "userId", owner.id, "name", "林间曲" + owner.id, "mineState", 0);
        AppDriver app = new AppDriver().start();
        // Tapping "more" inside the musician zone include picks the right button among same-id
        // views.
        app.find("include_musician_zone", 0).findViewById(R.id.tv_top_more).performClick();
        app.settle();
        // the row counts the musician's listed works
        assertEquals("作品：1", ((android.widget.TextView) ((View) app.find("林乐手" + owner.id, 0).getParent()).findViewById(R.id.tv_work_count)).getText().toString());
        assertTrue(app.tap("林乐手" + owner.id, 0));
        assertTrue(app.current() instanceof MusicianDetailActivity);

        app.tap("tv_follow", 0);
        // Following from the detail page writes one musicianFollow row from me.
        assertEquals(1, rows("musicianFollow", "fromUserId", me.id).size());
        app.back();
        app.tap("林乐手" + owner.id, 0);
        // Reopening the detail page reloads it, so the new follow shows as one fan.
        assertEquals("1", text(app, "tv_fans_count"));
    }

    @Test
    public void opensAFansProfileFollowsAndBlocksThem() {
        Store.User me = signIn("被关注者");
        Store.User fan = user("来访者");
        // The fan's follow row gives the fans list its one entry to open.
        row("follow", "fromUserId", fan.id, "toUserId", me.id, "createTime", "2024-01-01 00:00:00");
        AppDriver app = me();
        app.tap("layout_fans_count", 0);
        assertTrue(app.tap("来访者", 0));
        assertTrue(app.current() instanceof UserInfoActivity);

        app.tap("iv_follow", 0);
        // Following back from the profile writes a follow row from me.
        assertEquals(1, rows("follow", "fromUserId", me.id).size());

        app.tap("layout_more", 0);
        // Blocking goes through the more menu and a confirm; only the toast is checked.
        app.tap("加入黑名单", 0);
        app.tap("确定", 0);
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsAnotherUser() {
        Store.User me = signIn("举报者");
        Store.User fan = user("可疑用户");
        // Same route to the other user's profile as the fans test: via a follow row and the fans
        // list.
        row("follow", "fromUserId", fan.id, "toUserId", me.id, "createTime", "2024-01-01 00:00:00");
        AppDriver app = me();
        app.tap("layout_fans_count", 0);
        app.tap("可疑用户", 0);
        app.tap("layout_more", 0);
        app.tap("举报", 0);
        app.tap("广告骚扰", 0);
        app.type("et_content", "一直发广告");
        app.tap("btn_commit", 0);

        Map<String, Object> report = rows("report", "userId", me.id).get(0);
        assertEquals("一直发广告", report.get("content"));
        // The report stores its text and the reported user's id as targetId.
        assertEquals(fan.id, report.get("targetId"));
    }

    @Test
    public void listsMyFollowsCollectionGroupsAndPrizes() {
        Store.User me = signIn("收藏家");
        row("follow", "fromUserId", me.id, "toUserId", user("偶像乙").id, "createTime", "2024-01-01 00:00:00");
        // The collected work belongs to another user; its id offset keeps it distinct from other
        // tests' works.
        row("work", "id", 880000 + me.id, "userId", user("作者").id, "name", "收藏的歌" + me.id, "mineState", 0);
        row("collect", "userId", me.id, "workId", 880000 + me.id);
        // The group lists me among its members, which is how it reaches my group list.
        row("group", "id", 770000 + me.id, "name", "乐队群" + me.id, "memberIds", new ArrayList<>(Arrays.asList(me.id)));
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("name", "吉他一把");
        // The prize's gift is a nested map, and its name is the text the prize list shows.
        row("prize", "userId", me.id, "itemName", "周赛", "gift", gift);

        AppDriver app = me();
        app.tap("layout_follow_count", 0);
        assertNotNull(app.find("偶像乙", 0));
        app.back();
        app.tap("layout_collect_count", 0);
        assertNotNull(app.find("收藏的歌" + me.id, 0));
        app.back();
        app.tap("layout_my_group", 0);
        assertNotNull(app.find("乐队群" + me.id, 0));
        app.back();
        app.tap("layout_prize", 0);
        assertNotNull(app.find("吉他一把", 0));
    }

    @Test
    public void settingsCheckForAnUpgradeOpenAccountRemovalAndLogOut() {
        signIn("设置者");
        AppDriver app = me();
        app.tap("layout_setting", 0);
        app.tap("layout_version_info", 0);
        // The version check finds nothing newer and says so in a toast.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        app.tap("layout_cancel_account", 0);
        assertTrue(app.current() instanceof NornedexWebActivity);
        app.back();

        app.tap("layout_logout", 0);
        assertTrue(app.current() instanceof LoginActivity);
        // Logging out returns to the login screen and clears the session.
        assertEquals(false, UserSession.isLoggedIn());
    }

    @Test
    public void privacySettingsOpenTheAppSettingsOnceOnATap() {
        signIn("隐私者");
        AppDriver app = me();
        app.tap("layout_setting", 0);
        app.tap("layout_private", 0);
        // The screen dump lists started intents. This is the action of the system's app-details
        // settings page.
        String details = "act=android.settings.APPLICATION_DETAILS_SETTINGS";
        assertEquals(-1, app.screen().indexOf(details));

        app.tap("sw_camera", 0);
        String screen = app.screen();
        assertTrue(screen.contains(details));
        // The first and last positions match, so one tap started the settings page exactly once.
        assertEquals(screen.indexOf(details), screen.lastIndexOf(details));
    }

    @Test
    public void setsThePayPasswordWithAnSmsCode() {
        Store.User me = signIn("设密码者");
        AppDriver app = me();
        app.tap("layout_setting", 0);
        app.tap("layout_set_pay_secret", 0);
        app.tap("tv_get_code", 0);
        // Uses the first code the backend recorded for this phone after 获取验证码.
        app.type("et_code_input", BackendServer.STORE.smsCodes.get(me.phone)[0]);
        app.type("et_password", "135790");
        app.type("et_password_confirm", "135790");
        app.tap("设置支付密码", 0);

        // The pay password is kept on the per-user MineRoutes state, which the withdrawal test
        // also sets directly.
        assertEquals("135790", MineRoutes.mine(me.id).payPassword);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawsFromTheWalletToTheBoundAlipayAccount() {
        Store.User me = signIn("提现者");
        MineRoutes.Mine m = MineRoutes.mine(me.id);
        m.balance = 20;
        m.payPassword = "123456";
        Map<String, Object> bind = new LinkedHashMap<>();
        // Binding entry as MineRoutes keeps it; the withdrawal's Alipay choice needs it present.
        bind.put("type", 5);
        m.binds.add(bind);
        AppDriver app = me();
        app.tap("layout_wallet", 0);
        // The wallet shows the balance of 20 as "20.0", unlike the Me tab's two decimals.
        assertEquals("20.0", text(app, "tv_money"));
        app.tap("tv_withdraw", 0);
        app.tap("tv_tip", 0);
        // The rule text must appear in full after tapping the tip.
        assertNotNull(app.await("1. 每次提现最少为1元，且不超过当前可用余额。 2. 累计提现超过5元，需先完成实名认证。 "
                + "3. 提现至微信或支付宝，需先在我的信息中绑定该帐号。 4. 提现需输入支付密码，未设置的请先在设置中设置支付密码。", 0));
        app.back();
        app.tap("rl_select_card", 0);
        app.tap("re_alipay", 0);
        app.type("ed_money", "3");
        app.tap("tv_withdrawal", 0);
        // Typing the six-digit pay password into the split input completes the withdrawal without
        // a separate submit.
        app.type("splitEdit1", "123456");

        // 20 minus the 3 withdrawn leaves 17. The page then closes.
        assertEquals(17.0, m.balance, 0.001);
        assertTrue(!(app.current() instanceof WithdrawalActivity));
        app.back();
        app.tap("layout_wallet", 0);
        // The wallet record list shows the withdrawal as "-3.00".
        assertNotNull(app.find("-3.00", 0));
    }

    @Test
    public void aBareDecimalPointAsWithdrawalAmountGetsAMessage() {
        Store.User me = signIn("提现点");
        MineRoutes.mine(me.id).balance = 20;
        AppDriver app = me();
        app.tap("layout_wallet", 0);
        app.tap("tv_withdraw", 0);
        // A lone decimal point holds no amount, so the page warns and stays open.
        app.type("ed_money", ".");
        app.tap("tv_withdrawal", 0);

        assertEquals("请输入提现余额", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof WithdrawalActivity);
    }

    @Test
    public void showsMyPointsAndTheirRecords() {
        Store.User me = signIn("积分者");
        MineRoutes.mine(me.id).points = 250;
        // One check-in record, whose label the points page lists.
        row("integralRecord", "userId", me.id, "type", 1, "amount", "+50", "number", "+50", "remark", "每日签到",
                "label", "每日签到", "createTime", "2024-01-01 00:00:00");
        AppDriver app = me();
        app.tap("layout_integral", 0);
        assertEquals("250", text(app, "tv_integral_value"));
        assertNotNull(app.find("每日签到", 0));
    }

    @Test
    public void rechargingSoundCoinsCreatesAnOrderThatStaysUnpaid() {
        Store.User me = signIn("充值者");
        AppDriver app = me();
        app.tap("iv_voice_coin_btn", 0);
        app.tap("tv_recharge_btn", 0);
        // The 300-coin option with Alipay; finishing without paying leaves the order unpaid.
        app.tap("300声币", 0);
        app.tap("tv_alipay_payment", 0);
        app.tap("bl_finish_btn", 0);

        Map<String, Object> order = rows("order", "userId", me.id).get(0);
        // 300 coins make an order of 30.0. payStatus stays 0, and the coin count stays "0".
        assertEquals(30.0, order.get("payAmount"));
        assertEquals(0, order.get("payStatus"));
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(app, "tv_coin"));
    }

    @Test
    public void movesOneOfMyWorksToTheRecycleBin() {
        Store.User me = signIn("创作者");
        Map<String, Object> work = row("work", "id", 660000 + me.id, "userId", me.id, "name", "我的新歌", "mineState", 0, "type", 1);
        AppDriver app = me();
        app.tap("layout_my_work", 0);
        assertNotNull(app.find("我的新歌", 0));
        app.tap("tv_delete", 0);
        app.tap("移入回收箱", 0);

        // The stored work map itself moves from mineState 0 to 2.
        assertEquals(2, work.get("mineState"));
        assertEquals("移入回收箱成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topsOneOfMyWorksForPoints() {
        Store.User me = signIn("置顶者");
        MineRoutes.mine(me.id).points = 150;
        row("work", "id", 662000 + me.id, "userId", me.id, "name", "置顶的歌", "mineState", 0, "type", 1);
        AppDriver app = me();
        app.tap("layout_my_work", 0);
        app.tap("tv_topping", 0);
        app.tap("确定", 0);
        // Topping cost 100 of the 150 points, leaving 50. Reopening the list shows the top tag.
        assertEquals(50, MineRoutes.mine(me.id).points);
        app.back();
        app.tap("layout_my_work", 0);
        assertNotNull(app.find("tv_work_top_tag", 0));
    }

    @Test
    public void withdrawsOneOfMyTasks() {
        Store.User me = signIn("发布者");
        Map<String, Object> task = row("task", "id", 550000 + me.id, "userId", me.id, "name", "征一首歌", "intro", "要快",
                "type", 1, "status", 1, "state", 0, "deposit", 0, "createTime", "2024-01-01 00:00:00");
        AppDriver app = me();
        app.tap("layout_my_task", 0);
        assertNotNull(app.find("征一首歌", 0));
        app.tap("tv_cancel", 0);
        app.tap("确定", 0);

        // Withdrawing marks the task row deleted and removes it from the list.
        assertEquals(true, task.get("deleted"));
        assertEquals(null, app.find("征一首歌", 0));
    }

    @Test
    public void myChosenSubmissionShowsWonAndOffersItsContractOnceSigned() {
        Store.User me = signIn("投稿者");
        // The task belongs to user 1 and has state 4. The application is marked selected and
        // points at a contract that party A has signed.
        Map<String, Object> task = row("task", "id", 551000 + me.id, "userId", 1, "name", "征一段词", "type", 1, "status", 1, "state", 4, "deposit", 0);
        row("contract", "id", 441000 + me.id, "name", "投稿协议", "status", 1, "partyAId", me.id, "partyASignState", 1, "partyBId", 1);
        row("taskApply", "id", 661000 + me.id, "taskId", task.get("id"), "userId", me.id, "contractId", 441000 + me.id, "selected", 1, "task", task);
        AppDriver app = me();
        app.tap("layout_my_task", 0);
        app.tap("我申请的", 0);
        // With the contract signed, no 签约 button shows, only 已中标.
        assertEquals(null, app.find("签约", 0));
        assertNotNull(app.find("已中标", 0));
        app.tap("查看", 0);   // the task's page
        // 查看 opens the task page with the task id as an intent extra.
        assertEquals(app.screen(), task.get("id"), app.current().getIntent().getIntExtra("task_id_extra", 0));
    }

    @Test
    public void listsMyContracts() {
        Store.User me = signIn("签约者");
        row("contract", "id", 440000 + me.id, "name", "词曲授权合同", "status", 1, "partyAId", me.id, "partyAName", "签约者",
                "partyBId", 1, "partyBName", "甲公司", "createTime", "2024-01-01 00:00:00");
        AppDriver app = me();
        app.tap("layout_my_contract", 0);
        assertNotNull(app.find("词曲授权合同", 0));
        // The contract row names party B, shown with its 乙方 label.
        assertNotNull(app.find("乙方：甲公司", 0));
    }

    @Test
    public void sendsFeedback() {
        Store.User me = signIn("反馈者");
        AppDriver app = me();
        app.tap("layout_feedback", 0);
        // Picks a feedback type before typing, then commits. The row is matched by my user id.
        app.tap("功能建议", 0);
        app.type("et_feedback_intro", "希望增加夜间模式");
        app.tap("btn_feedback_commit", 0);

        assertEquals("希望增加夜间模式", rows("feedback", "userId", me.id).get(0).get("content"));
    }

    @Test
    public void sendsFeedbackWithAPickedImage() throws Exception {
        Store.User me = signIn("带图反馈者");
        AppDriver app = me();
        app.tap("layout_feedback", 0);
        app.tap("内容问题", 0);
        app.type("et_feedback_intro", "歌词显示错位");
        ImageView add = (ImageView) app.find("iv_img_add", 0);
        // Before a pick, the add tile shows its placeholder resource.
        assertEquals(R.drawable.ph_add_image, org.robolectric.Shadows.shadowOf(add.getDrawable()).getCreatedFromResId());
        app.tap("iv_img_add", 0);
        pickImage(app);
        app.tap("btn_feedback_commit", 0);

        // The image upload runs before the feedback is posted, so this waits up to twenty seconds
        // for the row.
        assertTrue(app.waitUntil(() -> !rows("feedback", "userId", me.id).isEmpty(), 20_000));
        Map<String, Object> feedback = rows("feedback", "userId", me.id).get(0);
        assertEquals("歌词显示错位", feedback.get("content"));
        // mediaUrl is stored as the object's own key here, with no host prefix.
        assertTrue(BackendServer.STORE.objects.containsKey(feedback.get("mediaUrl")));
    }

    @Test
    public void verifiesMyIdentityWithNameAndIdNumber() {
        Store.User me = signIn("实名者");
        AppDriver app = me();
        app.tap("iv_head", 0);
        app.tap("ll_id_card", 0);
        app.type("ed_name", "张三");
        // The first attempt is refused locally with a toast, and no record is written.
        app.type("ed_ID_card", "110105194912310021"); // its check digit is wrong
        app.tap("tv_submit", 0);
        assertEquals("身份证信息错误", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("certify", "userId", me.id).isEmpty());

        app.type("ed_ID_card", "11010519491231002X");
        app.tap("tv_submit", 0);
        // A valid number is stored with status 3 and leads to the web screen.
        assertTrue(app.current() instanceof NornedexWebActivity);
        Map<String, Object> certify = rows("certify", "userId", me.id).get(0);
        assertEquals("11010519491231002X", certify.get("icn"));
        assertEquals(3, certify.get("status"));
    }

    @Test
    public void changesMyBoundPhoneWithAnSmsCodeAndMyIdNumber() {
        Store.User me = signIn("换号者");
        // An existing verified record whose number the phone change is checked against.
        row("certify", "id", 990000 + me.id, "userId", me.id, "idType", 1, "name", "张三", "icn", "11010519491231002X", "status", 3);
        AppDriver app = me();
        app.tap("iv_head", 0);
        app.tap("ll_phone", 0);
        // The new phone is "1390" plus the id padded to seven digits, e.g. id 42 gives
        // "13900000042".
        String phone = String.format("1390%07d", me.id);
        app.type("phone", phone);
        app.tap("code_btn", 0);
        app.type("code_input", BackendServer.STORE.smsCodes.get(phone)[0]);
        app.type("ed_id_card", "110105194912310021");
        app.tap("完成", 0);
        assertEquals("证件号与实名认证信息不一致", ShadowToast.getTextOfLatestToast());
        // the mistyped ID number leaves the code good for another try
        app.type("ed_id_card", "11010519491231002X");
        app.tap("完成", 0);

        assertEquals(phone, me.phone);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesMyProfileWithGenderAndBirthday() {
        Store.User me = signIn("资料者");
        // the avatar uploaded at registration: the backend answers it on the avatar host
        String registered = "work/" + me.id + "/head.png";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        BackendServer.STORE.objects.put(registered, png.toByteArray());
        me.headImgUrl = registered;
        // Gender and birthday are filled first, since saving needs both.
        AppDriver app = profileWithGenderAndBirthday();
        app.type("edit_nickname", "新资料");
        app.type("edit_sign", "爱唱歌");
        app.tap("保存", 0);

        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新资料", me.nickName);
        assertEquals("爱唱歌", me.moments);
        assertEquals(2, me.gender);
        // After saving, the URL is the key behind a host, so it ends with "/" plus the key.
        assertTrue(me.headImgUrl, me.headImgUrl.endsWith("/" + registered));
        app.back();
        app.tap("layout_tab_mine", 0);
        android.widget.ImageView head = (android.widget.ImageView) app.await("iv_head", 0);
        // The Me tab must load that avatar into a bitmap within ten seconds.
        assertTrue(app.waitUntil(() -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
    }

    /** From the Me tab into the profile form, with a gender (女) and the picker's birthday, which saving needs. */
    private static AppDriver profileWithGenderAndBirthday() {
        AppDriver app = me();
        app.tap("iv_head", 0);
        app.tap("img_head", 0);
        app.tap("tv_gender", 0);
        app.tap("女", 0);
        app.tap("tv_selectDate", 0);
        app.tap("确定", 0);
        return app;
    }

    @Test
    public void showsMySoundCoinHistory() {
        Store.User me = signIn("声币者");
        // A type 1 record of 60 coins, shown with a plus sign as "+60".
        row("soundCoinRecord", "userId", me.id, "type", 1, "amount", 60, "remarks", "充值60声币", "createTime", "2024-01-01 00:00:00");
        AppDriver app = me();
        app.tap("iv_voice_coin_btn", 0);
        app.tap("明细", 0);
        assertNotNull(app.find("充值60声币", 0));
        assertEquals("+60", text(app, "tv_coin_num"));
    }

    /** Answers the system picker that the app opened with one image file. */
    static void pickImage(AppDriver app) throws Exception {
        pickImage(app, android.graphics.Color.TRANSPARENT);
    }

    /** Answers the system picker with one image file of that colour. */
    static void pickImage(AppDriver app, int colour) throws Exception {
        // nanoTime in the name keeps several picks in one test from overwriting each other's
        // files.
        java.io.File png = new java.io.File(app.current().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            // A 40×40 bitmap filled with one colour, written as lossless PNG, so the colour read
            // back later is exact.
            bitmap.eraseColor(colour);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // pick answers the picker the app opened; false means no picker was waiting.
        assertTrue(app.pick(png));
    }

    @Test
    public void appliesForMusicianCertification() throws Exception {
        Store.User me = signIn("申请者");
        // A verified identity record lets the musician form open instead of the identity prompt.
        row("certify", "id", 980000 + me.id, "userId", me.id, "idType", 1, "name", "林一", "icn", "11010519491231002X", "status", 3);
        AppDriver app = me();
        app.tap("layout_musician_authentication", 0);
        app.type("et_musician_name", "林一乐");
        app.tap("layout_musician_avatar", 0);
        pickImage(app);
        app.tap("layout_musician_bg", 0);
        pickImage(app);
        app.tap("layout_musician_address", 0);
        // The place picker's default gives the province 湖南省 asserted below.
        app.tap("button1", 0); // the picker's OK on its default place
        app.tap("layout_musician_tag", 0);
        // The second role entry becomes 作曲 and the first style entry 流行, per the assertions.
        app.tap("iv_selected_role", 1);
        app.tap("确定", 0);
        app.tap("layout_musician_style", 0);
        app.tap("iv_selected_role", 0);
        app.tap("确定", 0);
        app.type("et_musician_phone", me.phone);
        app.tap("tv_musician_code_get", 0);
        app.type("et_musician_code_input", BackendServer.STORE.smsCodes.get(me.phone)[0]);
        app.type("et_musician_intro", "十年原创音乐人，擅长作曲与编曲。");
        app.tap("layout_musician_protocol", 0);
        app.tap("btn_next_step", 0);

        // The application is stored with status 1, and its avatar is an uploaded object key.
        Map<String, Object> musician = rows("musician", "userId", me.id).get(0);
        assertEquals(1, musician.get("status"));
        assertEquals("湖南省", musician.get("province"));
        assertEquals(Arrays.asList("作曲"), musician.get("roles"));
        assertEquals(Arrays.asList("流行"), musician.get("styles"));
        assertTrue(BackendServer.STORE.objects.containsKey(musician.get("avatar")));
        // After submitting, the page shows the resource's "checking" tip.
        assertNotNull(app.find(app.current().getString(R.string.musician_authentication_checking_tip), 0));
    }

    @Test
    public void changesMyAvatarFromEditProfileAndTheMeTabShowsIt() throws Exception {
        Store.User me = signIn("换头像");
        AppDriver app = profileWithGenderAndBirthday();
        app.tap("img_selectImg", 0);
        // the avatar row ends with the tile that adds a picture of the phone's own
        androidx.recyclerview.widget.RecyclerView row = (androidx.recyclerview.widget.RecyclerView) app.await("re_head", 0);
        // Scrolls to the end so the last child laid out is the add-your-own tile; only laid-out
        // children can be reached.
        row.scrollToPosition(row.getAdapter().getItemCount() - 1);
        app.settle();
        row.getChildAt(row.getChildCount() - 1).findViewById(R.id.img_head).performClick();
        app.settle();
        pickImage(app);
        app.tap("保存", 0);

        // The picked file's upload becomes the user's headImgUrl, itself an object key.
        assertTrue(me.headImgUrl, BackendServer.STORE.objects.containsKey(me.headImgUrl));
        app.back();
        app.tap("layout_tab_mine", 0);
        android.widget.ImageView head = (android.widget.ImageView) app.await("iv_head", 0);
        assertTrue(app.waitUntil(() -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
        // the birthday saved with it shows when the form is opened again
        app.tap("iv_head", 0);
        app.tap("img_head", 0);
        // Reopening the form shows the birthday saved with the avatar as 生日： followed by digits.
        assertTrue(text(app, "tv_selectDate"), text(app, "tv_selectDate").matches("生日：\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void aPresetAvatarShowsInTheAvatarPopup() {
        signIn("选头像");
        AppDriver app = me();
        app.tap("iv_head", 0);
        app.tap("img_head", 0);
        app.tap("img_selectImg", 0);
        // the first preset avatar of the row, a picture on the media host
        androidx.recyclerview.widget.RecyclerView row = (androidx.recyclerview.widget.RecyclerView) app.await("re_head", 0);
        // The first laid-out child is the first preset avatar. Its picture must load into a
        // bitmap.
        android.widget.ImageView first = row.getChildAt(0).findViewById(R.id.img_head);
        assertTrue(app.waitUntil(() -> first.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
    }

    @Test
    public void myIdeasShowAFreeTaskAsRunning() throws Exception {
        Store.User me = signIn("出题人");
        AppDriver app = me();
        // Creates a free task straight through the backend's HTTP route, with my token, before
        // opening my tasks.
        TaskJobsTest.http("POST", "/task/create", me.token,
                "{\"name\":\"免费征词\",\"type\":1,\"opSpec\":1,\"dateSpec\":4,\"intro\":\"写海\"}");
        app.tap("layout_my_task", 0);
        assertNotNull(app.screen(), app.find("免费征词", 0));
        // The new free task lists as 进行中.
        assertEquals("进行中", text(app, "tv_task_status"));
    }
}
