/*
 * Binds work cards in a staggered grid with a square cover, type tag, name, author nickname and
 * avatar, and a thumb-style like button. A tap on the work area does one of two things, chosen by
 * type. With type 1, the work is handed to the publish chooser and the screen closes. Otherwise,
 * the constructor list becomes the player playlist and the tapped work opens. Tapping the avatar
 * or nickname opens that author's TheyActivity page with the "userId" extra.
 */
package com.nornedex.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.nornedex.app.view.publisher.PublishChooseConfig;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends ActionAdapter<Work, BaseViewHolder> {

    private Context context;
    private boolean withHead;
    /**
     * Mode flag read at tap time rather than at bind time, so a setType call also changes the
     * behaviour of rows already on screen.
     */
    private int type;
    private List<Work> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WorkAdapter(Context context, boolean withHead, @Nullable List<Work> data) {
        super(R.layout.item_work, data);
        this.context = context;
        this.withHead = withHead;
        this.data = data;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final Work work) {
        LinearLayout container = helper.findView(R.id.container);
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) container.getLayoutParams();
        // The card is half the screen wide and the cover is square at that size: a 1080px screen
        // gives a 540 by 540 image.
        lp.width = SizeUtils.getScreenWidth() / 2;
        container.setLayoutParams(lp);

        ImageView image = helper.findView(R.id.image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = lp.width;
        layoutParams.width = lp.width;
        image.setLayoutParams(layoutParams);

        // The cover URL is requested so that its long edge matches the shown width, 540 in the
        // example above.
        String urlLast = ImageUtils.resizeLongEdgeUrl(work.getCoverImage(), layoutParams.width);
        ImageLoader.loadImageWithPlaceholder(context, image, urlLast, R.drawable.default_cover);
        if (!work.isOriginal()) {
            helper.findView(R.id.type).setVisibility(View.VISIBLE);
            helper.setText(R.id.type, work.getTypeText());
        } else {
            helper.findView(R.id.type).setVisibility(View.GONE);
        }

        helper.setText(R.id.work_name, work.getName());
        // Author details come through WorkItem.from, which the avatar below also uses.
        helper.setText(R.id.user_nick_name, WorkItem.from(work).getUserNickName());

        if (work.getLikeCount() > 0) {
            helper.setText(R.id.btn_like, "" + work.getLikeCount());
        } else {
            helper.setText(R.id.btn_like, "");
        }

        ImageView head = helper.findView(R.id.user_head_image);
        ImageLoader.loadImageWithPlaceholder(context, head, WorkItem.from(work).getUserHeadImgUrl(), R.drawable.the_default_avatar);

        Like like = new Like();
        like.setId(work.getLikeId());
        like.setTaskId(work.getId());
        like.setTargetId(work.getId());
        // Liked state is taken as likeId > 0, and the work id serves as both the task id and the
        // target id.
        ActionHelper.handleThumbLikeAction(context, helper.findView(R.id.btn_like), Like.TYPE.WORK, like, like.getId() > 0, false);

        helper.findView(R.id.work_area).setOnClickListener(v -> {
            // Only type 1 is choose mode; any other value, including the default 0, plays the
            // work.
            if (type == 1) {
                chooseWork(WorkItem.from(work));
            } else {
                List<Music> musics = new ArrayList<Music>();
                // Null entries are skipped, so playlist indices can differ from adapter positions.
                for (Work item : data) {
                    if (item != null) {
                        Music music = item.transToMusic();
                        musics.add(music);
                    }
                }
                MusicPlayerService.getInstance().setPlaylist(musics);
                WorkPlayIntentUtil.startPlayerOrReSing(context, WorkItem.from(work));
            }
        });

        helper.findView(R.id.user_head_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the avatar and the nickname open the same author page, keyed by the work's
                // userId.
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", work.getUserId());
                context.startActivity(intent);
            }
        });
        helper.findView(R.id.user_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", work.getUserId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Passes the work to the listener held statically in PublishChooseConfig when both are
     * present, then finishes the host screen in every case; the stored context must be an Activity
     * for the cast to succeed.
     */
    private void chooseWork(WorkItem workItem) {
        if (workItem != null && PublishChooseConfig.onChooseResultListener != null) {
            PublishChooseConfig.onChooseResultListener.chooseMusic(workItem);
        }
        ((Activity) context).finish();
    }
}
