// Stand-in for the app's backend (not to be had): home-page recommendations, search, notices, shares and prize write-off.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register() {
        route("GET", "/recommend/business/list", req -> {
            String key = req.query.get("recommendKey");
            if ("IndexPlay".equals(key)) return SongbookRoutes.playTogether(req);   // 一起唱: the covers users published
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : snapshot("recommend")) {
                if (key != null && key.equals(r.get("recommendKey"))) out.add(r);
            }
            out.sort(Comparator.comparingInt(r -> (Integer) r.get("sort")));
            return out;
        });
        // A home banner's page: its title and text.
        route("GET", "/h5/recommend/*", req -> {
            String id = req.path.substring(req.path.lastIndexOf('/') + 1);
            for (Map<String, Object> r : snapshot("recommend")) {
                if (id.equals(String.valueOf(r.get("recommendId"))) && r.get("text") != null) {
                    return BackendServer.htmlPage(r.get("title"), "<p>" + r.get("text") + "</p>");
                }
            }
            throw new Refused(404, "404", "页面不存在");
        });
        // The welcome notice's page.
        route("GET", "/h5/guide", req -> BackendServer.htmlPage("新手指南", "<p>首页：搜索作品、用户和群组，</p>"
                + "<p>点开作品就能播放。</p><p>曲谱：在「我的」里挑歌翻唱，</p><p>发布到一起唱。</p><p>消息：在首页右上角。</p>"));
        route("GET", "/income/list/latest", req -> snapshot("incomeLatest"));

        // Search: each keyword searched is counted; the most searched ones are the hints.
        route("GET", "/search/users", req -> {
            String k = keyword(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.User u : STORE.users.values()) {
                if (u.nickName != null && u.nickName.contains(k)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", u.id);
                    m.put("nickName", u.nickName);
                    m.put("headImgUrl", MediaHosts.head(u.headImgUrl));
                    m.put("gender", u.gender);
                    out.add(m);
                }
            }
            return page(out, req);
        });
        route("GET", "/search/groups", req -> page(match("group", keyword(req)), req));
        route("GET", "/search/works", req -> page(match("work", keyword(req)), req));
        route("GET", "/search/tasks", req -> page(match("task", keyword(req)), req));
        route("GET", "/search/mediaRooms", req -> page(rooms(req, keyword(req)), req));
        route("GET", "/search/all", req -> {
            String k = keyword(req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("groupItemList", first(match("group", k)));
            data.put("itemWorkList", first(match("work", k)));
            data.put("taskItemList", first(match("task", k)));
            data.put("mediaRoomList", first(rooms(req, k)));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User u : STORE.users.values()) {
                if (u.nickName != null && u.nickName.contains(k)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", u.id);
                    m.put("nickName", u.nickName);
                    m.put("headImgUrl", MediaHosts.head(u.headImgUrl));
                    users.add(m);
                }
            }
            data.put("avatarUserList", first(users));
            return data;
        });
        route("GET", "/keywords/searchHint", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : hot()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", k.get("id"));
                m.put("content", k.get("name"));
                out.add(m);
            }
            return page(out, req);
        });
        route("GET", "/keywords/hot", req -> hot());
        route("GET", "/group/hot/list", req -> {
            List<Map<String, Object>> groups = snapshot("group");
            groups.sort(Comparator.comparingInt(g -> -members(g)));
            return groups.subList(0, Math.min(groups.size(), Math.max(0, req.intQuery("count", 12))));
        });

        // Notices: the user's own; the first look at the list finds the welcome notice.
        route("GET", "/notice/list", req -> {
            Store.User u = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (STORE.table("notice")) {
                if (!STORE.table("noticeWelcomed").contains(Map.of("userId", u.id))) {
                    STORE.table("noticeWelcomed").add(Map.of("userId", u.id));
                    notice(u.id, "欢迎加入", "欢迎来到音乐社区，去首页看看大家的作品吧。", "新手指南", WorkRoutes.BASE + "h5/guide");
                }
                for (Map<String, Object> n : STORE.table("notice")) {
                    if (n.get("userId").equals(u.id)) out.add(0, n);
                }
            }
            return page(out, req);
        });
        route("POST", "/notice/delete", req -> {
            Store.User u = req.user();
            int id = req.json().has("id") ? req.json().get("id").getAsInt() : -1;
            synchronized (STORE.table("notice")) {
                boolean removed = STORE.table("notice").removeIf(n -> n.get("id").equals(id) && n.get("userId").equals(u.id));
                if (!removed) throw new Refused(404, "1404", "通知不存在");
            }
            return null;
        });

        route("POST", "/share/common", req -> {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("userId", req.user().id);
            s.put("type", req.str("type"));
            s.put("beSharedId", req.str("beSharedId"));
            STORE.table("share").add(s);
            return null;
        });

        // A prize that is handed over at a shop: the winner scans the shop's code there; the shop must be a user.
        route("POST", "/offline/writeOff/self", req -> {
            Store.User u = req.user();
            int id = req.json().has("id") ? req.json().get("id").getAsInt() : -1;
            String merchant = req.str("merchantUserId");
            if (merchant == null || !merchant.matches("\\d+") || !STORE.users.containsKey(Integer.parseInt(merchant))) {
                throw new Refused(400, "1090", "无效的商家二维码");
            }
            List<Map<String, Object>> prizes = STORE.table("prize");
            synchronized (prizes) {
                for (Map<String, Object> p : prizes) {
                    if (!p.get("id").equals(id) || !p.get("userId").equals(u.id)) continue;
                    if (Integer.valueOf(1).equals(p.get("writeOffStatus"))) throw new Refused(400, "1091", "奖品已领取");
                    p.put("writeOffStatus", 1);
                    p.put("writeOffTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    p.put("merchantUserId", Integer.parseInt(merchant));
                    p.put("lat", req.json().get("lat").getAsDouble());
                    p.put("lng", req.json().get("lng").getAsDouble());
                    return null;
                }
            }
            throw new Refused(404, "1404", "奖品不存在");
        });

        seed();
    }

    /** Adds a notice for a user; other routes call it when something concerns the user. */
    static void notice(int userId, String title, String content, String relateTitle, String relateUrl) {
        List<Map<String, Object>> notices = STORE.table("notice");
        synchronized (notices) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", notices.isEmpty() ? 1 : (Integer) notices.get(notices.size() - 1).get("id") + 1);
            n.put("userId", userId);
            n.put("title", title);
            n.put("content", content);
            n.put("relateTitle", relateTitle);
            n.put("relateUrl", relateUrl);
            n.put("read", false);
            n.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            notices.add(n);
        }
    }

    /** The home banners a fresh backend starts with (plain placeholder images); they open the backend's own pages. */
    private static void seed() {
        String[] titles = {"原创音乐征集", "翻唱挑战赛"};
        String[] texts = {"上传原创歌曲，按得票排名", "翻唱喜欢的歌，发布到一起唱"};
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("recommendId", i + 1);
            r.put("recommendKey", "IndexBanner");
            r.put("title", titles[i]);
            STORE.objects.put("banner/" + (i + 1) + ".png", MediaHosts.placeholderImage());
            r.put("image", WorkRoutes.BASE + "oss/banner/" + (i + 1) + ".png");
            r.put("text", texts[i]);
            r.put("contentUrl", WorkRoutes.BASE + "h5/recommend/" + (i + 1));
            r.put("sort", i);
            r.put("status", 1);
            STORE.table("recommend").add(r);
        }
    }

    private static String keyword(Req req) {
        String k = req.query.get("keywords");
        k = k == null ? "" : k.trim();
        if (!k.isEmpty()) {
            List<Map<String, Object>> keys = STORE.table("searchKeyword");
            synchronized (keys) {
                Map<String, Object> found = null;
                for (Map<String, Object> m : keys) {
                    if (k.equals(m.get("name"))) found = m;
                }
                if (found == null) {
                    found = new LinkedHashMap<>();
                    found.put("id", keys.size() + 1);
                    found.put("name", k);
                    found.put("count", 0);
                    keys.add(found);
                }
                found.put("count", (Integer) found.get("count") + 1);
            }
        }
        return k;
    }

    private static List<Map<String, Object>> hot() {
        List<Map<String, Object>> keys = snapshot("searchKeyword");
        keys.sort(Comparator.comparingInt(m -> -(Integer) m.get("count")));
        return keys.subList(0, Math.min(10, keys.size()));
    }

    /** Records of a table whose name (or room number) contains the keyword. */
    private static List<Map<String, Object>> match(String table, String k) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : snapshot(table)) {
            for (String f : new String[]{"name", "title", "roomNo"}) {
                if (r.get(f) != null && String.valueOf(r.get(f)).contains(k)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** The open rooms found, each as the room list answers it (who is in, how many). */
    private static List<Map<String, Object>> rooms(Req req, String k) {
        Integer me = VoiceRoomRoutes.userIdOrNull(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : match("mediaRoom", k)) {
            if (Integer.valueOf(1).equals(r.get("status"))) out.add(VoiceRoomRoutes.view(r, me == null ? 0 : me));
        }
        return out;
    }

    private static List<Map<String, Object>> first(List<Map<String, Object>> l) {
        return l.subList(0, Math.min(3, l.size()));
    }

    private static int members(Map<String, Object> g) {
        Object m = g.get("memberIds");
        return m instanceof List ? ((List<?>) m).size() : 0;
    }

    private static List<Map<String, Object>> snapshot(String table) {
        List<Map<String, Object>> t = STORE.table(table);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }
}
