/*
 * Renders and handles taps on reply rows (view type 1) in a comment tree. It uses the same row
 * layout as top-level comments, but with an indent and a smaller avatar. A long press on the text
 * opens a bubble menu whose actions copy, delete or report the comment. A tap on the text opens an
 * input popup, and the submitted comment is inserted into the adapter under the matching node; a
 * tap on the avatar opens that user's profile. Every adapter change goes through getAdapter() and
 * is skipped while it returns null.
 */
package com.nornedex.app.ui.adapter.script;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.widget.popup.CustomBubbleAttachPopup;
import com.nornedex.app.widget.popup.InputCommentMsgPopup;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class CommentChildProvider extends BaseNodeProvider {

    private Context context;

    private int popupMode;

    private int style;


    /**
     * Registers the text view for long presses and both the text and the avatar for taps, so the
     * adapter routes those events to onChildLongClick and onChildClick below.
     */
    public CommentChildProvider(Context context, int mode, int style) {
        this.context = context;
        this.popupMode = mode;
        this.style = style;
        addChildLongClickViewIds(R.id.tv_comment_content);
        addChildClickViewIds(R.id.tv_comment_content, R.id.group_image);
    }

    /**
     * Only long presses on the comment text are handled here; any other view falls through to the
     * base class. Returning true consumes the long press so it is not also treated as a tap.
     */
    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder holder, @NonNull View view, BaseNode bean, int position) {
        int id = view.getId();
        Comment comment = (Comment) bean;
        AvatarUser userInfo = comment.getUserInfo();
        if (id == R.id.tv_comment_content) {
            // The flag is 1 only when someone is signed in (id above 0) and is the comment's
            // author, e.g. session id 7 and author id 7 gives 1; a missing author or a signed-out
            // user gives 0.
            int me = userInfo != null && UserSession.getUserId() > 0 && UserSession.getUserId() == userInfo.getUserId() ? 1 : 0;
            CustomBubbleAttachPopup.show(context, view, me, new CustomBubbleAttachPopup.ActionListener() {
                @Override
                public void onAction(BubbleAttachPopupView popup, int action) {
                    // The bubble is dismissed first, so it does not stay open behind the copy, the
                    // delete request or the report screen.
                    if (popup != null) {
                        popup.dismiss();
                    }
                    switch (action) {
                        case 101:
                            TextHelper.copyToClipboard(context, comment.getContent());
                            break;
                        case 103:
                            // On success the returned comment is removed from the flat data list
                            // and the whole list is redrawn; onError does nothing, and any
                            // exception from the list update is only printed.
                            InteractionApi.deleteCommentWithCallback(context, comment, new InteractionApi.CommentCallback() {
                                @SuppressLint("NotifyDataSetChanged")
                                @Override
                                public void onSuccess(Comment response) {
                                    try {
                                        if (getAdapter() != null) {
                                            getAdapter().getData().remove(response);
                                            getAdapter().notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                            break;
                        case 102:
                            FeedBackActivity.startReport(context, 2, comment.getId(), 4);
                            break;
                        default:
                            break;
                    }
                }
            });
            return true;
        }
        return super.onChildLongClick(holder, view, bean, position);
    }

    /**
     * Binds one reply row; nothing is bound when the context or the node is null.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        if (context == null || data == null) {
            return;
        }
        // This provider shares its layout with top-level rows, so the indent (32dp left, 16dp
        // right, no top or bottom margin) is set on every bind. Replies have their own view type,
        // so holders changed here are not reused for top-level rows.
        LinearLayout container = helper.getView(R.id.layout_container);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        params.leftMargin = SizeUtils.dp2px(context, 32.0F);
        params.rightMargin = SizeUtils.dp2px(context, 16.0F);
        params.topMargin = 0;
        params.bottomMargin = SizeUtils.dp2px(context, 0.0F);
        container.setLayoutParams(params);

        // The avatar is shrunk to a 24dp square for replies.
        ImageView groupImage = helper.getView(R.id.group_image);
        ViewGroup.LayoutParams imgParams = groupImage.getLayoutParams();
        imgParams.width = imgParams.height = SizeUtils.dp2px(context, 24.0F);
        groupImage.setLayoutParams(imgParams);

        Comment comment = (Comment) data;
        AvatarUser userInfo = comment.getUserInfo();
        // With no author the avatar and name are cleared, since a recycled holder would otherwise
        // keep the previous row's values.
        if (userInfo != null) {
            ImageLoader.loadAvatar(context, groupImage, userInfo.getHeadImgUrl());
            helper.setText(R.id.user_name, userInfo.getUserName());
        } else {
            groupImage.setImageDrawable(null);
            helper.setText(R.id.user_name, "");
        }

        // The shown text combines the replied-to user, the content and the formatted creation time
        // into one string.
        helper.setText(R.id.tv_comment_content, TextHelper.buildReplyText(comment.getReplyToUserInfo(), comment.getContent(), TimeFormatter.formatTime(comment.getCreateTime())));
    }

    /**
     * Tapping the text opens a reply box; tapping the avatar opens the author's profile.
     */
    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        int id = view.getId();
        Comment comment = (Comment) data;
        AvatarUser userInfo = comment.getUserInfo();
        if (id == R.id.tv_comment_content) {
            String hint;
            int parentId;
            // Replying to someone else's comment names them in the hint and passes their user id
            // as parentId. Tapping your own comment, or one with no author, gives parentId 0 and
            // the default hint from resources.
            if (userInfo != null && userInfo.getUserId() != UserSession.getUserId()) {
                hint = String.format("回复 %s", userInfo.getUserName());
                parentId = userInfo.getUserId();
            } else {
                parentId = 0;
                hint = getContext().getString(R.string.comment_edit_hint);
            }
            // replyId is taken from this reply's parentId rather than its own id, whereas
            // top-level rows pass their own id.
            InputCommentMsgPopup.showPopup(context, new InputCommentMsgPopup(context, popupMode, comment.getTargetId())
                    .setReplyId(comment.getParentId())
                    .setParentId(parentId)
                    .setHint(hint)
                    .setListener(new InputCommentMsgPopup.CommentActionListener() {
                        @Override
                        public void onTextSubmitted(String text) {

                        }

                        @Override
                        public void onCommentSubmitted(Comment sComment) {
                            if (getAdapter() == null) {
                                return;
                            }
                            // The first node whose id equals the new comment's parentId receives
                            // it as its first child. The new comment is given type 1 so it renders
                            // with this provider, and if no id matches nothing is added.
                            for (BaseNode node : getAdapter().getData()) {
                                Comment pComment = (Comment) node;
                                if (sComment.getParentId() == pComment.getId()) {
                                    sComment.setType(1);
                                    getAdapter().nodeAddData(pComment, 0, sComment);
                                    break;
                                }
                            }
                        }
                    }));
        } else if (id == R.id.group_image) {
            // Falls back to the comment's own user id when the author details are missing.
            int userId = userInfo != null ? userInfo.getUserId() : comment.getUserId();
            UserInfoActivity.start(context, userId);
        }
    }

    /**
     * Must equal the type that VideoReviewAdapter.getItemType reads from a reply's Comment, which
     * is the type set on submitted replies above.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_review;
    }

}
