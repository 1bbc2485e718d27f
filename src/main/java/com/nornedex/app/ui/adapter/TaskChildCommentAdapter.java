/*
 * Renders replies as single lines: the author's nickname in color, an optional "@name" in the same
 * color, then ": " and the content. Tapping a line opens InputTextMsgDialog to reply, and
 * non-empty text is posted through commentApplyCreate. Only when isApplyComment is set does a
 * successful post insert the new reply into the list right below the tapped line.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.ui.dialog.InputTextMsgDialog;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskChildCommentAdapter extends ActionAdapter<Comment, BaseViewHolder> {
    private Context context;
    /**
     * The same list object handed to the superclass, so adding to it here changes what the adapter
     * shows once it is notified.
     */
    private List<Comment> data;
    private int targetId;
    /**
     * Thread id for new replies; zero means unknown. The first tap that finds it zero fills it
     * from the tapped comment, and it keeps that value for every later tap in this adapter.
     */
    private int parentId;
    private boolean isApplyComment = false;

    public TaskChildCommentAdapter(Context context, List<Comment> datas, int targetId, int parentId) {
        super(R.layout.item_text, datas);
        this.context = context;
        this.data = datas;
        this.targetId = targetId;
        this.parentId = parentId;
    }

    /**
     * This constructor leaves parentId at 0 and enables local insertion of posted replies when isApplyComment is true.
     */
    public TaskChildCommentAdapter(Context context, List<Comment> datas, int targetId, boolean isApplyComment) {
        super(R.layout.item_text, datas);
        this.context = context;
        this.data = datas;
        this.targetId = targetId;
        this.isApplyComment = isApplyComment;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Comment comment) {
        final SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Spans cover character ranges of the built text. With a 4-character nickname and a
        // 3-character reply name, the first span covers 0 to 4 and "@" sits at 4. The second span
        // covers 5 to 8, hence the + 1.
        String who = comment.getUserNickName();
        // 添加主名称样式
        spannableString.append(who);
        int start = 0;
        int end = who.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0f766e")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加之前的评论回复名称
        if (comment.getReplyToUserId() > 0) {
            // The @ part needs both a positive reply-to user id and a non-empty name; otherwise
            // only the author's name is colored.
            String reply = comment.getReplyToUserName();
            if (!TextUtils.isEmpty(reply)) {
                spannableString.append("@");
                spannableString.append(reply);
                start = who.length() + 1;
                end = who.length() + 1 + reply.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0f766e")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 添加评论内容
        spannableString.append(": ");
        spannableString.append(comment.getContent());


        holder.setText(R.id.tv_content, spannableString);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps a known parentId, else takes the tapped comment's parent, else its own id.
                // This way a reply to a top-level comment threads under that comment.
                if (parentId == 0) {
                    parentId = comment.getParentId();
                }
                if (parentId == 0) {
                    parentId = comment.getId();
                }
                // getAdapterPosition is read at tap time, so the later insert uses the row's
                // current place in the list.
                createComment(targetId, parentId, comment.getUserId(), comment.getUserNickName(), holder.getAdapterPosition());
            }
        });
    }

    /**
     * The dialog hint is built from replyToUserName. NormalRequestCallBack casts the context to
     * AppCompatActivity, so this adapter needs an activity context.
     */
    private void createComment(final int targetId, final int parentId, final int replyToUserId, final String replyToUserName, final int position) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog);
        inputTextMsgDialog.setHint(String.format("回复%s", replyToUserName));
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Empty text sends no request and adds nothing.
                if (msg.length() > 0) {
                    Comment comment = new Comment();
                    comment.setTargetId(targetId);
                    comment.setParentId(parentId);
                    comment.setReplyToUserId(replyToUserId);
                    comment.setContent(msg);

                    ApiManager.post(DefaultApiService.instance.commentApplyCreate(comment), new NormalRequestCallBack<ObjectModel<Comment>>((AppCompatActivity) context) {
                        @Override
                        public void success(ObjectModel<Comment> createModel) {
                            ToastUtils.show("评论成功");
                            // The server copy supplies id, author fields, avatar, phone and time,
                            // while replyToUserName is filled locally because the request only
                            // carried the user id.
                            if (isApplyComment) {
                                comment.setReplyToUserName(replyToUserName);
                                comment.setId(createModel.getData().getId());
                                comment.setUserId(createModel.getData().getUserId());
                                comment.setUserNickName(createModel.getData().getUserNickName());
                                comment.setTargetId(targetId);
                                comment.setUserHeadImgUrl(createModel.getData().getUserHeadImgUrl());
                                comment.setUserPhone(createModel.getData().getUserPhone());
                                comment.setCreateTime(createModel.getData().getCreateTime());
                                try {
                                    // Inserting at position + 1 puts the reply right under the
                                    // tapped line. If the insert throws, the exception is printed
                                    // and the adapter is not notified.
                                    data.add(position  + 1, comment);
                                    TaskChildCommentAdapter.this.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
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
