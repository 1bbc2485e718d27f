package com.nornedex.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WayInScratch {
    @Test
    public void run() throws Exception {
        backend.BackendServer.Store.User u = backend.BackendServer.STORE.userForPhone("13712340009");
        u.nickName = "老王";
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        app.type("phone", "13712340009");
        app.tap("cb_agree_protocol", 0);
        app.tap("submit_btn", 0);
        app.type("view_verification_code", backend.BackendServer.STORE.smsCodes.get("13712340009")[0]);
        app.repl(new BufferedReader(new InputStreamReader(System.in)), System.out, new File("/tmp/wayin/screens"));
    }
}
