/*
 * Binds each of the user's Works to a card with cover, name, like count, time, badges and a set of
 * action buttons chosen by tableType. Type 1 shows delete and edit, type 2 shows delete and
 * recovery, and any other value shows the full set. In the full set, the pull button's label
 * follows the work's status. All action buttons, the lyric link and the apply-show text pass the
 * tapped view and the Work to one OnViewClickListener, which has to tell actions apart by the
 * view. The play button drives playback itself through SingleMediaPlayerService. A playing flag on
 * each Work, kept across the list, leaves only the started item marked as playing.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.player.SingleMediaPlayerService;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的作品列表，按 tableType 显示不同的操作按钮
 *
 * status：	1 已上线 2 已下线
 */
public class MineWorkAdapter extends ActionAdapter<Work,BaseViewHolder> {

    private Context context;
    private int tableType;
    private OnViewClickListener listener;
    /**
     * The list passed to the constructor. The play handler scans it to clear whichever work was
     * playing before.
     */
    private List<Work> items;

    public MineWorkAdapter(Context context,List<Work> data,int tableType,OnViewClickListener listener) {
        super(R.layout.item_mine_work,data);
        this.context=context;
        this.listener=listener;
        this.items=data;
        this.tableType=tableType;
    }

    @Override
    protected void convert(BaseViewHolder holder, Work item) {
        if (item == null) return;
        ImageLoader.loadImageWithPlaceholder(context,(ImageView) holder.findView(R.id.iv_mine_work_bg),item.getCoverImage(),R.drawable.default_cover);
        holder.setText(R.id.tv_mine_work_name,item.getName());
        int likeCount = item.getLikeCount();
        // Only exactly zero is blanked; 12 shows "12".
        if (likeCount == 0) {
            holder.setText(R.id.tv_mine_work_like_count, "");
        } else {
            holder.setText(R.id.tv_mine_work_like_count, likeCount + "");
        }
        holder.setText(R.id.tv_mine_work_time, item.getCreateTime());

        ImageView ivPlay = holder.findView(R.id.iv_mine_work_play);
        // The play button appears only when the work has a composition or a sung track. Its icon
        // follows the stored playing flag, so a rebind after notifyItemChanged shows play or pause
        // correctly.
        if (item.isWithComposition() || item.isWithSing()) {
            ivPlay.setVisibility(View.VISIBLE);
            if (item.isPlaying()) {
                ivPlay.setImageResource(R.drawable.ic_pause);
            } else {
                ivPlay.setImageResource(R.drawable.ic_play);
            }
        } else {
            ivPlay.setVisibility(View.GONE);
        }
        //歌词
        if(item.isWithLyric()) {
            holder.findView(R.id.tv_show_lyric).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_show_lyric).setVisibility(View.GONE);
        }

