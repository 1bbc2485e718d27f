// Stand-in for the app's backend (not to be had): the routes of the song library, covers, choruses, event resings and the appreciate pages.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;
import static backend.WorkRoutes.BASE;
import static backend.WorkRoutes.first;
import static backend.WorkRoutes.id;
import static backend.WorkRoutes.intOf;
import static backend.WorkRoutes.map;
import static backend.WorkRoutes.now;
import static backend.WorkRoutes.str;
import static backend.WorkRoutes.url;
import static backend.WorkRoutes.where;

final class SongbookRoutes {

    private SongbookRoutes() {
    }

    static void register() {
        // The song library: type 1 songs, 2 backing tracks; keywords match the name or singer.
        route("GET", "/music/musicLibrary/list", req -> {
            String type = req.query.get("type");
            String kw = req.query.get("keywords");
            return page(where("musicLibrary", m -> (type == null || type.isEmpty() || type.equals(String.valueOf(m.get("type"))))
                    && (kw == null || String.valueOf(m.get("name")).contains(kw) || String.valueOf(m.get("singer")).contains(kw))), req);
        });
        route("GET", "/music/musicLibrary/detail", req -> song(req.intQuery("musicId", 0)));

        // Covers: a user's recording over a library song.
        route("POST", "/music/cover/release", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> song = song(intOf(b, "musicId"));
            String audio = str(b, "audio");
            String content = str(b, "content");
            if (audio == null || audio.isEmpty()) {
                throw new Refused(400, "1400", "请先录制作品");
            }
            if (content != null && content.length() > 100) {
                throw new Refused(400, "1401", "作品描述最多输入100个字");
            }
            Map<String, Object> c = map("id", id(), "musicId", song.get("id"), "name", song.get("name"),
                    "singer", song.get("singer"), "poster", song.get("poster"), "playUrl", song.get("playUrl"),
                    "lyric", song.get("lyric"), "audio", url(audio), "content", content, "userId", u.id,
                    "createTime", now(), "status", 1);
            c.put("coverId", c.get("id"));
            STORE.table("cover").add(c);
            song.put("usageAmount", ((Number) song.get("usageAmount")).intValue() + 1);
            return null;
        });
        route("GET", "/music/cover/list", req -> {
            List<Map<String, Object>> all = newestFirst(where("cover", c -> true));
            int current = req.intQuery("currentId", 0);
            all.sort(Comparator.comparing(c -> !c.get("id").equals(current)));
            // A card's id, count and content are its song's (演唱同款 and the home page's likes read them so), coverId the cover itself.
            List<Map<String, Object>> list = views(all, "cover", req);
            for (Map<String, Object> c : list) {
                c.put("id", c.get("musicId"));
                c.put("usageAmount", song((int) c.get("musicId")).get("usageAmount"));
                c.put("content", song((int) c.get("musicId")).get("content"));
            }
            return page(list, req);
        });
        route("GET", "/music/cover/same/list", req -> {
            int musicId = req.intQuery("musicId", 0);
            List<Map<String, Object>> list = views(newestFirst(where("cover", c -> c.get("musicId").equals(musicId))), "cover", req);
            if ("1".equals(req.query.get("orderBy"))) {
                list.sort(Comparator.comparing(c -> -((Number) c.get("likeCount")).intValue()));
            }
            return page(list, req);
        });
        route("GET", "/music/chorus/list", req -> {
            int coverId = req.intQuery("coverId", 0);
            return page(views(newestFirst(where("chorus", c -> c.get("coverId").equals(coverId))), "chorus", req), req);
        });

