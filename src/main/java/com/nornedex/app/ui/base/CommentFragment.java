/*
 * Shows a paged list of comments for one target and lets the user post a new one. The target id
 * and a type code (1 to 4) come from the arguments built by newInstance, and the type picks both
 * the list request in createCall and the create request in createMoment. Opening the input, from
 * the comment bar or through addComment, builds a fresh InputTextMsgDialog whose send callback
 * calls createMoment. A successful post refreshes the list and broadcasts a CommentEvent on the
 * EventBus.
 */
package com.nornedex.app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentCommentListBinding;
import com.nornedex.app.event.CommentEvent;
import com.nornedex.app.ui.adapter.CommentAdapter;
import com.nornedex.app.ui.dialog.InputTextMsgDialog;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CommentFragment extends ListFragment<Comment, FragmentCommentListBinding> {

    /**
     * Set from the arguments in initViews, sent as the targetId request parameter and stamped on
     * every new comment.
     */
    private int targetId = 0;
    private int type = 1;   //1是接赏评论,2是任务评论,3是作品评论,4是专辑评论
    /**
     * Optional header view, set only by newInstance rather than through the arguments;
     * createAdapter adds it only when it is non-null.
     */
    public View head;

    @Override
    protected FragmentCommentListBinding createBinding(ViewGroup container) {
        return FragmentCommentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Requires arguments as built by newInstance, since getArguments() is read here without a
        // null check.
        targetId = getArguments().getInt("targetId");
        type = getArguments().getInt("type");
        // The target id goes into the request params as a string before the base class setup runs.
        putParam("targetId", targetId + "");
        super.initViews();
        // The avatar is loaded only when both a user and a head image URL exist; otherwise the
        // layout's own image stays.
        if (UserStatus.getUserInfo() != null && UserStatus.getUserInfo().getHeadImgUrl() != null) {
            ImageLoader.loadImageWithPlaceholder(getContext(), binding.userHead, UserStatus.getUserInfo().getHeadImgUrl(), R.drawable.the_default_avatar);
        }
        // Tapping the comment bar opens a top-level comment, so position is -1 and there is no
        // reply target.
        binding.rlComment.setOnClickListener(view -> {
            initInputTextMsgDialog(null, false, null, -1);
        });
    }

    public void addComment() {
        initInputTextMsgDialog(null, false, null, -1);
    }

    /**
     * Rebuilt on every open and released on dismiss or when the view is torn down.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * 释放dialog
     */
    private void dismissInputDialog() {
        // Dismiss only a dialog that is showing, then cancel it and drop the reference so the next
        // open creates a new one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing())
                inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the input dialog while the view is going away, before the base teardown.
        dismissInputDialog();
        super.onDestroyView();
    }

    /**
     * 输入框弹窗
     *
     * @param position 被回复评论的位置,-1 表示直接评论
     */
    private void initInputTextMsgDialog(View view, final boolean reply, final String name, final int position) {
        // Releasing first means inputTextMsgDialog is always null below, so a new dialog is made
        // on every open and its listener captures this call's position.
        dismissInputDialog();
        if (view != null) {
            offsetY = view.getTop(); // 当前点击View相对于列表的 top位置
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Only an empty string is dropped; any other text, including spaces alone, is
                    // posted.
                    if (msg.length() > 0) {
                        createMoment(msg, position);
                    }
                }

                @Override
                public void dismiss() {
                    // Scrolls back by the offset applied on open; with a null view offsetY keeps
                    // its last value, which starts at 0.
                    scrollLocation(-offsetY);
                }

            });
        }
        showInputTextMsgDialog();
    }

    private int offsetY;

    /**
     * Does nothing here, though the open and dismiss paths still call it with +offsetY and
     * -offsetY.
     */
    public void scrollLocation(int offsetY) {

    }

    /**
     * 显示输入框弹窗
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Comment> data) {
        CommentAdapter commentAdapter = new CommentAdapter(getActivity(), data);
        if (head != null) {
            commentAdapter.addHeaderView(head);
            commentAdapter.setHeaderWithEmptyEnable(true);   // the header (a reward's rules) stays above the empty view
        }
        return commentAdapter;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // After the base handling, an empty result swaps in the empty-comment layout.
        if (getItems().size() == 0) {
            setEmptyLayoutId(R.layout.item_empty_comment_view);
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Comment>> createCall() {
        // Each type code maps to its own list endpoint; any other value returns null.
        if (type == 1) {
            return apiService.commentRewardList(getParams());
        } else if (type == 2) {
            return apiService.commentTaskList(getParams());
        } else if (type == 3) {
            return apiService.workComments(getParams());
        } else if (type == 4) {
            return apiService.commentAlbumList(getParams());
        }
        return null;
    }

    public void createMoment(String comment, int position) {
        try {
            int parentId = 0;
            // Position -1 gives a top-level comment with parentId 0; for example, position 2 takes
            // the id of the third loaded item as the parent.
            if (position >= 0) {
                parentId = getItems().get(position).getId();
            }
            Comment newComment = new Comment();
            newComment.setTargetId(targetId);
            newComment.setParentId(parentId);
            newComment.setContent(comment);
            Call call = null;
            // Uses the same type mapping as createCall to pick the create endpoint.
            if (type == 1) {
                call = apiService.commentRewardCreate(newComment);
            } else if (type == 2) {
                call = apiService.commentTaskCreate(newComment);
            } else if (type == 3) {
                call = apiService.commentWorkCreate(newComment);
            } else if (type == 4) {
                call = apiService.createAlbumComment(newComment);
            }
            ApiManager.post(call, new RequestCallBack<BaseModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void success(BaseModel createModel) {
                    ToastUtils.show("评论成功");
                    // Reloads the list so the new comment appears, then tells other subscribers
                    // the target, type and text.
                    refresh();
                    EventBus.getDefault().post(new CommentEvent(targetId, type, comment));
                }

                @Override
                public void error(String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Any exception thrown while building the request or handing it to ApiManager.post,
            // such as a position outside the item list, is logged and shown as a send failure.
            e.printStackTrace();
            ToastUtils.show("发送失败");
        }

    }

    /**
     * The header view is kept on the field, not in the Bundle; only targetId and type go into the
     * arguments.
     */
    public static CommentFragment newInstance(int targetId, int type, View head) {
        CommentFragment fragment = new CommentFragment();
        fragment.head = head;
        Bundle args = new Bundle();
        args.putInt("targetId", targetId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
