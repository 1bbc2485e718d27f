/*
 * Shows a paged list of comments for one target as a bottom panel inside a player or answering
 * screen, and lets the user post top-level comments or replies. initViews reads target, type,
 * count and useType from the arguments that newInstance builds, and stores targetId as a request
 * param that createCall uses for each page. Posting builds a Comment and picks the create endpoint
 * by type. On success it inserts a local copy into items, either at the top or as the first child
 * of its parent, and posts a CommentEvent. updateComment retargets the panel to another target and
 * forces a single refresh.
 */
package com.nornedex.app.ui.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.databinding.FragmentPlayerBottomCommentBinding;
import com.nornedex.app.event.CommentEvent;
import com.nornedex.app.ui.adapter.PlayerBottomCommentAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.dialog.InputTextMsgDialog;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.ui.study.StartAnsweringQuestionsActivity;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PlayerCommentFragment extends ListFragment<Comment, FragmentPlayerBottomCommentBinding> {

    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * Id of the thing being commented on; it is also sent as the "targetId" request param and set
     * on every posted comment.
     */
    private int targetId = 0;

    /**
     * Selects endpoints: 1 is reward, 2 is task, and any other value lists work comments.
     * createMoment only has create cases for 1, 2 and 3. initViews overwrites this default from
     * the arguments.
     */
    private int type = 3;

    private int commentCount=0;

    /**
     * Only the four-argument newInstance sets this, so it is 0 otherwise; a value of 1 dims the
     * blank area behind the panel.
     */
    private int useType=0;

    /**
     * Set to the top of the view passed to initInputTextMsgDialog when that view is non-null.
     */
    private int offsetY;

    /**
     * Kept so that createMoment can push the updated items to the adapter after a post.
     */
    private PlayerBottomCommentAdapter adapter;

    @Override
    protected FragmentPlayerBottomCommentBinding createBinding(ViewGroup container) {
        return FragmentPlayerBottomCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Arguments and the targetId param are set before super.initViews, so they are in place
        // before the base class's setup runs.
        targetId=getArguments().getInt("targetId");
        type=getArguments().getInt("type");
        commentCount=getArguments().getInt("commentCount");
        useType=getArguments().getInt("useType");
        putParam("targetId",targetId+"");

        super.initViews();

        if(useType==1)
            setBlankView();
        // A count of zero or less shows the no-comments text; for example, 12 shows "12条评论".
        binding.tvPlayerCommentNumber.setText(commentCount<=0?"暂无评论":commentCount+"条评论");

        // Pull-to-refresh stays off, so pages only grow by load-more. updateComment turns it on
        // for one reload, and onDataLoaded turns it off again.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableAutoLoadMore(true);

        // The comment bar opens the dialog for a top-level comment: no hint, reply user 0 and
        // parent 0.
        binding.rlComment.setOnClickListener(v -> {
            this.initInputTextMsgDialog(null,0,null,0);
        });

        // The blank area and the close button both close the panel through whichever of the two
        // host activities holds it; any other host ignores the tap.
        binding.blankView.setOnClickListener(v -> {
            FragmentActivity activity=getActivity();
            if(activity instanceof PlayerActivity){
                PlayerActivity playerActivity=(PlayerActivity)activity;
                playerActivity.hideAllFragments();
            }else if(activity instanceof StartAnsweringQuestionsActivity){
                StartAnsweringQuestionsActivity startAnsweringQuestionsActivity=(StartAnsweringQuestionsActivity)activity;
                startAnsweringQuestionsActivity.hideBottomFragment();
            }
        });
        binding.tvClose.setOnClickListener(v -> {
            FragmentActivity activity=getActivity();
            if(activity instanceof PlayerActivity){
                PlayerActivity playerActivity=(PlayerActivity)activity;
                playerActivity.hideAllFragments();
            }else if(activity instanceof StartAnsweringQuestionsActivity){
                StartAnsweringQuestionsActivity startAnsweringQuestionsActivity=(StartAnsweringQuestionsActivity)activity;
                startAnsweringQuestionsActivity.hideBottomFragment();
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerCommentContent;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Comment> list) {
         // A reply tap reopens the dialog with the parent comment id, the name and the user id of
         // the person being answered.
         adapter=new PlayerBottomCommentAdapter(getActivity(),list);
         adapter.setOnCommentListener(new PlayerBottomCommentAdapter.OnCommentListener() {
             @Override
             public void onReplyClick(int pid, String userName,int replyToUserId) {
                 initInputTextMsgDialog(null,replyToUserId,userName,pid);
             }
         });
         return adapter;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // items can be null before the first load, and null counts as empty.
        int size=items==null?0:items.size();
        if(size==0){
            // The comment-specific empty layout is set only when nothing has loaded.
            setEmptyLayoutId(R.layout.item_empty_comment_view);
        }
        // Refresh is switched off again after the one-off reload that updateComment started.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Comment>> createCall() {
        // Picks the list endpoint, checking type 2 (task) first, then 1 (reward); for example,
        // type 3 falls through to workComments.
        return type == 2 ? apiService.commentTaskList(getParams()) : type == 1 ? apiService.commentRewardList(getParams()) : apiService.workComments(getParams());
    }

    /**
     * Dismisses the dialog if it is showing, then cancels it and drops the reference, so the next
     * open builds a fresh one.
     */
    private void dismissInputDialog(){
        if(inputTextMsgDialog!=null){
            if(inputTextMsgDialog.isShowing()){
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog=null;
        }
    }

    public void setBlankView(){
        binding.blankView.setBackgroundColor(getResources().getColor(R.color.black));
        binding.blankView.setAlpha(0.5f);
    }

    private void initInputTextMsgDialog(View view,int replyToUserId,String userName,int parentId) {
        // dismissInputDialog nulls the field, so the null check below always builds a new dialog
        // whose hint and send listener belong to this call's reply target.
        dismissInputDialog();
        if (null!=view){
            offsetY=view.getTop();
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog);
            // Only replies get a hint, in the form "回复name:".
            if(!TextUtils.isEmpty(userName)){
                inputTextMsgDialog.setHint(String.format("回复%s:", userName));
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //点击发送按钮后，回调此方法，msg为输入框内的值
                    if(msg.length() > 0){
                       createMoment(msg,parentId,replyToUserId,userName);
                    }
                }

                @Override
                public void dismiss() {
                }
            });

        }
        showInputTextMsgDialog();
    }

    private void showInputTextMsgDialog(){
        inputTextMsgDialog.show();
    }

    /**
     * Posts a comment or reply for the current target and type; any exception thrown while
     * building or posting is caught and shown as a send-failure toast.
     */
    public void createMoment(String content,int parentId,int replyToUserId,String userName){
        try{
            Comment comment=new Comment();
            comment.setTargetId(targetId);
            comment.setParentId(parentId);
            comment.setReplyToUserId(replyToUserId);
            comment.setContent(content);
            Call call=null;
            switch (type){
                case 3:
                    call=apiService.commentWorkCreate(comment);
                    break;
                case 1:
                    call=apiService.commentRewardCreate(comment);
                    break;
                case 2:
                    call=apiService.commentTaskCreate(comment);
                    break;
            }

            ApiManager.post(call,new RequestCallBack<ObjectModel<Comment>>(){

                @Override
                public void success(ObjectModel<Comment> obj) {
                    ToastUtils.show("评论成功");
                    // The local copy combines the server's id, user fields and time with the
                    // values that were sent, so the comment appears without reloading the list.
                    Comment comment=new Comment();
                    comment.setContent(content);
                    comment.setParentId(parentId);
                    comment.setReplyToUserId(replyToUserId);
                    comment.setReplyToUserName(userName);
                    comment.setId(obj.getData().getId());
                    comment.setUserId(obj.getData().getUserId());
                    comment.setUserNickName(obj.getData().getUserNickName());
                    comment.setTargetId(targetId);
                    comment.setUserHeadImgUrl(obj.getData().getUserHeadImgUrl());
                    comment.setUserPhone(obj.getData().getUserPhone());
                    comment.setCreateTime(obj.getData().getCreateTime());

                    if(items==null){
                        items=new ArrayList<>();
                    }
                    // For a reply, only top-level items are searched: the first one whose id
                    // equals parentId is expanded and gets the reply as its first child. If no
                    // item matches, the reply is not shown locally.
                    if(parentId>0){
                        for(Comment temp:items){
                            if(temp.getId()==parentId){
                                temp.setExpand(true);
                                temp.getChildren().add(0,comment);
                                break;
                            }
                        }
                    }else {
                        // A new top-level comment goes first in the list.
                        items.add(0,comment);
                    }
                    if(adapter!=null){
                        // The whole items list is handed to the adapter and redrawn, which covers
                        // both insert paths.
                        adapter.setNewInstance(items);
                        adapter.notifyDataSetChanged();
                    }
                    // Other listeners learn the target, the type and the text of the new comment.
                    EventBus.getDefault().post(new CommentEvent(targetId,type,content));
               }

                @Override
                public void error(String message) {
                    ToastUtils.show(message);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.show("发送失败");
        }
    }

    /**
     * Switches the panel to another target. The count text here always reads "N条评论", even for 0,
     * unlike initViews. Refresh is enabled and auto-triggered so the list reloads with the new
     * targetId param.
     */
    public void updateComment(int targetId,int type,int commentCount){
        this.targetId=targetId;
        this.type=type;
        this.commentCount=commentCount;
        putParam("targetId",targetId+"");
        binding.tvPlayerCommentNumber.setText(commentCount+"条评论");
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Leaves useType unset, so it reads as 0 and the blank area is not dimmed.
     */
    public static PlayerCommentFragment newInstance(int targetId, int type, int commentCount) {
        PlayerCommentFragment fragment = new PlayerCommentFragment();
        Bundle args = new Bundle();
        args.putInt("targetId", targetId);
        args.putInt("type", type);
        args.putInt("commentCount", commentCount);
        fragment.setArguments(args);
        return fragment;
    }

    public static PlayerCommentFragment newInstance(int targetId, int type, int commentCount,int useType) {
        PlayerCommentFragment fragment = new PlayerCommentFragment();
        Bundle args = new Bundle();
        args.putInt("targetId", targetId);
        args.putInt("type", type);
        args.putInt("commentCount", commentCount);
        args.putInt("useType", useType);
        fragment.setArguments(args);
        return fragment;
    }
}
