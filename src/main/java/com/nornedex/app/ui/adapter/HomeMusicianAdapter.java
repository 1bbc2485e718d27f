/*
 * Shows musician avatars with one selected at a time. The selected musician gets a large avatar
 * and an arrow, and the others get a small avatar. selectedMusician holds the selection, matched
 * by musician id. Tapping a different avatar updates it, notifies the listener, and rebinds only
 * the old and new rows. replaceMusicians swaps the data and selects the first musician.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.MusicianBean;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundImageView;

import java.util.List;

public class HomeMusicianAdapter extends BaseQuickAdapter<MusicianBean, BaseViewHolder> {

    private MusicianBean selectedMusician;
    private OnMusicianSelectedListener listener;

    public HomeMusicianAdapter(@Nullable List<MusicianBean> data) {
        super(R.layout.item_home_musician_avatar, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicianBean item) {
        if (item == null) {
            return;
        }

        RoundImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
        RoundImageView ivUserAvatarBig = helper.getView(R.id.iv_user_avatar_big);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        // Matching is by musician id, so a selection kept from an earlier list still matches an
        // item with the same id in a replaced list.
        if (selectedMusician != null && selectedMusician.getMusicianId() == item.getMusicianId()) {
            ivArrow.setVisibility(View.VISIBLE);
            ivUserAvatar.setVisibility(View.GONE);

            ivUserAvatarBig.setVisibility(View.VISIBLE);

            ImageLoader.loadImageWithPlaceholder(getContext(), ivUserAvatarBig, item.getAvatar(), R.drawable.ic_default_avatar);
        } else {
            ivArrow.setVisibility(View.GONE);
            ivUserAvatar.setVisibility(View.VISIBLE);
            ivUserAvatarBig.setVisibility(View.GONE);

            ImageLoader.loadImageWithPlaceholder(getContext(), ivUserAvatar, item.getAvatar(), R.drawable.ic_default_avatar);
        }

        // Only the small avatar gets a click handler, so the selected row, which shows the big
        // avatar, cannot be tapped; the id check guards the same case.
        ivUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedMusician == null || selectedMusician.getMusicianId() != item.getMusicianId()) {
                    // Both positions are found before selectedMusician is reassigned so the
                    // previous row can be redrawn. getItemPosition returns -1 for a null or absent
                    // bean, which happens on a first tap with nothing selected, hence the check
                    // below.
                    int prePosition = getItemPosition(selectedMusician);
                    int position = getItemPosition(item);
                    selectedMusician = item;
                    if (listener != null) {
                        listener.onSelected(item);
                    }
                    if (prePosition != -1) {
                        notifyItemChanged(prePosition);
                    }
                    notifyItemChanged(position);
                }
            }
        });
    }

    public MusicianBean getSelectedMusician() {
        return selectedMusician;
    }

    public void setOnMusicianSelectedListener(OnMusicianSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list is ignored and keeps the current data and selection. Otherwise the
     * first musician is selected before the data is replaced, so its row binds as selected, and
     * then the listener is told.
     */
    public void replaceMusicians(List<MusicianBean> musicianBeanList) {
        if (musicianBeanList == null || musicianBeanList.size() == 0) {
            return;
        }
        selectedMusician = musicianBeanList.get(0);
        replaceData(musicianBeanList);
        if (listener != null) {
            listener.onSelected(selectedMusician);
        }
    }


    public interface OnMusicianSelectedListener {
        void onSelected(MusicianBean itemData);
    }

}
