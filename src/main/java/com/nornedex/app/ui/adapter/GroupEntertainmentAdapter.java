/*
 * Binds each group album post to one list item showing its author, text, place, comment count,
 * photo grid or video or audio, like button and delete button. When a post has comments, binding
 * starts loadCircleComment, which tags the item's comment list with the album id so a reply
 * arriving after the view was reused for another post is dropped. Tapping the count runs
 * createCircleComment: it opens an input dialog, posts the comment, bumps the count text and
 * reloads the list. A successful delete removes the album from the shared list the adapter
 * displays. The poster and the group's master can edit the grid and see the delete button.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.dialog.InputTextMsgDialog;
import com.nornedex.app.ui.group.GroupAlbumDetailsActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群娱乐 适配器
 */

public class GroupEntertainmentAdapter extends BaseQuickAdapter<GroupAlbum, BaseViewHolder> {
    /**
     * Cast to AppCompatActivity for every request callback and for the delete helper, so it must
     * be an AppCompatActivity or those casts throw.
     */
    private Context context;
    /**
     * This holds the same list passed to the constructor. The delete callback removes the deleted
     * album from it by its current index.
     */
    private List<GroupAlbum> data;
    /**
     * Its master id is compared with the signed-in user to decide who may delete posts and photos.
     */
    private Group group;
    /**
     * One field for the whole adapter, replaced by each successful comment load, so it holds only
     * the most recently loaded item's comments.
     */
    private GroupAlbumCommentAdapter groupAlbumCommentAdapter;

    /**
     * The list is handed to the base adapter and also kept in data, so removing from data changes
     * what the adapter shows.
     */
    public GroupEntertainmentAdapter(Context context, Group group, List<GroupAlbum> groupAlbumList) {
        super(R.layout.item_group_happy_circle, groupAlbumList);
        this.context = context;
        this.group = group;
        this.data = groupAlbumList;
    }

