/*
 * Tests the app's older "Me" and pay screens against the in-process BackendServer. signIn()
 * creates a backend user with its own phone number and token, and installs that user as the app's
 * session. row() seeds STORE tables, and open() or olderMePage() brings up the screen. Assertions
 * read view text, the live STORE rows, the per-user state from MineRoutes.mine(), and the latest
 * toast. The helpers are static and package-visible.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.mine.InteractiveWorkActivity;
import com.nornedex.app.ui.mine.MineChatListActivity;
import com.nornedex.app.ui.mine.MineCommentsActivity;
import com.nornedex.app.ui.mine.MineFriendActivity;
import com.nornedex.app.ui.mine.MineGroupActivity;
import com.nornedex.app.ui.mine.MineJoinedRewardActivity;
import com.nornedex.app.ui.mine.MineNewFragment;
import com.nornedex.app.ui.mine.MinePointsActivity;
import com.nornedex.app.ui.mine.MineReSingActivity;
import com.nornedex.app.ui.mine.MineSettingActivity;
import com.nornedex.app.ui.mine.MineTaskApplyActivity;
import com.nornedex.app.ui.mine.MineWorkLocalActivity;
import com.nornedex.app.ui.mine.MyPrizeActivity;
import com.nornedex.app.ui.pay.PayBillListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.BackendServer.Store;
import backend.MineRoutes;

/** The older "Me" and pay screens' jobs; nothing in the program starts them, so each opens by its Intent. */
@RunWith(RobolectricTestRunner.class)
public class OldMineJobsTest {
    /**
     * Counts the users made by user() and forms the last four digits of each phone number.
     */
    private static int seq;

    static Store.User signIn(String nick) {
        Store.User u = user(nick);
        // Clears any earlier user first, then saves the token and a User bean with this id and
        // nickname. The app then starts as this user.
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
        // The phone number is "1371", then nanoTime modulo 1000 padded to three digits, then seq
        // padded to four. For example, 42 and 7 give "13710420007".
        Store.User u = BackendServer.STORE.userForPhone(String.format("1371%03d%04d", System.nanoTime() % 1000, ++seq));
        u.nickName = nick;
        // Registering the token in byToken is what lets requests that carry it resolve to this
        // user.
        u.token = "t" + u.phone;
        BackendServer.STORE.byToken.put(u.token, u);
        return u;
    }

