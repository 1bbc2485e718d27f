/*
 * Binds each group work into a staggered grid cell half the screen wide, with a square cover,
 * type, name, like count and comment state, and wires the cell's actions. Tapping the work area
 * loads every non-null work in the adapter's list into the shared MusicPlayerService playlist,
 * then starts playback of the tapped work. Tapping the comment count opens PlayerCommentActivity
 * with the work serialized to JSON. When isMaster is true, a delete button posts a removal request
 * for this work and group, and the row is dropped once the server confirms. handleLikeAction
 * toggles the like button between its unliked and liked states and rebinds itself after each
 * successful request.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.ui.player.PlayerCommentActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The context must be an AppCompatActivity, because the delete request casts it to one for its
 * loading callback.
 */
public class GroupWorkAdapter extends ActionAdapter<Work, BaseViewHolder> {

    private Context context;
    private boolean isMaster;
    private int groupId;
    /**
     * The list passed to the constructor is kept here as well, and the play handler builds its
     * playlist from this reference.
     */
    private List<Work> data;

    public GroupWorkAdapter(Context context, boolean isMaster, int groupId, List<Work> data) {
        super(R.layout.item_group_work, data);
        this.context = context;
        this.isMaster = isMaster;
        this.groupId = groupId;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Work workItem) {
        LinearLayout container = helper.findView(R.id.container);
        // The cast needs the item view to be laid out by a StaggeredGridLayoutManager, or it fails
        // with a ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) container.getLayoutParams();
        // Each cell is half the screen wide, so two fit in a row; for example, a 1080-pixel screen
        // gives 540.
        params.width = SizeUtils.getScreenWidth() / 2;
        container.setLayoutParams(params);


        ImageView headImage = helper.findView(R.id.image);
        ViewGroup.LayoutParams image_params = headImage.getLayoutParams();
        // Both sides of the cover take the cell width, so the cover is square and fills the cell
        // across.
        image_params.height = params.width;
        image_params.width = params.width;
        headImage.setLayoutParams(image_params);
        ImageLoader.loadImageWithPlaceholder(context, headImage, workItem.getCoverImage(), R.drawable.default_cover);
        helper.setText(R.id.type, workItem.getTypeText());
        helper.setText(R.id.work_name, workItem.getName());
        // A zero count leaves the label empty, and handleLikeAction later reads this text back to
        // change the count.
        helper.setText(R.id.btn_like, workItem.getLikeCount() > 0 ? workItem.getLikeCount() + "" : "");
        // A new Like is built on every bind from the work's like id, and an id above zero is taken
        // as already liked, which picks the starting state in handleLikeAction.
        Like like = new Like();
        like.setId(workItem.getLikeId());
        like.setTaskId(workItem.getId());
        like.setTargetId(workItem.getId());
        handleLikeAction(context, helper.findView(R.id.btn_like), Like.TYPE.WORK, like, like.getId() > 0, null);
        helper.findView(R.id.work_area).setOnClickListener(v -> {
            // The playlist is rebuilt from the whole list when the tap happens, so it includes
            // works added or removed since this row was bound; null entries are skipped.
            List<Music> list = new ArrayList<>();
            for (Work item : data) {
                if (item != null) {
                    list.add(item.transToMusic());
                }
            }
            MusicPlayerService.getInstance().setPlaylist(list);
            WorkPlayIntentUtil.startPlayerOrReSing(context, workItem);
        });

        // Each branch sets both views, so a recycled holder never keeps the other row's
        // visibility.
        if (workItem.getCommentCount() == 0) {
            helper.findView(R.id.comment_count).setVisibility(View.GONE);
            helper.findView(R.id.shafa).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.comment_count).setVisibility(View.VISIBLE);
            helper.findView(R.id.shafa).setVisibility(View.GONE);
        }

        helper.findView(R.id.comment_count)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PlayerCommentActivity.class);
                        intent.putExtra("work", JSON.toJSONString(workItem));
                        context.startActivity(intent);
                    }
                });

        // Only the master sees the delete button, and space1 takes its place otherwise; both views
        // are set in each branch because holders are reused.
        if (isMaster) {
            helper.findView(R.id.delete).setVisibility(View.VISIBLE);
            helper.findView(R.id.space1).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.delete).setVisibility(View.GONE);
            helper.findView(R.id.space1).setVisibility(View.VISIBLE);
        }
        helper.findView(R.id.delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request names both the work and the adapter's groupId.
                        RequestId requestId = new RequestId();
                        requestId.setWorkId(workItem.getId());
                        requestId.setGroupId(groupId);
                        ApiManager.post(DefaultApiService.instance.groupWorkDelete(requestId), new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {
                            @Override
                            public void success(CreateModel model) {
                                // The work is looked up when the response arrives, so a row recycled
                                // meanwhile still removes this work and no other.
                                int position = getData().indexOf(workItem);
                                if (position >= 0) removeAt(position);
                            }
                        });
                    }
                });
    }


    /**
     * Puts likeView into the unliked or the liked state and sets its click listener to the
     * opposite action. On success, each branch updates the icon and the count text in place and
     * then calls itself with the state flipped, so the next tap does the reverse; the optional
     * listener is told afterwards. The same Like object is shared across toggles: liking stores
     * the server's new id in it, and a later unlike sends that id. For example, with an empty
     * label a like shows 0 + 1 = "1", and the unlike that follows parses "1" and shows "0".
     */
    private void handleLikeAction(Context context, final DrawableTextView likeView, Like.TYPE type, Like like, boolean isLiked, final ActionHelper.ActionListener listener) {

        if (!isLiked) {
            likeView.setLeftImage(R.drawable.zan_gray);
            likeView.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
            likeView.setOnClickListener(ActionHelper.onLike(type, like, new ActionHelper.ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setLeftImage(R.drawable.zan_c);
                    // an empty label stands for zero likes
                    String text = likeView.getText().toString();
                    int count = text.isEmpty() ? 0 : Integer.parseInt(text);
                    likeView.setText(count + 1 + "");
                    // The id returned by the server is kept so that the liked state's deleteLike
                    // removes this exact like.
                    like.setId(model.getData().getId());
                    handleLikeAction(context, likeView, type, like, true, listener);
                    if (listener != null) {
                        listener.onSuccess(model);
                    }
                }
            }));
        } else {
            likeView.setLeftImage(R.drawable.zan_c);
            likeView.setOnClickListener(ActionHelper.deleteLike(like.getId(), new ActionHelper.ActionListener() {
                @Override
                public void onSuccess(CreateModel model) {
                    likeView.setLeftImage(R.drawable.zan_gray);
                    likeView.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
                    int count = Integer.parseInt(likeView.getText().toString());
                    likeView.setText(count - 1 + "");
                    handleLikeAction(context, likeView, type, like, false, listener);
                    if (listener != null) {
                        listener.onSuccess(model);
                    }
                }
            }));
        }
    }
}
