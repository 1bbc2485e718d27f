/*
 * Binds the reply rows of the comment list and handles their clicks. convert indents the row,
 * shrinks the avatar, shows the author badge when the replier is the content author, writes the
 * reply text with its reply-to user and time, and wires a like toggle that updates the Comment in
 * place. A long press on the text opens a bubble menu to copy, report or delete. A tap on the text
 * opens an input popup whose submitted reply is inserted under the thread's root, and a tap on the
 * avatar opens that user's profile. The context, target type and author id from the constructor
 * serve all of these.
 */
package com.nornedex.app.ui.adapter.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.popup.CustomBubbleAttachPopup;
import com.nornedex.app.widget.popup.InputCommentMsgPopup;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundTextView;
import com.lxj.xpopup.core.BubbleAttachPopupView;

/**
 * Reply row. getItemViewType() returns 1, the same value onCommentSubmitted sets with setType(1), so getItemType returns
 * 1 for new replies as well.
 */
public class CommentProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    private Context context;
    /**
     * Passed unchanged to the input popup, together with the comment's target id, when replying.
     */
    private int targetType;
    /**
     * Compared with each replier's id; a value of 0 or below never shows the author badge.
     */
    private int authorId;
    public CommentProvider(Context context, int targetType, int authorId) {
        this.context = context;
        this.targetType = targetType;
        this.authorId = authorId;
        // Child views must be registered here, or the adapter never calls onChildLongClick or
        // onChildClick for them; the content text takes both the long press and the tap.
        this.addChildLongClickViewIds(R.id.tv_comment_content);
        this.addChildClickViewIds(R.id.tv_comment_content, R.id.iv_user_avatar);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        // Shares item_comment with the root provider; reply rows differ only through the margins
        // and avatar size set in convert.
        return R.layout.item_comment;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // Rows with a null context or node are returned unbound.
        if (context == null || item == null) return;
        LinearLayout layoutContainer = helper.getView(R.id.layout_container);
        // The cast requires the container to be the item's root view inside the RecyclerView, so
        // that its params are RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        // A 60dp left margin indents replies under their root, while a top margin of 0 and a
        // bottom margin of 10dp keep the replies of one thread close together.
        params.leftMargin = SizeUtils.dp2px(context, 60.0F);
        params.rightMargin = SizeUtils.dp2px(context, 16.0F);
        params.topMargin = 0;
        params.bottomMargin = SizeUtils.dp2px(context, 10.0F);
        layoutContainer.setLayoutParams(params);
        // tv_author_tag must be a RoundTextView in item_comment, or this cast throws.
        TextView tvAuthorTag = (RoundTextView) helper.getView(R.id.tv_author_tag);
        ImageView ivAvatar =  helper.getView(R.id.iv_user_avatar);
        ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
        // Reply avatars are forced to a 24dp square; root rows keep the layout's own avatar size.
        layoutParams.width = layoutParams.height = SizeUtils.dp2px(context, 24.0F);
        ivAvatar.setLayoutParams(layoutParams);
        Comment comment = (Comment) item;
        AvatarUser readUser = comment.getUserInfo();
        if (readUser != null) {
            ImageLoader.loadAvatar(context, ivAvatar, readUser.getHeadImgUrl());
        helper.setText(R.id.tv_comment_user, readUser.getUserName());
            // The badge shows only for a positive authorId equal to the replier's id; missing user
            // info also hides it.
            if (authorId > 0 && authorId == readUser.getUserId()) {
                tvAuthorTag.setVisibility(View.VISIBLE);
            } else {
                tvAuthorTag.setVisibility(View.GONE);
            }
        } else {
            tvAuthorTag.setVisibility(View.GONE);
        }
        String timeFormat = TimeFormatter.formatTime(comment.getCreateTime());
        // The reply-to user, the content and the formatted time all go through buildReplyText into
        // the single content view.
        helper.setText(R.id.tv_comment_content, TextHelper.buildReplyText(comment.getReplyToUserInfo(), comment.getContent(), timeFormat));
        DrawableTextView tvLike = helper.getView(R.id.tv_like);
        InteractionApi.setCountText(tvLike, comment.getLikeCount(), "");

        // like.getId() > 0 is the toggle's starting state, so a like id of 0 must mean not liked;
        // the callbacks keep that rule by storing 0 on unlike and the returned id on like.
        Like like = new Like(comment.getLikeId(), comment.getId());
        InteractionApi.bindLikeToggle(tvLike, 102, like, like.getId() > 0, new InteractionApi.LikeToggleCallback() {
            @Override
            public void onUnliked() {
                comment.setLikeId(0);
                // The count is clamped at zero: 3 becomes 2, but 0 stays 0 instead of going to -1.
                comment.setLikeCount(comment.getLikeCount() > 0 ? comment.getLikeCount() - 1 : 0);
                InteractionApi.setCountText(tvLike, comment.getLikeCount(), "");
            }

            @Override
            public void onLiked(int likeId) {
                // Writing into the Comment itself keeps the new like state and count when this row
                // is bound again later.
                comment.setLikeId(likeId);
                comment.setLikeCount(comment.getLikeCount() + 1);
                InteractionApi.setCountText(tvLike, comment.getLikeCount(), "");
            }
        });
    }


    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode item, int position) {
        int viewId = view.getId();
        Comment comment = (Comment) item;
        AvatarUser readUser = comment.getUserInfo();
        if (viewId == R.id.tv_comment_content) {
            // 判断用户是否是自己
            int isSelf = readUser != null && UserSession.getUserId() > 0 && UserSession.getUserId() == readUser.getUserId() ? 1 : 0;
            // The flag is 1 only when the session id is positive and equals the replier's id; a
            // session id of 0 or below never counts as self, even when the ids match.
            CustomBubbleAttachPopup.show(context, view, isSelf, new CustomBubbleAttachPopup.ActionListener() {
                @Override
                public void onAction(BubbleAttachPopupView popup, int action) {
                    // The menu is dismissed first for every action; codes other than the three
                    // handled below do nothing more.
                    if (popup != null) popup.dismiss();
                    switch (action) {
                        case 101:
                            TextHelper.copyToClipboard(context,comment.getContent());
                            break;
                        case 102:
                            FeedBackActivity.startReport(context, 2, comment.getId(),4);
                            break;
                        case 103:
                            InteractionApi.deleteCommentWithCallback(context,comment, new InteractionApi.CommentCallback() {
                                @SuppressLint("NotifyDataSetChanged")
                                @Override
                                public void onSuccess(Comment deletedComment) {
                                    try {
                                        if(CommentProvider.this.getAdapter() != null) {
                                            // Only this reply is removed from the adapter's flat
                                            // data list, matched against the Comment the delete
                                            // call returns, and then the whole list is redrawn.
                                            // Any exception is printed and swallowed.
                                            CommentProvider.this.getAdapter().getData().remove(deletedComment);
                                            CommentProvider.this.getAdapter().notifyDataSetChanged();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });

                            break;
                    }
                }
            });
        } else {
            return super.onChildLongClick(helper, view, item, position);
        }
        // Returning true marks the long press on the content text as handled.
        return true;
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        int viewId = view.getId();
        Comment comment = (Comment) data;
        AvatarUser readUser = comment.getUserInfo();
        if (viewId == R.id.tv_comment_content) {
            String hintText;
            int toUserId = 0;
            // Tapping someone else's reply names them in the hint and sends their id. Tapping
            // one's own reply, or one without user info, uses the generic hint and sends 0.
            if (readUser != null && readUser.getUserId() != UserSession.getUserId()) {
                hintText = String.format("回复 %s", readUser.getUserName());
                toUserId = readUser.getUserId();
            } else {
                hintText = getContext().getString(R.string.comment_edit_hint);
            }
            // setReplyId gets this reply's parent id rather than its own id, so the new comment
            // belongs to the same root that onCommentSubmitted looks up by parent id; toUserId
            // goes to setParentId.
            InputCommentMsgPopup inputPop = new InputCommentMsgPopup(context, targetType, comment.getTargetId())
                    .setReplyId(comment.getParentId())
                    .setParentId(toUserId)
                    .setHint(hintText)
                    .setListener(new InputCommentMsgPopup.CommentActionListener() {

                        @Override
                        public void onCommentSubmitted(Comment comment) {
                            if (CommentProvider.this.getAdapter() == null) return;
                            // The root is found by scanning the adapter data for the node whose id
                            // equals the new reply's parent id, and every node is cast to Comment.
                            // If none matches, the reply is not shown.
                            for (BaseNode node : CommentProvider.this.getAdapter().getData()) {
                                Comment root = (Comment) node;
                                if (comment.getParentId() == root.getId()) {
                                    // Type 1 routes the new row to this provider, and nodeAddData
                                    // puts it first among the root's children. Example: a reply
                                    // with parent id 42 matches root 42 and becomes that root's
                                    // child 0.
                                    comment.setType(1);
                                    CommentProvider.this.getAdapter().nodeAddData(root, 0, comment);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onTextSubmitted(String text) {

                        }
                    });
            InputCommentMsgPopup.showPopup(context, inputPop);

        } else if (viewId == R.id.iv_user_avatar) {
            // Falls back to the comment's own user id when its user info is missing.
            UserInfoActivity.start(context, readUser != null ? readUser.getUserId():comment.getUserId());
        }
    }
}
