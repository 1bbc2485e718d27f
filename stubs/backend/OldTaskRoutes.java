// Stand-in for the app's backend (not to be had): the older task home page (/originality/json), computed from the tasks.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.STORE;
import static backend.BackendServer.route;
import static backend.WorkRoutes.map;
import static backend.WorkRoutes.where;

/**
 * /originality/json: banners (topics with a picture), the counts of listed tasks (free ones "GY", paid ones "pay";
 * start = still open, end = a winner chosen), all topics ("special"), the newest tasks ("recomment") and the tasks
 * with the most submissions ("rankList").
 */
final class OldTaskRoutes {

    private OldTaskRoutes() {
    }

    static void register() {
        route("GET", "/originality/json", req -> {
            List<Map<String, Object>> tasks = where("task", t -> !Boolean.TRUE.equals(t.get("deleted")) && TaskRoutes.paid(t));
            int gy = 0, gyStart = 0, gyEnd = 0, pay = 0, payEnd = 0;
            double amount = 0;
            Set<Object> partakers = new HashSet<>();
            int comments = 0;
            for (Map<String, Object> t : tasks) {
                boolean free = (int) t.get("deposit") == 0;
                boolean ended = (int) t.get("state") >= 4;
                if (free) {
                    gy++;
                    if (ended) gyEnd++; else gyStart++;
                } else {
                    pay++;
                    if (ended) payEnd++;
                }
                amount += (int) t.get("deposit");
                for (Map<String, Object> a : TaskRoutes.applies(t)) partakers.add(a.get("userId"));
                comments += where("comment", c -> "task".equals(c.get("kind")) && c.get("targetId").equals(t.get("id"))).size();
            }
            List<Object> banner = new ArrayList<>();
            for (Map<String, Object> topic : STORE.table("taskTopic")) {
                if (topic.get("image") != null) banner.add(map("img", topic.get("image"), "toUrl", topic.get("toUrl")));
            }
            List<Map<String, Object>> newest = new ArrayList<>(tasks);
            newest.sort(Comparator.comparingLong((Map<String, Object> t) -> (long) t.get("created")).reversed());
            List<Object> recomment = new ArrayList<>();
            for (Map<String, Object> t : newest.subList(0, Math.min(9, newest.size()))) {
                Map<String, Object> owner = TaskRoutes.avatar((int) t.get("userId"));
                recomment.add(map("id", t.get("id"), "title", t.get("name"), "intro", t.get("intro"),
                        "money", String.valueOf(t.get("deposit")), "nikeName", owner.get("nickName"), "headImageUrl", owner.get("headImgUrl")));
            }
            List<Map<String, Object>> ranked = new ArrayList<>(tasks);
            ranked.sort(Comparator.comparingInt((Map<String, Object> t) -> TaskRoutes.applies(t).size()).reversed());
            List<Object> rank = new ArrayList<>();
            for (Map<String, Object> t : ranked.subList(0, Math.min(10, ranked.size()))) {
                rank.add(map("id", t.get("id"), "img", t.get("image"), "intro", t.get("name"), "money", t.get("deposit"),
                        "tgCount", TaskRoutes.applies(t).size(), "type", t.get("type"),
                        "audio", t.get("singUrl") != null ? t.get("singUrl") : t.get("compositionUrl")));
            }
            return new BackendServer.Bare(map("banner", banner, "special", STORE.table("taskTopic"), "recomment", recomment, "rankList", rank,
                    "demandStatistics", map("total", tasks.size(), "GYCount", gy, "payCount", pay,
                            "totalAmount", String.format("%.2f", amount), "GYStart", gyStart, "GYEnd", gyEnd, "payEnd", payEnd,
                            "partakeNumber", partakers.size(), "commentCount", comments)));
        });
    }
}
