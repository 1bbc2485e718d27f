/*
 * Binds top-level songbook comments: author, text, time, like state and an inline list of child
 * replies. Taps on the comment text, or on a reply in the child list, go to one
 * CommentActionListener together with the top-level Comment. A tap on the text passes a user id of
 * 0, and a tap on a reply passes that reply author's id and name.
 */
package com.nornedex.app.ui.adapter.songbook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SongbookCommentAdapter extends BaseQuickAdapter<Comment,BaseViewHolder> {
    private Context context;
    private CommentActionListener listener;
    private int sourceType;
    /**
     * sourceType is stored only to pass it on to each child adapter.
     */
    public SongbookCommentAdapter(Context context, @Nullable List<Comment> data,int sourceType) {
        super(R.layout.item_songbook_comment,data);
        this.context = context;
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Comment bean) {
        if(context==null||bean==null){
            return;
        }
        AvatarUser userInfo = bean.getUserInfo();
        ImageView iv_user_img = helper.getView(R.id.iv_user_img);
        if(userInfo != null){

            ImageLoader.loadAvatar(context,iv_user_img,userInfo.getHeadImgUrl());
            helper.setText(R.id.tv_comment_user_name,userInfo.getUserName());
        }else {
            // Clears the avatar and name so a reused row does not keep the previous author.
            iv_user_img.setImageDrawable(null);
            helper.setText(R.id.tv_comment_user_name,"");
        }

        helper.setText(R.id.tv_comment_content,bean.getContent());
        helper.setText(R.id.tv_comment_time,TimeFormatter.format(bean.getCreateTime()));


        //点赞状态
        final DrawableTextView tvLike = helper.getView(R.id.tv_like);
        int likeCount = bean.getLikeCount();
        if(likeCount > 0){
            tvLike.setText(TimeFormatter.formatCount(likeCount));
        }else{
            tvLike.setText("");
        }
        // The like state comes from the comment's likeId: any id above zero counts as liked, and
        // the Like targets this comment's id.
        Like like = new Like();
        like.setId(bean.getLikeId());
        like.setTargetId(bean.getId());
        InteractionApi.setLikeState(tvLike, 102,like,like.getId()>0);
        List<Comment> commentList = bean.getChildren();
        RecyclerView recyclerView = helper.getView(R.id.recycler_expand_comment);
        // Children come embedded in the comment, so no request is made here; an empty or null list
        // hides the nested view.
        if (commentList != null && commentList.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Passing this comment's id as parentId makes every reply in the child list resolve to
            // this top-level comment.
            final SongbookChildCommentAdapter childCommentAdapter = new SongbookChildCommentAdapter(context, bean.getChildren(),sourceType,bean.getId());
            childCommentAdapter.setOnReplyListener(new SongbookChildCommentAdapter.ReplyListener() {
                @Override
                public void onReply(int userId, String nickName) {
                    if(listener!=null){
                        listener.onCommentAction(userId,nickName,bean);
                    }
                }
            });
            recyclerView.setAdapter(childCommentAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_comment_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // A user id of 0 and an empty name mean a reply to the comment itself, not to
                    // a specific user.
                    listener.onCommentAction(0,"",bean);
                }
            }
        });

        iv_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the id from user info and falls back to the comment's userId.
                int userId = bean.getUserInfo()!=null?bean.getUserInfo().getUserId():bean.getUserId();
                UserInfoActivity.start(context,userId);
            }
        });

    }


    /**
     * targetId is the user id being replied to, or 0 for a reply to the comment itself.
     */
    public interface CommentActionListener {
        void onCommentAction(int targetId,String targetName,Comment bean);
    }
    public void setOnCommentActionListener(CommentActionListener listener){
        this.listener = listener;
    }

}
