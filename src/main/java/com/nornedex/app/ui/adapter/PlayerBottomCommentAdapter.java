/*
 * Binds comment rows for the player's comment list in two modes. Top-level rows show a large
 * avatar and either an "expand N replies" link or a nested list. Second-level rows show a small
 * avatar and never nest further. Expanding a row builds a new instance of this adapter over the
 * comment's children in second-level mode, passing the top-level comment id as parentId and
 * sharing the same reply listener. Each bind also derives a display name, prefixes reply text with
 * the target's name, wires the like view and routes reply and feedback taps.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 播放器底部评论列表
 */
public class PlayerBottomCommentAdapter extends ActionAdapter<Comment, BaseViewHolder> {
    private Context context;
    /**
     * Selects the second-level layout in convert; it is set only through the four-argument
     * constructor, which loadSecondComment uses.
     */
    private boolean isSecondLevel = false;
    /**
     * Id of the top-level comment that owns this nested list. It stays 0 for the top-level
     * adapter, and the reply handler uses it to pick the comment a reply attaches to.
     */
    private int parentId = 0;

    public PlayerBottomCommentAdapter(Context context, List<Comment> data) {
        super(R.layout.item_player_bottom_comment, data);
        this.context = context;
    }

    public PlayerBottomCommentAdapter(Context context, List<Comment> data, int parentId, boolean isSecondLevel) {
        super(R.layout.item_player_bottom_comment, data);
        this.context = context;

        this.parentId = parentId;
        this.isSecondLevel = isSecondLevel;
    }

