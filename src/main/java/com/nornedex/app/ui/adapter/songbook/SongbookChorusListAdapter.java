/*
 * Shows a list of chorus recordings on a songbook. Each row shows the author, the time, the like
 * count and an audio player. Each bind fetches that recording's replies into a nested list. A
 * reply button opens an InputTextMsgDialog whose ChorusCommentInputListener posts a comment and
 * then, through CommentPostCallBack, redraws the row.
 */
package com.nornedex.app.ui.adapter.songbook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.InputTextMsgDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongbookChorusListAdapter extends BaseQuickAdapter<SongbookBean,BaseViewHolder> {
    private Context context;

    public SongbookChorusListAdapter(Context context, @Nullable List<SongbookBean> data) {
        super(R.layout.item_songbook_comment,data);
        this.context = context;
    }

    /**
     * Requests the first 10 comments for targetId. Tagging the nested RecyclerView with targetId
     * before the call lets a late response be dropped if the view has since been rebound to
     * another row.
     */
    private void loadReplies(final int targetId, final RecyclerView recyclerView) {
        Map<String,String > params=  new HashMap<>();
        params.put("targetId",String.valueOf(targetId));
        params.put("pageSize",String.valueOf(10));
        if(recyclerView!=null){
            recyclerView.setTag(R.id.recycler_expand_comment, targetId);
        }
        ApiManager.getList(DefaultApiService.instance.getChorusCommentList(params), new NormalRequestCallBack<ListModel<Comment>>() {
            @Override
            public void success(ListModel<Comment> data) {
                if(data!=null&&data.getData()!=null&&data.getData().getList()!=null){
                    // If the response or its list is null, or the tag no longer matches, the view
                    // is left as it was.
                    if(recyclerView!=null&&Integer.valueOf(targetId).equals(recyclerView.getTag(R.id.recycler_expand_comment))){

                        if(data.getData().getList().size()>0){
                            recyclerView.setVisibility(View.VISIBLE);
                            // Passes targetId in the sourceType position and 0 as parentId, so a
                            // tap in the child list resolves its parent from the tapped comment
                            // itself.
                            SongbookChildCommentAdapter childCommentAdapter = new SongbookChildCommentAdapter(context,data.getData().getList(),targetId, 0);
                            recyclerView.setAdapter(childCommentAdapter);
                        }else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });

    }

    /**
     * The context is cast to Activity, so this adapter must be built with an Activity context or
     * this call throws.
     */
    public void showCommentDialog(final SongbookBean bean){
        if(bean==null)
            return;
        InputTextMsgDialog dialog = new InputTextMsgDialog((Activity) context, R.style.dialog);
        dialog.setInputListener(new ChorusCommentInputListener(this, bean));
        dialog.show();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SongbookBean bean) {
        if(context==null||bean==null){
            return;
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_expand_comment);
        // A fresh layout manager is created on every bind, because the row view may be reused.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final LinearLayout chorusLayout = helper.getView(R.id.layout_chorus);
        TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
        AudioPlayerView audioPlayerView = helper.getView(R.id.audio_play_view);
        final ImageView iv_user_img = helper.getView(R.id.iv_user_img);
        // When there is no user info, the avatar and name are cleared so a reused row does not
        // show the previous author.
        AvatarUser userInfo = bean.getAvatarUser();
        if(userInfo != null){

            ImageLoader.loadAvatar(context,iv_user_img,userInfo.getHeadImgUrl());
            helper.setText(R.id.tv_comment_user_name,userInfo.getNickName());
        }else {
            iv_user_img.setImageDrawable(null);
            helper.setText(R.id.tv_comment_user_name,"");
        }

        helper.setText(R.id.tv_comment_time,TimeFormatter.format(bean.getCreateTime()));

        // Chorus rows always hide the text content and show the audio layout instead.
        tvCommentContent.setVisibility(View.GONE);
        chorusLayout.setVisibility(View.VISIBLE);
        audioPlayerView.setData(bean.getAudio());

        //点赞状态
        final DrawableTextView tvLike = helper.getView(R.id.tv_like);
        int likeCount = bean.getLikeCount();
        // A count of zero shows as blank text rather than "0".
        if(likeCount > 0){
            tvLike.setText(TimeFormatter.formatCount(likeCount));
        }else{
            tvLike.setText("");
        }
        // Every bind, including each rebind after scrolling or notifyItemChanged, issues a new
        // network request.
        loadReplies(bean.getId(),recyclerView);


        helper.getView(R.id.tv_re_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(bean);
            }
        });



        iv_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the avatar user's id and falls back to the bean's own userId.
                int userId = bean.getAvatarUser()!=null?bean.getAvatarUser().getUserId():bean.getUserId();
                UserInfoActivity.start(context,userId);
            }
        });

    }




}
