// Stand-in for the app's backend (not to be had): the routes of voice and karaoke rooms, gifts, room assets bought with sound coins, scoring and the song queue.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

/**
 * Rooms live in table "mediaRoom". A user is in the room whose RTC token it asked for last (GET
 * /agora/user/token), until it enters another, leaves the room's channel (as Agora tells of a
 * channel's users) or the room is dissolved. Roles in answers: 1 the
 * room's creator, 2 an admin, 3 anyone else. Sound coins: table "soundCoinAccount" (soundCoin,
 * giveSoundCoin; the free coins are spent first), see {@link #coins}. A room of category 2 (K歌)
 * is a karaoke room (type 2). Follows are read from table "follow" ({fromUserId: follower, toUserId,
 * targetId: the room followed from when targetType is 1}), which the follow routes keep.
 */
final class VoiceRoomRoutes {
    private static final Random RANDOM = new Random();
    private static final int TOP_PRICE = 100;
    private static final int GRADE_PRICE = 50;
    /** userId -> {roomId, entered at ms} */
    private static final Map<Integer, long[]> PRESENCE = new HashMap<>();
    private static int nextId = 1;

    private VoiceRoomRoutes() {
    }

    static void register() {
        route("GET", "/media/room/category/all", req -> STORE.table("mediaRoomCategory"));
        route("GET", "/media/room/label/all", req -> STORE.table("mediaRoomLabel"));
        route("GET", "/media/room/background/all", req -> {
            Integer me = userIdOrNull(req);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> bg : STORE.table("mediaRoomBackground")) {
                Map<String, Object> b = new LinkedHashMap<>(bg);
                b.put("owned", "1".equals(bg.get("exchangeWay")) || me != null && ownsBackground(me, (int) bg.get("id")));
                list.add(b);
            }
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("list", list);
            all.put("total", list.size());
            return all;
        });
        route("GET", "/media/room/background/mine", req -> {
            int me = req.user().id;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> bg : STORE.table("mediaRoomBackground")) {
                if (ownsBackground(me, (int) bg.get("id"))) {
                    Map<String, Object> b = new LinkedHashMap<>(bg);
                    b.put("owned", true);
                    mine.add(b);
                }
            }
            return page(mine, req);
        });
        route("POST", "/soundCoin/buyBackground", req -> {
            Store.User u = req.user();
            Map<String, Object> bg = find("mediaRoomBackground", "id", intOf(req.json(), "id"), "背景不存在");
            if (ownsBackground(u.id, (int) bg.get("id"))) {
                throw new Refused(400, "2101", "已拥有该背景");
            }
            if (!"1".equals(bg.get("exchangeWay"))) {
                spend(u.id, (int) bg.get("exchangeValue"), "购买房间背景");
            }
            Map<String, Object> own = new LinkedHashMap<>();
            own.put("userId", u.id);
            own.put("backgroundId", bg.get("id"));
            STORE.table("mediaRoomBackgroundOwned").add(own);
            return null;
        });

        route("GET", "/media/room/prettyNumber/all", req -> {
            List<Map<String, Object>> free = new ArrayList<>();
            for (Map<String, Object> n : STORE.table("mediaRoomPrettyNumber")) {
                if (holderOf((int) n.get("id")) == null) {
                    free.add(n);
                }
            }
            return page(free, req);
        });
        route("GET", "/media/room/prettyNumber/mine", req -> {
            int me = req.user().id;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> o : STORE.table("mediaRoomPrettyNumberOwned")) {
                if (Integer.valueOf(me).equals(o.get("userId"))) {
                    o.put("status", valid(o) ? 1 : 0);
                    mine.add(o);
                }
            }
            return page(mine, req);
        });
        route("POST", "/soundCoin/buyRoomNumber", req -> {
            Store.User u = req.user();
            Map<String, Object> n = find("mediaRoomPrettyNumber", "id", intOf(req.json(), "id"), "靓号不存在");
            if (holderOf((int) n.get("id")) != null) {
                throw new Refused(400, "2102", "该靓号已被购买");
            }
            spend(u.id, (int) n.get("value"), "购买靓号" + n.get("number"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", nextId());
            o.put("userId", u.id);
            o.put("targetId", n.get("id"));
            o.put("number", n.get("number"));
            o.put("value", n.get("value"));
            o.put("validTime", n.get("validTime"));
            o.put("validEndTime", time(System.currentTimeMillis() + (int) n.get("validTime") * 60000L));
            o.put("createTime", now());
            o.put("status", 1);
            STORE.table("mediaRoomPrettyNumberOwned").add(o);
            return o;
        });

        route("POST", "/media/room/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            String name = str(b, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new Refused(400, "2001", "请输入房间名");
            }
            Map<String, Object> category = find("mediaRoomCategory", "id", intOf(b, "categoryId"), "请选择房间类型");
            Map<String, Object> bg = find("mediaRoomBackground", "id", intOf(b, "backgroundId"), "请选择房间背景");
            if (!"1".equals(bg.get("exchangeWay")) && !ownsBackground(u.id, (int) bg.get("id"))) {
                throw new Refused(400, "2002", "请先购买该背景");
            }
            int id = nextId();
            String roomNo = String.valueOf(100000 + id);
            int prettyNumberId = intOf(b, "prettyNumberId");
            if (prettyNumberId > 0) {
                Map<String, Object> held = holderOf(prettyNumberId);
                if (held == null || !Integer.valueOf(u.id).equals(held.get("userId"))) {
                    throw new Refused(400, "2003", "靓号不可用");
                }
                roomNo = String.valueOf(held.get("number"));
            }
            int password = intOf(b, "password");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", id);
            r.put("name", name.trim());
            r.put("intro", str(b, "intro"));
            r.put("channelId", "room" + id);
            r.put("roomNo", roomNo);
            r.put("prettyNumberId", prettyNumberId);
            r.put("type", (int) category.get("id") == 2 ? 2 : 1);
            r.put("categoryId", category.get("id"));
            r.put("categoryName", category.get("name"));
            r.put("labelId", str(b, "labelId"));
            r.put("backgroundId", bg.get("id"));
            r.put("background", bg);
            r.put("creatorId", u.id);
            r.put("password", password);
            r.put("openPwd", password > 0 ? 1 : 0);
            r.put("allowApplyTalk", 1);
            r.put("allowActivelyTalk", 0);
            r.put("noticeId", 0);
            r.put("noticeContent", null);
            r.put("systemNotices", List.of("请文明发言，禁止发布违法违规内容"));
            r.put("isMatch", 0);
            r.put("gradePermission", 1);
            r.put("top", 0);
            r.put("status", 1);
            r.put("createTime", now());
            r.put("adminIds", new ArrayList<Integer>());
            r.put("visitorIds", new ArrayList<Integer>());
            STORE.table("mediaRoom").add(r);
            return view(r, u.id);
        });
        route("GET", "/media/room/list", req -> {
            Integer me = userIdOrNull(req);
            int category = req.intQuery("categoryId", 0);
            int type = req.intQuery("type", 0);
            String keywords = req.query.get("keywords");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : openRooms()) {
                if ((category == 0 || category == (int) r.get("categoryId")) && (type == 0 || type == (int) r.get("type"))
                        && (keywords == null || keywords.isEmpty() || String.valueOf(r.get("name")).contains(keywords)
                        || String.valueOf(r.get("roomNo")).contains(keywords))) {
                    list.add(view(r, me == null ? 0 : me));
                }
            }
            list.sort((a, c) -> (int) c.get("top") != (int) a.get("top") ? (int) c.get("top") - (int) a.get("top")
                    : (int) c.get("channelUserCount") - (int) a.get("channelUserCount"));
            return page(list, req);
        });
        route("GET", "/media/room/random", req -> {
            Store.User u = req.user();
            List<Map<String, Object>> open = openRooms();
            if (open.isEmpty()) {
                return null;
            }
            return view(open.get(RANDOM.nextInt(open.size())), u.id);
        });
        route("GET", "/media/room/detail", req -> {
            Store.User u = req.user();
            Map<String, Object> r = openRoom(req.intQuery("id", 0));
            refuseBlocked(r, u.id);
            return view(r, u.id);
        });
        route("GET", "/agora/user/token", req -> {
            Store.User u = req.user();
            Map<String, Object> r = null;
            for (Map<String, Object> room : openRooms()) {
                if (room.get("channelId").equals(req.query.get("channel"))) {
                    r = room;
                }
            }
            if (r == null) {
                throw new Refused(404, "2004", "房间不存在或已关闭");
            }
            refuseBlocked(r, u.id);
            synchronized (PRESENCE) {
                PRESENCE.put(u.id, new long[]{(int) r.get("id"), System.currentTimeMillis()});
            }
            visitors(r).remove(Integer.valueOf(u.id));
            visitors(r).add(u.id);
            return token();
        });
        route("GET", "/agora/user/rtm/token", req -> {
            req.user();
            return token();
        });
        route("POST", "/media/room/exitRoom/select", req -> {
            Store.User u = req.user();
            Map<String, Object> r = roomByChannel(req.str("channelId"));
            int roomId = (int) r.get("id");
            if ((int) r.get("creatorId") == u.id) {
                r.put("status", 0);
                synchronized (PRESENCE) {
                    PRESENCE.values().removeIf(p -> p[0] == roomId);
                }
            }
            int gifts = 0;
            for (Map<String, Object> g : STORE.table("mediaRoomGiftRecord")) {
                if (Integer.valueOf(roomId).equals(g.get("roomId")) && Integer.valueOf(u.id).equals(g.get("toUserId"))) {
                    gifts++;
                }
            }
            int fans = 0;
            for (Map<String, Object> f : STORE.table("follow")) {
                if (Integer.valueOf(u.id).equals(f.get("toUserId")) && Integer.valueOf(roomId).equals(f.get("targetId"))
                        && Integer.valueOf(1).equals(f.get("targetType"))) {
                    fans++;
                }
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("avatarUser", avatar(u.id));
            e.put("duration", (System.currentTimeMillis() - millis(String.valueOf(r.get("createTime")))) / 60000);
            e.put("giftCount", gifts);
            e.put("fansCount", fans);
            e.put("roomMemberCount", visitors(r).size());
            return e;
        });
        route("GET", "/media/room/onlineUsers", req -> {
            req.user();
            Map<String, Object> r = openRoom(req.intQuery("roomId", 0));
            return onlineUsers(r, null);
        });
        route("GET", "/media/room/onlineUser/followed", req -> {
            Store.User u = req.user();
            List<Integer> followed = new ArrayList<>();
            for (Map<String, Object> f : STORE.table("follow")) {
                if (Integer.valueOf(u.id).equals(f.get("fromUserId"))) {
                    followed.add((Integer) f.get("toUserId"));
                }
            }
            return onlineUsers(roomByChannel(req.query.get("channelId")), followed);
        });
        route("GET", "/media/room/blackList", req -> {
            req.user();
            Map<String, Object> r = roomByChannel(req.query.get("channelId"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : STORE.table("dangerUser")) {
                if (Integer.valueOf(1).equals(d.get("sourceType")) && r.get("id").equals(d.get("sourceId"))) {
                    list.add(avatar((int) d.get("targetId")));
                }
            }
            return list;
        });
        route("POST", "/danger/user/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            int sourceType = intOf(b, "sourceType");
            int sourceId = intOf(b, "sourceId");
            int target = intOf(b, "targetId");
            if (sourceType == 1) {
                Map<String, Object> r = openRoom(sourceId);
                if (role(r, u.id) > 2 || role(r, target) == 1) {
                    throw new Refused(403, "2005", "没有权限");
                }
            }
            if (dangerRecord(sourceType, sourceId, target) == null) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", nextId());
                d.put("userId", u.id);
                d.put("sourceType", sourceType);
                d.put("sourceId", sourceId);
                d.put("targetId", target);
                d.put("createTime", now());
                STORE.table("dangerUser").add(d);
            }
            return null;
        });
        route("POST", "/danger/user/cancel", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            int sourceType = intOf(b, "sourceType");
            int sourceId = intOf(b, "sourceId");
            if (sourceType == 1 && role(openRoom(sourceId), u.id) > 2) {
                throw new Refused(403, "2005", "没有权限");
            }
            STORE.table("dangerUser").remove(dangerRecord(sourceType, sourceId, intOf(b, "targetId")));
            return null;
        });
        route("POST", "/media/room/admin/set", req -> admin(req, true));
        route("POST", "/media/room/admin/cancel", req -> admin(req, false));
        route("POST", "/media/room/set/allowTalk", req -> {
            JsonObject b = req.json();
            Map<String, Object> r = manage(req, intOf(b, "roomId"));
            r.put("allowApplyTalk", intOf(b, "allowApplyTalk"));
            r.put("allowActivelyTalk", intOf(b, "allowActivelyTalk"));
            return null;
        });
        route("GET", "/media/room/notice/default/list", req -> {
            req.user();
            int roomId = req.intQuery("roomId", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : STORE.table("mediaRoomNotice")) {
                Object owner = n.get("roomId");
                if (owner == null || owner.equals(roomId)) {
                    list.add(n);
                }
            }
            return list;
        });
        route("POST", "/media/room/set/notice", req -> {
            JsonObject b = req.json();
            Map<String, Object> r = manage(req, intOf(b, "roomId"));
            String content = str(b, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new Refused(400, "2006", "公告不能为空");
            }
            int noticeId = intOf(b, "noticeId");
            Map<String, Object> notice = null;
            for (Map<String, Object> n : STORE.table("mediaRoomNotice")) {
                if (Integer.valueOf(noticeId).equals(n.get("id")) && content.equals(n.get("content"))) {
                    notice = n;
                }
            }
            if (notice == null) {
                notice = new LinkedHashMap<>();
                notice.put("id", nextId());
                notice.put("roomId", r.get("id"));
                notice.put("content", content);
                STORE.table("mediaRoomNotice").add(notice);
            }
            r.put("noticeId", notice.get("id"));
            r.put("noticeContent", content);
            return notice;
        });
        route("GET", "/media/room/top", req -> {
            Store.User u = req.user();
            Map<String, Object> r = openRoom(req.intQuery("roomId", 0));
            if (role(r, u.id) != 1) {
                throw new Refused(403, "2005", "没有权限");
            }
            if ((int) r.get("top") == 1) {
                throw new Refused(400, "2007", "房间已置顶");
            }
            spend(u.id, TOP_PRICE, "房间置顶");
            r.put("top", 1);
            return null;
        });

        route("GET", "/media/room/gift/list", req -> page(STORE.table("mediaRoomGift"), req));
        route("POST", "/media/room/gift/send", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> gift = find("mediaRoomGift", "id", intOf(b, "giftId"), "礼物不存在");
            int to = intOf(b, "toUserId");
            if (!STORE.users.containsKey(to)) {
                throw new Refused(404, "1404", "用户不存在");
            }
            if (to == u.id) {
                throw new Refused(400, "2008", "不能给自己送礼物");
            }
            spend(u.id, (int) gift.get("giftValue"), "送出礼物" + gift.get("name"));
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", nextId());
            g.put("userId", u.id);
            g.put("toUserId", to);
            g.put("giftId", gift.get("id"));
            g.put("name", gift.get("name"));
            g.put("image", gift.get("image"));
            g.put("value", gift.get("giftValue"));
            g.put("source", intOf(b, "source"));
            g.put("roomId", intOf(b, "targetId"));
            g.put("createTime", now());
            STORE.table("mediaRoomGiftRecord").add(g);
            return null;
        });
        route("GET", "/media/room/gift/leaderboard/publicList", req -> {
            List<Map<String, Object>> ranks = new ArrayList<>();
            wealth(g -> true).forEach(e -> ranks.add(record(
                    "ranking", ranks.size() + 1, "userId", e.getKey(), "userInfo", avatar(e.getKey()), "wealthValue", e.getValue())));
            return page(ranks, req);
        });
        // The room's rank page (排行 in the room): who gave the most in gifts there; without a room (the voice
        // hall's 排行), who gave the most in all rooms.
        BackendServer.Route rank = req -> {
            int roomId = intOf(req.path.substring(req.path.lastIndexOf('/') + 1));
            StringBuilder body = new StringBuilder();
            wealth(g -> roomId == 0 || Integer.valueOf(roomId).equals(g.get("roomId"))).forEach(e -> body.append("<p>")
                    .append(avatar(e.getKey()).get("nickName")).append(" 贡献").append(e.getValue()).append("声币</p>"));
            return BackendServer.htmlPage(roomId == 0 ? "排行" : "房间排行", body.length() == 0 ? "<p>暂无排行</p>" : body.toString());
        };
        route("GET", "/h5/room/rank/*", rank);
        route("GET", "/h5/room/rank", rank);
        route("GET", "/media/room/gift/received/list", req -> giftRecords(req, "toUserId", "userId"));
        route("GET", "/media/room/gift/send/list", req -> giftRecords(req, "userId", "toUserId"));
        route("GET", "/media/room/gift/dataCard/info", req -> {
            Store.User u = req.user();
            int target = intOf(req.query.get("userId"));
            Map<String, Object> r = openRoom(req.intQuery("roomId", 0));
            Map<String, Map<String, Object>> byGift = new LinkedHashMap<>();
            int num = 0;
            for (Map<String, Object> g : STORE.table("mediaRoomGiftRecord")) {
                if (Integer.valueOf(target).equals(g.get("toUserId"))) {
                    num++;
                    Map<String, Object> s = byGift.computeIfAbsent(String.valueOf(g.get("giftId")), k -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("name", g.get("name"));
                        m.put("image", g.get("image"));
                        m.put("num", 0);
                        return m;
                    });
                    s.put("num", (int) s.get("num") + 1);
                }
            }
            boolean followed = false;
            for (Map<String, Object> f : STORE.table("follow")) {
                followed |= Integer.valueOf(u.id).equals(f.get("fromUserId")) && Integer.valueOf(target).equals(f.get("toUserId"));
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("avatarUser", avatar(target));
            card.put("followed", followed);
            card.put("giftNum", num);
            card.put("gifts", new ArrayList<>(byGift.values()));
            card.put("role", role(r, target));
            return card;
        });

        route("GET", "/media/room/grade/getConsumption/info", req -> {
            req.user();
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("amount", GRADE_PRICE);
            c.put("type", 1);
            return c;
        });
        route("POST", "/media/room/grade/openClose", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> r = openRoom(intOf(b, "mediaRoomId"));
            if (role(r, u.id) != 1) {
                throw new Refused(403, "2005", "没有权限");
            }
            int isMatch = intOf(b, "isMatch");
            if (isMatch == 1 && (int) r.get("isMatch") == 0) {
                spend(u.id, GRADE_PRICE, "开启评分");
                STORE.table("mediaRoomGradeRecord").removeIf(g -> r.get("id").equals(g.get("mediaRoomId")));
            }
            r.put("isMatch", isMatch == 1 ? 1 : 0);
            return null;
        });
        route("POST", "/media/room/grade/items/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> r = openRoom(intOf(b, "mediaRoomId"));
            if (role(r, u.id) != 1) {
                throw new Refused(403, "2005", "没有权限");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            if (b.has("items") && b.get("items").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("items")) {
                    JsonObject o = e.getAsJsonObject();
                    String name = str(o, "itemName");
                    int weight = intOf(o, "itemWeights");
                    if (name == null || name.trim().isEmpty() || weight <= 0) {
                        throw new Refused(400, "2009", "请填写评分项和权重");
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("itemId", nextId());
                    item.put("itemName", name.trim());
                    item.put("itemWeights", weight);
                    item.put("mediaRoomId", r.get("id"));
                    item.put("creatorId", u.id);
                    item.put("createTime", now());
                    item.put("status", "1");
                    items.add(item);
                }
            }
            if (items.isEmpty() || items.size() > 5) {
                throw new Refused(400, "2010", "评分项为1到5项");
            }
            STORE.table("mediaRoomGradeItem").removeIf(i -> r.get("id").equals(i.get("mediaRoomId")));
            STORE.table("mediaRoomGradeItem").addAll(items);
            r.put("gradePermission", intOf(b, "gradePermission"));
            return items;
        });
        route("GET", "/media/room/grade/items/select", req -> {
            req.user();
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : STORE.table("mediaRoomGradeItem")) {
                if (Integer.valueOf(req.intQuery("mediaRoomId", 0)).equals(i.get("mediaRoomId"))) {
                    items.add(i);
                }
            }
            return items;
        });
        route("GET", "/media/room/grade/record/select", req -> {
            Store.User u = req.user();
            int roomId = req.intQuery("mediaRoomId", 0);
            int to = req.intQuery("toUserId", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : STORE.table("mediaRoomGradeRecord")) {
                if (Integer.valueOf(roomId).equals(g.get("mediaRoomId")) && Integer.valueOf(to).equals(g.get("toUserIdInt"))
                        && Integer.valueOf(u.id).equals(g.get("fromUserId"))) {
                    list.add(g);
                }
            }
            return list;
        });
        route("POST", "/media/room/grade/trigger", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> r = openRoom(intOf(b, "mediaRoomId"));
            int to = intOf(b, "toUserId");
            if ((int) r.get("isMatch") != 1) {
                throw new Refused(400, "2011", "比赛模式未开启");
            }
            if ((int) r.get("gradePermission") == 2 ? role(r, u.id) > 2 : role(r, u.id) != 1) {
                throw new Refused(403, "2012", "你没有评分权限");
            }
            int roomId = (int) r.get("id");
            STORE.table("mediaRoomGradeRecord").removeIf(g -> Integer.valueOf(roomId).equals(g.get("mediaRoomId"))
                    && Integer.valueOf(to).equals(g.get("toUserIdInt")) && Integer.valueOf(u.id).equals(g.get("fromUserId")));
            if (b.has("itemsScores") && b.get("itemsScores").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("itemsScores")) {
                    JsonObject o = e.getAsJsonObject();
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("id", nextId());
                    g.put("mediaRoomId", roomId);
                    g.put("fromUserId", u.id);
                    g.put("toUserId", String.valueOf(to));
                    g.put("toUserIdInt", to);
                    g.put("itemId", intOf(o, "itemId"));
                    g.put("itemName", str(o, "itemName"));
                    g.put("itemWeights", intOf(o, "itemWeights"));
                    g.put("singleScore", o.has("singleScore") ? o.get("singleScore").getAsDouble() : 0);
                    g.put("score", str(o, "score"));
                    g.put("weightedScore", b.has("weightedScore") ? b.get("weightedScore").getAsDouble() : 0);
                    g.put("createTime", now());
                    STORE.table("mediaRoomGradeRecord").add(g);
                }
            }
            for (Map<String, Object> s : scoreboard(roomId)) {
                if (Integer.valueOf(to).equals(((Map<?, ?>) s.get("avatarUser")).get("userId"))) {
                    return s;
                }
            }
            return null;
        });
        route("GET", "/media/room/grade/scoreboard", req -> {
            req.user();
            return scoreboard(req.intQuery("mediaRoomId", 0));
        });

        route("GET", "/karaoke/room/recommendedSongs", req -> {
            String keywords = req.query.get("keywords");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : STORE.table("karaokeSong")) {
                if (keywords == null || keywords.isEmpty() || String.valueOf(s.get("name")).contains(keywords)
                        || String.valueOf(s.get("singer")).contains(keywords)) {
                    list.add(s);
                }
            }
            return page(list, req);
        });
        route("GET", "/karaoke/room/recentlySongs", req -> {
            Store.User u = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> clicks = STORE.table("karaokeRoomClicked");
            for (int i = clicks.size() - 1; i >= 0; i--) {
                Map<String, Object> c = clicks.get(i);
                Map<String, Object> song = songById((int) c.get("targetId"));
                if (Integer.valueOf(u.id).equals(c.get("userId")) && song != null && !list.contains(song)) {
                    list.add(song);
                }
            }
            return page(list, req);
        });
        route("GET", "/karaoke/room/click", req -> {
            Store.User u = req.user();
            Map<String, Object> r = openRoom(req.intQuery("roomId", 0));
            Map<String, Object> song = songById(req.intQuery("musicId", 0));
            if (song == null) {
                throw new Refused(404, "2013", "歌曲不存在");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", nextId());
            c.put("roomId", r.get("id"));
            c.put("userId", u.id);
            c.put("targetId", song.get("id"));
            c.put("top", 0);
            c.put("status", 0);
            c.put("creatorId", u.id);
            c.put("createTime", now());
            STORE.table("karaokeRoomClicked").add(c);
            song.put("usageAmount", (int) song.get("usageAmount") + 1);
            return c;
        });
        route("GET", "/karaoke/room/clicked/list", req -> {
            req.user();
            int roomId = req.intQuery("roomId", 0);
            List<Map<String, Object>> queue = new ArrayList<>();
            for (Map<String, Object> c : STORE.table("karaokeRoomClicked")) {
                if (Integer.valueOf(roomId).equals(c.get("roomId")) && Integer.valueOf(0).equals(c.get("status"))) {
                    Map<String, Object> s = new LinkedHashMap<>(songById((int) c.get("targetId")));
                    s.put("clickedId", c.get("id"));
                    s.put("avatarUser", avatar((int) c.get("userId")));
                    s.put("top", c.get("top"));
                    queue.add(s);
                }
            }
            queue.sort((a, b) -> Long.compare(((Number) b.get("top")).longValue(), ((Number) a.get("top")).longValue()));
            for (Map<String, Object> s : queue) {
                s.remove("top");
            }
            return page(queue, req);
        });
        route("GET", "/karaoke/room/clicked/top", req -> {
            Map<String, Object> c = clicked(req, true);
            long top = 0;
            Map<String, Object> head = null;   // the song being sung, first in the queue: it stays first, as in the room
            for (Map<String, Object> o : STORE.table("karaokeRoomClicked")) {
                top = Math.max(top, ((Number) o.get("top")).longValue());
                if (o.get("roomId").equals(c.get("roomId")) && Integer.valueOf(0).equals(o.get("status"))
                        && (head == null || ((Number) o.get("top")).longValue() > ((Number) head.get("top")).longValue())) {
                    head = o;
                }
            }
            c.put("top", top + 1);
            if (head != c) {
                head.put("top", top + 2);
            }
            return null;
        });
        route("GET", "/karaoke/room/clicked/delete", req -> {
            STORE.table("karaokeRoomClicked").remove(clicked(req, false));
            return null;
        });
        route("GET", "/karaoke/room/clicked/user/deleteAll", req -> {
            req.user();
            int roomId = req.intQuery("mediaRoomId", 0);
            int userId = req.intQuery("userId", 0);
            STORE.table("karaokeRoomClicked").removeIf(c -> Integer.valueOf(roomId).equals(c.get("roomId"))
                    && Integer.valueOf(userId).equals(c.get("userId")) && Integer.valueOf(0).equals(c.get("status")));
            return null;
        });
        route("GET", "/karaoke/room/sing/finished", req -> {
            Map<String, Object> c = clicked(req, false);
            c.put("status", 1);
            c.put("updatedTime", now());
            return null;
        });

        seed();
    }

    /** The caller's sound coins: {soundCoin, giveSoundCoin}. */
    static synchronized int[] coins(int userId) {
        Map<String, Object> a = account(userId);
        return new int[]{(int) a.get("soundCoin"), (int) a.get("giveSoundCoin")};
    }

    private static synchronized Map<String, Object> account(int userId) {
        for (Map<String, Object> a : STORE.table("soundCoinAccount")) {
            if (Integer.valueOf(userId).equals(a.get("userId"))) {
                return a;
            }
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("userId", userId);
        a.put("soundCoin", 0);
        a.put("giveSoundCoin", 0);
        STORE.table("soundCoinAccount").add(a);
        return a;
    }

    /** Takes price from the free coins first, then the bought ones; refuses when both are short. Kept as a spent (type 2) record. */
    private static synchronized void spend(int userId, int price, String remarks) throws Refused {
        Map<String, Object> a = account(userId);
        int give = (int) a.get("giveSoundCoin");
        int own = (int) a.get("soundCoin");
        if (give + own < price) {
            throw new Refused(400, "2100", "声币不足，请前往充值");
        }
        int fromGive = Math.min(give, price);
        a.put("giveSoundCoin", give - fromGive);
        a.put("soundCoin", own - (price - fromGive));
        STORE.table("soundCoinRecord").add(0, record("userId", userId, "type", 2, "amount", price, "remarks", remarks, "createTime", now()));
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intOf(JsonObject o, String key) {
        return intOf(str(o, key));
    }

    private static int intOf(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static Integer userIdOrNull(Req req) {
        try {
            return req.user().id;
        } catch (Refused r) {
            return null;
        }
    }

    private static Map<String, Object> find(String table, String key, Object value, String missing) throws Refused {
        for (Map<String, Object> m : STORE.table(table)) {
            if (value.equals(m.get(key))) {
                return m;
            }
        }
        throw new Refused(404, "2000", missing);
    }

    private static Map<String, Object> avatar(int userId) {
        Store.User u = STORE.users.get(userId);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("userId", userId);
        a.put("nickName", u == null ? null : u.nickName);
        a.put("userName", u == null ? null : u.nickName);
        a.put("headImgUrl", u == null ? null : MediaHosts.head(u.headImgUrl));
        a.put("gender", u == null ? 0 : u.gender);
        return a;
    }

    private static Map<String, Object> token() {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("token", UUID.randomUUID().toString().replace("-", ""));
        return t;
    }

    private static boolean ownsBackground(int userId, int backgroundId) {
        for (Map<String, Object> o : STORE.table("mediaRoomBackgroundOwned")) {
            if (Integer.valueOf(userId).equals(o.get("userId")) && Integer.valueOf(backgroundId).equals(o.get("backgroundId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean valid(Map<String, Object> owned) {
        return millis(String.valueOf(owned.get("validEndTime"))) > System.currentTimeMillis();
    }

    /** The unexpired purchase of a pretty number, if any. */
    private static Map<String, Object> holderOf(int numberId) {
        for (Map<String, Object> o : STORE.table("mediaRoomPrettyNumberOwned")) {
            if (Integer.valueOf(numberId).equals(o.get("targetId")) && valid(o)) {
                return o;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> openRooms() {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> r : STORE.table("mediaRoom")) {
            if ((int) r.get("status") == 1) {
                open.add(r);
            }
        }
        return open;
    }

    private static Map<String, Object> openRoom(int id) throws Refused {
        for (Map<String, Object> r : openRooms()) {
            if ((int) r.get("id") == id) {
                return r;
            }
        }
        throw new Refused(404, "2004", "房间不存在或已关闭");
    }

    private static Map<String, Object> roomByChannel(String channelId) throws Refused {
        for (Map<String, Object> r : STORE.table("mediaRoom")) {
            if (r.get("channelId").equals(channelId)) {
                return r;
            }
        }
        throw new Refused(404, "2004", "房间不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> admins(Map<String, Object> room) {
        return (List<Integer>) room.get("adminIds");
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> visitors(Map<String, Object> room) {
        return (List<Integer>) room.get("visitorIds");
    }

    private static int role(Map<String, Object> room, int userId) {
        if ((int) room.get("creatorId") == userId) {
            return 1;
        }
        return admins(room).contains(userId) ? 2 : 3;
    }

    private static Map<String, Object> dangerRecord(int sourceType, int sourceId, int targetId) {
        for (Map<String, Object> d : STORE.table("dangerUser")) {
            if (Integer.valueOf(sourceType).equals(d.get("sourceType")) && Integer.valueOf(sourceId).equals(d.get("sourceId"))
                    && Integer.valueOf(targetId).equals(d.get("targetId"))) {
                return d;
            }
        }
        return null;
    }

    private static void refuseBlocked(Map<String, Object> room, int userId) throws Refused {
        if (dangerRecord(1, (int) room.get("id"), userId) != null) {
            throw new Refused(403, "2014", "你已被加入该房间黑名单");
        }
    }

    private static List<Integer> online(Map<String, Object> room) {
        List<Integer> ids = new ArrayList<>();
        List<String> inChannel = io.agora.rtm.RtmChannel.memberIds(String.valueOf(room.get("channelId")));
        synchronized (PRESENCE) {
            for (Map.Entry<Integer, long[]> e : PRESENCE.entrySet()) {
                if (e.getValue()[0] == (int) room.get("id") && inChannel.contains(String.valueOf(e.getKey()))) {
                    ids.add(e.getKey());
                }
            }
        }
        return ids;
    }

    private static List<Object> onlineUsers(Map<String, Object> room, List<Integer> only) {
        List<Object> list = new ArrayList<>();
        for (int id : online(room)) {
            if (only != null && !only.contains(id)) {
                continue;
            }
            long[] p;
            synchronized (PRESENCE) {
                p = PRESENCE.get(id);
            }
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", id);
            u.put("role", role(room, id));
            u.put("duration", p == null ? 0 : (System.currentTimeMillis() - p[1]) / 60000);
            u.put("userInfo", avatar(id));
            list.add(u);
        }
        return list;
    }

    /** The givers of the gift records taken, by the sound coins they gave, the most first. */
    private static List<Map.Entry<Integer, Integer>> wealth(java.util.function.Predicate<Map<String, Object>> taken) {
        Map<Integer, Integer> wealth = new LinkedHashMap<>();
        for (Map<String, Object> g : STORE.table("mediaRoomGiftRecord")) {
            if (taken.test(g)) wealth.merge((Integer) g.get("userId"), (Integer) g.get("value"), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ranks = new ArrayList<>(wealth.entrySet());
        ranks.sort((a, c) -> c.getValue() - a.getValue());
        return ranks;
    }

    /** A room as one user sees it: its role, and who is in. */
    static Map<String, Object> view(Map<String, Object> room, int userId) {
        Map<String, Object> v = new LinkedHashMap<>(room);
        v.remove("adminIds");
        v.remove("visitorIds");
        v.put("role", role(room, userId));
        List<Integer> in = online(room);
        List<Object> avatars = new ArrayList<>();
        for (int i = 0; i < Math.min(3, in.size()); i++) {
            avatars.add(avatar(in.get(i)));
        }
        v.put("channelUserCount", in.size());
        v.put("onlineUsers", avatars);
        return v;
    }

    /** Admin set/cancel: only the creator, about someone else. */
    private static Object admin(Req req, boolean set) throws Refused {
        Store.User u = req.user();
        Map<String, Object> r = roomByChannel(req.str("channelId"));
        int target = intOf(req.str("userId"));
        if (role(r, u.id) != 1 || target == u.id || !STORE.users.containsKey(target)) {
            throw new Refused(403, "2005", "没有权限");
        }
        admins(r).remove(Integer.valueOf(target));
        if (set) {
            admins(r).add(target);
        }
        return null;
    }

    /** The open room, if the caller runs it (creator or admin). */
    private static Map<String, Object> manage(Req req, int roomId) throws Refused {
        Store.User u = req.user();
        Map<String, Object> r = openRoom(roomId);
        if (role(r, u.id) > 2) {
            throw new Refused(403, "2005", "没有权限");
        }
        return r;
    }

    private static Object giftRecords(Req req, String mine, String other) throws Refused {
        req.user();
        int userId = req.intQuery("userId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> all = STORE.table("mediaRoomGiftRecord");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> g = all.get(i);
            if (Integer.valueOf(userId).equals(g.get(mine))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("name", g.get("name"));
                r.put("image", g.get("image"));
                r.put("createTime", g.get("createTime"));
                r.put("userName", avatar((int) g.get(other)).get("nickName"));
                r.put("avatarUser", avatar((int) g.get(other)));
                list.add(r);
            }
        }
        return page(list, req);
    }

    private static List<Map<String, Object>> scoreboard(int roomId) {
        Map<Integer, List<Double>> byUser = new LinkedHashMap<>();
        Map<Integer, Map<Integer, Double>> perJudge = new LinkedHashMap<>();
        for (Map<String, Object> g : STORE.table("mediaRoomGradeRecord")) {
            if (Integer.valueOf(roomId).equals(g.get("mediaRoomId"))) {
                perJudge.computeIfAbsent((Integer) g.get("toUserIdInt"), k -> new LinkedHashMap<>())
                        .put((Integer) g.get("fromUserId"), ((Number) g.get("weightedScore")).doubleValue());
            }
        }
        for (Map.Entry<Integer, Map<Integer, Double>> e : perJudge.entrySet()) {
            byUser.put(e.getKey(), new ArrayList<>(e.getValue().values()));
        }
        List<Map<String, Object>> board = new ArrayList<>();
        for (Map.Entry<Integer, List<Double>> e : byUser.entrySet()) {
            double sum = 0;
            StringBuilder all = new StringBuilder();
            for (double s : e.getValue()) {
                sum += s;
                all.append(all.length() == 0 ? "" : ",").append(String.format("%.1f", s));
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("userId", e.getKey());
            s.put("avatarUser", avatar(e.getKey()));
            s.put("averageScore", String.format("%.1f", sum / e.getValue().size()));
            s.put("allScores", all.toString());
            s.put("completed", true);
            board.add(s);
        }
        board.sort((a, b) -> Double.compare(Double.parseDouble((String) b.get("averageScore")), Double.parseDouble((String) a.get("averageScore"))));
        for (int i = 0; i < board.size(); i++) {
            board.get(i).put("ranking", i + 1);
        }
        return board;
    }

    private static Map<String, Object> songById(int id) {
        for (Map<String, Object> s : STORE.table("karaokeSong")) {
            if ((int) s.get("id") == id) {
                return s;
            }
        }
        return null;
    }

    /** A queued song of the clickedId; changing it needs its requester or the room's managers. */
    private static Map<String, Object> clicked(Req req, boolean manageOnly) throws Refused {
        Store.User u = req.user();
        int id = req.intQuery("clickedId", 0);
        for (Map<String, Object> c : STORE.table("karaokeRoomClicked")) {
            if (Integer.valueOf(id).equals(c.get("id"))) {
                Map<String, Object> r = openRoom((int) c.get("roomId"));
                boolean mine = Integer.valueOf(u.id).equals(c.get("userId"));
                if (role(r, u.id) > 2 && (manageOnly || !mine)) {
                    throw new Refused(403, "2005", "没有权限");
                }
                return c;
            }
        }
        throw new Refused(404, "2015", "点歌记录不存在");
    }

    /** Reference data: categories, labels, backgrounds, pretty numbers, gifts, notices and songs (with their audio). */
    private static void seed() {
        String base = System.getProperty("app.baseUrl", "http://127.0.0.1:18900/");
        String[] categories = {"聊天", "K歌", "交友", "电台"};
        for (int i = 0; i < categories.length; i++) {
            STORE.table("mediaRoomCategory").add(record("id", i + 1, "name", categories[i]));
        }
        String[] labels = {"闲聊", "唱歌", "情感", "游戏", "音乐", "脱口秀"};
        for (int i = 0; i < labels.length; i++) {
            STORE.table("mediaRoomLabel").add(record("id", i + 1, "name", labels[i]));
        }
        int[] bgPrices = {0, 0, 200, 500};
        for (int i = 0; i < bgPrices.length; i++) {
            STORE.objects.put("room/bg" + (i + 1) + ".png", MediaHosts.placeholderImage());
            STORE.table("mediaRoomBackground").add(record("id", i + 1, "images", base + "oss/room/bg" + (i + 1) + ".png",
                    "preview", base + "oss/room/bg" + (i + 1) + ".png", "exchangeWay", bgPrices[i] > 0 ? "0" : "1",
                    "exchangeValue", bgPrices[i], "status", 1, "remarks", "背景" + (i + 1)));
        }
        int[][] numbers = {{888888, 1000, 43200}, {666666, 800, 43200}, {520520, 520, 10080}, {123456, 300, 10080}, {100001, 100, 1440}};
        for (int i = 0; i < numbers.length; i++) {
            STORE.table("mediaRoomPrettyNumber").add(record("id", i + 1, "number", numbers[i][0], "value", numbers[i][1],
                    "validTime", numbers[i][2], "status", 1));
        }
        String[] gifts = {"玫瑰", "棒棒糖", "麦克风", "跑车", "火箭"};
        int[] giftValues = {1, 5, 20, 100, 500};
        int[] giftColours = {0xE53935, 0xEC407A, 0x1E88E5, 0x43A047, 0xFB8C00};
        for (int i = 0; i < gifts.length; i++) {
            byte[] image = MediaHosts.placeholderImage(giftColours[i]);
            STORE.objects.put("gift/" + (i + 1) + ".png", image);
            STORE.objects.put("gift/" + (i + 1) + ".svga", effect(image));
            STORE.table("mediaRoomGift").add(record("id", i + 1, "name", gifts[i], "image", base + "oss/gift/" + (i + 1) + ".png",
                    "effectImage", base + "oss/gift/" + (i + 1) + ".svga", "giftValue", giftValues[i]));
        }
        String[] notices = {"欢迎来到我的房间，一起聊天吧", "本房间禁止刷屏，文明发言", "上麦请先申请，谢谢配合"};
        for (int i = 0; i < notices.length; i++) {
            STORE.table("mediaRoomNotice").add(record("id", nextId(), "content", notices[i]));
        }
        String[][] songs = {{"晴天", "示例歌手"}, {"小幸运", "示例歌手"}, {"平凡之路", "示例歌手"}};
        for (int i = 0; i < songs.length; i++) {
            String key = "karaoke/song" + (i + 1) + ".wav";
            STORE.objects.put(key, tone(220 * (i + 2), 30));
            StringBuilder lrc = new StringBuilder();
            for (int s = 0; s < 30; s += 4) {
                lrc.append(String.format("[00:%02d.00]%s 第%d句%n", s, songs[i][0], s / 4 + 1));
            }
            STORE.table("karaokeSong").add(record("id", i + 1, "name", songs[i][0], "singer", songs[i][1],
                    "playUrl", base + "oss/" + key, "lyric", lrc.toString(), "poster", base + "oss/gift/1.png",
                    "usageAmount", 0, "songCode", 1000 + i));
        }
    }

    /** A gift's effect as an SVGA 1.x movie (a zip of movie.spec and its image): the gift's image shown for two seconds. */
    private static byte[] effect(byte[] png) {
        String frame = "{\"alpha\":1.0,\"layout\":{\"x\":0,\"y\":0,\"width\":360,\"height\":360},"
                + "\"transform\":{\"a\":1,\"b\":0,\"c\":0,\"d\":1,\"tx\":0,\"ty\":0}}";
        String spec = "{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":360,\"height\":360},\"fps\":20,\"frames\":40},"
                + "\"images\":{\"gift\":\"gift\"},\"sprites\":[{\"imageKey\":\"gift\",\"frames\":["
                + String.join(",", java.util.Collections.nCopies(40, frame)) + "]}]}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            zip.write(spec.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("gift.png"));
            zip.write(png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A mono 16-bit 8 kHz WAV of a sine tone: the audio of a seeded song. */
    private static byte[] tone(int hz, int seconds) {
        int rate = 8000;
        int n = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n * 2);
        writeAscii(out, "RIFF");
        writeLe(out, 36 + n * 2, 4);
        writeAscii(out, "WAVEfmt ");
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, rate, 4);
        writeLe(out, rate * 2, 4);
        writeLe(out, 2, 2);
        writeLe(out, 16, 2);
        writeAscii(out, "data");
        writeLe(out, n * 2, 4);
        for (int i = 0; i < n; i++) {
            writeLe(out, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char c : s.toCharArray()) {
            out.write(c);
        }
    }

    private static void writeLe(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((v >> (8 * i)) & 0xff);
        }
    }
}
