/*
 * Pages the comments on one cover through the ListFragment base, which runs createCall with the
 * parameters put here and shows the results through the adapter from createAdapter. targetId is
 * read from the arguments in initViews and is used as the request parameter, for the adapter and
 * for reply dialogs. Reply taps call back into the host SongbookCommentActivity, which sends
 * results back through updateComment.
 */
package com.nornedex.app.ui.songbook;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.MusicApp;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.databinding.FragmentSongbookChildBinding;
import com.nornedex.app.ui.adapter.songbook.SongbookCommentAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class SongbookCommentFragment extends ListFragment<Comment, FragmentSongbookChildBinding> {
    
    private Activity hostActivity;
    private int targetId;

    private SongbookCommentAdapter commentAdapter;

    /**
     * The cover id travels in the arguments bundle, so it is still there when the framework
     * recreates the fragment.
     */
    public static SongbookCommentFragment newInstance(int targetId) {
        SongbookCommentFragment fragment = new SongbookCommentFragment();
        Bundle args = new Bundle();
        args.putInt("targetId", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<ListModel<Comment>> createCall() {
        return apiService.getCoverCommentList(getParams());
    }

    /**
     * The adapter is also kept in commentAdapter so updateComment can change rows after a post.
     */
    @Override
    public BaseQuickAdapter createAdapter(List<Comment> data) {
        commentAdapter = new SongbookCommentAdapter(getActivity(), data, targetId);
        commentAdapter.setOnCommentActionListener(new SongbookCommentAdapter.CommentActionListener() {
            @Override
            public void onCommentAction(int replyToUserId, String userName, Comment comment) {
                ((SongbookCommentActivity)hostActivity).showCommentDialog(targetId, comment.getId(), replyToUserId, userName, comment);
            }
        });
        return commentAdapter;
    }

    @Override
    protected FragmentSongbookChildBinding createBinding(ViewGroup container) {
        return FragmentSongbookChildBinding.inflate(getLayoutInflater());
    } 

    /**
     * With bindData false, a new top-level comment is inserted at position 0. With true, the row
     * of an existing comment whose children changed is redrawn. A null comment or missing adapter
     * does nothing, and any exception is printed and swallowed.
     */
    public void updateComment(Comment comment,boolean bindData){
        if (comment != null){
            try {
                if (commentAdapter != null){
                    if (!bindData)
                    {commentAdapter.addData(0,comment);}
                    else{
                        commentAdapter.notifyItemChanged(commentAdapter.getItemPosition(comment));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    @Override
    public RecyclerView getRecyclerView() {
        // Adds 45dp of bottom padding whenever the base class asks for the list.
        binding.recycler.setPadding(0,0,0, SizeUtils.dp2px(MusicApp.appContext,45.0F));
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetId = bundle.getInt("targetId");
        }
        hostActivity = getActivity();
        // The id is sent as a string parameter; without arguments it stays 0 and "0" is sent.
        putParam("targetId", "" + targetId);
}
}
