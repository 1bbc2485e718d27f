// Stand-in for the app's backend (not to be had): the routes of rewards (detail, recommended, entries, ranking, entering) and the web event page.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;
import static backend.WorkRoutes.first;
import static backend.WorkRoutes.id;
import static backend.WorkRoutes.intOf;
import static backend.WorkRoutes.map;
import static backend.WorkRoutes.now;
import static backend.WorkRoutes.where;

/**
 * Tables: reward (id, name, bannerImage, joinImage, rule, joinWay, join/vote start and end, end), rewardApply
 * (OldMineRoutes': rewardId, userId, workId, workName, rank, likeCount), work and comment (kind "reward", whose
 * list and create routes GroupRoutes answers), and activeSong (id, ind, name, musicLink, lyric): the songs of a
 * web event, each page /h5/active/resing/{id} carrying its song for the app's bridge.
 */
final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register() {
        route("GET", "/reward/detail", req -> view(reward(req.intQuery("id", 0)), req.intQuery("userId", 0)));
        route("GET", "/recommend/reward", req -> {
            List<Map<String, Object>> open = where("reward", r -> !Boolean.TRUE.equals(r.get("end")));
            return open.isEmpty() ? null : view(open.get(open.size() - 1), req.intQuery("userId", 0));
        });
        route("GET", "/recommend/history", req -> page(where("reward", r -> Boolean.TRUE.equals(r.get("end"))), req));
        // Entries in the order they came, or by votes (likes of kind "reward", GroupRoutes') for the ranking; a work number narrows the entries.
        route("GET", "/reward/works", req -> page(entries(req.intQuery("taskId", 0), req.query.get("keywords"), false, GroupRoutes.me(req)), req));
        route("GET", "/reward/rank", req -> page(entries(req.intQuery("taskId", 0), null, true, GroupRoutes.me(req)), req));
        route("POST", "/reward/apply", req -> {
            Store.User u = req.user();
            Map<String, Object> r = reward(intOf(req.json(), "id"));
            if (Boolean.TRUE.equals(r.get("end"))) {
                throw new Refused(400, "1211", "悬赏已结束");
            }
            int workId = intOf(req.json(), "workId");
            Map<String, Object> w = first("work", x -> x.get("id").equals(workId) && Integer.valueOf(u.id).equals(x.get("userId")));
            if (w == null) {
                throw new Refused(400, "1212", "请选择自己的作品");
            }
            if (first("rewardApply", a -> a.get("rewardId").equals(r.get("id")) && a.get("workId").equals(workId)) != null) {
                throw new Refused(400, "1213", "该作品已参赛");
            }
            Map<String, Object> a = map("id", id(), "rewardId", r.get("id"), "userId", u.id, "workId", workId,
                    "workName", w.get("name"), "likeCount", 0, "createTime", now());
            STORE.table("rewardApply").add(a);
            return map("id", a.get("id"), "createTime", a.get("createTime"), "userId", u.id);
        });
        // The web event's resing page: its button hands the song to the app's bridge as JSON.
        route("GET", "/h5/active/resing/*", req -> {
            int id = Integer.parseInt(req.path.substring(req.path.lastIndexOf('/') + 1));
            Map<String, Object> s = first("activeSong", x -> x.get("id").equals(id));
            if (s == null) {
                throw new Refused(404, "404", "活动不存在");
            }
            String song = new com.google.gson.Gson().toJson(s).replace("\\", "\\\\").replace("'", "\\'");
            return BackendServer.htmlPage(s.get("name"), "<button onclick=\"android.goToReSingActivity('" + song.replace("\"", "&quot;")
                    + "')\">我要唱</button>");
        });
        // The web event's poster of a song, which the app opens once a cover of it is uploaded.
        route("GET", "/h5/active/poster/*", req -> {
            int ind = Integer.parseInt(req.path.substring(req.path.lastIndexOf('/') + 1));
            Map<String, Object> s = first("activeSong", x -> x.get("ind").equals(ind));
            if (s == null) {
                throw new Refused(404, "404", "活动不存在");
            }
            return BackendServer.htmlPage(s.get("name"), "<p>我的翻唱已上传，</p><p>保存图片，分享给朋友来听吧</p>");
        });
        seed();
    }

    /** What the operators put up: a reward open for entries (its banner and entry pictures on the media host, the entry picture reading 参与), and a web event with its song on the home page's hot events and the events list. */
    private static void seed() {
        String base = System.getProperty("app.baseUrl", "http://127.0.0.1:18900/");
        STORE.table("reward").add(map("id", 1, "name", "原创音乐征集", "rule", "上传原创歌曲，风格不限，按得票排名", "joinWay", "从我的作品中选择参赛",
                "bannerImage", MediaHosts.MEDIA_HOST + "reward/1/banner.png", "joinImage", MediaHosts.MEDIA_HOST + "reward/1/join.png",
                "joinStartTime", 20260101, "joinEndTime", 20271231, "voteStartTime", 20260101, "voteEndTime", 20271231,
                "end", false, "createTime", now()));
        STORE.objects.put("reward/1/join.png", MediaHosts.picture("reward_join.png"));
        STORE.objects.put("active/song1.wav", PlayerRoutes.tone(392, 10));
        STORE.objects.put("active/1.png", MediaHosts.placeholderImage(0x81D4FA));
        STORE.table("activeSong").add(map("id", 1, "ind", 1, "name", "海边的歌", "musicLink", base + "oss/active/song1.wav",
                "lyric", "海边的歌\n海风吹过沙滩\n浪花轻轻拍岸\n", "nickName", "星河乐队"));
        STORE.table("recommend").add(map("recommendId", 3, "recommendKey", "IndexHotActivity", "title", "海边翻唱会",
                "image", MediaHosts.MEDIA_HOST + "active/1.png", "contentUrl", base + "h5/active/resing/1", "sort", 0, "status", 1));
        STORE.table("activity").add(map("id", 1, "name", "海边翻唱会", "detail", "翻唱「海边的歌」，唱出你的夏天", "state", 1,
                "image", MediaHosts.MEDIA_HOST + "active/1.png", "startTime", "2026-01-01", "endTime", "2027-12-31", "url", base + "h5/active/resing/1", "createTime", now()));
    }

    private static Map<String, Object> reward(int id) throws Refused {
        Map<String, Object> r = first("reward", x -> x.get("id").equals(id));
        if (r == null) {
            throw new Refused(404, "1214", "悬赏不存在");
        }
        return r;
    }

    /** The reward with its comment count and, for a user who entered, the entry's rank and votes. */
    private static Map<String, Object> view(Map<String, Object> r, int userId) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        v.put("commentCount", String.valueOf(where("comment", c -> "reward".equals(c.get("kind")) && r.get("id").equals(c.get("targetId"))).size()));
        List<Map<String, Object>> ranked = entries((int) r.get("id"), null, true, null);
        for (int i = 0; i < ranked.size(); i++) {
            if (Integer.valueOf(userId).equals(ranked.get(i).get("userId"))) {
                v.put("myApply", map("id", ranked.get(i).get("id"), "rank", i + 1, "likeCount", ranked.get(i).get("likeCount"),
                        "workName", ranked.get(i).get("name")));
                break;
            }
        }
        return v;
    }

    private static List<Map<String, Object>> entries(int rewardId, String workNo, boolean byVotes, Integer voter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : where("rewardApply", a -> Integer.valueOf(rewardId).equals(a.get("rewardId")))) {
            if (workNo != null && !workNo.isEmpty() && !workNo.equals(String.valueOf(a.get("id")))) continue;
            Map<String, Object> w = first("work", x -> x.get("id").equals(a.get("workId")));
            Store.User u = STORE.users.get(a.get("userId"));
            out.add(map("id", a.get("id"), "workNo", a.get("id"), "workId", a.get("workId"), "name", a.get("workName"),
                    "coverImage", w == null ? null : w.get("coverImage"), "userId", a.get("userId"),
                    "userNickName", u == null ? "" : u.nickName, "userHeadImgUrl", u == null ? null : MediaHosts.head(u.headImgUrl),
                    "likeCount", a.getOrDefault("likeCount", 0), "likeId", GroupRoutes.likeId("reward", (int) a.get("id"), voter),
                    "joinTime", a.get("createTime")));
        }
        if (byVotes) {
            out.sort((x, y) -> Integer.compare(((Number) y.get("likeCount")).intValue(), ((Number) x.get("likeCount")).intValue()));
        }
        return out;
    }
}
