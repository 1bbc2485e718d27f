/*
 * Bottom sheet offering three cover sources, each of which reports a fixed integer code to an
 * optional callback and then closes. show() attaches the callback through the chained setCallback
 * before displaying, and destroy-on-dismiss gives every call a new instance.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

// 选择封面类型的弹窗
public class ScriptChooseCoverTypePopup extends BottomPopupView {

    /**
     * Optional. When it is null, each choice only calls dismiss().
     */
    private CoverTypeCallback callback;

    // 构造函数
    public ScriptChooseCoverTypePopup(@NonNull Context context) {
        super(context);
    }

    // 供外部调用展示弹窗的方法
    public static BasePopupView show(Context context, CoverTypeCallback callback) {
        // setCallback returns the popup itself, which lets it be chained inside asCustom.
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new ScriptChooseCoverTypePopup(context).setCallback(callback))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 初始化弹窗中的视图，并绑定点击事件
        TextView tv_choose_video = findViewById(R.id.tv_choose_video); // 选择视频封面
        TextView tv_choose_camera = findViewById(R.id.tv_choose_camera); // 选择摄像头拍摄封面
        TextView tv_choose_album = findViewById(R.id.tv_choose_album); // 从相册选择封面

        tv_choose_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(). The codes 1, 2 and 3 must match the ones
                // documented on CoverTypeCallback.
                if (callback != null) {
                    callback.onCoverTypeSelected(1); // 选择视频作为封面
                }
                dismiss(); // 隐藏弹窗
            }
        });

        tv_choose_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCoverTypeSelected(2); // 摄像头拍摄作为封面
                }
                dismiss();
            }
        });

        tv_choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCoverTypeSelected(3); // 从相册选择作为封面
                }
                dismiss();
            }
        });
    }

    /**
     * The field is read only at click time, so the callback can be replaced at any point before a
     * choice is made.
     */
    public ScriptChooseCoverTypePopup setCallback(CoverTypeCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // 返回弹窗布局的资源ID
        return R.layout.popup_script_choose_cover_type;
    }

    // 定义回调接口，用于处理用户选择的封面类型
    public interface CoverTypeCallback {

        void onCoverTypeSelected(int type); // type=1: 视频封面, type=2: 摄像头拍摄封面, type=3: 相册选取封面
    }
}
