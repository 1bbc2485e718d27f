/*
 * Dropdown anchored under a given view that lists filter tags in a LabelsView: a synthetic "所有"
 * entry first, then only the supplied tags whose status is 1. A click marks that single label,
 * passes the matching ScreenTag from displayTags to TagCallback and closes. show() builds a new
 * popup each time, so the list is rebuilt on every opening.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.tools.ScreenUtils;
import com.nornedex.app.R;
import com.nornedex.app.bean.ScreenTag;
import com.nornedex.app.view.LabelsView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

// 筛选标签的弹窗
public class ScriptSelectorTagPopup extends AttachPopupView {
    private List<ScreenTag> tags; // 可供选择的标签列表
    /**
     * The same list is handed to setLabels, so a clicked position indexes straight into it. E.g.
     * tags with statuses [1, 0, 1] give [all, first tag, third tag], and clicking position 2
     * returns the third tag.
     */
    private List<ScreenTag> displayTags = new ArrayList<>(); // 实际显示的标签列表（包含“所有”项）
    private TagCallback listener; // 标签选择的回调接口

    // 构造函数，接收一个Context参数，并初始化标签列表和回调接口
    public ScriptSelectorTagPopup(@NonNull Context context, List<ScreenTag> tags, TagCallback tagCallback) {
        super(context);
        this.tags = tags;
        this.listener = tagCallback;
    }

    // 展示弹窗的方法
    public static BasePopupView show(Context context, View sourceView, List<ScreenTag> tags, TagCallback tagCallback) {
        return new XPopup.Builder(context)
                .animationDuration(0)
                .atView(sourceView)
                .enableDrag(false)
                .popupWidth(ScreenUtils.getScreenWidth(context))
                .asCustom(new ScriptSelectorTagPopup(context, tags, tagCallback))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 初始化标签选择器（LabelsView）
        LabelsView labelsView = findViewById(R.id.labelsView);

        // 清空显示列表
        displayTags.clear();

        // 添加“所有”选项
        ScreenTag all = new ScreenTag();
        all.setName("所有");
        // The synthetic entry carries id -1 and status 1, and it is what the callback receives
        // when the first label is clicked.
        all.setId(-1);
        all.setStatus(1);
        displayTags.add(all);

        // 只添加状态为1的标签
        for (ScreenTag tag : tags) {
            if (tag.getStatus() == 1) {
                displayTags.add(tag);
            }
        }

        // 设置选择模式为不可撤销的单选
        labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);

        // 设置标签数据，并通过回调提取标签名称
        labelsView.setLabels(displayTags, (label, position, data) -> data.getName());

        // 设置标签点击事件的回调
        labelsView.setOnLabelClickListener((label, data, position) -> onLabelClicked(labelsView, label, data, position));
    }

    @Override
    protected int getImplLayoutId() {
        // 返回弹窗布局的资源ID
        return R.layout.popup_script_selector_tag;
    }

    // 当标签被点击时的处理方法
    private void onLabelClicked(LabelsView labelsView, TextView label, Object data, int position) {
        // 设置点击的标签为选中状态
        labelsView.setSelects(new int[]{position});

        // With no listener, a click only marks the label and closes.
        if (listener != null) {
            // 通过回调通知点击的标签
            listener.onTagSelected(displayTags.get(position));
        }

        // 隐藏弹窗
        this.dismiss();
    }

    // 定义回调接口，用于处理标签选择事件
    public interface TagCallback {

        void onTagSelected(ScreenTag tag);
    }
}
