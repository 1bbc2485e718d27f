/*
 * Lists top-level comments on a task with avatar, nickname, time, content, like state, reply count
 * and a nested list of replies. Each row with children gets a fresh TaskChildCommentAdapter over
 * those children, with this row's id as parent. Tapping the reply count opens createTaskComment,
 * which posts through commentTaskCreate. On success it inserts the comment locally, either under
 * its parent's children or at the top of the list, then redraws every row. The feed icon opens
 * FeedBackActivity with this comment's data.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.ui.dialog.InputTextMsgDialog;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskCommentAdapter extends ActionAdapter<Comment, BaseViewHolder>{
    private Context context;
    private int targetId;
    /**
     * The same list as the superclass holds; createTaskComment inserts top-level comments into it
     * directly.
     */
    private List<Comment> data;

    public TaskCommentAdapter(Context context, List<Comment> datas, int targetId) {
        super(R.layout.item_task_comment, datas);
        this.context = context;
        this.targetId = targetId;
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Comment item) {
        // Without a context or an item the row is left unbound.
        if (context == null || item == null) {
            return;
        }
        // 用户头像
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) helper.findView(R.id.civ_user_img), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);
        // 用户昵称
        helper.setText(R.id.tv_comment_user_name, item.getUserNickName());
        // 评论时间
        helper.setText(R.id.tv_comment_time, item.getCreateTime());
        // 评论内容
        helper.setText(R.id.tv_comment_content, item.getContent());
        DrawableTextView likeTextView = helper.findView(R.id.tv_like);
        // A zero count shows empty text rather than "0"; the reply count below follows the same
        // rule.
        if (item.getLikeCount() == 0) {
            likeTextView.setText("");
        } else {
            likeTextView.setText(String.valueOf(item.getLikeCount()));
        }
        // The Like targets this comment. The flag is true only when the comment carries a positive
        // like id. The direction and the two drawables are passed through to ActionHelper
        // unchanged.
        Like like = new Like();
        like.setId(item.getLikeId());
        like.setTargetId(item.getId());
        ActionHelper.handleCustomLikeAction(context, likeTextView, Like.TYPE.COMMENT, like, like.getId() > 0, Like.DIRECTION.LEFT, R.drawable.ic_work_like_normal, R.drawable.ic_comment_like_selected, true);
        // 评论回复数量
        int count = item.getReplyCount();
        if (count == 0) {
            helper.setText(R.id.tv_reply, "");
        } else {
            helper.setText(R.id.tv_reply, String.valueOf(count));
        }

        List<Comment> childCommentModels = item.getChildren();
        RecyclerView recyclerView = helper.findView(R.id.recycler_expand_comment);
        // A null or empty children list hides the nested RecyclerView. Otherwise a new layout
        // manager and child adapter are set on each bind, since the holder may have shown another
        // comment's replies before.
        if (childCommentModels != null && childCommentModels.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // 子评论RecycleView
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            // 显示子评论
            TaskChildCommentAdapter childCommentAdapter = new TaskChildCommentAdapter(context, item.getChildren(), targetId, item.getId());
            recyclerView.setAdapter(childCommentAdapter);
        } else {
            // 隐藏子评论
            recyclerView.setVisibility(View.GONE);
        }

        helper.findView(R.id.civ_user_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", item.getUserId());
                context.startActivity(intent);
            }
        });

        helper.findView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply attaches to the comment's existing parent if it has one. For a top-level
                // comment, where the parent is zero or negative, the comment's own id becomes the
                // parent.
                int parentId = item.getParentId();
                if (parentId <= 0) {
                    parentId = item.getId();
                }
                createTaskComment(targetId, parentId, item.getUserId(), item.getUserNickName());
            }
        });

        helper.findView(R.id.img_feed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) {
                    return;
                }
                // Uses the adapter's getContext rather than the context field; the trailing 4 is
                // passed through as given.
                FeedBackActivity.from(getContext(), item.getUserHeadImgUrl(), item.getUserNickName(), item.getContent(), item.getId(), 4);
            }
        });
    }


    /**
     * Non-empty text is posted with the given target, parent and reply-to user. onStart and
     * onComplete do nothing, and an error shows the returned message as a toast.
     */
    public void createTaskComment(final int targetId, final int parentId, final int replyToUserId, final String replyToUserName) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog);
        inputTextMsgDialog.setHint(String.format("回复%s", replyToUserName));
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                if (msg.length() > 0) {
                    Comment comment = new Comment();
                    comment.setTargetId(targetId);
                    comment.setParentId(parentId);
                    comment.setReplyToUserId(replyToUserId);
                    comment.setContent(msg);

                    ApiManager.post(DefaultApiService.instance.commentTaskCreate(comment), new RequestCallBack<ObjectModel<Comment>>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void success(ObjectModel<Comment> createModel) {
                            ToastUtils.show("评论成功");
                            // The local copy takes id, author fields, avatar, phone and time from
                            // the server, and the reply-to name from the caller.
                            comment.setReplyToUserName(replyToUserName);
                            comment.setId(createModel.getData().getId());
                            comment.setUserId(createModel.getData().getUserId());
                            comment.setUserNickName(createModel.getData().getUserNickName());
                            comment.setTargetId(targetId);
                            comment.setUserHeadImgUrl(createModel.getData().getUserHeadImgUrl());
                            comment.setUserPhone(createModel.getData().getUserPhone());
                            comment.setCreateTime(createModel.getData().getCreateTime());
                            // With a positive parentId, the comment whose id matches is marked
                            // expanded, given a children list if it had none, and gets the reply
                            // at index 0. The labeled break leaves the if block at the first
                            // match. If no comment matches, nothing is inserted but the list still
                            // redraws. Without a parent, the reply goes to position 0 of the
                            // top-level list.
                            try {
                                // 插入一个元素
                                label:
                                if (parentId > 0) {
                                    for (Comment currentComment : data) {
                                        if (currentComment.getId() == parentId) {
                                            currentComment.setExpand(true);
                                            if (currentComment.getChildren() == null) {
                                                currentComment.setChildren(new ArrayList<Comment>());
                                            }
                                            currentComment.getChildren().add(0, comment);
                                            break label;
                                        }
                                    }
                                } else {
                                    data.add(0, comment);
                                }
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                // Any exception from the update is printed and
                                // notifyDataSetChanged is skipped.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void error(String message) {
                            ToastUtils.show(message);
                        }

                    });
                }
            }

            @Override
            public void dismiss() {

            }
        });
        inputTextMsgDialog.show();
    }
}
