/*
 * Binds group activity entries with a background image, intro, time, address and a ticket button.
 * The button's label and the toast it shows on tap both depend on the item's isSuccess flag. The
 * tap shows only that toast; it sends no request and changes no item state.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupActivite;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;

import java.util.List;

public class HotGroupActiveAdapter extends BaseQuickAdapter<GroupActivite, BaseViewHolder> {

    private Context context;

    public HotGroupActiveAdapter(Context context, List<GroupActivite> groupActivites) {
        super(R.layout.item_group_topic_active,groupActivites);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, GroupActivite groupActivite) {
        // A null entry binds nothing, so the recycled holder keeps whatever it last showed.
        if (groupActivite == null)
            return;

        ImageLoader.loadImageWithPlaceholder(this.context, (RoundImageView) holder.findView(R.id.iv_group_topic_action_bg), groupActivite.getActivityBg(), R.drawable.default_cover);

        holder.setText(R.id.tv_group_topic_action_intro, groupActivite.getActivityIntro());
        holder.setText(R.id.tv_group_topic_action_time, groupActivite.getActivityTime());
        holder.setText(R.id.tv_group_topic_action_address, groupActivite.getActivityAddress());

        // The label is set in both branches, so a recycled holder never keeps another row's text.
        if (groupActivite.isSuccess()) {
            holder.setText(R.id.btn_group_topic_action_add,"抢票成功");
        } else {
            holder.setText(R.id.btn_group_topic_action_add,"马上抢票");
        }
        holder.findView(R.id.btn_group_topic_action_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the tap happens, from the object bound to this row.
                if (groupActivite.isSuccess()) {
                    ToastUtils.show("已抢票成功");
                } else {
                    ToastUtils.show("抢票成功");
                }
            }
        });

    }
}