    /**
     * Nested adapters copy the value current when loadSecondComment builds them, so set this
     * before rows expand.
     */
    private OnCommentListener onCommentListener;

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        CircleImageView userImg = helper.findView(R.id.civ_user_img);
        CircleImageView smallUserImg = helper.findView(R.id.civ_user_small_img);
        RecyclerView expandRecyclerView = helper.findView(R.id.recycler_expand_comment);
        TextView expandMore = helper.findView(R.id.tv_expend_more);
        if (!isSecondLevel) {
            userImg.setVisibility(View.VISIBLE);
            smallUserImg.setVisibility(View.GONE);
            // An expanded row is rebuilt on every bind with a fresh nested adapter, so expansion
            // survives view recycling because the flag lives on the Comment.
            if (item.isExpand()) {
                expandRecyclerView.setVisibility(View.VISIBLE);
                loadSecondComment(expandMore, helper.findView(R.id.recycler_expand_comment), item);
                expandMore.setVisibility(View.GONE);
            } else {
                expandRecyclerView.setVisibility(View.GONE);
                List<Comment> subComments = item.getChildren();
                if (subComments != null) {
                    // The link text embeds the child count, so 3 children give "——展开3条回复"; a null
                    // or empty children list hides the link.
                    int size = subComments.size();
                    if (size > 0) {
                        expandMore.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_expend_more, "——展开" + size + "条回复");
                    } else {
                        expandMore.setVisibility(View.GONE);
                    }

                } else expandMore.setVisibility(View.GONE);
            }
            ImageLoader.loadImageWithPlaceholder(context, helper.findView(R.id.civ_user_img), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);
            userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TheyActivity.class);
                    intent.putExtra("userId", item.getUserId());
                    context.startActivity(intent);
                }
            });
        } else {
            //二级评论
            expandRecyclerView.setVisibility(View.GONE);
            expandMore.setVisibility(View.GONE);
            userImg.setVisibility(View.GONE);
            smallUserImg.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholder(context, helper.findView(R.id.civ_user_small_img), item.getUserHeadImgUrl(), R.drawable.the_default_avatar);
            helper.findView(R.id.civ_user_small_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TheyActivity.class);
                    intent.putExtra("userId", item.getUserId());
                    context.startActivity(intent);
                }
            });
        }
        String userName = item.getUserNickName();
        String userPhone = item.getUserPhone();
        // The display name falls back from the nickname to the last four characters of the phone,
        // then to the anonymous label. For example, an empty nickname with phone "13800001234"
        // gives "1234", and phone "12" gives "12".
        if (TextUtils.isEmpty(userName)) {
            if (TextUtils.isEmpty(userPhone)) {
                userName = "匿名用户";
            } else {
                if (userPhone.length() >= 4)
                    userName = userPhone.substring(userPhone.length() - 4);
                else userName = userPhone;
            }
        }
        helper.setText(R.id.tv_comment_user_name, userName);
        helper.setText(R.id.tv_comment_time, item.getCreateTime());

        int replyToUserId = item.getReplyToUserId();
        String replyToName = "";
        String content = "";
        final SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
        // Only a positive replyToUserId marks a reply, and the target name uses the same fallback
        // chain as the author name.
        if (replyToUserId > 0) {
            replyToName = item.getReplyToUserName();
            if (TextUtils.isEmpty(replyToName)) {
                String replyToUserPhone = item.getReplyToUserPhone();
                if (TextUtils.isEmpty(replyToUserPhone)) {
                    replyToName = "匿名用户";
                } else {
                    if (replyToUserPhone.length() >= 4) {
                        replyToName = replyToUserPhone.substring(replyToUserPhone.length() - 4);
                    } else {
                        replyToName = replyToUserPhone;
                    }
                }
            }
            // The prefix "回复" is two characters long, so the target name sits at indexes 2 to 2 +
            // name length in the final text.
            content = String.format("回复%s:%s", replyToName, item.getContent());
        } else {
            content = item.getContent();
        }
        nameBuilder.append(content);
        if (!TextUtils.isEmpty(replyToName)) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0f766e"));
            // Colors only the target name; for example, name "1234" spans 2 to 6 in "回复1234:...".
            // Plain comments keep replyToName empty and get no span.
            nameBuilder.setSpan(span, 2, replyToName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        helper.setText(R.id.tv_comment_content, nameBuilder);
        DrawableTextView like = helper.findView(R.id.iv_comment_like);
        // A zero or negative count shows no number instead of "0".
        if (item.getLikeCount() <= 0) {
            like.setText("");
        } else {
            like.setText(String.valueOf(item.getLikeCount()));
        }
        // The bean carries the comment's existing like id, with the comment id as its target. The
        // flag passed is whether that like id is positive.
        Like likeBean = new Like();
        likeBean.setId(item.getLikeId());
        likeBean.setTargetId(item.getId());
        ActionHelper.handleThumbLikeAction(context, like, Like.TYPE.COMMENT, likeBean, likeBean.getId() > 0, true);

        expandMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSecondComment(expandMore, helper.findView(R.id.recycler_expand_comment), item);
            }
        });
        helper.findView(R.id.tv_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentListener != null) {
                    // Replies always attach to a top-level comment. Inside a nested list, parentId
                    // is the owning comment's id; at top level it is 0, so the row's own id is
                    // used.
                    int commentId = parentId <= 0 ? item.getId() : parentId;
                    // The name is read back from the bound TextView, so the listener receives the
                    // fallback name shown on screen rather than the raw nickname.
                    TextView userNameTextView = helper.findView(R.id.tv_comment_user_name);
                    String replyToUserName = "";
                    if (userNameTextView != null)
                        replyToUserName = userNameTextView.getText().toString().trim();
                    onCommentListener.onReplyClick(commentId, replyToUserName, item.getUserId());
                }
            }
        });
        helper.findView(R.id.tv_feed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback receives the rendered content, including any reply prefix, together
                // with the commenter's avatar, nickname and comment id.
                FeedBackActivity.from(getContext(), item.getUserHeadImgUrl(), item.getUserNickName(), nameBuilder.toString(), item.getId(), 4);
            }
        });
    }

    /**
     * Each call replaces the nested list's adapter and layout manager and hides the expand link.
     * It also sets the comment's expand flag, so later binds rebuild the list directly.
     */
    private void loadSecondComment(TextView textView, RecyclerView recyclerView, Comment comment) {
        PlayerBottomCommentAdapter adapter = new PlayerBottomCommentAdapter(context, comment.getChildren(), comment.getId(), true);
        adapter.setOnCommentListener(onCommentListener);
        recyclerView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        comment.setExpand(true);

    }

    /**
     * Callback for the reply button; parentId is the id of the top-level comment the reply belongs
     * to.
     */
    public interface OnCommentListener {

        void onReplyClick(int parentId, String replyToUserName, int replyToUserId);
    }
}