    /**
     * Called for each bind of a position; all listeners are set again here because a reused view
     * still carries the previous post's ones.
     */
    @Override
    protected void convert(BaseViewHolder helper, GroupAlbum groupAlbum) {
        if (groupAlbum == null) {
            return;
        }
        //第一条顶头
        if (helper.getAdapterPosition() == 0) {
            // The first time a view is bound at position 0, its layout margin is saved in a tag,
            // and then the top margin is set to 0.
            LinearLayout layout = helper.findView(R.id.container);
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) layout.getLayoutParams();
            // The margin is saved only once; a later bind at position 0 would otherwise save the 0
            // it set itself and lose the real margin.
            if (layout.getTag(R.id.container) == null) {
                layout.setTag(R.id.container, layoutParams.topMargin);
            }
            layoutParams.topMargin = 0;
            layout.setLayoutParams(layoutParams);
        } else {
            LinearLayout layout = helper.findView(R.id.container);
            // A view that was once at position 0 gets its saved margin back when it is reused
            // lower down; a view never bound at 0 has no tag and keeps its layout margin.
            Object originalTop = layout.getTag(R.id.container);
            if (originalTop != null) {
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) layout.getLayoutParams();
                layoutParams.topMargin = (Integer) originalTop;
                layout.setLayoutParams(layoutParams);
            }
        }
        //图片
        ImageView ivGroupCircleAuthorHead = helper.findView(R.id.iv_group_circle_author_head);
        ImageLoader.loadImageWithPlaceholder(context, ivGroupCircleAuthorHead, groupAlbum.getHeadImgUrl(), R.drawable.the_default_avatar);

        //昵称
        helper.setText(R.id.tv_group_circle_author_name, groupAlbum.getNickName());

        //时间
        String circleEntertainmentTime = groupAlbum.getCreateTime();
        helper.setText(R.id.tv_group_circle_time, "" + circleEntertainmentTime);

        //内容
        helper.setText(R.id.tv_group_circle_content, groupAlbum.getContent());

        //地址
        helper.setText(R.id.tv_group_circle_address, groupAlbum.getAddress());

        //评论数
        View view_line = helper.findView(R.id.view_line);
        // These views are also captured by the comment click listener below, which updates them
        // after a comment is posted.
        DrawableTextView tv_group_circle_comment = helper.findView(R.id.tv_group_circle_comment);
        RecyclerView recycler = helper.findView(R.id.recycler_group_circle_comment);
        // A zero or negative count hides the divider and the comment list and loads nothing. The
        // count text is cleared in this branch.
        if (groupAlbum.getCommentCount() <= 0) {
            tv_group_circle_comment.setText("");
            view_line.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        } else {
            tv_group_circle_comment.setText(String.valueOf(groupAlbum.getCommentCount()));
            view_line.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
            // Every bind with a positive count sends a fresh comment request, so scrolling a post
            // back into view fetches its comments again.
            loadCircleComment(groupAlbum.getId(), recycler);
        }

        //删除
        RoundButton roundButton = helper.findView(R.id.tv_group_circle_delete);
        // The delete request carries both the album id and its group id.
        RequestId id = new RequestId();
        id.setId(groupAlbum.getId());
        id.setGroupId(groupAlbum.getGroupId());
        //头部九宫格图片
        BGASortableNinePhotoLayout photosPhotoLayout = helper.findView(R.id.npl_group_circle_albums);

        // A null media array hides the grid; an empty, non-null array shows an empty grid.
        if (groupAlbum.getMediaArr() != null) {
            String[] photosStr = groupAlbum.getMediaArr();
            //创建一个集合，用来保存imgList
            ArrayList<String> photos = new ArrayList<>();
            //遍历数组的长度，每个元素赋值给一个集合
            for (int i = 0; i < photosStr.length; i++) {
                photos.add(photosStr[i]);
            }
            photosPhotoLayout.setData(photos);
            photosPhotoLayout.setVisibility(View.VISIBLE);
        } else {
            photosPhotoLayout.setVisibility(View.GONE);
        }

        // Editing the grid allows deleting single photos through the delegate below; anyone who is
        // neither the poster nor the master gets neither that nor the delete button.
        if ((groupAlbum.getUserId() == UserStatus.getUserId()) || (group.getMasterId() == UserStatus.getUserId())) {
            photosPhotoLayout.setEditable(true);
            roundButton.setVisibility(View.VISIBLE);
        } else {
            photosPhotoLayout.setEditable(false);
            roundButton.setVisibility(View.GONE);
        }
        // The button is wired on every bind, even when hidden; the callback only runs after the
        // server confirms the delete.
        ActionHelper.handleDeleteGroupAlbum((AppCompatActivity) context, roundButton, id,
                new ActionHelper.ActionListener() {
                    @Override
                    public void onSuccess(CreateModel createModel) {
                        // The album is looked up when the delete succeeds, not at bind time, so
                        // it reflects any moves made since binding.
                        int index = data.indexOf(groupAlbum);
                        if (index >= 0) {
                            data.remove(index);
                            // The index from data is also the adapter position, because data is
                            // the list the adapter displays.
                            notifyItemRemoved(index);
                        }
                    }
                });

        //点赞
        DrawableTextView iv_group_circle_like = helper.findView(R.id.tv_group_circle_like);
        int likeCount = groupAlbum.getLikeCount();
        // A zero like count shows blank text rather than "0".
        iv_group_circle_like.setText(likeCount > 0 ? String.valueOf(likeCount) : "");
        Like like = new Like();
        like.setId(groupAlbum.getLikeId());
        like.setTargetId(groupAlbum.getId());
        // A positive like id is taken to mean the user has already liked this album, and the
        // button starts in the selected state.
        ActionHelper.handleCustomLikeAction(context, iv_group_circle_like, Like.TYPE.ALBUM, like,
                groupAlbum.getLikeId() > 0, Like.DIRECTION.LEFT, R.drawable.ic_like_gray, R.drawable.ic_comment_like_selected, true);
        //九宫格
        photosPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // This request names one photo by the album id and its position in the grid, not
                // by its URL.
                RequestId id = new RequestId();
                id.setId(groupAlbum.getId());
                id.setIndex(position);
                ApiManager.post(DefaultApiService.instance.groupAlbumDeleteItem(id),
                        new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {
                            @Override
                            public void success(CreateModel model) {
                                // The photo leaves the grid only after the server confirms;
                                // position is the one captured when the delete was tapped.
                                photosPhotoLayout.removeItem(position);
                            }
                        });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The preview gets the grid's whole list and opens at the tapped photo, so the
                // user can swipe through the rest.
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhotos(models) // 要预览的图片
                        .currentPosition(position)
                        .build();
                context.startActivity(photoPickerPreviewIntent);
            }

            // Adding and reordering photos do nothing here.
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });

        //评论
        helper.findView(R.id.tv_group_circle_comment).setOnClickListener(v -> {
            // Both zeros mark a top-level comment: no parent comment and no user being replied to.
            createCircleComment(groupAlbum.getId(), 0, 0, recycler, view_line, tv_group_circle_comment);
        });
        //反馈入口
        helper.findView(R.id.img_feed).setOnClickListener(v -> {
            // Content longer than 15 characters is cut to its first 14 plus "...": a 20-character
            // text becomes 14 characters plus "...", while a 15-character one is passed whole.
            FeedBackActivity.from(context, groupAlbum.getHeadImgUrl(), groupAlbum.getNickName(), groupAlbum.getContent().length() > 15
                    ? groupAlbum.getContent().substring(0, 14) + "..." : groupAlbum.getContent(), groupAlbum.getId(), 6);
        });

        //跳转到详情页
        helper.itemView.setOnClickListener(v -> {
            GroupAlbumDetailsActivity.from(context, groupAlbum.getId());
        });

        // Both media views are hidden first so a reused view doesn't keep the previous post's
        // video or player.
        helper.findView(R.id.rl_add_video).setVisibility(View.GONE);
        helper.findView(R.id.player).setVisibility(View.GONE);
        // Video wins over audio; either one hides the photo grid, even if media was set above.
        if (!TextUtils.isEmpty(groupAlbum.getVideo())) {
            helper.findView(R.id.rl_add_video).setVisibility(View.VISIBLE);
            ImageView imgVideo = helper.findView(R.id.img_video);
            ImageLoader.loadImageWithPlaceholder(context, imgVideo, groupAlbum.getVideo(), R.drawable.the_default_avatar);
            photosPhotoLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(groupAlbum.getAudio())) {
            helper.findView(R.id.player).setVisibility(View.VISIBLE);
            photosPhotoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 评论
     *
     * @param targetId
     * @param recyclerView
     */
    private void loadCircleComment(int targetId, RecyclerView recyclerView) {
        // Only the first 50 comments are requested; there is no paging here.
        Map<String, String> params = new HashMap<>();
        params.put("targetId", String.valueOf(targetId));
        params.put("pageSize", String.valueOf(50));
        if (recyclerView != null) {
            // The tag records which album this list was last asked to show; a later bind
            // overwrites it.
            recyclerView.setTag(R.id.recycler_group_circle_comment, targetId);
        }
        ApiManager.getList(DefaultApiService.instance.commentAlbumList(params),
                new NormalRequestCallBack<ListModel<Comment>>((AppCompatActivity) context) {

                    @Override
                    public void success(ListModel<Comment> commentList) {
                        if (commentList != null && commentList.getData() != null && commentList.getData().getList() != null) {
                            // The tag is read again when the reply arrives, so a reply for an
                            // album this view no longer shows is thrown away.
                            if (recyclerView != null
                                    && Integer.valueOf(targetId).equals(recyclerView.getTag(R.id.recycler_group_circle_comment))) {
                                // A new comment adapter and layout manager are built for each
                                // reply and replace whatever the list had.
                                groupAlbumCommentAdapter = new GroupAlbumCommentAdapter(context, commentList.getData().getList());
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(groupAlbumCommentAdapter);
                            }
                        }
                    }
                });
    }

    /**
     * 评论 输入框
     *
     * @param targetId
     * @param parentId
     * @param replyToUserId
     */
    private void createCircleComment(int targetId, int parentId, int replyToUserId,
                                     RecyclerView recyclerView, View view, DrawableTextView tvComment) {
        // A new dialog is built on each tap; the parent and reply ids go into the comment
        // unchanged.
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // An empty message sends nothing.
                if (msg.length() > 0) {
                    Comment comment = new Comment();
                    comment.setTargetId(targetId);
                    comment.setParentId(parentId);
                    comment.setReplyToUserId(replyToUserId);
                    comment.setContent(msg);
                    ApiManager.post(DefaultApiService.instance.createAlbumComment(comment),
                            new NormalRequestCallBack<CreateModel>((AppCompatActivity) context) {

                                @Override
                                public void success(CreateModel o) {
                                    ToastUtils.show("评论成功");
                                    try {
                                        if (tvComment != null) {
                                            // The count comes from the text on screen, not from
                                            // the model: blank text becomes "1" and "3" becomes
                                            // "4".
                                            String groupAmount = tvComment.getText().toString().trim();
                                            if (!TextUtils.isEmpty(groupAmount)) {
                                                // If the text is not a number, parseInt throws and
                                                // the catch below skips showing the divider and
                                                // reloading the list.
                                                int amount = Integer.parseInt(groupAmount);
                                                tvComment.setText(String.valueOf(amount + 1));
                                            } else {
                                                tvComment.setText(String.valueOf(1));
                                            }
                                        }
                                        if (view != null) {
                                            view.setVisibility(View.VISIBLE);
                                        }
                                        if (recyclerView != null) {
                                            // Reloading fetches the list again, so the new comment
                                            // shows up in server order with the others.
                                            loadCircleComment(targetId, recyclerView);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            });
                }
            }

            // Closing the dialog does nothing extra.
            @Override
            public void dismiss() {

            }
        });
        inputTextMsgDialog.show();
    }

}
