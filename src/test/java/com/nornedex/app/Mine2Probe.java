package com.nornedex.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer.Store;

@RunWith(RobolectricTestRunner.class)
public class Mine2Probe {
    static String read() {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/mine2/probe.txt")));
        } catch (Exception e) {
            return "";
        }
    }

    static int seq;
    static Store.User user(String nick) {
        Store.User u = backend.BackendServer.STORE.userForPhone(String.format("1360%03d%04d", System.nanoTime() % 1000, ++seq));
        u.nickName = nick; u.token = "t" + u.phone; backend.BackendServer.STORE.byToken.put(u.token, u); return u;
    }
    static Store.User signIn(String nick) {
        Store.User u = user(nick);
        com.nornedex.app.config.UserSession.saveToken(u.token);
        com.nornedex.app.bean.User user = new com.nornedex.app.bean.User(); user.setId(u.id); user.setNickName(nick);
        com.nornedex.app.config.UserSession.saveUser(user); return u;
    }
    static java.util.Map<String, Object> row(String table, Object... kv) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        backend.BackendServer.STORE.table(table).add(m); return m;
    }
    @Test
    public void probe() {
        Store.User me = signIn("探针");
        Store.User owner = user("林乐手");
        row("musician", "musicianId", 9000 + owner.id, "userId", owner.id, "name", "林乐手" + owner.id, "status", 3,
                "fansCount", 0, "worksCount", 0, "roles", Arrays.asList("作曲"));
        AppDriver app = new AppDriver().start();
        for (String s : read().split("\n")) {
            if (s.isEmpty()) continue;
            String[] w = s.split(" ", 3);
            if (w[0].equals("tap")) System.out.println(app.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0));
            if (w[0].equals("back")) app.back();
            if (w[0].equals("type")) app.type(w[1], w[2]);
            if (w[0].equals("musicians")) { app.find("include_musician_zone", 0).findViewById(R.id.tv_top_more).performClick(); app.settle(); }
            String sc = app.screen();
            int i = sc.lastIndexOf("\n      FitWindowsLinearLayout #action_bar_root");
            System.out.println(">> " + s + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " nick=" + me.nickName + "\n" + sc.substring(0, sc.indexOf('\n')) + (i < 0 ? sc : sc.substring(i)));
        }
    }
}