        String typeText = item.getTypeText();
        // An empty or null type text hides the status badge instead of showing an empty label.
        if(TextUtils.isEmpty(typeText)){
            holder.findView(R.id.tv_mine_work_status).setVisibility(View.GONE);
        }else{
            holder.findView(R.id.tv_mine_work_status).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_mine_work_status, typeText);
        }
        if(item.isTop()) {
            holder.findView(R.id.tv_mine_work_top).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_mine_work_top).setVisibility(View.GONE);
        }

        TextView tvApplyShow = holder.findView(R.id.tv_apply_show);
        // A linkin value above 0 labels the button "数字存证证明"; zero or less labels it "申请版权存证".
        if (item.getLinkin() > 0) {
            tvApplyShow.setText("数字存证证明");
        } else {
            tvApplyShow.setText("申请版权存证");
        }

        if(item.isCertified()) {
            holder.findView(R.id.tv_mine_work_protect).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.tv_mine_work_protect).setVisibility(View.GONE);
        }

        DrawableTextView tvMineWorkZoom = holder.findView(R.id.tv_mine_work_flash);
        DrawableTextView tvMineWorkDelete = holder.findView(R.id.tv_mine_work_delete);
        DrawableTextView tvMineWorkEdit = holder.findView(R.id.tv_mine_work_edit);
        DrawableTextView tvMineWorkFirst = holder.findView(R.id.tv_mine_work_first);
        DrawableTextView tvMineWorkPull = holder.findView(R.id.tv_mine_work_pull);
        DrawableTextView tvMineWorkUp = holder.findView(R.id.tv_mine_work_up);
        DrawableTextView tvMineWorkRecovery = holder.findView(R.id.tv_mine_work_recovery);
        // Every branch sets the visibility of every action button, so a recycled card never keeps
        // buttons from another table type or status.
        if (tableType == 1) {
            // INVISIBLE keeps the apply-show text's space in the layout, unlike the GONE used for
            // the buttons.
            tvApplyShow.setVisibility(View.INVISIBLE);
            tvMineWorkZoom.setVisibility(View.GONE);
            tvMineWorkDelete.setVisibility(View.VISIBLE);
            tvMineWorkEdit.setVisibility(View.VISIBLE);
            tvMineWorkPull.setVisibility(View.GONE);
            tvMineWorkFirst.setVisibility(View.GONE);
            tvMineWorkUp.setVisibility(View.GONE);
            tvMineWorkRecovery.setVisibility(View.GONE);
        } else if (tableType == 2) {
            tvApplyShow.setVisibility(View.INVISIBLE);
            tvMineWorkZoom.setVisibility(View.GONE);
            tvMineWorkDelete.setVisibility(View.VISIBLE);
            tvMineWorkEdit.setVisibility(View.GONE);
            tvMineWorkFirst.setVisibility(View.GONE);
            tvMineWorkPull.setVisibility(View.GONE);
            tvMineWorkUp.setVisibility(View.GONE);
            tvMineWorkRecovery.setVisibility(View.VISIBLE);
        } else {
            tvApplyShow.setVisibility(View.VISIBLE);
            tvMineWorkZoom.setVisibility(View.VISIBLE);
            tvMineWorkDelete.setVisibility(View.VISIBLE);
            tvMineWorkEdit.setVisibility(View.VISIBLE);
            tvMineWorkFirst.setVisibility(View.VISIBLE);
            tvMineWorkRecovery.setVisibility(View.GONE);
            tvMineWorkUp.setVisibility(View.VISIBLE);
            // status：1 已上线 2 已下线
            if (item.getStatus() == 1) {
                tvMineWorkPull.setVisibility(View.VISIBLE);
                tvMineWorkPull.setTopImage(R.drawable.ic_mine_work_push);
                tvMineWorkPull.setText("下架");
            } else if (item.getStatus() == 2) {
                tvMineWorkPull.setVisibility(View.VISIBLE);
                tvMineWorkPull.setTopImage(R.drawable.ic_mine_work_pull);
                tvMineWorkPull.setText("上架");
            } else {
                tvMineWorkPull.setVisibility(View.GONE);
            }
        }

        // The listener is called without a null check, so the adapter must be built with a
        // non-null listener for these taps to work.
        tvMineWorkZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });
        tvMineWorkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });
        tvMineWorkEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });
        tvMineWorkFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });
        tvMineWorkUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });
        tvMineWorkPull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });
        tvMineWorkRecovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });
        holder.findView(R.id.tv_show_lyric).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });

        tvApplyShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,item);
            }
        });

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays -1 when no row in the list was marked as playing.
                int oldIndex = -1;
                if (item.isPlaying()) {
                    // Pausing resets the icon and the flag here directly, without a rebind.
                    SingleMediaPlayerService.INS.pause();
                    ivPlay.setImageResource(R.drawable.ic_play);
                    item.setPlaying(false);
                } else {
                    ivPlay.setImageResource(R.drawable.ic_pause);
                    // Any PlayerManager playback is paused first, so two players don't sound at
                    // once.
                    if (PlayerManager.isPlaying()) PlayerManager.playPause();
                    //强制播放原唱
                    String url = item.getSingResource() == null ? null : item.getSingResource().getContent();
                    if (TextUtils.isEmpty(url)) {
                        url = item.getCompositionResource() == null ? null : item.getCompositionResource().getContent();//原唱不存在播放伴奏
                    }
                    SingleMediaPlayerService.INS.play(context, url, null);
                    // Clears every playing flag and remembers the last cleared index. If row 3 was
                    // playing, notifyItemChanged(3) rebinds it with the play icon.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isPlaying()) {
                            items.get(i).setPlaying(false);
                            oldIndex = i;
                        }
                    }
                    notifyItemChanged(oldIndex);
                    // Set after the loop so the scan cannot clear this item's own new flag.
                    item.setPlaying(true);
                }
            }
        });

    }

    /**
     * Receives every action tap on a card together with its Work. The view passed in identifies
     * which action was tapped.
     */
    public interface OnViewClickListener {
        void onClick(View view, Work item);
    }
}
