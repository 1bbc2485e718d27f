package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.ui.mine.MyContractDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ContractSignJobTest {
    @Test
    public void signsAContractByHandFromMyContracts() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BackendServer.Store.User me = SearchMessageJobsTest.signIn("13900001501", "签约人");
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("userId", me.id);
        cert.put("idType", 1);
        cert.put("name", "张三");
        cert.put("icn", "11010119900307123X");
        cert.put("status", 3);
        BackendServer.STORE.table("certify").add(cert);
        // publishing a work gives its author a licence contract to sign
        SearchMessageJobsTest.post(me, "/work/create", "{\"name\":\"晚风\",\"lyricId\":1,\"status\":1}");
        Map<String, Object> contract = SearchMessageJobsTest.row("contract", "name", "晚风授权协议");

        AppDriver app = new AppDriver().start();
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_contract", 0);
        app.tap("tv_sign", 0);
        assertTrue(app.current() instanceof MyContractDetailActivity);
        app.tap("btn_sign", 0);

        View pad = app.find("signature_pad", 0);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int i = 1; i < 30; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 50 + i * 10, 50 + (i % 5) * 12, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 340, 60, 0));
        app.tap("signature_completeButton", 0);
        app.tap("确认签名", 0);
        for (int i = 0; i < 20 && !Integer.valueOf(2).equals(contract.get("status")); i++) app.settle();

        assertTrue(app.current() instanceof MyContractDetailActivity);
        assertEquals(2, contract.get("status"));
        assertEquals("已生效", ((TextView) app.find("tv_status", 0)).getText().toString());
    }
}
