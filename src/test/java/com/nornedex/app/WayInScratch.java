package com.nornedex.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.*;
import java.util.*;
import android.view.*;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;

@RunWith(RobolectricTestRunner.class)
public class WayInScratch {
    @Test
    public void run() throws Exception {
        backend.BackendServer.Store.User u = backend.BackendServer.STORE.userForPhone("13712340009");
        u.nickName = "老王"; u.withRole = true; u.token = "tt9"; backend.BackendServer.STORE.byToken.put("tt9", u);
        UserSession.saveToken(u.token);
        User user = new User(); user.setId(u.id); user.setNickName(u.nickName); user.setWithRole(true);
        UserSession.saveUser(user);
        AppDriver app = new AppDriver().start();
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_task", 0);
        System.out.println(app.screen());
        app.back();
        app.tap("layout_tab_mine", 0);
        app.tap("layout_setting", 0);
        System.out.println(app.screen());
        app.tap("layout_logout", 0);
        System.out.println(app.screen());
        System.out.println("SESSION " + UserSession.getCurrentUser() + " " + UserSession.getToken() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
