package com.nornedex.app;

import android.view.KeyEvent;

import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchMessageJobsTest {
    static BackendServer.Store.User signIn(String phone, String nick) {
        BackendServer.Store.User u = BackendServer.STORE.userForPhone(phone);
        u.nickName = nick;
        if (u.token == null) {
            u.token = "t" + phone;
            BackendServer.STORE.byToken.put(u.token, u);
        }
        UserSession.saveToken(u.token);
        User user = new User();
        user.setId(u.id);
        user.setNickName(nick);
        UserSession.saveUser(user);
        return u;
    }

    @Test
    public void probe() throws Exception {
        signIn("13900001401", "搜索者"); BackendServer.STORE.userForPhone("13900001402").nickName = "歌手小林";
        AppDriver app = new AppDriver().start();
        for (String s : new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/search2/probe.txt"))).split("\n")) {
            if (s.isEmpty()) continue;
            String[] w = s.split(" ", 3);
            if (w[0].equals("tap")) System.out.println(app.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0));
            if (w[0].equals("back")) app.back();
            if (w[0].equals("type")) app.type(w[1], w[2]);
            if (w[0].equals("enter")) { app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); app.settle(); }
            String sc = app.screen(); int i = sc.lastIndexOf("FitWindowsLinearLayout #action_bar_root"); System.out.println(">> " + s + "\n" + sc.substring(0, sc.indexOf('\n')) + "\n" + (i < 0 ? sc : sc.substring(i)));
        }
    }
}
