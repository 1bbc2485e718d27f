// Stand-in for the app's backend (not to be had): the routes of groups, posts (feeds), topics, comments, likes and the plaza.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

/**
 * Tables: group (memberIds, pendingIds: users waiting for the owner's review), groupFeed, groupAlbum, groupSubject, comment, like
 * (each comment and like carries the kind of its target, the path part after /comment/ or /like/). A group with
 * joinExamine 1 puts a join in review (joinStatus 2); a member has joinStatus 3. Uploaded object keys are answered as
 * URLs under the server's /oss/.
 */
final class GroupRoutes {
    private static final String[] COMMENT_KINDS = {"work", "chorus", "reward", "video", "songList", "entertainment",
            "battle", "cover", "apply/sing", "learnWork", "dubbing", "feed", "task", "apply", "battleGroup", "battleChallenge", "album"};
    private static final String[] LIKE_KINDS = {"work", "comment", "task", "apply", "feed", "battle", "battleGroup",
            "chorus", "cover", "entertainmentWork", "learnWork", "songList", "admire", "admireWork", "apply/sing", "dubbing", "album", "reward"};
    private static int nextId = 1;

    private GroupRoutes() {
    }

    static void register() {
        // Groups.
        route("GET", "/group/list", req -> {
            Integer me = me(req);
            String kw = req.query.getOrDefault("keywords", "");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : newestFirst(where("group", g -> str(g, "name").contains(kw)))) {
                list.add(groupView(g, me));
            }
            return page(list, req);
        });
        route("GET", "/group/detail", req -> groupView(group(req.intQuery("id", 0)), me(req)));
        route("GET", "/group/joined", req -> {
            int me = req.user().id;
            String kw = req.query.getOrDefault("keywords", "");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : where("group", g -> ids(g, "memberIds").contains(me) && str(g, "name").contains(kw))) {
                list.add(groupView(g, me));
            }
            return page(list, req);
        });
        // The members of a group whose nickname holds the keywords (a group of id 0 has none).
        route("GET", "/group/member", req -> {
            String kw = req.query.getOrDefault("keywords", "");
            int id = req.intQuery("groupId", 0);
            List<Map<String, Object>> g = where("group", x -> x.get("id").equals(id));
            List<Object> list = new ArrayList<>();
            for (Integer uid : g.isEmpty() ? new ArrayList<Integer>() : ids(g.get(0), "memberIds")) {
                Store.User u = STORE.users.get(uid);
                if (u == null || u.nickName == null || !u.nickName.contains(kw)) continue;
                list.add(WorkRoutes.map("id", uid, "userId", uid, "nickName", u.nickName, "headImgUrl", MediaHosts.head(u.headImgUrl),
                        "groupMaster", uid.equals(g.get(0).get("masterId"))));
            }
            return page(list, req);
        });
        route("POST", "/group/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            String name = text(b, "name");
            if (name.isEmpty() || name.length() > 8) {
                throw new Refused(400, "1301", "请输入不超过8个字的圈子名称");
            }
            if (!where("group", g -> name.equals(g.get("name"))).isEmpty()) {
                throw new Refused(400, "1302", "圈子名称已存在");
            }
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", nextId());
            g.put("name", name);
            g.put("masterId", u.id);
            g.put("memberIds", new ArrayList<>(Collections.singletonList(u.id)));
            g.put("pendingIds", new ArrayList<Integer>());
            g.put("createTime", now());
            g.put("activeCount", 0);
            g.put("workCount", 0);
            editGroup(g, b);
            STORE.table("group").add(g);
            return null;
        });
        route("POST", "/group/edit", req -> {
            JsonObject b = req.json();
            Map<String, Object> g = group(b.has("groupId") && num(b, "groupId") > 0 ? num(b, "groupId") : num(b, "id"));
            if (!Integer.valueOf(req.user().id).equals(g.get("masterId"))) {
                throw new Refused(403, "1303", "只有圈主可以编辑圈子");
            }
            editGroup(g, b);
            return null;
        });
        route("POST", "/group/join", req -> {
            join(group(num(req.json(), "id")), req.user().id);
            return null;
        });
        route("POST", "/group/oneClickJoin", req -> {
            int me = req.user().id;
            for (JsonElement e : JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                join(group(e.getAsInt()), me);
            }
            return null;
        });
        route("POST", "/group/exit", req -> {
            Map<String, Object> g = group(num(req.json(), "id"));
            Integer me = req.user().id;
            if (me.equals(g.get("masterId"))) {
                throw new Refused(400, "1304", "圈主不能退出圈子");
            }
            if (!ids(g, "memberIds").remove(me) & !ids(g, "pendingIds").remove(me)) {
                throw new Refused(400, "1305", "你不在这个圈子里");
            }
            g.put("memberCount", ids(g, "memberIds").size());
            return null;
        });

        // Posts.
        route("POST", "/group/feed/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            String content = text(b, "content");
            List<String> images = new ArrayList<>();
            if (b.has("imageList") && b.get("imageList").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("imageList")) {
                    images.add(url(e.getAsString()));
                }
            }
            int musicId = num(b, "musicId");
            if (content.isEmpty()) {
                throw new Refused(400, "1310", "内容不能为空");
            }
            if (images.isEmpty() && text(b, "audio").isEmpty() && text(b, "video").isEmpty() && musicId <= 0) {
                throw new Refused(400, "1311", "图片/音频/视频/音乐作品至少选择一种");
            }
            List<Integer> groupIds = new ArrayList<>();
            if (num(b, "groupId") > 0) groupIds.add(num(b, "groupId"));
            if (b.has("groupIds") && b.get("groupIds").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("groupIds")) {
                    if (!groupIds.contains(e.getAsInt())) groupIds.add(e.getAsInt());
                }
            }
            for (int gid : groupIds) {
                if (!ids(group(gid), "memberIds").contains(u.id)) {
                    throw new Refused(403, "1312", "请先加入圈子");
                }
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", nextId());
            f.put("userId", u.id);
            f.put("groupId", groupIds.isEmpty() ? 0 : groupIds.get(0));
            f.put("groupIds", groupIds);
            f.put("content", content);
            f.put("images", String.join(",", images));
            f.put("audio", url(text(b, "audio")));
            f.put("video", url(text(b, "video")));
            f.put("address", text(b, "address"));
            f.put("lat", b.has("lat") ? b.get("lat").getAsDouble() : 0);
            f.put("lng", b.has("lng") ? b.get("lng").getAsDouble() : 0);
            List<Object> subjects = new ArrayList<>();
            if (b.has("subjectData") && b.get("subjectData").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("subjectData")) {
                    // A topic created in the picker is sent back by its title: the app has no id for it.
                    JsonObject o = e.getAsJsonObject();
                    Map<String, Object> s = first("groupSubject", x -> x.get("subjectId").equals(num(o, "subjectId"))
                            || num(o, "subjectId") == 0 && x.get("subjectTitle").equals(text(o, "subjectTitle")));
                    if (s != null) {
                        s.put("releasesCount", (int) s.get("releasesCount") + 1);
                        subjects.add(s);
                    }
                }
            }
            f.put("subjectData", subjects);
            f.put("musicId", musicId);
            Map<String, Object> song = first("karaokeSong", s -> Integer.valueOf(musicId).equals(s.get("id")));
            if (musicId > 0 && song == null) {
                throw new Refused(400, "1313", "歌曲不存在");
            }
            if (song != null) {
                f.put("musicLibrary", pick(song, "id", "name", "singer", "poster", "playUrl", "lyric"));
            }
            f.put("createTime", now());
            f.put("likeCount", 0);
            f.put("commentCount", 0);
            f.put("shareCount", 0);
            f.put("status", 1);
            STORE.table("groupFeed").add(f);
            for (int gid : groupIds) {
                group(gid).put("activeCount", feedsOf(gid).size());
            }
            return null;
        });
        route("GET", "/group/feed/list", req -> {
            int gid = req.intQuery("groupId", 0);
            int uid = req.intQuery("userId", 0);
            return feeds(req, f -> (gid == 0 || ids(f, "groupIds").contains(gid)) && (uid == 0 || f.get("userId").equals(uid)));
        });
        route("GET", "/subject/feeds", req -> {
            int sid = req.intQuery("subjectId", 0);
            return feeds(req, f -> {
                for (Object s : (List<?>) f.get("subjectData")) {
                    if (Integer.valueOf(sid).equals(((Map<?, ?>) s).get("subjectId"))) return true;
                }
                return false;
            });
        });
        route("GET", "/group/feed/detail", req -> feedView(feed(req.intQuery("id", 0)), me(req)));
        route("POST", "/group/feed/delete", req -> {
            Map<String, Object> f = feed(num(req.json(), "id"));
            Integer me = req.user().id;
            if (!me.equals(f.get("userId"))) {
                throw new Refused(403, "1314", "只能删除自己的动态");
            }
            STORE.table("groupFeed").remove(f);
            STORE.table("comment").removeIf(c -> "feed".equals(c.get("kind")) && f.get("id").equals(c.get("targetId")));
            for (int gid : ids(f, "groupIds")) {
                Map<String, Object> g = first("group", x -> x.get("id").equals(gid));
                if (g != null) g.put("activeCount", feedsOf(gid).size());
            }
            return null;
        });

        // Albums: a member's pictures (or a video) with a text and topics, on the group's page.
        route("GET", "/group/album/list", req -> {
            int gid = req.intQuery("groupId", 0);
            Integer me = me(req);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : newestFirst(where("groupAlbum", a -> a.get("groupId").equals(gid)))) {
                list.add(albumView(a, me));
            }
            return page(list, req);
        });
        route("GET", "/group/album/detail", req -> albumView(album(req.intQuery("id", 0)), me(req)));
        route("POST", "/group/album/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            int gid = num(b, "groupId");
            if (!ids(group(gid), "memberIds").contains(u.id)) {
                throw new Refused(403, "1312", "请先加入圈子");
            }
            String content = text(b, "content");
            if (content.isEmpty()) {
                throw new Refused(400, "1310", "内容不能为空");
            }
            List<String> media = new ArrayList<>();
            if (b.has("mediaArr") && b.get("mediaArr").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("mediaArr")) {
                    media.add(url(e.getAsString().replaceFirst("^/", "")));
                }
            }
            if (media.isEmpty() && text(b, "video").isEmpty()) {
                throw new Refused(400, "1350", "请至少上传一张照片");
            }
            List<String> subjectIds = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (String sid : text(b, "subjectId").split(",")) {
                Map<String, Object> s = first("groupSubject", x -> String.valueOf(x.get("subjectId")).equals(sid.trim()));
                if (s != null) {
                    subjectIds.add(String.valueOf(s.get("subjectId")));
                    titles.add(str(s, "subjectTitle"));
                }
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", nextId());
            a.put("groupId", gid);
            a.put("userId", u.id);
            a.put("content", content);
            a.put("mediaArr", media);
            a.put("media", String.join(",", media));
            a.put("audio", url(text(b, "audio")));
            a.put("video", url(text(b, "video")));
            a.put("address", text(b, "address"));
            a.put("lat", text(b, "lat"));
            a.put("lng", text(b, "lng"));
            a.put("subjectId", String.join(",", subjectIds));
            a.put("subjectTitle", String.join(",", titles));
            a.put("createTime", now());
            a.put("likeCount", 0);
            a.put("commentCount", 0);
            STORE.table("groupAlbum").add(a);
            return null;
        });
        route("POST", "/group/album/delete", req -> {
            Map<String, Object> a = ownAlbum(req);
            STORE.table("groupAlbum").remove(a);
            STORE.table("comment").removeIf(c -> "album".equals(c.get("kind")) && a.get("id").equals(c.get("targetId")));
            return null;
        });
        // One picture of an album, by its place in the album's pictures, taken out by the author or the group's owner.
        route("POST", "/group/album/item/delete", req -> {
            Map<String, Object> a = ownAlbum(req);
            int index = num(req.json(), "index");
            @SuppressWarnings("unchecked")
            List<String> media = (List<String>) a.get("mediaArr");
            if (index < 0 || index >= media.size()) {
                throw new Refused(400, "1353", "照片不存在");
            }
            media.remove(index);
            a.put("media", String.join(",", media));
            return null;
        });

        // Topics.
        route("GET", "/subject/list", req -> {
            String kw = req.query.getOrDefault("keywords", "");
            List<Map<String, Object>> list = where("groupSubject", s -> str(s, "subjectTitle").contains(kw));
            list.sort(Comparator.comparing(s -> -(int) s.get("releasesCount")));
            return page(list, req);
        });
        route("GET", "/group/subject/list", req -> {
            List<Map<String, Object>> list = where("groupSubject", s -> true);
            list.sort(Comparator.comparing(s -> -(int) s.get("releasesCount")));
            return page(list, req);
        });
        route("GET", "/subject/detail", req -> {
            Map<String, Object> s = first("groupSubject", x -> x.get("subjectId").equals(req.intQuery("id", 0)));
            if (s == null) throw new Refused(404, "1320", "话题不存在");
            return s;
        });
        route("POST", "/subject/create", req -> {
            Store.User u = req.user();
            String title = text(req.json(), "subjectTitle");
            if (title.isEmpty() || title.length() > 20) {
                throw new Refused(400, "1321", "请输入不超过20个字的话题");
            }
            if (first("groupSubject", s -> title.equals(s.get("subjectTitle"))) != null) {
                throw new Refused(400, "1322", "话题已存在");
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("subjectId", nextId());
            s.put("subjectTitle", title);
            s.put("subjectDesc", text(req.json(), "subjectDesc"));
            s.put("subjectImage", url(text(req.json(), "subjectImage")));
            s.put("releasesCount", 0);
            s.put("status", 1);
            s.put("userId", u.id);
            s.put("createTime", now());
            STORE.table("groupSubject").add(s);
            return null;
        });

        // Comments and likes on any kind of target; an album's comments oldest first, as its page numbers their floors.
        for (String kind : COMMENT_KINDS) {
            route("GET", "/comment/" + kind + "/list", req -> {
                Integer me = me(req);
                int target = req.intQuery("targetId", 0);
                List<Object> roots = new ArrayList<>();
                List<Map<String, Object>> found = where("comment", c -> kind.equals(c.get("kind"))
                        && c.get("targetId").equals(target) && (int) c.get("parentId") == 0);
                for (Map<String, Object> c : "album".equals(kind) ? found : newestFirst(found)) {
                    roots.add(commentView(c, me));
                }
                return page(roots, req);
            });
            route("POST", "/comment/" + kind + "/create", req -> {
                Store.User u = req.user();
                JsonObject b = req.json();
                String content = text(b, "content");
                int target = num(b, "targetId");
                int parent = num(b, "parentId");
                if (content.isEmpty() || content.length() > 500) {
                    throw new Refused(400, "1330", "请输入不超过500个字的评论");
                }
                if (target <= 0) {
                    throw new Refused(400, "1331", "评论对象不存在");
                }
                if (parent > 0 && first("comment", c -> c.get("id").equals(parent) && kind.equals(c.get("kind"))
                        && c.get("targetId").equals(target)) == null) {
                    throw new Refused(400, "1332", "回复的评论不存在");
                }
                if ("feed".equals(kind) || "album".equals(kind)) {
                    Map<String, Object> f = "feed".equals(kind) ? feed(target) : album(target);
                    f.put("commentCount", (int) f.get("commentCount") + 1);
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", nextId());
                c.put("kind", kind);
                c.put("targetId", target);
                c.put("parentId", parent);
                c.put("replyToUserId", num(b, "replyToUserId"));
                c.put("content", content);
                c.put("userId", u.id);
                c.put("createTime", now());
                c.put("likeCount", 0);
                STORE.table("comment").add(c);
                return commentView(c, u.id);
            });
        }
        route("POST", "/comment/delete", req -> {
            int id = num(req.json(), "id");
            Map<String, Object> c = first("comment", x -> x.get("id").equals(id));
            if (c == null) throw new Refused(404, "1333", "评论不存在");
            if (!Integer.valueOf(req.user().id).equals(c.get("userId"))) {
                throw new Refused(403, "1334", "只能删除自己的评论");
            }
            List<Map<String, Object>> gone = where("comment", x -> x == c || c.get("id").equals(x.get("parentId")));
            STORE.table("comment").removeAll(gone);
            String table = table((String) c.get("kind"));
            Map<String, Object> f = table == null ? null : first(table, x -> x.get("id").equals(c.get("targetId")));
            if (f != null) f.put("commentCount", Math.max(0, (int) f.get("commentCount") - gone.size()));
            return null;
        });
        for (String kind : LIKE_KINDS) {
            route("POST", "/like/" + kind + "/create", req -> {
                int me = req.user().id;
                int target = num(req.json(), "targetId");
                Map<String, Object> like = first("like", l -> kind.equals(l.get("kind")) && l.get("targetId").equals(target) && l.get("userId").equals(me));
                if (like == null) {
                    like = new LinkedHashMap<>();
                    like.put("id", nextId());
                    like.put("kind", kind);
                    like.put("targetId", target);
                    like.put("userId", me);
                    STORE.table("like").add(like);
                    count(kind, target, 1);
                }
                return pick(like, "id", "targetId");
            });
        }
        BackendServer.Route unlike = req -> {
            int me = req.user().id;
            int id = num(req.json(), "id");
            Map<String, Object> like = first("like", l -> l.get("id").equals(id) && l.get("userId").equals(me));
            if (like == null) throw new Refused(404, "1340", "未点赞");
            STORE.table("like").remove(like);
            count((String) like.get("kind"), (int) like.get("targetId"), -1);
            return pick(like, "id", "targetId");
        };
        route("POST", "/like/delete", unlike);
        route("POST", "/like/battleGroup/delete", unlike);

        // The plaza: published works, newest first; the ones recommended to the front page.
        route("GET", "/plaza/list", req -> page(newestFirst(where("work", w -> state(w) == 0)), req));
        route("GET", "/index/self/recommend", req -> {
            List<Map<String, Object>> list = where("work", w -> w.get("recommendTime") != null && state(w) == 0);
            list.sort(Comparator.comparing(w -> String.valueOf(w.get("recommendTime")), Comparator.reverseOrder()));
            return list;
        });
    }

    private static void editGroup(Map<String, Object> g, JsonObject b) throws Refused {
        String intro = b.has("intro") ? text(b, "intro") : str(g, "intro");
        String head = b.has("headImage") ? text(b, "headImage") : str(g, "headImage");
        String bg = b.has("backgroundImage") ? text(b, "backgroundImage") : str(g, "backgroundImage");
        if (intro.isEmpty() || intro.length() > 40) {
            throw new Refused(400, "1306", "请输入不超过40个字的圈子介绍");
        }
        if (head.isEmpty() || bg.isEmpty()) {
            throw new Refused(400, "1307", "请设置圈子头像和背景");
        }
        g.put("intro", intro);
        g.put("headImage", url(head));
        g.put("backgroundImage", url(bg));
        g.put("joinExamine", num(b, "joinExamine"));
        g.put("memberCount", ids(g, "memberIds").size());
    }

    private static void join(Map<String, Object> g, int me) {
        List<Integer> members = ids(g, "memberIds");
        List<Integer> pending = ids(g, "pendingIds");
        if (members.contains(me) || pending.contains(me)) return;
        if (Integer.valueOf(1).equals(g.get("joinExamine"))) pending.add(me);
        else members.add(me);
        g.put("memberCount", members.size());
    }

    private static Map<String, Object> groupView(Map<String, Object> g, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        v.remove("memberIds");
        v.remove("pendingIds");
        boolean member = me != null && ids(g, "memberIds").contains(me);
        boolean pending = me != null && ids(g, "pendingIds").contains(me);
        v.put("master", me != null && me.equals(g.get("masterId")));
        v.put("joined", member);
        v.put("joinStatus", member ? 3 : pending ? 2 : 0);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("groupMemberId", member || pending ? me : 0);
        state.put("joinStatus", member ? 3 : pending ? 2 : 0);
        v.put("joinState", state);
        return v;
    }

    private static Object feeds(Req req, Predicate<Map<String, Object>> p) {
        Integer me = me(req);
        List<Map<String, Object>> list = newestFirst(where("groupFeed", p));
        if (req.intQuery("orderBy", 2) == 1) {
            list.sort(Comparator.comparing(f -> -((int) f.get("likeCount") + (int) f.get("commentCount"))));
        }
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> f : list) views.add(feedView(f, me));
        return page(views, req);
    }

    private static Map<String, Object> feedView(Map<String, Object> f, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(f);
        List<String> ids = new ArrayList<>();
        for (int id : ids(f, "groupIds")) ids.add(String.valueOf(id));
        v.put("groupIds", ids);
        v.put("userInfo", avatar((int) f.get("userId")));
        v.put("likeId", likeId("feed", (int) f.get("id"), me));
        List<Object> likers = new ArrayList<>();
        for (Map<String, Object> l : where("like", l -> "feed".equals(l.get("kind")) && f.get("id").equals(l.get("targetId")))) {
            likers.add(avatar((int) l.get("userId")));
        }
        v.put("avatarUsers", likers);
        v.put("canEdit", me != null && me.equals(f.get("userId")));
        return v;
    }

    private static Map<String, Object> commentView(Map<String, Object> c, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.remove("kind");
        v.put("type", (int) c.get("parentId") == 0 ? 0 : 1);
        v.put("userInfo", avatar((int) c.get("userId")));
        v.put("userNickName", ((Map<?, ?>) v.get("userInfo")).get("nickName"));
        v.put("userHeadImgUrl", ((Map<?, ?>) v.get("userInfo")).get("headImgUrl"));
        int replyTo = (int) c.get("replyToUserId");
        if (replyTo > 0 && STORE.users.containsKey(replyTo)) v.put("replyToUserInfo", avatar(replyTo));
        v.put("likeId", likeId("comment", (int) c.get("id"), me));
        if ((int) c.get("parentId") == 0) {
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> r : where("comment", x -> c.get("id").equals(x.get("parentId")))) {
                children.add(commentView(r, me));
            }
            v.put("children", children);
            v.put("replyCount", children.size());
        }
        return v;
    }

    static int likeId(String kind, int target, Integer me) {
        Map<String, Object> l = me == null ? null
                : first("like", x -> kind.equals(x.get("kind")) && x.get("targetId").equals(target) && x.get("userId").equals(me));
        return l == null ? 0 : (int) l.get("id");
    }

    /** The table of the targets of that kind this store holds and counts (posts, albums and comments), else null. */
    private static String table(String kind) {
        return "feed".equals(kind) ? "groupFeed" : "album".equals(kind) ? "groupAlbum" : "comment".equals(kind) ? "comment" : null;
    }

    /** Keeps the like counts of the targets this store holds (posts, albums and comments) and the votes of a reward's entries. */
    private static void count(String kind, int target, int delta) {
        String table = "reward".equals(kind) ? "rewardApply" : table(kind);
        Map<String, Object> t = table == null ? null : first(table, x -> x.get("id").equals(target));
        if (t != null) t.put("likeCount", Math.max(0, (int) t.getOrDefault("likeCount", 0) + delta));
    }

    private static Map<String, Object> avatar(int userId) {
        Store.User u = STORE.users.get(userId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", userId);
        if (u != null) {
            r.put("nickName", u.nickName);
            r.put("headImgUrl", MediaHosts.head(u.headImgUrl));
            r.put("gender", u.gender);
            r.put("moments", u.moments);
        }
        return r;
    }

    private static Map<String, Object> group(int id) throws Refused {
        Map<String, Object> g = first("group", x -> x.get("id").equals(id));
        if (g == null) throw new Refused(404, "1300", "圈子不存在");
        return g;
    }

    private static Map<String, Object> feed(int id) throws Refused {
        Map<String, Object> f = first("groupFeed", x -> x.get("id").equals(id));
        if (f == null) throw new Refused(404, "1315", "动态不存在");
        return f;
    }

    private static Map<String, Object> album(int id) throws Refused {
        Map<String, Object> a = first("groupAlbum", x -> x.get("id").equals(id));
        if (a == null) throw new Refused(404, "1352", "相册不存在");
        return a;
    }

    /** The request's album (its "id"), which the caller may change: the author's or that of a group the caller owns. */
    private static Map<String, Object> ownAlbum(Req req) throws Refused {
        Map<String, Object> a = album(num(req.json(), "id"));
        Integer me = req.user().id;
        Map<String, Object> g = first("group", x -> x.get("id").equals(a.get("groupId")));
        if (!me.equals(a.get("userId")) && (g == null || !me.equals(g.get("masterId")))) {
            throw new Refused(403, "1351", "只能删除自己的相册");
        }
        return a;
    }

    /** An album as the group page's list and the album screen read it: the author's name and head image beside it. */
    private static Map<String, Object> albumView(Map<String, Object> a, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        Map<String, Object> author = avatar((int) a.get("userId"));
        v.put("nickName", author.get("nickName"));
        v.put("headImgUrl", author.get("headImgUrl"));
        v.put("likeId", likeId("album", (int) a.get("id"), me));
        return v;
    }

    private static List<Map<String, Object>> feedsOf(int gid) {
        return where("groupFeed", f -> ids(f, "groupIds").contains(gid));
    }

    /** The signed-in user's id, or null for a request without a valid token. */
    static Integer me(Req req) {
        Store.User u = req.token == null ? null : STORE.byToken.get(req.token);
        return u == null ? null : u.id;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ids(Map<String, Object> m, String key) {
        return (List<Integer>) m.computeIfAbsent(key, k -> new ArrayList<Integer>());
    }

    private static List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> all = STORE.table(table);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (all) {
            for (Map<String, Object> m : all) if (p.test(m)) out.add(m);
        }
        return out;
    }

    private static Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> found = where(table, p);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> newestFirst(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    private static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, m.get(k));
        return r;
    }

    private static int state(Map<String, Object> work) {
        return ((Number) work.getOrDefault("mineState", 0)).intValue();
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static int num(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** An uploaded object's key as the URL the server serves it at; URLs and empty values stay. */
    private static String url(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) return key == null ? "" : key;
        return System.getProperty("app.baseUrl", "http://127.0.0.1:18900/") + "oss/" + key;
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
