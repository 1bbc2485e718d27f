// Stand-in for the app's backend (not to be had): the routes of the player (a work as its listener sees it, collecting, same-style works) and the works a fresh backend starts with.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.route;
import static backend.WorkRoutes.first;
import static backend.WorkRoutes.id;
import static backend.WorkRoutes.intOf;
import static backend.WorkRoutes.map;
import static backend.WorkRoutes.now;
import static backend.WorkRoutes.url;
import static backend.WorkRoutes.where;

/**
 * A work's detail carries the counts of its likes, collections, comments and covers, whether the
 * signed-in listener liked or collected it (likeId/collectId, 0 for not), the uploader with fans
 * and whether the listener follows them, and the circles the uploader belongs to. Each detail
 * read counts as one play. Registered after WorkRoutes, so its /work/detail answers.
 */
final class PlayerRoutes {
    private PlayerRoutes() {
    }

    static void register() {
        route("GET", "/work/detail", req -> {
            int id = req.intQuery("id", 0);
            Map<String, Object> w = published(id);
            w.put("playCount", ((Number) w.getOrDefault("playCount", 0)).intValue() + 1);
            return view(w, viewer(req));
        });
        // Works sharing a style with the given one, most played first.
        route("GET", "/work/same/style", req -> {
            Map<String, Object> w = published(req.intQuery("workId", 0));
            List<?> styles = w.get("styleIds") instanceof List ? (List<?>) w.get("styleIds") : new ArrayList<>();
            List<Map<String, Object>> out = where("work", x -> x != w && state(x) == 0 && x.get("styleIds") instanceof List
                    && ((List<?>) x.get("styleIds")).stream().anyMatch(styles::contains));
            out.sort((a, b) -> ((Number) b.getOrDefault("playCount", 0)).intValue() - ((Number) a.getOrDefault("playCount", 0)).intValue());
            return out;
        });
        route("POST", "/work/collect", req -> {
            int me = req.user().id;
            int workId = intOf(req.json(), "workId");
            published(workId);
            synchronized (STORE.table("collect")) {
                Map<String, Object> c = first("collect", x -> x.get("userId").equals(me) && x.get("workId").equals(workId));
                if (c == null) {
                    c = map("id", id(), "userId", me, "workId", workId, "createTime", now());
                    STORE.table("collect").add(c);
                }
                return map("id", c.get("id"), "workId", workId);
            }
        });
        route("POST", "/work/collect/cancel", req -> {
            int me = req.user().id;
            int id = intOf(req.json(), "id");
            Map<String, Object> c = first("collect", x -> x.get("id").equals(id) && x.get("userId").equals(me));
            if (c == null) {
                throw new Refused(404, "1501", "未收藏");
            }
            STORE.table("collect").remove(c);
            return null;
        });
        seed();
    }

    private static Map<String, Object> published(int id) throws Refused {
        Map<String, Object> w = first("work", x -> x.get("id").equals(id) && state(x) != 3);
        if (w == null) {
            throw new Refused(404, "1201", "作品不存在");
        }
        return w;
    }

    private static int state(Map<String, Object> w) {
        return ((Number) w.getOrDefault("mineState", 0)).intValue();
    }

    /** The signed-in user's id, or null for a request without a valid token. */
    private static Integer viewer(Req req) {
        Store.User u = req.token == null ? null : STORE.byToken.get(req.token);
        return u == null ? null : u.id;
    }

    private static Map<String, Object> view(Map<String, Object> w, Integer me) {
        Object id = w.get("id");
        Object owner = w.get("userId");
        Map<String, Object> v = new LinkedHashMap<>(w);
        Map<String, Object> like = me == null ? null : first("like", l -> "work".equals(l.get("kind")) && l.get("targetId").equals(id) && l.get("userId").equals(me));
        Map<String, Object> collect = me == null ? null : first("collect", c -> c.get("workId").equals(id) && c.get("userId").equals(me));
        v.put("likeId", like == null ? 0 : like.get("id"));
        v.put("collectId", collect == null ? 0 : collect.get("id"));
        v.put("likeCount", where("like", l -> "work".equals(l.get("kind")) && l.get("targetId").equals(id)).size());
        v.put("collectCount", where("collect", c -> c.get("workId").equals(id)).size());
        v.put("commentCount", where("comment", c -> "work".equals(c.get("kind")) && c.get("targetId").equals(id)).size());
        v.put("singCount", where("resing", r -> id.equals(r.get("sourceWorkId"))).size());
        Store.User u = STORE.users.get(owner);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", owner);
        if (u != null) {
            info.put("nickName", u.nickName);
            info.put("headImgUrl", MediaHosts.head(u.headImgUrl));
            info.put("phone", u.phone);
        }
        info.put("fansCount", where("follow", f -> f.get("toUserId").equals(owner)).size());
        info.put("followed", me != null && first("follow", f -> f.get("fromUserId").equals(me) && f.get("toUserId").equals(owner)) != null);
        v.put("userInfo", info);
        v.put("relationGroups", MineRoutes.groupsOf(owner));
        return v;
    }

    /** Two published works with lyrics, an accompaniment, a sung track and a cover picture, by one musician. */
    private static void seed() {
        Store.User musician = STORE.userForPhone("13900000001");
        musician.nickName = "星河乐队";
        String[][] works = {
                {"夜空中的歌", "写给夜行人的一首慢歌", "[00:00.00]夜空中的歌\n[00:02.00]风吹过安静的街\n[00:05.00]灯火一盏一盏亮起\n[00:08.00]我唱给远方的你\n", "440"},
                {"清晨", "一首轻快的晨曲", "[00:00.00]清晨\n[00:02.50]阳光落在窗台上\n[00:05.50]新的一天开始了\n[00:08.50]一起出发吧\n", "523"}};
        for (String[] s : works) {
            int workId = id();
            Map<String, Object> lyric = resource(musician.id, 1, s[2]);
            String key = "seed/" + workId;
            STORE.objects.put(key + "_composition.wav", tone(Integer.parseInt(s[3]) / 2, 10));
            STORE.objects.put(key + "_sing.wav", tone(Integer.parseInt(s[3]), 10));
            Map<String, Object> composition = resource(musician.id, 2, url(key + "_composition.wav"));
            Map<String, Object> sing = resource(musician.id, 3, url(key + "_sing.wav"));
            Map<String, Object> w = map("id", workId, "userId", musician.id, "code", String.format("NX%08d", workId),
                    "createTime", now(), "playCount", 0, "likeCount", 0, "commentCount", 0, "collectCount", 0, "linkin", 0,
                    "name", s[0], "intro", s[1], "warrantType", 0, "cover", 1, "coverImage", "https://media.example/" + key + "_cover.png", "backgroundImage", "",
                    "status", 1, "mineState", 0, "styleIds", List.of(1),
                    "lyricId", lyric.get("id"), "lyricResource", lyric,
                    "compositionId", composition.get("id"), "compositionResource", composition,
                    "singId", sing.get("id"), "singResource", sing,
                    "userInfo", map("userId", musician.id, "nickName", musician.nickName, "headImgUrl", null),
                    "recommendTime", now());
            STORE.table("work").add(w);
        }
    }

    private static Map<String, Object> resource(int userId, int type, String content) {
        Map<String, Object> r = map("id", id(), "userId", userId, "type", type, "author", "星河乐队", "content", content, "size", 10);
        STORE.table("resource").add(r);
        return r;
    }

    /** A mono 8 kHz 16-bit WAV: a sine tone of the given pitch, seconds long. */
    static byte[] tone(int hz, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return b.array();
    }
}
