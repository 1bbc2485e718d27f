/*
 * Shows a list of activities, one row per ActiveBean with cover, name, intro, a date range and a
 * join button. The button's label and enabled state come from the bean's state. convert binds each
 * row and routes both the join button and the whole row to onActiveClicked. That method opens the
 * bean's URL in NornedexWebActivity, or shows a toast when there is no URL.
 */
package com.nornedex.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.ActiveBean;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.view.BLTextView;

import java.util.List;

public class ActiveListAdapter extends BaseQuickAdapter<ActiveBean, BaseViewHolder> {
    public ActiveListAdapter(@Nullable List<ActiveBean> data) {
        super(R.layout.item_active_list_child, data);
    }

    /**
     * With no item or an empty URL a toast is shown instead of navigating: state 2 gives the ended
     * message and every other state the coming-soon message.
     */
    private void onActiveClicked(ActiveBean item) {
        if (item == null || TextUtils.isEmpty(item.getUrl())) {
            String hint = "活动即将开始，敬请期待";
            if (item != null && item.getState() == 2) {
                hint = "活动已结束";
            }
            ToastUtil.showToastOnMain(hint);
            return;
        }
        //打开H5页面
        NornedexWebActivity.start(getContext(), item.getUrl());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActiveBean item) {
        if (item == null) return;
        //封面
        ImageView ivActiveBg = helper.getView(R.id.iv_active_bg);
        ImageLoader.loadImage(getContext(), ivActiveBg, item.getImage());
        helper.setText(R.id.tv_active_name, item.getName());
        helper.setText(R.id.tv_active_intro, item.getDetail());


        // Slashes and spaces both become dashes, so a "yyyy/MM/dd HH:mm" value splits into yyyy,
        // MM, dd and HH:mm. A null or empty time becomes "" and splits into a single empty part.
        String startTime = TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime().replace("/", "-")
                .replace(" ", "-");
        String endTime = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime().replace("/", "-")
                .replace(" ", "-");
        String startTimeRes = "";
        String endTimeRes = "";
        String[] startSplit = startTime.split("-");
        String[] endSplit = endTime.split("-");
        // The start shows year, month and day, while the end shows only month and day. A side with
        // fewer than three parts stays empty, so two missing times leave just "~".
        if (startSplit.length >= 3) {
            startTimeRes = startSplit[0] + "年" + startSplit[1] + "月" + startSplit[2] + "日";
        }
        if (endSplit.length >= 3) {
            endTimeRes = endSplit[1] + "月" + endSplit[2] + "日";
        }
        String time = startTimeRes + "~" + endTimeRes;
        helper.setText(R.id.tv_time, time);
        BLTextView tvJoin = helper.getView(R.id.tv_join);
        // Only state 1 enables the button; state 3 gets the not-started label and any other value
        // the ended label.
        if (item.getState() != 1) {
            tvJoin.setEnabled(false);
            if (item.getState() == 3) {
                tvJoin.setText("未开始");
            } else {
                tvJoin.setText("已结束");
            }
        }else{
            tvJoin.setEnabled(true);
            tvJoin.setText("立即参加");
        }

        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActiveClicked(item);
            }
        });

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActiveClicked(item);
            }
        });

    }


}
