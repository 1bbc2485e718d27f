/*
 * Binds musicians into rows with avatar, name, fan and work counts and role labels. A tap opens
 * MusicianDetailActivity with the musician's id and the whole bean serialized to a JSON string by
 * fastjson. The constructor passes only the layout, so the data is set later through the base
 * adapter.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.MusicianBean;
import com.nornedex.app.ui.user.MusicianDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.view.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.alibaba.fastjson.JSON;

public class MusicianListAdapter extends BaseQuickAdapter<MusicianBean, BaseViewHolder> {

    public MusicianListAdapter() {
        super(R.layout.item_musician_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicianBean musician) {
        if (musician == null) {
            return;
        }
        ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_avatar), musician.getAvatar(), R.drawable.ic_default_avatar);
        helper.setText(R.id.tv_name, musician.getName());
        // The fan count shows only when it is positive, formatted by TimeFormatter.formatCount.
        // Zero or a negative count hides the view with GONE so it takes no space.
        if (musician.getFansCount() > 0) {
            helper.getView(R.id.tv_fans_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_fans_count, String.format("粉丝：%s", TimeFormatter.formatCount(musician.getFansCount())));
        } else {
            helper.getView(R.id.tv_fans_count).setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_work_count).setVisibility(View.VISIBLE);
        // The work count is always shown, including 0, and is formatted as a plain value.
        helper.setText(R.id.tv_work_count, String.format("作品：%s", musician.getWorksCount()));

        LabelsView labelsView = helper.getView(R.id.label_type);
        // Labels are replaced on every bind, so a recycled row shows only this musician's roles.
        labelsView.setLabels(musician.getRoles());

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id and a JSON copy of the complete bean built at tap time.
                MusicianDetailActivity.startWithBean(getContext(), musician.getMusicianId(), JSON.toJSONString(musician));
            }
        });
    }
}
