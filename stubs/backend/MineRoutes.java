// Stand-in for the app's backend (not to be had): the routes of the "Me" area (profile, binds, identity, musicians, follows, wallet, points, sound coins, payments, my works/tasks/contracts, feedback).
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.STORE;
import static backend.BackendServer.page;
import static backend.BackendServer.route;

/**
 * Per user ("Mine"): wallet balance, points, pay password, third-party binds, certification,
 * background, tags. Records live in STORE tables: balanceRecord, integralRecord, soundCoinRecord,
 * follow, collect, prize, order, contract, certify, feedback, report, work, task, taskApply,
 * musician. SMS codes are logged like the login codes. Payments through Alipay or WeChat stay
 * unpaid (their SDK stand-ins never confirm); only a balance payment completes, and only when
 * the balance covers the order. A withdrawal above 5 yuan in total needs a passed identity
 * certification, and every withdrawal needs the pay password.
 */
public final class MineRoutes {
    public static final class Mine {
        public double balance;
        public int points;
        public String payPassword;
        public final List<Map<String, Object>> binds = new ArrayList<>();
        String headBackground;
        double withdrawn;
        public List<Integer> tags = new ArrayList<>();
    }

    private static final Map<Integer, Mine> MINE = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int nextId = 1;

    private MineRoutes() {
    }

    public static Mine mine(int userId) {
        return MINE.computeIfAbsent(userId, k -> new Mine());
    }

