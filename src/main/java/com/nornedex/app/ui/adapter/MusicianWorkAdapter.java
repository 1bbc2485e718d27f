/*
 * Binds musician works into rows with name, intro and a cover image, using a default cover as
 * placeholder. Tapping a row opens PlayerActivity for that work's id, and a null work leaves the
 * row unbound.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.MusicianWork;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MusicianWorkAdapter extends BaseQuickAdapter<MusicianWork, BaseViewHolder> {

    public MusicianWorkAdapter(@Nullable List<MusicianWork> data) {
        super(R.layout.item_musician_work_child, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicianWork work) {
        if (work == null) {
            return;
        }
        helper.setText(R.id.tv_work_name, work.getName());
        helper.setText(R.id.tv_intro, work.getIntro());

        // The cast fixes getView's generic return type to the ImageView the loader expects.
        ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_work_bg), work.getCoverImage(), R.drawable.ic_default_cover);

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the work id is passed; the player gets everything else from that id.
                PlayerActivity.start(getContext(), work.getWorkId());
            }
        });
    }
}
