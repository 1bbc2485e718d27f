/*
 * Binds dubbing list items into a caller-supplied row layout. Each row shows a shortened play
 * count, name, creation time or author nickname, cover, author avatar and optional tag labels.
 * Each bind also moves the name view between top-aligned and vertically centred, depending on
 * whether the item has tags.
 */
package com.nornedex.app.ui.adapter.script;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.bean.ScreenTag;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.CircleImageView;
import com.torrilor.roundview.RoundImageView;

import java.util.List;

public class ScriptListAdapter extends BaseQuickAdapter<ScreenPlayDubbingList, BaseViewHolder> {

    /**
     * Both constructors take the row layout from the caller, which must contain every view id read
     * in convert.
     */
    public ScriptListAdapter(int layoutResId, @Nullable List<ScreenPlayDubbingList> list) {
        super(layoutResId, list);
    }

    public ScriptListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScreenPlayDubbingList screenPlayDubbingList) {
        TextView coverPlayCount = holder.getView(R.id.tv_script_watch_count);
        // Counts above 10000 are shown in units of ten thousand with one decimal and a 万 suffix,
        // e.g. 12345 becomes "1.2万"; 10000 or less is shown as the plain number.
        coverPlayCount.setText(screenPlayDubbingList.getPlayCount() > 10000 ?
                String.format("%.1f万", screenPlayDubbingList.getPlayCount() * 1.0f / 10000) :
                screenPlayDubbingList.getPlayCount() + "");
        TextView tvScriptName = holder.getView(R.id.tv_script_name);
        tvScriptName.setText(screenPlayDubbingList.getName());

        // The nick-name view shows the creation time when one is present, otherwise the author's
        // nickname, or an empty string with no author.
        if (!TextUtils.isEmpty(screenPlayDubbingList.getCreateTime())) {
            holder.setText(R.id.tv_user_nick_name, screenPlayDubbingList.getCreateTime());
        } else {
            holder.setText(R.id.tv_user_nick_name, screenPlayDubbingList.getUserInfo() != null ? screenPlayDubbingList.getUserInfo().getNickName() : "");
        }

        RoundImageView ivScriptCover = holder.getView(R.id.iv_script_cover);
        ImageLoader.loadImageWithPlaceholder(getContext(), ivScriptCover, screenPlayDubbingList.getImage(), R.drawable.ic_default_avatar);

        CircleImageView ivUserIcon = holder.getView(R.id.iv_user_icon);
        // With no author an empty URL is passed together with the default avatar placeholder.
        ImageLoader.loadImageWithPlaceholder(getContext(), ivUserIcon, screenPlayDubbingList.getUserInfo() != null ? screenPlayDubbingList.getUserInfo().getHeadImgUrl() : "", R.drawable.ic_default_avatar);

        LabelsView labelsView = holder.getView(R.id.label_view);
        TextView name = holder.getView(R.id.tv_script_name);
        // getTags() is read without a null check, so it must return a list. Both branches remove
        // one rule and add the other, because a recycled holder keeps the previous row's layout
        // rules.
        if (screenPlayDubbingList.getTags().size() > 0) {
            labelsView.setVisibility(View.VISIBLE);
            // With tags, the labels are shown as non-selectable, and the name is pinned to the top
            // and kept to one line.
            labelsView.setSelectType(LabelsView.SelectType.NONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) name.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            name.setLayoutParams(params);
            name.setMaxLines(1);
            // The label text is looked up by position in the same tag list, giving the same tag as
            // the data argument.
            labelsView.setLabels(screenPlayDubbingList.getTags(), new LabelsView.LabelTextProvider<ScreenTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ScreenTag data) {
                    return screenPlayDubbingList.getTags().get(position).getTagName();
                }
            });


        } else {
            // Without tags the labels are hidden and the name is centred vertically with up to two
            // lines.
            labelsView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) name.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            name.setMaxLines(2);
            name.setLayoutParams(params);
        }
    }
}