        // Event resings: takes sung over an event work.
        route("GET", "/work/resing/list", req -> page(newestFirst(where("resing", r -> req.intQuery("workId", 0) == 0 || r.get("sourceWorkId").equals(req.intQuery("workId", 0)))), req));
        route("POST", "/work/resing", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            int singId = intOf(b, "singId");
            Map<String, Object> sing = first("resource", r -> r.get("id").equals(singId) && r.get("userId").equals(u.id));
            if (sing == null) {
                throw new Refused(400, "1410", "演唱文件必须上传");
            }
            STORE.table("resing").add(map("id", id(), "sourceWorkId", intOf(b, "sourceWorkId"), "singId", singId,
                    "singResource", sing, "status", intOf(b, "status"), "userId", u.id, "createTime", now(),
                    "userInfo", map("userId", u.id, "nickName", u.nickName, "headImgUrl", MediaHosts.head(u.headImgUrl))));
            return null;
        });

        // Appreciate pages: the one asked for first, then the rest, newest first.
        route("GET", "/video/list", req -> {
            int contentId = req.intQuery("contentId", 0);
            List<Map<String, Object>> all = newestFirst(where("admire", a -> true));
            all.sort(Comparator.comparing(a -> !a.get("admireId").equals(contentId)));
            return page(views(all, "admire", req), req);
        });
        seed();
    }

    /** The home page's 一起唱 cards: the published covers, newest first, each a recommendation whose item is the cover. */
    static List<Map<String, Object>> playTogether(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : views(newestFirst(where("cover", x -> true)), "cover", req)) {
            out.add(map("recommendId", c.get("id"), "recommendKey", "IndexPlay", "title", c.get("name"), "audio", c.get("audio"),
                    "item", new com.google.gson.Gson().toJson(c), "sort", 0, "status", 1));
        }
        return out;
    }

    private static Map<String, Object> song(int id) throws Refused {
        Map<String, Object> s = first("musicLibrary", m -> m.get("id").equals(id));
        if (s == null) {
            throw new Refused(404, "1402", "歌曲不存在");
        }
        return s;
    }

    /** Copies of the rows with the like and comment counts, and the caller's like. */
    private static List<Map<String, Object>> views(List<Map<String, Object>> rows, String kind, Req req) {
        Store.User me = req.token == null ? null : STORE.byToken.get(req.token);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Object target = "admire".equals(kind) ? row.get("admireId") : row.get("id");
            Map<String, Object> v = new LinkedHashMap<>(row);
            v.put("likeCount", where("like", l -> kind.equals(l.get("kind")) && target.equals(l.get("targetId"))).size());
            Map<String, Object> mine = me == null ? null
                    : first("like", l -> kind.equals(l.get("kind")) && target.equals(l.get("targetId")) && l.get("userId").equals(me.id));
            v.put("likeId", mine == null ? 0 : mine.get("id"));
            v.put("commentCount", where("comment", c -> kind.equals(c.get("kind")) && target.equals(c.get("targetId"))).size());
            Store.User author = row.get("userId") == null ? null : STORE.users.get((Integer) row.get("userId"));
            if (author != null) {
                Map<String, Object> a = map("userId", author.id, "nickName", author.nickName, "userName", author.nickName, "headImgUrl", MediaHosts.head(author.headImgUrl),
                        "followed", me != null && first("follow", f -> f.get("fromUserId").equals(me.id) && f.get("toUserId").equals(author.id)) != null);
                v.put("avatarUser", a);
                v.put("userInfo", a);
            }
            out.add(v);
        }
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** A silent mono 8 kHz WAV of the given seconds, the audio of the seeded songs. */
    private static byte[] silence(int seconds) {
        int data = 8000 * 2 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[][] header = {{0x46464952, 4}, {36 + data, 4}, {0x45564157, 4}, {0x20746d66, 4}, {16, 4}, {1, 2}, {1, 2},
                {8000, 4}, {16000, 4}, {2, 2}, {16, 2}, {0x61746164, 4}, {data, 4}};
        for (int[] field : header) {
            for (int i = 0; i < field[1]; i++) {
                out.write(field[0] >>> (8 * i));
            }
        }
        out.write(new byte[data], 0, data);
        return out.toByteArray();
    }

    /** Reference data: a few library songs with their audio and pictures, and the appreciate pages. */
    private static void seed() {
        String[][] songs = {{"晴天", "周杰伦", "1"}, {"月亮代表我的心", "邓丽君", "1"}, {"平凡之路", "朴树", "1"},
                {"晴天（伴奏）", "周杰伦", "2"}};
        int[] colours = {0x5C6BC0, 0xEC407A, 0x26A69A, 0x7E57C2};
        for (int i = 0; i < songs.length; i++) {
            int id = i + 1;
            String key = "music/" + id + ".wav";
            STORE.objects.put(key, silence(3));
            STORE.objects.put("poster/" + id + ".png", MediaHosts.placeholderImage(colours[i]));
            STORE.table("musicLibrary").add(map("id", id, "musicId", id, "name", songs[i][0], "singer", songs[i][1],
                    "type", Integer.parseInt(songs[i][2]), "poster", BASE + "oss/poster/" + id + ".png", "playUrl", BASE + "oss/" + key,
                    "lyric", "[00:00.00]" + songs[i][0] + "\n[00:01.00]" + songs[i][1], "usageAmount", 0,
                    "content", songs[i][1] + " · " + songs[i][0], "createTime", now()));
        }
        STORE.table("admire").add(map("id", 1, "admireId", 1, "type", 2, "content", "一首老歌", "bgmName", "月亮代表我的心",
                "audio", BASE + "oss/music/2.wav", "musicId", 2, "musicName", "月亮代表我的心", "shareCount", 0));
        List<String> images = new ArrayList<>();
        images.add(BASE + "oss/poster/1.png");
        STORE.table("admire").add(map("id", 2, "admireId", 2, "type", 1, "content", "看图听歌", "bgmName", "晴天",
                "bgm", BASE + "oss/music/1.wav", "imgUrls", images, "musicId", 1, "musicName", "晴天", "shareCount", 0));
    }
}