    static void register() {
        // The full profile of the signed-in user (the base fields plus wallet, counts and states).
        route("GET", "/mine/info", req -> info(req.user()));
        route("POST", "/mine/background/update", req -> {
            String bg = req.str("headBackground");
            if (bg == null || bg.isEmpty()) {
                throw new Refused(400, "1020", "图片错误");
            }
            mine(req.user().id).headBackground = bg;
            return null;
        });
        route("POST", "/user/introduce/update", req -> {
            String intro = req.str("introduce");
            if (intro == null || intro.trim().isEmpty() || intro.trim().length() > 30) {
                throw new Refused(400, "1012", "请输入不超过30个字的简介");
            }
            req.user().introduction = intro;
            return null;
        });
        route("POST", "/user/sound/update", req -> {
            req.user().sound = req.str("sound");
            return null;
        });

        // Tags: two groups, each with its tags; saving replaces the user's tags.
        route("GET", "/userTagData/tagsType", req -> STORE.table("userTagType"));
        route("GET", "/userTagData/selectByType", req -> where("userTag", t -> t.get("type").equals(req.intQuery("type", 0))));
        route("POST", "/userTagData/save", req -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : array(req)) {
                ids.add(e.getAsInt());
            }
            mine(req.user().id).tags = ids;
            return null;
        });

        // Third-party accounts: type 2 WeChat, 3 QQ, 5 Alipay; one account per type.
        route("POST", "/user/third/bind", req -> {
            Mine m = mine(req.user().id);
            int type = intOf(req.json(), "type");
            synchronized (m) {
                for (Map<String, Object> b : m.binds) {
                    if (b.get("type").equals(type)) {
                        throw new Refused(400, "1030", "该账号已绑定");
                    }
                }
                if (req.str("token") == null || req.str("token").isEmpty()) {
                    throw new Refused(400, "1031", "授权失败");
                }
                m.binds.add(map("type", type, "token", req.str("token"), "thirdInfo", req.str("thirdInfo")));
            }
            return null;
        });
        route("POST", "/user/third/unbind", req -> {
            Mine m = mine(req.user().id);
            int type = intOf(req.json(), "type");
            synchronized (m) {
                if (!m.binds.removeIf(b -> b.get("type").equals(type))) {
                    throw new Refused(400, "1032", "未绑定该账号");
                }
            }
            return null;
        });

        // Bound phone: a code to the new number, then the change with the code and the ID number.
        route("POST", "/sms/phone/update", req -> sendCode(req.str("phone")));
        route("POST", "/user/phone/update", req -> {
            Store.User u = req.user();
            String phone = req.str("phone");
            Map<String, Object> cert = certify(u.id, 1);
            if (cert == null || !Integer.valueOf(3).equals(cert.get("status"))
                    || !String.valueOf(cert.get("icn")).equalsIgnoreCase(req.str("icn"))) {
                throw new Refused(400, "1033", "证件号与实名认证信息不一致");
            }
            checkCode(phone, req.str("code"));
            if (STORE.byPhone.containsKey(phone)) {
                throw new Refused(400, "1034", "该手机号已被使用");
            }
            synchronized (STORE) {
                STORE.byPhone.remove(u.phone);
                u.phone = phone;
                STORE.byPhone.put(phone, u);
            }
            // The app takes code 1217 as the changed answer.
            throw new Refused(200, "1217", "修改手机号成功");
        });

        // Identity: the third-party check (name + 18-digit ID) passes at once and answers the page
        // that would run the face check; the document upload waits for review (status 1).
        route("POST", "/easySign/individualAuth", req -> {
            Store.User u = req.user();
            String name = req.str("userName");
            String icn = req.str("idCardNum");
            if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,20}") || icn == null || !icn.matches("\\d{17}[\\dXx]")) {
                throw new Refused(400, "1040", "姓名或身份证号有误");
            }
            Map<String, Object> c = saveCertify(u, 1, name, icn, 3);
            return map("authUrl", System.getProperty("app.baseUrl", "http://127.0.0.1:18900/") + "h5/easySign/auth/" + c.get("id"), "bizId", "biz" + c.get("id"));
        });
        route("POST", "/user/certify", req -> {
            JsonObject b = req.json();
            if (req.str("name") == null || req.str("icn") == null || req.str("frontImg") == null) {
                throw new Refused(400, "1041", "请完善认证信息");
            }
            Map<String, Object> c = saveCertify(req.user(), b.has("idType") ? b.get("idType").getAsInt() : 1,
                    req.str("name"), req.str("icn"), 1);
            for (String k : new String[]{"frontImg", "backImg", "validDate"}) {
                // the photos are uploaded objects: kept as the addresses the media host serves them at
                c.put(k, k.endsWith("Img") ? MediaHosts.address(MediaHosts.MEDIA_HOST, req.str(k)) : req.str(k));
            }
            return null;
        });
        route("GET", "/user/certify/info", req -> certify(req.user().id, req.intQuery("type", 1)));

        // Musicians: certification (code to the phone first), detail, works, styles, follow.
        route("POST", "/sms/bindConfirm", req -> sendCode(req.str("phone")));
        route("GET", "/musician/style/list", req -> STORE.table("musicianStyle"));
        route("POST", "/musician/certify", req -> {
            Store.User u = req.user();
            JsonObject b = req.json();
            checkCode(req.str("mobile"), req.str("code"));
            String intro = req.str("intro");
            if (req.str("name") == null || intro == null || intro.length() < 10 || intro.length() > 2000) {
                throw new Refused(400, "1050", "请完善音乐人信息");
            }
            Map<String, Object> m = musicianOf(u.id);
            if (m == null) {
                m = new LinkedHashMap<>();
                m.put("musicianId", id());
                m.put("userId", u.id);
                STORE.table("musician").add(m);
            }
            for (String k : new String[]{"name", "avatar", "background", "province", "city", "intro"}) {
                m.put(k, req.str(k));
            }
            m.put("phone", req.str("mobile"));
            m.put("roles", names("musicianRole", b.get("roleIds")));
            m.put("styles", names("musicianStyle", b.get("styleIds")));
            m.put("status", 1);
            m.put("fansCount", 0);
            return null;
        });
        route("GET", "/musician/detail", req -> {
            Map<String, Object> m = first("musician", x -> x.get("musicianId").equals(req.intQuery("id", 0)));
            if (m == null) {
                throw new Refused(404, "1051", "音乐人不存在");
            }
            Map<String, Object> r = new LinkedHashMap<>(m);
            r.put("avatar", WorkRoutes.url((String) m.get("avatar")));   // the pictures' keys as their addresses
            r.put("background", WorkRoutes.url((String) m.get("background")));
            r.put("followed", req.token != null && has("musicianFollow", req.user().id, m.get("musicianId")));
            r.put("fansCount", where("musicianFollow", f -> f.get("toUserId").equals(m.get("musicianId"))).size());
            return r;
        });
        route("GET", "/musician/works", req -> {
            Map<String, Object> m = first("musician", x -> x.get("musicianId").equals(req.intQuery("musicianId", req.intQuery("id", 0))));
            Object owner = m == null ? -1 : m.get("userId");
            return page(where("work", w -> owner.equals(w.get("userId")) && state(w) == 0), req);
        });
        route("POST", "/musician/follow", req -> follow("musicianFollow", req.user().id, intOf(req.json(), "musicianId"), true));
        route("POST", "/musician/follow/cancel", req -> follow("musicianFollow", req.user().id, intOf(req.json(), "musicianId"), false));

        // Another user's profile, follows and fans.
        route("GET", "/they/info", req -> {
            Store.User other = STORE.users.get(req.intQuery("userId", 0));
            if (other == null) {
                throw new Refused(404, "1404", "用户不存在");
            }
            Map<String, Object> r = info(other);
            r.remove("phone");
            r.remove("balance");
            r.remove("binds");
            r.put("followed", req.token != null && has("follow", req.user().id, other.id));
            return r;
        });
        // The older profile's tabs: that user's works and the groups they are a member of (joined: the caller's own membership).
        route("GET", "/they/works", req -> page(where("work", w -> Integer.valueOf(req.intQuery("userId", 0)).equals(w.get("userId")) && state(w) == 0)
                .stream().map(MineRoutes::workItem).collect(Collectors.toList()), req));
        route("GET", "/they/groups", req -> {
            Integer id = req.intQuery("userId", 0), me = req.token == null ? null : req.user().id;
            return page(groupsOf(id).stream().map(g -> {
                Map<String, Object> v = new LinkedHashMap<>(g);
                boolean joined = ((List<?>) g.get("memberIds")).contains(me);
                v.put("joined", joined);
                v.put("joinStatus", joined ? 3 : 0);
                return v;
            }).collect(Collectors.toList()), req);
        });
        route("POST", "/user/follow", req -> {
            Store.User u = req.user();
            int to = intOf(req.json(), "toUserId");
            if (to == u.id || !STORE.users.containsKey(to)) {
                throw new Refused(400, "1060", "不能关注该用户");
            }
            follow("follow", u.id, to, true);
            // where the follow was made from (a room: targetType 1, targetId the room), as the room's summary counts it
            Map<String, Object> f = first("follow", x -> x.get("fromUserId").equals(u.id) && x.get("toUserId").equals(to));
            f.put("targetId", intOf(req.json(), "targetId"));
            f.put("targetType", intOf(req.json(), "targetType"));
            return followRow(u.id, to);
        });
        route("POST", "/user/follow/cancel", req -> follow("follow", req.user().id, intOf(req.json(), "toUserId"), false));
        route("GET", "/mine/follow", req -> {
            int me = req.user().id;
            return page(rows(where("follow", f -> f.get("fromUserId").equals(me)), "toUserId", me), req);
        });
        route("GET", "/mine/fans", req -> {
            int me = req.user().id;
            return page(rows(where("follow", f -> f.get("toUserId").equals(me)), "fromUserId", me), req);
        });
        route("GET", "/interact/works/collect", req -> {
            int me = req.user().id;
            List<Map<String, Object>> works = new ArrayList<>();
            for (Map<String, Object> c : where("collect", c -> c.get("userId").equals(me))) {
                Map<String, Object> w = first("work", x -> x.get("id").equals(c.get("workId")));
                if (w != null) {
                    works.add(w);
                }
            }
            return page(works, req);
        });
        route("GET", "/mine/groups", req -> {
            int me = req.user().id;
            return page(groupsOf(me), req);
        });
        route("GET", "/mine/prize", req -> {
            int me = req.user().id;
            return page(where("prize", p -> p.get("userId").equals(me)), req);
        });

        // Pay password: a code to the bound phone, then code + ID number (when certified) + password.
        route("POST", "/sms/pay/password", req -> sendCode(req.user().phone));
        route("POST", "/user/pay/password/set", req -> {
            Store.User u = req.user();
            checkCode(u.phone, req.str("code"));
            String pw = req.str("password");
            if (pw == null || !pw.matches("\\d{6}")) {
                throw new Refused(400, "1070", "支付密码为6位数字");
            }
            Map<String, Object> cert = certify(u.id, 1);
            if (cert != null && !String.valueOf(cert.get("icn")).equalsIgnoreCase(req.str("icn"))) {
                throw new Refused(400, "1033", "证件号与实名认证信息不一致");
            }
            mine(u.id).payPassword = pw;
            return null;
        });

        // Wallet.
        route("GET", "/balance/mine", req -> mine(req.user().id).balance);
        route("GET", "/balance/records", req -> records("balanceRecord", req));
        route("POST", "/balance/withdraw", req -> {
            Store.User u = req.user();
            Mine m = mine(u.id);
            JsonObject b = req.json();
            double amount = b.has("amount") ? b.get("amount").getAsDouble() : 0;
            synchronized (m) {
                if (m.payPassword == null) {
                    throw new Refused(400, "1080", "请先设置支付密码");
                }
                if (!m.payPassword.equals(req.str("payPassword"))) {
                    throw new Refused(400, "1081", "支付密码错误");
                }
                if (amount < 1 || amount > m.balance) {
                    throw new Refused(400, "1082", "提现金额有误");
                }
                Map<String, Object> cert = certify(u.id, 1);
                if (m.withdrawn + amount > 5 && (cert == null || !Integer.valueOf(3).equals(cert.get("status")))) {
                    throw new Refused(400, "1083", "请先完成实名认证");
                }
                int bindType = intOf(b, "payType") == 1 ? 2 : 5;
                if (m.binds.stream().noneMatch(x -> x.get("type").equals(bindType))) {
                    throw new Refused(400, "1084", "请先绑定提现账号");
                }
                m.balance -= amount;
                m.withdrawn += amount;
            }
            record("balanceRecord", u.id, 2, -amount, "提现");
            return null;
        });
        route("GET", "/integral/list", req -> records("integralRecord", req));
        route("GET", "/activity/list", req -> {
            String state = req.query.get("state");
            return page(where("activity", a -> state == null || state.isEmpty() || state.equals(String.valueOf(a.get("state")))), req);
        });

        // Sound coins and payments.
        route("GET", "/media/room/inApp/product/all", req -> STORE.table("coinProduct"));
        route("GET", "/soundCoin/record", req -> {
            int me = req.user().id;
            int type = req.intQuery("type", 0);
            return page(where("soundCoinRecord", r -> r.get("userId").equals(me) && (type == 0 || r.get("type").equals(type))), req);
        });
        route("POST", "/soundCoin/recharge", req -> {
            Store.User u = req.user();
            int productId = intOf(req.json(), "id");
            Map<String, Object> p = first("coinProduct", x -> x.get("id").equals(productId));
            if (p == null) {
                throw new Refused(400, "1090", "商品不存在");
            }
            Map<String, Object> o = map("id", id(), "orderNo", "SC" + System.currentTimeMillis() + RANDOM.nextInt(1000),
                    "orderType", 3, "orderObjId", productId, "orderFee", ((Number) p.get("price")).doubleValue(),
                    "payAmount", ((Number) p.get("price")).doubleValue(), "payStatus", 0, "status", 0, "userId", u.id,
                    "createTime", now());
            STORE.table("order").add(o);
            return o;
        });
        route("POST", "/alipay/app", req -> {
            Map<String, Object> o = order(req);
            return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + o.get("orderNo") + "\",\"total_amount\":\"" + o.get("orderFee") + "\"}";
        });
        route("POST", "/wxpay/app", req -> {
            Map<String, Object> o = order(req);
            JsonObject j = new JsonObject();
            for (String k : new String[]{"appid", "partnerid", "noncestr", "sign"}) {
                j.addProperty(k, "stand-in");
            }
            j.addProperty("prepayid", "wx" + o.get("orderNo"));
            j.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return j.toString();
        });
        route("POST", "/balance/pay", req -> {
            Map<String, Object> o = order(req);
            Mine m = mine(req.user().id);
            double fee = ((Number) o.get("orderFee")).doubleValue();
            synchronized (m) {
                if (m.balance < fee) {
                    throw new Refused(400, "1091", "余额不足");
                }
                m.balance -= fee;
                o.put("payStatus", 1);
                o.put("payType", 3);
                o.put("payTime", now());
            }
            record("balanceRecord", req.user().id, 2, -fee, "余额支付 " + o.get("orderNo"));
            return String.valueOf(o.get("orderNo"));
        });

        // My works: 0 public, 1 private draft, 2 recycle bin, 3 deleted.
        route("GET", "/mine/works", req -> myWorks(req, 0));
        route("GET", "/mine/works/draft", req -> myWorks(req, 1));
        route("GET", "/mine/works/recycle", req -> myWorks(req, 2));
        route("GET", "/mine/works/buy", req -> myWorks(req, 0, "buy"));
        route("GET", "/mine/works/sell", req -> myWorks(req, 0, "sell"));
        workAction("/mine/work/delete", -1, 3, 0);
        workAction("/mine/work/recycle", 0, 2, 0);
        workAction("/mine/work/recover", 2, 0, 0);
        statusAction("/mine/work/down", 1, 2);
        statusAction("/mine/work/up", 2, 1);
        workAction("/mine/work/top", 0, 0, 100);
        workAction("/mine/work/refresh", 0, 0, 100);
        workAction("/mine/work/recommend", 0, 0, 150);

        // My tasks and the tasks I applied to.
        route("GET", "/mine/task", req -> {
            int me = req.user().id;
            String kw = req.query.get("keywords");
            return page(where("task", t -> t.get("userId").equals(me) && !Boolean.TRUE.equals(t.get("deleted"))
                    && (kw == null || String.valueOf(t.get("name")).contains(kw))).stream()
                    .map(t -> {
                        Map<String, Object> v = taskView(t);
                        v.put("payStatus", TaskRoutes.paid(t) ? 1 : 0);
                        return v;
                    }).collect(Collectors.toList()), req);
        });
        route("POST", "/task/delete", req -> {
            int me = req.user().id;
            int id = intOf(req.json(), "id");
            Map<String, Object> t = first("task", x -> x.get("id").equals(id) && x.get("userId").equals(me));
            if (t == null) {
                throw new Refused(404, "1100", "任务不存在");
            }
            t.put("deleted", true);
            return null;
        });
        route("GET", "/mine/task/apply", req -> {
            int me = req.user().id;
            // isSigned: the submitter (the contract's party A) has signed the submission's contract.
            return page(where("taskApply", a -> a.get("userId").equals(me)).stream().map(a -> {
                Map<String, Object> v = new LinkedHashMap<>(a), c = first("contract", x -> x.get("id").equals(a.get("contractId")));
                v.put("isSigned", c != null && Integer.valueOf(1).equals(c.get("partyASignState")) ? 1 : 0);
                if (a.get("task") instanceof Map) v.put("task", taskView((Map<String, Object>) a.get("task")));
                return v;
            }).collect(Collectors.toList()), req);
        });
        route("POST", "/task/cancel", req -> {
            int me = req.user().id;
            int id = intOf(req.json(), "id");
            if (!STORE.table("taskApply").removeIf(a -> a.get("id").equals(id) && a.get("userId").equals(me))) {
                throw new Refused(404, "1101", "投稿不存在");
            }
            return null;
        });

        // Contracts: status 1 to sign, 2 in force, 3 expired; only an expired one may be deleted.
        route("GET", "/contract/list/mine", req -> {
            int me = req.user().id;
            String type = req.query.get("type");
            String kw = req.query.get("keywords");
            return page(where("contract", c -> party(c, me) && (type == null || type.isEmpty() || type.equals(String.valueOf(c.get("status"))))
                    && (kw == null || String.valueOf(c.get("name")).contains(kw))), req);
        });
        route("GET", "/contract/detail", req -> contract(req, req.intQuery("id", 0)));
        route("GET", "/contract/delete", req -> {
            Map<String, Object> c = contract(req, req.intQuery("id", 0));
            if (!Integer.valueOf(3).equals(c.get("status"))) {
                throw new Refused(400, "1111", "只能删除已失效的合同");
            }
            STORE.table("contract").remove(c);
            return null;
        });
        // Signing a contract (/contract/sign) is in SignRoutes.

        // Feedback and reports: options, then one entry per submission.
        route("GET", "/feedback/option", req -> STORE.table("feedbackOption"));
        route("GET", "/report/option", req -> STORE.table("reportOption"));
        route("POST", "/feedback/create", req -> submit("feedback", "feedbackOption", req));
        route("POST", "/report/create", req -> submit("report", "reportOption", req));

        seed();
    }

    private static Map<String, Object> info(Store.User u) {
        Mine m = mine(u.id);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", u.id);
        r.put("userId", u.id);
        r.put("phone", u.phone);
        r.put("nickName", u.nickName);
        r.put("headImgUrl", MediaHosts.head(u.headImgUrl));
        r.put("withRole", u.withRole);
        r.put("gender", u.gender);
        r.put("birthday", ProfileRoutes.profile(u).get("birthday"));
        r.put("moments", u.moments);
        r.put("introduction", u.introduction);
        r.put("sound", MediaHosts.address(MediaHosts.MEDIA_HOST, u.sound));
        r.put("headBackground", m.headBackground);
        r.put("balance", String.format("%.2f", m.balance));
        r.put("pointBalance", String.valueOf(m.points));
        r.put("integralTotal", m.points);
        int[] coins = VoiceRoomRoutes.coins(u.id);
        r.put("soundCoinBalance", coins[0]);
        r.put("giveSoundCoinBalance", coins[1]);
        r.put("totalSoundCoinBalance", coins[0] + coins[1]);
        r.put("followCount", where("follow", f -> f.get("fromUserId").equals(u.id)).size());
        r.put("fansCount", where("follow", f -> f.get("toUserId").equals(u.id)).size());
        r.put("collectCount", where("collect", c -> c.get("userId").equals(u.id)).size());
        r.put("workCount", where("work", w -> u.id == ((Number) w.getOrDefault("userId", -1)).intValue() && state(w) == 0).size());
        r.put("groupCount", groupsOf(u.id).size());
        synchronized (m) {
            r.put("binds", new ArrayList<>(m.binds));
        }
        Map<String, Object> cert = certify(u.id, 1);
        boolean passed = cert != null && Integer.valueOf(3).equals(cert.get("status"));
        r.put("certified", passed ? 1 : 0);
        r.put("iDCardCertified", passed);
        r.put("payPasswordSet", m.payPassword != null);
        r.put("withdrawalCertify", String.valueOf(m.withdrawn));
        Map<String, Object> mu = musicianOf(u.id);
        r.put("musicianCertifyState", mu == null ? 0 : mu.get("status"));
        r.put("musicianId", mu == null ? 0 : mu.get("musicianId"));
        List<String> tags = new ArrayList<>();
        for (Map<String, Object> t : STORE.table("userTag")) {
            if (m.tags.contains(t.get("id"))) {
                tags.add(String.valueOf(t.get("name")));
            }
        }
        r.put("userTags", tags);
        return r;
    }

    private static Object sendCode(String phone) throws Refused {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refused(400, "1002", "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        STORE.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
        BackendServer.log("SMS code for " + phone + ": " + code);
        return null;
    }

    private static void checkCode(String phone, String code) throws Refused {
        String[] sent = phone == null ? null : STORE.smsCodes.get(phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Refused(400, "1003", "验证码已失效，请重新获取");
        }
        if (!sent[0].equals(code)) {
            throw new Refused(400, "1001", "验证码错误");
        }
        STORE.smsCodes.remove(phone);
    }

    private static Map<String, Object> certify(int userId, int type) {
        return first("certify", c -> c.get("userId").equals(userId) && (Integer.valueOf(type).equals(c.get("idType")) || type == 1 && c.get("idType") == null));
    }

    private static Map<String, Object> saveCertify(Store.User u, int idType, String name, String icn, int status) {
        Map<String, Object> c = first("certify", x -> x.get("userId").equals(u.id) && Integer.valueOf(idType).equals(x.get("idType")));
        if (c == null) {
            c = map("id", id(), "userId", u.id, "idType", idType);
            STORE.table("certify").add(c);
        }
        c.put("name", name);
        c.put("icn", icn);
        c.put("nickName", u.nickName);
        c.put("headImgUrl", MediaHosts.head(u.headImgUrl));
        c.put("phone", u.phone);
        c.put("status", status);
        return c;
    }

    private static Map<String, Object> musicianOf(int userId) {
        return first("musician", m -> Integer.valueOf(userId).equals(m.get("userId")));
    }

    private static List<String> names(String table, JsonElement ids) {
        List<String> names = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                Map<String, Object> r = first(table, x -> x.get("id").equals(e.getAsInt()));
                if (r != null) {
                    names.add(String.valueOf(r.get("name")));
                }
            }
        }
        return names;
    }

    private static Object follow(String table, int from, int to, boolean on) {
        synchronized (STORE.table(table)) {
            boolean had = has(table, from, to);
            if (on && !had) {
                STORE.table(table).add(map("fromUserId", from, "toUserId", to, "createTime", now()));
            } else if (!on) {
                STORE.table(table).removeIf(f -> f.get("fromUserId").equals(from) && f.get("toUserId").equals(to));
            }
        }
        return null;
    }

    static boolean has(String table, int from, Object to) {
        return first(table, f -> f.get("fromUserId").equals(from) && f.get("toUserId").equals(to)) != null;
    }

    /** Follow rows as the lists show them: the other user, and whether the follow is mutual. */
    private static List<Map<String, Object>> rows(List<Map<String, Object>> follows, String otherKey, int me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : follows) {
            int other = (Integer) f.get(otherKey);
            rows.add(followRow(me, other));
        }
        return rows;
    }

    private static Map<String, Object> followRow(int me, int other) {
        Store.User o = STORE.users.get(other);
        Map<String, Object> r = map("fromUserId", me, "toUserId", other, "otherId", other, "status", 1,
                "followEachOther", has("follow", me, other) && has("follow", other, me));
        if (o != null) {
            r.put("nickName", o.nickName);
            r.put("headImgUrl", MediaHosts.head(o.headImgUrl));
            r.put("moments", o.moments);
        }
        return r;
    }

    private static Map<String, Object> records(String table, Req req) throws Refused {
        int me = req.user().id;
        int type = req.intQuery("type", 0);
        return page(where(table, r -> r.get("userId").equals(me) && (type == 0 || r.get("type").equals(type))), req);
    }

    static void record(String table, int userId, int type, double amount, String remark) {
        STORE.table(table).add(0, map("userId", userId, "type", type, "amount", String.format("%.2f", Math.abs(amount)),
                "number", String.valueOf((int) Math.abs(amount)), "remark", remark, "label", remark, "createTime", now()));
    }

    private static Map<String, Object> order(Req req) throws Refused {
        int me = req.user().id;
        String no = req.str("orderNo");
        Map<String, Object> o = first("order", x -> x.get("orderNo").equals(no) && x.get("userId").equals(me));
        if (o == null) {
            throw new Refused(404, "1092", "订单不存在");
        }
        if (Integer.valueOf(1).equals(o.get("payStatus"))) {
            throw new Refused(400, "1093", "订单已支付");
        }
        return o;
    }

    private static int state(Map<String, Object> work) {
        return ((Number) work.getOrDefault("mineState", 0)).intValue();
    }

    private static Map<String, Object> myWorks(Req req, int state) throws Refused {
        return myWorks(req, state, null);
    }

    private static Map<String, Object> myWorks(Req req, int state, String trade) throws Refused {
        int me = req.user().id;
        String kw = req.query.get("keywords");
        int type = req.intQuery("type", 0);
        return page(where("work", w -> Integer.valueOf(me).equals(w.get("userId")) && state(w) == state
                && (trade == null || trade.equals(w.get("trade")))
                && (kw == null || String.valueOf(w.get("name")).contains(kw))
                && (type <= 0 || type >= KINDS.length || KINDS[type].equals(typeText(w)) || type == 5 && typeText(w).endsWith("唱"))), req);
    }

    /** The kinds a list of my works is narrowed to (0 全部): 1 原创 (完整), 2 词, 3 曲, 4 词+曲, 5 演唱 (any with 唱 but 完整). */
    private static final String[] KINDS = {"", "完整", "词", "曲", "词+曲", "唱"};

    /** A work's kind by the parts it holds, as Work.getTypeText reads them. */
    private static String typeText(Map<String, Object> w) {
        boolean l = holds(w, "lyricId"), c = holds(w, "compositionId"), s = holds(w, "singId");
        return l && c && s ? "完整" : l && c ? "词+曲" : l && s ? "词+唱" : c && s ? "曲+唱" : l ? "词" : c ? "曲" : s ? "唱" : "";
    }

    private static boolean holds(Map<String, Object> w, String partId) {
        return w.get(partId) instanceof Number && ((Number) w.get(partId)).intValue() > 0;
    }

    /** A work as the list bean WorkItem reads it: with its kind, and its author's name and head. */
    private static Map<String, Object> workItem(Map<String, Object> w) {
        Map<String, Object> v = new LinkedHashMap<>(w);
        v.put("typeText", typeText(w));
        v.put("original", "完整".equals(typeText(w)));
        v.put("withLyricComposition", holds(w, "lyricId") && holds(w, "compositionId"));
        Store.User u = STORE.users.get(w.get("userId"));
        v.put("userNickName", u == null ? "" : u.nickName);
        v.put("userHeadImgUrl", u == null ? null : MediaHosts.head(u.headImgUrl));
        return v;
    }

    /** 下架 and 上架 turn the caller's work from one status (1 online, 2 offline, as the works row reads it) to the other. */
    private static void statusAction(String path, int from, int to) {
        route("POST", path, req -> {
            Store.User u = req.user();
            int id = intOf(req.json(), "id");
            Map<String, Object> w = first("work", x -> x.get("id").equals(id) && Integer.valueOf(u.id).equals(x.get("userId")));
            if (w == null || state(w) == 3 || !Integer.valueOf(from).equals(w.get("status"))) {
                throw new Refused(400, "1120", "作品状态不允许该操作");
            }
            w.put("status", to);
            return null;
        });
    }

    /** A work action moves the caller's work from one state (-1: any but deleted) to another, or spends points on it. */
    private static void workAction(String path, int from, int to, int points) {
        route("POST", path, req -> {
            Store.User u = req.user();
            int id = intOf(req.json(), "id");
            Map<String, Object> w = first("work", x -> x.get("id").equals(id) && Integer.valueOf(u.id).equals(x.get("userId")));
            if (w == null || state(w) == 3 || from >= 0 && state(w) != from) {
                throw new Refused(400, "1120", "作品状态不允许该操作");
            }
            if (points > 0) {
                Mine m = mine(u.id);
                synchronized (m) {
                    if (m.points < points) {
                        throw new Refused(400, "1121", "积分不足");
                    }
                    m.points -= points;
                }
                record("integralRecord", u.id, 2, -points, path.endsWith("top") ? "作品置顶" : path.endsWith("refresh") ? "作品刷新" : "推荐到首页");
                w.put(path.substring(path.lastIndexOf('/') + 1) + "Time", now());
                if (path.endsWith("top")) w.put("top", true);   // the works row's 置顶 tag
            }
            w.put("mineState", to);
            return null;
        });
    }

    /** A task whose work was chosen (state 4) has ended: status 2, as the task rows read it (1 runs). */
    private static Map<String, Object> taskView(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        if (((Number) t.getOrDefault("state", 0)).intValue() >= 4) v.put("status", 2);
        return v;
    }

    /** The groups that user is a member of. */
    static List<Map<String, Object>> groupsOf(Object userId) {
        return where("group", g -> g.get("memberIds") instanceof List && ((List<?>) g.get("memberIds")).contains(userId));
    }

    private static boolean party(Map<String, Object> c, int me) {
        return Integer.valueOf(me).equals(c.get("partyAId")) || Integer.valueOf(me).equals(c.get("partyBId"));
    }

    private static Map<String, Object> contract(Req req, int id) throws Refused {
        int me = req.user().id;
        Map<String, Object> c = first("contract", x -> x.get("id").equals(id) && party(x, me));
        if (c == null) {
            throw new Refused(404, "1110", "合同不存在");
        }
        return c;
    }

    private static Object submit(String table, String options, Req req) throws Refused {
        JsonObject b = req.json();
        String content = req.str("content");
        int option = intOf(b, "optionId");
        if (first(options, o -> o.get("id").equals(option)) == null) {
            throw new Refused(400, "1130", "请选择类型");
        }
        if (content == null || content.trim().isEmpty()) {
            throw new Refused(400, "1131", "请填写内容");
        }
        Map<String, Object> r = map("id", id(), "userId", req.user().id, "optionId", option, "content", content,
                "mediaUrl", req.str("mediaUrl"), "targetId", intOf(b, "targetId"), "targetType", intOf(b, "targetType"),
                "phone", req.str("phone"), "handleStatus", 0, "createTime", now());
        STORE.table(table).add(r);
        BackendServer.log(table + " " + r);
        return null;
    }

    private static List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> all = STORE.table(table);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (all) {
            for (Map<String, Object> r : all) {
                if (p.test(r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private static Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> found = where(table, p);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray array(Req req) {
        JsonElement e = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static synchronized int id() {
        return nextId++;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Reference data: musician styles, user tags, coin products, feedback and report options. */
    private static void seed() {
        String[] styles = {"流行", "民谣", "摇滚", "电子", "古风"};
        for (int i = 0; i < styles.length; i++) {
            STORE.table("musicianStyle").add(map("id", i + 1, "name", styles[i]));
        }
        String[][] tags = {{"唱歌", "作词", "作曲"}, {"流行", "民谣", "说唱"}};
        for (int t = 0; t < tags.length; t++) {
            STORE.table("userTagType").add(map("id", t + 1, "name", t == 0 ? "技能" : "风格"));
            for (String name : tags[t]) {
                STORE.table("userTag").add(map("id", id(), "type", t + 1, "name", name));
            }
        }
        int[][] products = {{6, 60}, {30, 300}, {98, 980}, {298, 2980}};
        for (int[] p : products) {
            STORE.table("coinProduct").add(map("id", id(), "productId", "coin" + p[1], "productName", p[1] + "声币",
                    "price", p[0], "localPrice", p[0], "productTotalNum", p[1], "giftProductNum", 0, "platform", 1, "status", 1));
        }
        String[] feedback = {"功能建议", "内容问题", "账号问题", "其他"};
        String[] report = {"色情低俗", "政治敏感", "广告骚扰", "侵权抄袭", "其他"};
        for (String f : feedback) {
            STORE.table("feedbackOption").add(map("id", id(), "name", f));
        }
        for (String r : report) {
            STORE.table("reportOption").add(map("id", id(), "name", r));
        }
    }
}
