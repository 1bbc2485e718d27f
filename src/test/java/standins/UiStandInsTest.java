package standins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
/** The UI library stand-ins in stubs/ doing their work: XPopup popups, DialogV3 dialogs, SmartRefreshLayout. */
public class UiStandInsTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }

    public static class ListPopup extends BottomPopupView {
        final List<String> events = new ArrayList<>();

        public ListPopup(Host host) {
            super(host);
        }

        @Override
        protected int getImplLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ((TextView) findViewById(android.R.id.text1)).setText("popup body");
            events.add("create");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            events.add("destroy");
        }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<TextView> texts(View view, String text, List<TextView> out) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text, out);
        }
        return out;
    }

    private static TextView find(Host host, String text) {
        List<TextView> found = texts(host.getWindow().getDecorView(), text, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void popupShowsItsLayoutAndGoesOnDismissOrBack() {
        Host host = host();
        ListPopup popup = new ListPopup(host);
        List<String> callbacks = new ArrayList<>();
        BasePopupView shown = new XPopup.Builder(host).isDestroyOnDismiss(true).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                callbacks.add("dismiss");
            }
        }).asCustom(popup).show();
        assertTrue(shown.isShow());
        assertNotNull(find(host, "popup body"));
        host.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(popup.isShow());
        assertNull(find(host, "popup body"));
        assertEquals(List.of("create", "destroy"), popup.events);
        assertEquals(List.of("dismiss"), callbacks);

        LoadingPopupView loading = new XPopup.Builder(host).dismissOnBackPressed(false).asLoading("加载中...");
        loading.show();
        loading.setTitle("50%");
        assertNotNull(find(host, "50%"));
        host.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(loading.isShow());
        loading.dismiss();
        assertNull(find(host, "50%"));
    }

    @Test
    public void messageAndInputDialogsHandTheirButtonsToTheListeners() {
        Host host = host();
        List<String> clicks = new ArrayList<>();
        MessageDialog.show(host, "提示", "确定要删除吗？", "确定", "取消")
                .setOnOkButtonClickListener((dialog, v) -> clicks.add("ok") && false);
        assertNotNull(find(host, "确定要删除吗？"));
        find(host, "确定").performClick();
        assertEquals(List.of("ok"), clicks);
        assertNull(find(host, "确定要删除吗？"));

        InputDialog.show(host, "修改", "介绍", "确定", "取消").setInputText("old")
                .setOnOkButtonClickListener((dialog, v, text) -> clicks.add(text) && false);
        List<EditText> fields = new ArrayList<>();
        View decor = host.getWindow().getDecorView();
        collectEdits(decor, fields);
        fields.get(0).setText("new intro");
        find(host, "确定").performClick();
        assertEquals(List.of("ok", "new intro"), clicks);

        WaitDialog.show(host, "上传中");
        assertNotNull(find(host, "上传中"));
        TipDialog.dismiss();
        assertNull(find(host, "上传中"));
    }

    private static void collectEdits(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectEdits(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void refreshLayoutRefreshesAndLoadsMoreUntilNoMoreData() {
        Host host = host();
        SmartRefreshLayout layout = new SmartRefreshLayout(host);
        layout.addView(new TextView(host), new ViewGroup.LayoutParams(-1, -1));
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(layout);
        List<String> calls = new ArrayList<>();
        layout.setOnRefreshListener(l -> calls.add("refresh"));
        layout.setOnLoadMoreListener(l -> calls.add("load"));
        assertTrue(layout.autoRefresh());
        idle(10);
        assertEquals(List.of("refresh"), calls);
        assertNotNull(find(host, "Refreshing..."));
        layout.finishRefresh();
        idle(1000);
        assertTrue(layout.autoLoadMore());
        assertEquals(List.of("refresh", "load"), calls);
        layout.finishLoadMoreWithNoMoreData();
        idle(1000);
        assertNotNull(find(host, "No more data"));
        assertFalse(layout.autoLoadMore());
        layout.resetNoMoreData();
        assertTrue(layout.autoLoadMore());
    }
}
