// Stand-in for the app's backend (not to be had): the routes of works (resources, create/edit, quick publish, co-creators, copyright registration and publicity).
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

final class WorkRoutes {
    /** The address the app reaches this server at; uploaded object keys are served under it. */
    static final String BASE = System.getProperty("app.baseUrl", "http://127.0.0.1:18900/");
    private static final String[] ROLE_EXTRA = {"编曲", "混音", "制作人", "和声"};
    private static int nextId = 1000;

    private WorkRoutes() {
    }

    static void register() {
        route("GET", "/common/style/list/v2", req -> STORE.table("styleGroup"));
        route("POST", "/user/resource/create", req -> saveResource(req.user(), req.json(), null));
        route("POST", "/user/resource/edit", req -> {
            Store.User u = req.user();
            int id = intOf(req.json(), "id");
            Map<String, Object> r = first("resource", x -> x.get("id").equals(id) && x.get("userId").equals(u.id));
            if (r == null) {
                throw new Refused(404, "1200", "资源不存在");
            }
            return saveResource(u, req.json(), r);
        });
        route("POST", "/work/create", req -> saveWork(req.user(), req.json(), null));
        route("POST", "/work/edit", req -> {
            Store.User u = req.user();
            int id = intOf(req.json(), "id");
            return saveWork(u, req.json(), ownWork(u, id));
        });
        route("GET", "/mine/work/detail", req -> withStyles(ownWork(req.user(), req.intQuery("id", 0))));
        route("GET", "/work/detail", req -> {
            int id = req.intQuery("id", 0);
            Map<String, Object> w = first("work", x -> x.get("id").equals(id) && state(x) != 3);
            if (w == null) {
                throw new Refused(404, "1201", "作品不存在");
            }
            return withStyles(w);
        });
        route("POST", "/work/quickCreate", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            for (String k : new String[]{"name", "lyricUrl", "compositionUrl", "singUrl", "coverImage", "backgroundImage"}) {
                if (str(b, k) == null || str(b, k).isEmpty()) {
                    throw new Refused(400, "1202", "作品信息不完整");
                }
            }
            JsonObject w = new JsonObject();
            w.addProperty("name", str(b, "name"));
            w.addProperty("intro", str(b, "name"));
            w.addProperty("coverImage", str(b, "coverImage"));
            w.addProperty("backgroundImage", str(b, "backgroundImage"));
            w.addProperty("warrantType", intOf(b, "warrantType"));
            w.addProperty("status", 1);
            w.addProperty("lyricId", resourceId(u, 1, str(b, "lyricAuthor"), str(b, "lyricUrl")));
            w.addProperty("compositionId", resourceId(u, 2, str(b, "compositionAuthor"), str(b, "compositionUrl")));
            w.addProperty("singId", resourceId(u, 3, str(b, "singAuthor"), str(b, "singUrl")));
            Map<String, Object> work = saveWork(u, w, null);
            work.put("originalGuarantee", intOf(b, "originalGuarantee"));
            return work;
        });

