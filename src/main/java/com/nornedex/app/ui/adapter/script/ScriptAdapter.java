/*
 * Binds script list items to the fixed item_scripte layout or to a layout the caller supplies.
 * Each row shows a name, intro, role with duration, usage count and cover image.
 */
package com.nornedex.app.ui.adapter.script;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundImageView;

import java.util.List;

public class ScriptAdapter extends BaseQuickAdapter<ScreenPlayList, BaseViewHolder> {

    /**
     * Uses the fixed script layout; the other constructor accepts any layout that has the same
     * view ids.
     */
    public ScriptAdapter( List<ScreenPlayList> list) {
        super(R.layout.item_scripte, list);
    }

    public ScriptAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScreenPlayList screenPlayList) {
        TextView tvScriptName = holder.getView(R.id.tv_script_name);
        tvScriptName.setText(screenPlayList.getName());
        TextView tvScriptIntro = holder.getView(R.id.tv_script_intro);
        tvScriptIntro.setText(screenPlayList.getIntro());
        RoundImageView ivScriptCover = holder.getView(R.id.iv_script_cover);
        TextView tvRole_time = holder.getView(R.id.tv_role_time);
        // Role and formatted duration share one line, separated by three spaces.
        tvRole_time.setText(String.format("%s   %s" ,screenPlayList.getRole(),TimeFormatter.formatTime(screenPlayList.getDuration())));
        TextView tvUseCount = holder.getView(R.id.tv_script_use_count);
        // The usage count is followed by a fixed suffix string.
        tvUseCount.setText(String.format("%s次使用",screenPlayList.getUsageCount()));
        // The cover loads with the default avatar drawable as its placeholder.
        ImageLoader.loadImageWithPlaceholder(getContext(),ivScriptCover,screenPlayList.getImage(),R.drawable.ic_default_avatar);
    }
}
