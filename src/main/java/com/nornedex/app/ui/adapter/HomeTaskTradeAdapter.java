/*
 * Binds task recommendation rows in a RecyclerView: each RecommendDataBean's JSON is parsed into a
 * Task that fills tag, name, deposit, avatar and a status badge, and a tap opens the task detail
 * screen. Row width and divider depend on the position returned by getItemPosition, so the last
 * three rows span the screen and every third row hides its divider. A parse failure leaves the
 * texts unset but still installs a click handler, which then shows a toast.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.bean.Task;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.alibaba.fastjson.JSON;

public class HomeTaskTradeAdapter extends BaseQuickAdapter<RecommendDataBean, BaseViewHolder> {

    public HomeTaskTradeAdapter(@Nullable List<RecommendDataBean> data) {
        super(R.layout.item_home_task_trade, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendDataBean item) {
        if (item == null) {
            return;
        }

        try {
            LinearLayout layoutContainer = helper.getView(R.id.layout_container);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
            // Last three positions get the full screen width and the others are 75 dp narrower;
            // with 7 items, count - 3 = 4, so positions 4, 5 and 6 are full width.
            if (getItemPosition(item) >= getItemCount() - 3) {
                params.width = SizeUtils.getScreenWidth();
            } else {
                params.width = SizeUtils.getScreenWidth() - SizeUtils.dp2px(getContext(), 75.0F);
            }
            params.leftMargin = SizeUtils.dp2px(getContext(), 20.0F);
            params.rightMargin = SizeUtils.dp2px(getContext(), 5.0F);
            // Divider hidden at positions 2, 5, 8 and so on, the last row of each group of three.
            if (getItemPosition(item) % 3 == 2) {
                helper.getView(R.id.view_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }
            // The params are changed in place and then set back so the new width and margins take
            // effect.
            layoutContainer.setLayoutParams(params);
            Task parsed = null;
            // Parse errors are caught here so the click handler below is still installed.
            try {
                parsed = JSON.parseObject(item.getItem(), Task.class);
            } catch (Exception parseError) {
                parseError.printStackTrace();
            }
            final Task task = parsed;
            if (task != null) {
                helper.setText(R.id.tv_task_tag, task.getTypeString());
                helper.setText(R.id.tv_name, task.getName());
                // A deposit of 0 or less shows a fixed label in place of a price; otherwise the
                // deposit is formatted with %s after a ￥ sign.
                if (task.getDeposit() <= 0) {
                    helper.setText(R.id.tv_money, "公益");
                } else {
                    helper.setText(R.id.tv_money, String.format("￥%s", task.getDeposit()));
                }

                if (task.getUserInfo() != null) {
                    ImageLoader.loadAvatar(getContext(), (ImageView) helper.getView(R.id.iv_user_head), task.getUserInfo().getHeadImgUrl());
                }

                ImageView ivTradeStatus = helper.getView(R.id.iv_trade_status);
                // Status badge is visible only for state 6, and INVISIBLE keeps its space for
                // every other state.
                if (task.getState() == 6) {
                    ivTradeStatus.setVisibility(View.VISIBLE);
                } else {
                    ivTradeStatus.setVisibility(View.INVISIBLE);
                }
            }
            layoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the final parsed task; a null task shows a toast
                    // instead of opening the detail screen.
                    if (task != null) {
                        TaskDetailActivity.start(getContext(), task.getId(), task.getType());
                    } else {
                        ToastUtil.showToastOnMain("创意不存在");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