    /**
     * kv alternates key and value. An odd count throws ArrayIndexOutOfBoundsException. The map
     * returned is the same object placed in the table, so tests can later see the backend's
     * changes to it, such as deliveryAddress or mineState.
     */
    static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        BackendServer.STORE.table(table).add(m);
        return m;
    }

    static String text(AppDriver app, String id) {
        View v = app.find(id, 0);
        // Fails with the id as its message when no view matches, before the cast is tried.
        assertNotNull(id, v);
        return ((android.widget.TextView) v).getText().toString();
    }

    static List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Iterates over a copy of the table, so rows added during the loop cannot cause a
        // ConcurrentModificationException.
        for (Map<String, Object> r : new ArrayList<>(BackendServer.STORE.table(table))) {
            if (value.equals(r.get(key))) out.add(r);
        }
        return out;
    }

    static AppDriver open(Class<? extends Activity> screen) {
        AppDriver app = new AppDriver().start();
        app.current().startActivity(new Intent(app.current(), screen));
        app.settle();
        // Fails if the start did not leave the requested screen on top.
        assertTrue(screen.isInstance(app.current()));
        return app;
    }

    /** The older "Me" page, which nothing in the program shows, hosted where the app shows its pages. */
    static AppDriver olderMePage() {
        AppDriver app = new AppDriver().start();
        ((FragmentActivity) app.current()).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new MineNewFragment()).commitNow();
        app.settle();
        return app;
    }

    @Test
    public void listsMyPointsWithThisMonthsTotals() {
        Store.User me = signIn("积分旧");
        MineRoutes.mine(me.id).points = 120;
        // Uses the same date-time pattern as the other seeded createTime values.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        row("integralRecord", "userId", me.id, "type", 1, "number", "20", "label", "每日签到", "remark", "每日签到", "createTime", today);
        row("integralRecord", "userId", me.id, "type", 2, "number", "5", "label", "作品刷新", "remark", "作品刷新", "createTime", today);
        AppDriver app = open(MinePointsActivity.class);
        assertEquals("120", text(app, "total"));
        assertEquals("20", text(app, "monthGain"));
        assertEquals("5", text(app, "monthConsume"));
        assertNotNull(app.find("+20", 0));
        app.tap("消耗", 0);
        assertNotNull(app.find("-5", 0));
    }

    @Test
    public void listsMyResings() {
        Store.User me = signIn("翻唱者");
        // Offsetting by me.id gives each test user its own resing id and name.
        row("resing", "id", 990000 + me.id, "userId", me.id, "name", "我的翻唱" + me.id, "createTime", "2024-01-01 00:00:00");
        AppDriver app = open(MineReSingActivity.class);
        assertNotNull(app.find("我的翻唱" + me.id, 0));
    }

    @Test
    public void listsMyBillsAndFiltersTheSpending() {
        Store.User me = signIn("账单者");
        row("balanceRecord", "userId", me.id, "type", 1, "amount", "+8.00", "remark", "奖品 红包", "createTime", "2024-01-02 00:00:00");
        row("balanceRecord", "userId", me.id, "type", 2, "amount", "-3.00", "remark", "提现", "createTime", "2024-01-03 00:00:00");
        MineRoutes.mine(me.id).balance = 5;
        AppDriver app = open(PayBillListActivity.class);
        // A balance of 5 must be shown as "5.0".
        assertEquals("5.0", text(app, "tv_money"));
        assertNotNull(app.find("+8.00", 0));

        app.tap("tv_bill_type", 0);
        // the menu's list rows take no clicks here: pick the item as the menu hands it on
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the bill_expand item. Afterwards, the filter
        // label must read "支出", and only the spending row must remain.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.bill_expand));
        app.settle();
        assertEquals("支出", text(app, "tv_bill_type"));
        assertNotNull(app.find("-3.00", 0));
        assertNull(app.find("+8.00", 0));
    }

    @Test
    public void setsThePayPasswordFromTheOlderSettings() {
        Store.User me = signIn("旧设置");
        AppDriver app = open(MineSettingActivity.class);
        app.tap("layout_set_pay_secret", 0);
        app.tap("code_btn", 0);
        // Reads the first entry the backend recorded for this phone, after the code button asked
        // for one.
        app.type("code_input", BackendServer.STORE.smsCodes.get(me.phone)[0]);
        app.type("ed_id_card", "11010519491231002X");
        app.type("ed_password", "246810");
        app.type("ed_password_confirm", "246810");
        app.tap("设置支付密码", 0);
        // The password must be stored for this user, and the screen must return to the settings
        // page.
        assertEquals("246810", MineRoutes.mine(me.id).payPassword);
        assertTrue(app.current() instanceof MineSettingActivity);
    }

    @Test
    public void claimsAPostedPrizeWithADeliveryAddress() {
        Store.User me = signIn("中奖者");
        // Seeds a prize for the user. Filling in the name, phone and address, confirming the
        // address picker and submitting must write the address into the prize row and show "待发货".
        Map<String, Object> prize = row("prize", "id", 980000 + me.id, "userId", me.id, "giftName", "耳机一副", "giftType", 1,
                "distributionMethods", 2, "receiveNum", 1, "createTime", "2024-01-01 00:00:00");
        AppDriver app = open(MyPrizeActivity.class);
        assertNotNull(app.find("耳机一副", 0));
        app.tap("领取", 0);
        app.type("ed_name", "张三");
        app.type("ed_phone", "13700001111");
        app.type("ed_address", "麓山路1号");
        app.tap("tv_selectAddress", 0);
        app.tap("OK", 0);
        app.tap("tv_submit", 0);

        // String.valueOf turns a missing deliveryAddress into "null" rather than throwing.
        assertTrue(String.valueOf(prize.get("deliveryAddress")).contains("麓山路1号"));
        assertNotNull(app.find("待发货", 0));
    }

    @Test
    public void listsMyFansAndFollows() {
        Store.User me = signIn("旧粉丝页");
        row("follow", "fromUserId", user("旧粉丝").id, "toUserId", me.id, "createTime", "2024-01-01 00:00:00");
        row("follow", "fromUserId", me.id, "toUserId", user("旧偶像").id, "createTime", "2024-01-01 00:00:00");
        AppDriver app = open(MineFriendActivity.class);
        assertNotNull(app.find("旧粉丝", 0));
        app.tap("关注", 0);
        assertNotNull(app.find("旧偶像", 0));
    }

    @Test
    public void listsMyGroups() {
        Store.User me = signIn("旧群员");
        // memberIds is a mutable list containing only me, so the group counts as mine.
        row("group", "id", 970000 + me.id, "name", "旧乐队" + me.id, "intro", "玩音乐", "memberIds", new ArrayList<>(Arrays.asList(me.id)));
        AppDriver app = open(MineGroupActivity.class);
        assertNotNull(app.find("旧乐队" + me.id, 0));
    }

    @Test
    public void listsMyCommentsAndDeletesOne() {
        Store.User me = signIn("评论者");
        // The work and the comment share the id 960000 + me.id in different tables. The comment
        // targets that work, so the row shows both the comment text and the work's name.
        row("work", "id", 960000 + me.id, "userId", user("歌手").id, "name", "被评的歌", "mineState", 0);
        Map<String, Object> c = row("comment", "id", 960000 + me.id, "kind", "work", "targetId", 960000 + me.id, "parentId", 0,
                "userId", me.id, "content", "好听", "createTime", "2024-01-01 00:00:00");
        AppDriver app = open(MineCommentsActivity.class);
        assertNotNull(app.find("好听", 0));
        assertNotNull(app.find("被评的歌", 0));
        app.tap("del", 0);
        // contains compares maps by equality, so this checks that the exact seeded comment left
        // the store.
        assertTrue(!BackendServer.STORE.table("comment").contains(c));
        assertNull(app.find("好听", 0));
    }

    @Test
    public void listsMyChats() {
        Store.User me = signIn("聊天者");
        Store.User friend = user("老朋友");
        // Two messages in opposite directions at times 1000 and 2000. The list must show the
        // friend and the later message, "在的".
        row("chatMessage", "fromUserId", friend.id, "toUserId", me.id, "content", "在吗", "time", 1000L);
        row("chatMessage", "fromUserId", me.id, "toUserId", friend.id, "content", "在的", "time", 2000L);
        AppDriver app = open(MineChatListActivity.class);
        assertNotNull(app.find("老朋友", 0));
        assertNotNull(app.find("在的", 0));
    }

    @Test
    public void leavesAJoinedReward() {
        Store.User me = signIn("参赛者");
        // end set to false keeps the reward running. Giving up and confirming must delete the
        // seeded application and drop the reward from the list.
        row("reward", "id", 950000 + me.id, "name", "夏日歌会" + me.id, "end", false);
        Map<String, Object> apply = row("rewardApply", "id", 950000 + me.id, "rewardId", 950000 + me.id, "userId", me.id,
                "workName", "参赛曲", "rank", 3, "createTime", "2024-01-01 00:00:00");
        AppDriver app = open(MineJoinedRewardActivity.class);
        assertNotNull(app.find("夏日歌会" + me.id, 0));
        app.tap("tv_give_up", 0);
        app.tap("确定", 0);
        assertTrue(!BackendServer.STORE.table("rewardApply").contains(apply));
        assertNull(app.find("夏日歌会" + me.id, 0));
    }

    @Test
    public void givesUpATaskIApplied() {
        Store.User me = signIn("投稿者");
        Store.User owner = user("需求方");
        // A task owned by another user with one application from me. Giving it up and confirming
        // must leave no application of mine and remove the task from the list.
        row("task", "id", 940000 + me.id, "userId", owner.id, "name", "征一首旧歌", "state", 0);
        Map<String, Object> apply = row("taskApply", "id", 940000 + me.id, "taskId", 940000 + me.id, "userId", me.id,
                "name", "我的投稿曲", "selected", 0, "createTime", "2024-01-01 00:00:00");
        AppDriver app = open(MineTaskApplyActivity.class);
        assertNotNull(app.find("征一首旧歌", 0));
        app.tap("tv_give_up", 0);
        app.tap("确定", 0);
        assertTrue(rows("taskApply", "userId", me.id).isEmpty());
        assertNull(app.find("征一首旧歌", 0));
    }

    @Test
    public void movesOneOfMyWorksToTheTrash() {
        Store.User me = signIn("旧创作者");
        // Deleting to the trash must change the live row's mineState from 0 to 2 and show the
        // success toast.
        Map<String, Object> work = row("work", "id", 930000 + me.id, "userId", me.id, "name", "旧作品", "mineState", 0, "status", 1, "lyricId", 1);
        AppDriver app = open(MineWorkLocalActivity.class);
        assertNotNull(app.find("旧作品", 0));
        assertEquals("词", text(app, "tv_mine_work_status")); // the row shows the work's kind
        app.tap("tv_mine_work_delete", 0);
        app.tap("移入垃圾箱", 0);
        assertEquals(2, work.get("mineState"));
        assertEquals("移入垃圾箱成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksInOnTheOlderMePage() {
        // A fresh user starts with no points. The first check-in must give 5 points and show a
        // one-day streak.
        Store.User me = signIn("打卡者");
        AppDriver app = olderMePage();
        app.tap("iv_mine_attendance", 0);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, MineRoutes.mine(me.id).points);
        assertEquals("已连续打卡1天~", text(app, "tv_mine_attendance"));
    }

    @Test
    public void theOlderMePageKeepsTheServersWorkShareOnARefresh() {
        Store.User me = signIn("占比者");
        row("work", "id", 930000 + me.id, "userId", me.id, "name", "我的占比", "mineState", 0);
        AppDriver app = olderMePage();
        int mine = 0, all = 0;
        List<Map<String, Object>> works = BackendServer.STORE.table("work");
        synchronized (works) {
            for (Map<String, Object> w : works) {
                // Only works whose mineState is 0 count, and a missing mineState is taken as 0.
                // The lock keeps the scan consistent.
                if (((Number) w.getOrDefault("mineState", 0)).intValue() != 0) continue;
                all++;
                if (Integer.valueOf(me.id).equals(w.get("userId"))) mine++;
            }
        }
        // Integer percentage of the counted works that are mine, rounded down. For example, 1 of
        // 40 gives 100 / 40 = "2%". The division throws if no work counts, but this test's own row
        // always counts.
        String share = mine * 100 / all + "%";
        assertEquals(share, text(app, "tv_creative_percentage"));
        for (int i = 0; i < 3; i++) {   // each refresh reloads the user; the server's share stays on screen
            // Posting MineInfoRefreshEvent on the default EventBus triggers the page's refresh.
            // Three rounds check that the share stays fixed.
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.nornedex.app.event.MineInfoRefreshEvent());
            app.settle();
            assertEquals(share, text(app, "tv_creative_percentage"));
        }
    }

    @Test
    public void dropsALikedWorkFromTheInteractionWorksOfTheOlderMePage() {
        Store.User me = signIn("互动者");
        // Seeds another user's work and my like on it. The interaction works page, opened from the
        // drawer, must list it, and deleting must remove the like row and the list item.
        row("work", "id", 920000 + me.id, "userId", user("原作者").id, "name", "点赞的歌", "mineState", 0, "likeCount", 1);
        Map<String, Object> like = row("like", "id", 920000 + me.id, "kind", "work", "targetId", 920000 + me.id, "userId", me.id);
        AppDriver app = olderMePage();
        View menu = app.find("iv_mine_menu", 0);
        app.tap("iv_mine_menu", 0);
        // the drawer slides open on frames this host doesn't draw: let it end open
        while (!(menu instanceof DrawerLayout)) menu = (View) menu.getParent();
        ((DrawerLayout) menu).openDrawer(Gravity.START, false);
        app.settle();
        app.tap("layout_mine_interact_work", 0);
        assertTrue(app.current() instanceof InteractiveWorkActivity);
        assertNotNull(app.find("点赞的歌", 0));
        app.tap("del", 0);
        assertTrue(!BackendServer.STORE.table("like").contains(like));
        assertNull(app.find("点赞的歌", 0));
    }
}
