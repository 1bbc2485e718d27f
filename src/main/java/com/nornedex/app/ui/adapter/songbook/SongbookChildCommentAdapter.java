/*
 * Renders a flat list of reply comments, each as a single tinted line of the form
 * "name回复name：content". Tapping a line resolves which top-level comment the reply belongs to and
 * passes the tapped author's id and display name to an optional ReplyListener.
 */
package com.nornedex.app.ui.adapter.songbook;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Comment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SongbookChildCommentAdapter extends BaseQuickAdapter<Comment,BaseViewHolder> {
    private Context context;
    private List<Comment> comments;
    private ReplyListener replyListener;
    private int sourceType;
    /**
     * Zero means no parent is known yet; the click handler fills it in on first use.
     */
    private int parentId;
    public SongbookChildCommentAdapter(Context context, List<Comment> comments,int sourceType,int parentId){
        super(R.layout.item_text_view,comments);
        this.context=context;
        this.comments = comments;
        this.sourceType = sourceType;
        this.parentId = parentId;
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final Comment comment) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // Uses the user's name when user info is present, otherwise the numeric user id turned
        // into text.
        String nickname = "";
        if(comment.getUserInfo()!=null){
            nickname = comment.getUserInfo().getUserName();
        }else{
            nickname += comment.getUserId();
        }
        span.append(nickname);
        // start and end track the character range of the piece just appended, so each span covers
        // exactly that piece.
        int start = 0;
        int end = start + nickname.length();
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#4A6B78")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The reply prefix appears only when the comment targets a different, positive user id
        // whose info was loaded.
        if (comment.getReplyToUserId() > 0 && comment.getReplyToUserId() != comment.getUserId() && comment.getReplyToUserInfo() != null) {
            String replyToNickname = comment.getReplyToUserInfo().getUserName();
            // Falls back from the user name to the nickname when the name is empty.
            if(TextUtils.isEmpty(replyToNickname)&&comment.getReplyToUserInfo()!=null){
                replyToNickname = comment.getReplyToUserInfo().getNickName();
            }
            // Example: author "Ann" spans 0–3, "回复" spans 3–5 and is left untinted, and "Bob"
            // spans 5–8 and is tinted like the author.
            if (!TextUtils.isEmpty(replyToNickname)) {
                start = end;
                String replyLabel = "回复";
                end = start + replyLabel.length();
                span.append("回复");

                start = end;
                end = start + replyToNickname.length();
                span.append(replyToNickname);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#4A6B78")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The full-width colon and the content are appended without spans, so they keep the text
        // view's own color.
        span.append("：");

        span.append(comment.getContent());

        TextView contentText = helper.getView(R.id.tv_content);
        // The base color set here applies only to the untinted parts; the ForegroundColorSpans
        // override it on the names.
        contentText.setTextColor(context.getResources().getColor(R.color.textColorThird));
        helper.setText(R.id.tv_content,span);

        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolution order is the value given to the constructor, then the comment's
                // parentId, then the comment's own id. Because the field is assigned, the first
                // non-zero value found is kept for every later tap on any row of this adapter.
                if(parentId == 0){
                    parentId = comment.getParentId();
                }


                if(parentId == 0){
                    parentId = comment.getId();
                }
                String nickname = "";
                // Unlike the displayed name, this also falls back to the user id when the user
                // name is empty.
                if(comment.getUserInfo()!=null && !TextUtils.isEmpty(comment.getUserInfo().getUserName())){
                    nickname = comment.getUserInfo().getUserName();
                }else {
                    nickname += comment.getUserId();
                }
                String finalNickname = nickname;

                if(replyListener!=null){
                    replyListener.onReply(comment.getUserId(), finalNickname);
                }
            }
        });
    }
    /**
     * Receives the id and display name of the author of the tapped reply.
     */
    public interface ReplyListener{
        void onReply(int userId,String nickName);
    }
    public void setOnReplyListener(ReplyListener replyListener){
        this.replyListener = replyListener;
    }

}
