/*
 * Bottom popup that loads a list of musician roles or styles from the API into a selectable list
 * and returns the chosen items through RoleSelectListener. The mode given at construction picks
 * the request and the title: 1 loads the style list, and any other value loads the role list.
 * onCreate creates the adapter empty, starts the request and fills the adapter when data arrives;
 * the title bar's right text then reads the adapter's selection. The pending request is kept so
 * onDestroy can cancel it.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.MusicianRoleBean;
import com.nornedex.app.ui.adapter.MusicianRoleChooseAdapter;
import com.nornedex.app.utils.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class MusicianRoleChoosePopup extends BottomPopupView {
    /**
     * onCreate sets one of roleCall and styleCall, chosen by mode, and leaves the other null.
     */
    private Call<ArrayModel<MusicianRoleBean>> roleCall;
    private Call<ArrayModel<MusicianRoleBean>> styleCall;
    private MusicianRoleChooseAdapter adapter;
    /**
     * Defaults to 0, which loads roles; only 1 switches to styles.
     */
    private int mode = 0;
    private RoleSelectListener listener;

    public MusicianRoleChoosePopup(@NonNull Context context, int mode, RoleSelectListener listener) {
        super(context);

        this.mode = mode;
        this.listener = listener;
    }

    /**
     * A tap outside dismisses it, and the instance is kept rather than destroyed on dismiss.
     */
    public static BasePopupView showPopup(Context ctx, int mode, RoleSelectListener listener) {
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(new MusicianRoleChoosePopup(ctx, mode, listener))
                .show();
    }

    /**
     * Returns null until onCreate() has created the adapter, so callers must accept null.
     */
    private List<MusicianRoleBean> getSelectedData() {
        if (adapter != null){
            return adapter.getSelectedRoles();
        }
        return null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                // the title bar's right text confirms the selection
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT){
                    // Without a listener the confirm action does nothing, and dismiss() is not called
                    // either.
                    if (listener != null){
                        listener.onRolesSelected(getSelectedData());
                        dismiss();
                    }
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with a null list so the view is empty until the request returns and setList
        // replaces it.
        adapter = new MusicianRoleChooseAdapter(null);
        recyclerView.setAdapter(adapter);
        if (mode == 1){
            titleBar.getCenterTextView().setText("选择风格");
            styleCall = DefaultApiService.instance.musicianStyleList();
            // The callback fills the adapter only on non-empty data, so an empty or null response
            // leaves the list blank.
            ApiManager.getArray(styleCall, new NormalRequestCallBack<ArrayModel<MusicianRoleBean>>() {
                @Override
                public void success(ArrayModel<MusicianRoleBean> data) {
                    if (data != null && !data.isEmpty()){
                        adapter.setList(data.getData());
                    }
                }
            });
        }else {
            titleBar.getCenterTextView().setText("选择身份");
            roleCall = DefaultApiService.instance.musicianRoleList();
            ApiManager.getArray(roleCall, new NormalRequestCallBack<ArrayModel<MusicianRoleBean>>() {
                @Override
                public void success(ArrayModel<MusicianRoleBean> data) {
                    if (data != null && !data.isEmpty()){
                        adapter.setList(data.getData());
                    }
                }
            });
        }

    }

    @Override
    protected int getPopupHeight() {
        // Multiplying before dividing matters in integer math: on a 2000-pixel screen, 2000 * 2 =
        // 4000 and 4000 / 5 = 800, while 2/5 alone would be 0.
        return SizeUtils.getScreenHeight() * 2/5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Canceling aborts a pending Retrofit call; nulling the field makes a repeated onDestroy
        // skip it.
        if (roleCall != null){
            roleCall.cancel();
            roleCall = null;
        }
        if (styleCall != null){
            styleCall.cancel();
            styleCall = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_musician_role_choose;
    }

    /**
     * Called at most once per confirm click, right before the popup dismisses.
     */
    public interface RoleSelectListener {
        void onRolesSelected(List<MusicianRoleBean> roles);
    }

}
