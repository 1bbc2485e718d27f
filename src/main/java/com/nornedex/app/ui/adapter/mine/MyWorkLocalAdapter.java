/*
 * Binds each Work into an item_mine_work_local row. The row shows the cover from getCoverImage,
 * the name, the like count, the create time, a play icon, and the lyric, type, top and certificate
 * labels, then picks the action buttons from a mode fixed at construction. Nine action views pass
 * the clicked view and its Work to one OnWorkActionListener. A tap on the cover layout skips the
 * listener and opens PlayerActivity itself, but only for a work with singing or composition, and
 * only if ClickUtils.isFastClick allows the tap. The Context given to the constructor serves both
 * image loading and starting the player.
 */
package com.nornedex.app.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyWorkLocalAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {
    /**
     * Every click handler calls this without a null check, so it must be set before any row can be
     * tapped.
     */
    private OnWorkActionListener listener;
    /**
     * 1 and 2 each show a fixed reduced set of actions, and any other value shows the full set
     * along with the listing toggle.
     */
    private int mode;
    private List<Work> works;
    /**
     * Used in place of the adapter's own context for image loading and for PlayerActivity.start.
     */
    private Context context;

    public MyWorkLocalAdapter(Context context, @Nullable List<Work> data,int mode,  OnWorkActionListener listener) {
        super(R.layout.item_mine_work_local, data);
        this.context=context;
        this.listener = listener;
        this.works = data;
        this.mode=mode;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final Work work) {
        if (work == null) {
            return;
        }

        ImageLoader.loadImageWithPlaceholder(context, (ImageView) helper.getView(R.id.iv_mine_work_bg), work.getCoverImage(), R.drawable.ic_default_cover);
        helper.setText(R.id.tv_mine_work_name, work.getName());
        int likeCnt=work.getLikeCount();
        DrawableTextView tvLikeCnt=helper.getView(R.id.tv_mine_work_like_count) ;
        // Zero hides the like label and clears its text. Any other value, negatives included,
        // shows as a decimal string, so 12 becomes "12".
        if(likeCnt==0){
            tvLikeCnt.setVisibility(View.GONE);
            helper.setText(R.id.tv_mine_work_like_count, "");
        }else {
            tvLikeCnt.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_mine_work_like_count, "" + likeCnt);
        }

        helper.setText(R.id.tv_mine_work_time, work.getCreateTime());

        ImageView ivWork=helper.getView(R.id.iv_mine_work_play);
        // The play icon shows when either flag is set, which is the same test that lets the cover
        // tap open the player.
        if(work.isWithComposition() || work.isWithSing()){
            ivWork.setVisibility(View.VISIBLE);
        }else {
            ivWork.setVisibility(View.GONE);
        }

        if (work.isWithLyric()) {
            helper.getView(R.id.tv_show_lyric).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_show_lyric).setVisibility(View.GONE);
        }
        String typeText = work.getTypeText();
        if (TextUtils.isEmpty(typeText)) {
            helper.getView(R.id.tv_mine_work_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_mine_work_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_mine_work_status, typeText);
        }

        if (work.isTop()) {
            helper.getView(R.id.tv_mine_work_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_mine_work_top).setVisibility(View.GONE);
        }
        TextView tvShow=helper.getView(R.id.tv_apply_show);
        // Only the label text depends on getLinkin here; whether tvShow is visible is decided
        // later by mode.
        if (work.getLinkin() > 0) {
            tvShow.setText("数字存证证明");            
        } else {
            tvShow.setText("申请版权存证");
        }
        if(work.isCertified()){
            helper.getView(R.id.tv_mine_work_protect).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_mine_work_protect).setVisibility(View.GONE);
        }

        DrawableTextView tvSelf=helper.getView(R.id.tv_mine_work_flash) ;
        DrawableTextView tvDel=helper.getView(R.id.tv_mine_work_delete) ;
        DrawableTextView tvEdit=helper.getView(R.id.tv_mine_work_edit) ;
        DrawableTextView tvTop=helper.getView(R.id.tv_mine_work_first) ;
        DrawableTextView tvPull=helper.getView(R.id.tv_mine_work_pull) ;
        DrawableTextView tvUp=helper.getView(R.id.tv_mine_work_up) ;
        DrawableTextView tvRecovery=helper.getView(R.id.tv_mine_work_recovery);
        // INVISIBLE in modes 1 and 2 keeps tvShow's space in the layout, which GONE would
        // collapse.
        if(mode==1){
            //申请版权
            tvShow.setVisibility(View.INVISIBLE);
            tvSelf.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            //编辑
            tvEdit.setVisibility(View.VISIBLE);
            tvPull.setVisibility(View.GONE);
            tvTop.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.GONE);
        }else if(mode==2){
            //申请版权
            tvShow.setVisibility(View.INVISIBLE);
            tvSelf.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            //编辑
            tvEdit.setVisibility(View.GONE);
            tvTop.setVisibility(View.GONE);
            tvPull.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
            tvRecovery.setVisibility(View.VISIBLE);

        }else{
            //申请版权
            tvShow.setVisibility(View.VISIBLE);
            tvSelf.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.VISIBLE);
            //编辑
            tvEdit.setVisibility(View.VISIBLE);
            tvTop.setVisibility(View.VISIBLE);
            tvUp.setVisibility(View.VISIBLE);
            tvRecovery.setVisibility(View.GONE);
            // Status 1 shows the toggle with the push drawable and the first label, status 2 shows
            // the pull drawable and the other label, and any other status hides it. The listener
            // gets the same view for both states, so it must read the work's status to tell them
            // apart.
            if(work.getStatus()==1){
                tvPull.setVisibility(View.VISIBLE);
                tvPull.setTopImage(R.drawable.ic_mine_work_push);
                tvPull.setText("下架");
            }else if (work.getStatus()==2){
                tvPull.setVisibility(View.VISIBLE);
                tvPull.setTopImage(R.drawable.ic_mine_work_pull);
                tvPull.setText("上架");
            }else{
                tvPull.setVisibility(View.GONE);
            }
        }

        // Each bind sets new listeners that capture this row's work, so a reused row reports the
        // item it shows now.
        tvSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
        tvPull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
        tvRecovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
       helper. getView(R.id.tv_show_lyric).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWorkAction(v, work);
            }
        });        

        // Unlike the action views, this tap does not reach the listener. A tap that isFastClick
        // rejects is dropped, and a work with neither singing nor composition does nothing;
        // otherwise the player opens by work id.
        helper.getView(R.id.layout_mine_work_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (work.isWithSing() || work.isWithComposition()) {
                    PlayerActivity.start(context, work.getId());
                }
            }
        });

    }

    /**
     * Gets the clicked view and not an action code, so one method handles every action view in the
     * row.
     */
    public interface OnWorkActionListener {
        void onWorkAction(View view, Work work);
    }
}
