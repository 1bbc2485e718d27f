/*
 * Renders and handles taps on top-level comment rows (view type 0), using the same row layout as
 * replies but without changing margins or avatar size. A long press on the text opens a bubble
 * menu to copy, delete or report. Deleting also drops the comment's loaded children from the list.
 * A tap on the text opens an input popup; its submitted comment becomes either a first child of a
 * matching node or a new first row. A tap on the avatar opens the author's profile.
 */
package com.nornedex.app.ui.adapter.script;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.widget.popup.CustomBubbleAttachPopup;
import com.nornedex.app.widget.popup.InputCommentMsgPopup;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import java.util.ArrayList;
import java.util.List;

public class CommentRootProvider extends BaseNodeProvider {

    private Context context;

    private int popupMode;

    private int style;


    /**
     * Registers the text view for long presses and both the text and the avatar for taps, so the
     * adapter routes those events to the two handlers below.
     */
    public CommentRootProvider(Context context, int mode, int style) {
        this.context = context;
        this.popupMode = mode;
        this.style = style;
        addChildLongClickViewIds(R.id.tv_comment_content);
        addChildClickViewIds(R.id.tv_comment_content, R.id.group_image);
    }

    /**
     * Only long presses on the comment text are handled; other views go to the base class, and
     * returning true consumes the long press.
     */
    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder holder, @NonNull View view
            , BaseNode bean, int position) {
        int id = view.getId();
        Comment comment = (Comment) bean;
        AvatarUser userInfo = comment.getUserInfo();
        if (id == R.id.tv_comment_content) {
            // The flag is 1 only for a signed-in user (id above 0) who wrote the comment; a
            // missing author or a signed-out session gives 0.
            int me = userInfo != null && UserSession.getUserId() > 0 && UserSession.getUserId() == userInfo.getUserId() ? 1 : 0;
            CustomBubbleAttachPopup.show(context, view, me, new CustomBubbleAttachPopup.ActionListener() {
                @Override
                public void onAction(BubbleAttachPopupView popup, int action) {
                    // Dismissing first keeps the bubble from staying open behind the chosen
                    // action.
                    if (popup != null) {
                        popup.dismiss();
                    }
                    switch (action) {
                        case 101:
                            TextHelper.copyToClipboard(context, comment.getContent());
                            break;
                        case 103:
                            // The delete request is sent with this comment, and the list update
                            // waits for its success callback.
                            InteractionApi.deleteCommentWithCallback(context, comment, new InteractionApi.CommentCallback() {
                                @SuppressLint("NotifyDataSetChanged")
                                @Override
                                public void onSuccess(Comment response) {
                                    try {
                                        if (getAdapter() != null) {
                                            // 删除父评论
                                            List<Comment> children = response.getChildren();
                                            // Children are removed before the parent so no reply
                                            // rows stay behind once their parent row is gone; a
                                            // null or empty children list skips this step.
                                            if (children != null && children.size() > 0) {
                                                getAdapter().getData().removeAll(children);
                                            }
                                            getAdapter().getData().remove(response);
                                            // The whole list is redrawn after both removals, and
                                            // any exception is only printed.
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

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        if (context == null || data == null) {
            return;
        }
        Comment comment = (Comment) data;
        AvatarUser userInfo = comment.getUserInfo();
        // Top-level rows show the nickname, while reply rows show getUserName(); with no author
        // the avatar and name are cleared for recycled holders.
        if (userInfo != null) {
            ImageLoader.loadAvatar(context, (ImageView) helper.getView(R.id.group_image), userInfo.getHeadImgUrl());
            helper.setText(R.id.user_name, userInfo.getNickName());
        } else {
            ((ImageView) helper.getView(R.id.group_image)).setImageDrawable(null);
            helper.setText(R.id.user_name, "");
        }

        // Only the raw content is shown here, with no reply prefix or time.
        helper.setText(R.id.tv_comment_content, comment.getContent());
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        int id = view.getId();
        Comment comment = (Comment) data;
        AvatarUser userInfo = comment.getUserInfo();
        // Tapping the text opens a reply box; tapping the avatar opens the author's profile.
        if (id == R.id.tv_comment_content) {
            String hint;
            int parentId;
            // Replying to another user's comment names them in the hint and passes their user id
            // as parentId; your own or an authorless comment gives parentId 0 and the default
            // hint.
            if (userInfo != null && userInfo.getUserId() != UserSession.getUserId()) {
                hint = String.format("回复 %s", userInfo.getUserName());
                parentId = userInfo.getUserId();
            } else {
                parentId = 0;
                hint = getContext().getString(R.string.comment_edit_hint);
            }
            // replyId is this comment's own id, so the popup is tied to this top-level comment.
            InputCommentMsgPopup.showPopup(context, new InputCommentMsgPopup(context, popupMode, comment.getTargetId())
                    .setReplyId(comment.getId())
                    .setParentId(parentId)
                    .setHint(hint)
                    .setListener(new InputCommentMsgPopup.CommentActionListener() {
                        @Override
                        public void onTextSubmitted(String text) {

                        }

                        @Override
                        public void onCommentSubmitted(Comment sComment) {
                            // Nothing is inserted while the provider is detached from an adapter.
                            if (getAdapter() == null) {
                                return;
                            }

                            // A parentId above 0 places the comment under the first node with that
                            // id, retyped to 1 so it renders as a reply; 0 or less adds it as a
                            // new top row.
                            if (sComment.getParentId() > 0) {
                                for (BaseNode node : getAdapter().getData()) {
                                    Comment pComment = (Comment) node;
                                    if (sComment.getParentId() == pComment.getId()) {
                                        sComment.setType(1);
                                        // 添加到回复列表的开头
                                        if (pComment.getChildren() == null || pComment.getChildren() != null && pComment.getChildren().size() == 0) {
                                            pComment.setChildren(new ArrayList<>());
                                            pComment.getChildren().add(0, sComment);
                                        }

                                        getAdapter().nodeAddData(pComment, 0, sComment);
                                        break;
                                    }
                                }
                            } else {
                                // Prepended at position 0 with its type left as returned, so it
                                // renders with whichever provider matches that type.
                                getAdapter().addData(0, sComment);
                            }
                        }
                    }));
        } else if (id == R.id.group_image) {
            // Falls back to the comment's own user id when author details are missing.
            int userId = userInfo != null ? userInfo.getUserId() : comment.getUserId();
            UserInfoActivity.start(context, userId);
        }
    }

    /**
     * Must equal the type VideoReviewAdapter.getItemType reads from a top-level Comment.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_review;
    }

}