        // Co-creators and their income shares; the unassigned share is the balance.
        route("GET", "/income/list", req -> where("income", i -> i.get("workId").equals(req.intQuery("workId", 0))));
        route("GET", "/income/balance", req -> balance(req.intQuery("workId", 0), 0));
        route("GET", "/income/role/extra", req -> ROLE_EXTRA);
        route("GET", "/income/user/find", req -> {
            req.user();
            Store.User found = STORE.byPhone.get(String.valueOf(req.query.get("phone")));
            if (found == null) {
                throw new Refused(404, "1210", "该手机号未注册");
            }
            return map("userId", found.id, "nickName", found.nickName, "userName", found.nickName,
                    "headImgUrl", MediaHosts.head(found.headImgUrl), "userHeadImgUrl", MediaHosts.head(found.headImgUrl), "phone", found.phone);
        });
        route("POST", "/income/create", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            Map<String, Object> w = ownWork(u, intOf(b, "workId"));
            int userId = intOf(b, "userId");
            Store.User member = STORE.users.get(userId);
            if (member == null) {
                throw new Refused(404, "1210", "该手机号未注册");
            }
            if (first("income", i -> i.get("workId").equals(w.get("id")) && i.get("userId").equals(userId)) != null) {
                throw new Refused(400, "1211", "该用户已是共同创作者");
            }
            double ratio = ratio(b, balance((Integer) w.get("id"), 0));
            Map<String, Object> i = map("id", id(), "workId", w.get("id"), "userId", userId, "creatorId", u.id,
                    "nickName", member.nickName, "userName", member.nickName, "headImgUrl", MediaHosts.head(member.headImgUrl),
                    "userHeadImgUrl", MediaHosts.head(member.headImgUrl), "phone", member.phone, "userPhone", member.phone,
                    "status", 1, "isConfirm", userId == u.id ? 1 : 0, "createTime", now());
            fillIncome(i, b, ratio);
            STORE.table("income").add(i);
            return null;
        });
        route("POST", "/income/edit", req -> {
            Map<String, Object> i = ownIncome(req);
            fillIncome(i, req.json(), ratio(req.json(), balance((Integer) i.get("workId"), (Integer) i.get("id"))));
            return null;
        });
        route("POST", "/income/delete", req -> {
            Map<String, Object> i = ownIncome(req);
            STORE.table("income").remove(i);
            return null;
        });

        // Judicial copyright registration: all shares given out and confirmed, then one register id.
        route("POST", "/milian/register", req -> {
            Store.User u = req.user();
            Map<String, Object> w = ownWork(u, intOf(req.json(), "workId"));
            if (Integer.valueOf(1).equals(w.get("linkin"))) {
                throw new Refused(400, "1220", "该作品已申请版权保护");
            }
            if (balance((Integer) w.get("id"), 0) != 0) {
                throw new Refused(400, "1221", "权益比例尚未分配完");
            }
            List<Map<String, Object>> incomes = where("income", i -> i.get("workId").equals(w.get("id")));
            for (Map<String, Object> i : incomes) {
                if (Integer.valueOf(0).equals(i.get("isConfirm"))) {
                    throw new Refused(400, "1222", "共同创作者尚未全部确认");
                }
            }
            String registerId = "MR" + w.get("id") + "-" + System.currentTimeMillis();
            w.put("linkin", 1);
            w.put("milianRegisterId", registerId);
            w.put("certifiedTime", now());
            w.put("certified", true);
            for (Map<String, Object> i : incomes) {
                i.put("milianRegisterId", registerId);
                i.put("milianRegisterStatus", 1);
                i.put("milianRegisterResult", "登记成功");
            }
            return null;
        });
        route("POST", "/milian/certificate/create", req -> {
            String registerId = req.str("registerId");
            Map<String, Object> w = first("work", x -> registerId != null && registerId.equals(x.get("milianRegisterId")));
            if (w == null) {
                throw new Refused(404, "1223", "登记不存在");
            }
            String key = "milian/" + registerId + ".pdf";
            List<String> lines = new ArrayList<>();
            lines.add("Register ID: " + registerId);
            lines.add("Work ID: " + w.get("id") + "   Code: " + w.get("code"));
            lines.add("Work: " + w.get("name"));
            lines.add("Registered: " + w.get("certifiedTime"));
            for (Map<String, Object> i : where("income", x -> x.get("workId").equals(w.get("id")))) {
                lines.add("Rights holder " + i.get("userId") + " (" + i.get("nickName") + "): " + i.get("equityRatio") + "%");
            }
            STORE.objects.put(key, pdf("Copyright Registration Certificate", lines));
            for (Map<String, Object> i : where("income", x -> x.get("workId").equals(w.get("id")))) {
                i.put("milianCertificateUrl", BASE + "oss/" + key);
                i.put("milianCertificateStatus", 1);
            }
            return null;
        });
        route("GET", "/milian/certificate/get", req -> {
            String registerId = req.query.get("registerId");
            Map<String, Object> i = first("income", x -> registerId != null && registerId.equals(x.get("milianRegisterId"))
                    && x.get("milianCertificateUrl") != null);
            if (i == null) {
                throw new Refused(404, "1224", "证书生成中");
            }
            JsonObject inner = new JsonObject();
            inner.addProperty("url", (String) i.get("milianCertificateUrl"));
            JsonObject outer = new JsonObject();
            outer.addProperty("data", inner.toString());
            return outer.toString();
        });

        // Copyright publicity: registered works, searchable by code or name.
        route("GET", "/income/find", req -> {
            String kw = req.query.get("keywords");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : where("work", x -> x.get("milianRegisterId") != null && state(x) == 0)) {
                if (kw == null || kw.isEmpty() || String.valueOf(w.get("name")).contains(kw) || String.valueOf(w.get("code")).contains(kw)) {
                    Store.User owner = STORE.users.get((Integer) w.get("userId"));
                    out.add(map("workId", w.get("id"), "workName", w.get("name"), "workIntro", w.get("intro"),
                            "workCoverImage", w.get("coverImage"), "workCode", w.get("code"), "lyricId", w.get("lyricId"),
                            "compositionId", w.get("compositionId"), "singId", w.get("singId"),
                            "userNickName", owner == null ? null : owner.nickName, "userHeadImgUrl", owner == null ? null : MediaHosts.head(owner.headImgUrl),
                            "registerTime", w.get("createTime"), "certifiedTime", w.get("certifiedTime"),
                            "milianRegisterId", w.get("milianRegisterId")));
                }
            }
            return page(out, req);
        });
        // A work's 存证 page (the player's 存证, a publicity row): its title, author, when it was recorded and registered, its creators.
        route("GET", "/h5/work/*", req -> {
            int id = Integer.parseInt(req.path.substring(req.path.lastIndexOf('/') + 1));
            Map<String, Object> w = first("work", x -> x.get("id").equals(id) && state(x) != 3);
            if (w == null) {
                throw new Refused(404, "404", "作品不存在");
            }
            Store.User owner = STORE.users.get((Integer) w.get("userId"));
            StringBuilder body = new StringBuilder("<p>作者：" + (owner == null ? "" : owner.nickName) + "</p><p>作品编号：" + w.get("code")
                    + "</p><p>存证时间：" + w.get("createTime") + "</p>");
            if (w.get("milianRegisterId") != null) {
                body.append("<p>登记编号：").append(w.get("milianRegisterId")).append("</p><p>登记时间：").append(w.get("certifiedTime")).append("</p>");
            }
            String[][] parts = {{"lyric", "作词"}, {"composition", "作曲"}, {"sing", "演唱"}};
            for (String[] p : parts) {
                Object r = w.get(p[0] + "Resource");
                if (r instanceof Map && ((Map<?, ?>) r).get("author") != null) {
                    body.append("<p>").append(p[1]).append("：").append(((Map<?, ?>) r).get("author")).append("</p>");
                }
            }
            for (Map<String, Object> i : where("income", x -> x.get("workId").equals(id))) {
                body.append("<p>共同创作者：").append(i.get("nickName")).append(" ").append(i.get("equityRatio")).append("%</p>");
            }
            return BackendServer.htmlPage(w.get("name"), body.toString());
        });
        route("GET", "/advises", req -> where("advise", a -> a.get("position").equals(req.intQuery("position", 0))));
        route("GET", "/article/detail", req -> {
            Map<String, Object> a = first("article", x -> x.get("id").equals(req.intQuery("id", 0)));
            if (a == null) {
                throw new Refused(404, "1240", "文章不存在");
            }
            return a;
        });
        seed();
    }

    /** The PDF at pdfUrl (on this server or elsewhere), its first page drawn as a PNG. */
    static byte[] pdfToPng(String pdfUrl) throws IOException {
        byte[] pdf;
        String own = BASE + "oss/";
        if (pdfUrl.startsWith(own) && STORE.objects.containsKey(pdfUrl.substring(own.length()))) {
            pdf = STORE.objects.get(pdfUrl.substring(own.length()));
        } else {
            try (InputStream in = new URL(pdfUrl).openStream()) {
                pdf = in.readAllBytes();
            }
        }
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)").matcher(text);
        int w = 595, h = 842;
        if (box.find()) {
            w = (int) Double.parseDouble(box.group(3));
            h = (int) Double.parseDouble(box.group(4));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.BLACK);
        // Text of uncompressed content streams: "size Tf", "x y Td" and "(text) Tj".
        Matcher op = Pattern.compile("([\\d.]+)\\s+Tf|([\\d.-]+)\\s+([\\d.-]+)\\s+Td|\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj").matcher(text);
        double x = 0, y = 0;
        while (op.find()) {
            if (op.group(1) != null) {
                g.setFont(g.getFont().deriveFont((float) Double.parseDouble(op.group(1))));
            } else if (op.group(2) != null) {
                x += Double.parseDouble(op.group(2));
                y += Double.parseDouble(op.group(3));
            } else {
                g.drawString(op.group(4).replaceAll("\\\\(.)", "$1"), (float) x, (float) (h - y));
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page A4 PDF with a title and lines of text (Latin-1; other characters become '?'). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 20 Tf 60 780 Td (" + esc(title) + ") Tj /F1 12 Tf 0 -40 Td");
        for (String line : lines) {
            content.append(" (").append(esc(line)).append(") Tj 0 -20 Td");
        }
        content.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : String.valueOf(s).toCharArray()) {
            b.append(c > 255 ? '?' : c == '(' || c == ')' || c == '\\' ? "\\" + c : String.valueOf(c));
        }
        return b.toString();
    }

    private static Map<String, Object> saveResource(Store.User u, JsonObject b, Map<String, Object> r) throws Refused {
        int type = r == null ? intOf(b, "type") : (Integer) r.get("type");
        String content = str(b, "content");
        if (type < 1 || type > 3 || content == null || content.isEmpty()) {
            throw new Refused(400, "1203", type == 1 ? "歌词不能为空" : "文件必须上传");
        }
        if (r == null) {
            r = map("id", id(), "userId", u.id, "type", type);
            STORE.table("resource").add(r);
        }
        r.put("author", str(b, "author"));
        r.put("content", type == 1 ? content : url(content));
        r.put("size", intOf(b, "size"));
        return r;
    }

    private static int resourceId(Store.User u, int type, String author, String content) throws Refused {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("author", author);
        b.addProperty("content", content);
        return (Integer) saveResource(u, b, null).get("id");
    }

    /** Creates or changes a work; a published one (status 1) gets a contract to sign. */
    private static Map<String, Object> saveWork(Store.User u, JsonObject b, Map<String, Object> w) throws Refused {
        if (first("certify", c -> Integer.valueOf(u.id).equals(c.get("userId")) && Integer.valueOf(3).equals(c.get("status"))) == null) {
            throw new Refused(403, "1204", "身份认证后方可执行该操作");
        }
        String name = str(b, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new Refused(400, "1205", "名称不能为空");
        }
        if (intOf(b, "lyricId") + intOf(b, "compositionId") + intOf(b, "singId") == 0) {
            throw new Refused(400, "1206", "词、曲、唱请至少设置一种");
        }
        if (w == null) {
            int id = id();
            w = map("id", id, "userId", u.id, "code", String.format("NX%08d", id), "createTime", now(),
                    "playCount", 0, "likeCount", 0, "commentCount", 0, "collectCount", 0, "linkin", 0);
            STORE.table("work").add(w);
        }
        w.put("name", name.trim());
        w.put("intro", str(b, "intro"));
        w.put("warrantType", intOf(b, "warrantType"));
        w.put("cover", intOf(b, "cover"));
        w.put("coverImage", url(str(b, "coverImage")));
        List<String> backgrounds = new ArrayList<>();
        for (String bg : String.valueOf(str(b, "backgroundImage")).split(",")) {
            if (!bg.isEmpty() && !"null".equals(bg)) {
                backgrounds.add(url(bg));
            }
        }
        w.put("backgroundImage", String.join(",", backgrounds));
        int status = intOf(b, "status");
        w.put("status", status);
        w.put("mineState", status == 3 ? 1 : 0);
        JsonArray styles = b.has("styleIds") && b.get("styleIds").isJsonArray() ? b.getAsJsonArray("styleIds") : new JsonArray();
        List<Integer> styleIds = new ArrayList<>();
        for (JsonElement e : styles) {
            styleIds.add(e.getAsInt());
        }
        w.put("styleIds", styleIds);
        for (String part : new String[]{"lyric", "composition", "sing"}) {
            int rid = intOf(b, part + "Id");
            w.put(part + "Id", rid);
            w.put(part + "Resource", rid == 0 ? null : first("resource", r -> r.get("id").equals(rid)));
        }
        w.put("userInfo", map("userId", u.id, "nickName", u.nickName, "headImgUrl", MediaHosts.head(u.headImgUrl)));
        if (status == 1 && w.get("contractId") == null) {
            int contractId = id();
            String key = "contract/" + contractId + ".pdf";
            List<String> lines = new ArrayList<>();
            lines.add("Work ID: " + w.get("id") + "   Code: " + w.get("code"));
            lines.add("Work: " + w.get("name"));
            lines.add("Licence: " + (Integer.valueOf(1).equals(w.get("warrantType")) ? "exclusive" : "non-exclusive"));
            lines.add("Party A (author): user " + u.id);
            lines.add("Party B: the platform");
            STORE.objects.put(key, pdf("Work Licence Agreement", lines));
            STORE.table("contract").add(map("id", contractId, "name", w.get("name") + "授权协议", "status", 1,
                    "partyAId", u.id, "partyAName", u.nickName, "partyASignState", 0, "partyBId", 0, "partyBName", "平台",
                    "partyBSignState", 1, "content", BASE + "oss/" + key, "targetType", "发布作品", "targetId", w.get("id"),
                    "createTime", now()));
            w.put("contractId", contractId);
        }
        return w;
    }

    /** A work's detail with its styles ({id, name}) beside their ids. */
    private static Map<String, Object> withStyles(Map<String, Object> w) {
        Map<String, Object> v = new LinkedHashMap<>(w);
        List<?> ids = w.get("styleIds") instanceof List ? (List<?>) w.get("styleIds") : new ArrayList<>();
        List<Object> styles = new ArrayList<>();
        for (Map<String, Object> g : STORE.table("styleGroup")) {
            for (Object c : (List<?>) g.get("children")) {
                if (ids.contains(((Map<?, ?>) c).get("id"))) {
                    styles.add(c);
                }
            }
        }
        v.put("styles", styles);
        return v;
    }

    private static Map<String, Object> ownWork(Store.User u, int id) throws Refused {
        Map<String, Object> w = first("work", x -> x.get("id").equals(id) && Integer.valueOf(u.id).equals(x.get("userId")) && state(x) != 3);
        if (w == null) {
            throw new Refused(404, "1201", "作品不存在");
        }
        return w;
    }

    private static Map<String, Object> ownIncome(Req req) throws Refused {
        Store.User u = req.user();
        int id = intOf(req.json(), "id");
        Map<String, Object> i = first("income", x -> x.get("id").equals(id));
        if (i == null) {
            throw new Refused(404, "1212", "创作者不存在");
        }
        ownWork(u, (Integer) i.get("workId"));
        if (i.get("milianRegisterId") != null) {
            throw new Refused(400, "1213", "已申请版权保护，不能修改");
        }
        return i;
    }

    /** 100 minus the shares given out on the work, leaving out the income skip. */
    private static double balance(int workId, int skip) {
        double given = 0;
        for (Map<String, Object> i : where("income", x -> x.get("workId").equals(workId) && !x.get("id").equals(skip))) {
            given += ((Number) i.get("equityRatio")).doubleValue();
        }
        return Math.round((100 - given) * 100) / 100.0;
    }

    private static double ratio(JsonObject b, double balance) throws Refused {
        double ratio = b.has("equityRatio") ? b.get("equityRatio").getAsDouble() : 0;
        if (ratio <= 0 || ratio > balance) {
            throw new Refused(400, "1214", "权益比例设置不正确");
        }
        return ratio;
    }

    private static void fillIncome(Map<String, Object> i, JsonObject b, double ratio) {
        i.put("equityRatio", ratio);
        i.put("roleType", intOf(b, "roleType"));
        i.put("roleExtra", str(b, "roleExtra"));
    }

    private static int state(Map<String, Object> w) {
        return ((Number) w.getOrDefault("mineState", 0)).intValue();
    }

    /** The public address of an uploaded object key; addresses stay as they are. */
    static String url(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) {
            return key;
        }
        return BASE + "oss/" + (key.startsWith("/") ? key.substring(1) : key);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int intOf(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> all = STORE.table(table);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (all) {
            for (Map<String, Object> m : all) {
                if (p.test(m)) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    static Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> found = where(table, p);
        return found.isEmpty() ? null : found.get(0);
    }

    static synchronized int id() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Reference data: music styles, the copyright banner and its notice. */
    private static void seed() {
        String[][] styles = {{"流行", "民谣", "摇滚", "说唱"}, {"古风", "电子", "爵士"}};
        String[] groups = {"主流曲风", "其他曲风"};
        int sid = 1;
        for (int g = 0; g < groups.length; g++) {
            List<Object> children = new ArrayList<>();
            for (String s : styles[g]) {
                children.add(map("id", sid++, "name", s));
            }
            STORE.table("styleGroup").add(map("id", g + 1, "name", groups[g], "children", children));
        }
        STORE.table("advise").add(map("id", 1, "position", 1, "name", "版权公示", "pic", BASE + "h5/banner/copyright",
                "link", BASE + "h5/copyright"));
        STORE.table("article").add(map("id", 41, "content", "<p>版权公示：已登记作品在此公示，如有异议请联系平台。</p>"));
    }
}
