/*
 * A bottom sheet that pages through comments for one target and lets the user add new ones.
 * loadComments fetches page page with a fixed size of 10 and runs once from onCreate and again on
 * each load-more pull. A successful non-empty result advances page and replaces or appends the
 * list. commentCount mirrors the server total and is then adjusted locally: up when a comment is
 * submitted from the input popup, down when an EventBus CommentItem of kind 4 arrives. The popup
 * registers with EventBus in onCreate and unregisters in dismiss.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.event.CommentItem;
import com.nornedex.app.ui.adapter.comment.CommentSectionAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListPopup extends BottomPopupView {

    /**
     * mode is handed unchanged to CommentSectionAdapter; targetId and targetType identify what the
     * comments belong to.
     */
    private int targetId, targetType, mode;
    /**
     * One-based page to request next; it only advances after a successful, non-empty load.
     */
    private int page = 1;
    private final int pageSize = 10;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private CommentSectionAdapter adapter;
    private int commentCount;
    private TextView countText;

    public CommentListPopup(@NonNull Context context, int targetId, int targetType, int mode) {
        super(context);
        this.targetId = targetId;
        this.targetType = targetType;
        this.mode = mode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_comment_list;
    }

    /**
     * Trace with a total of 23: page 1 returns 10 and the load-more indicator stays on, page 2
     * returns 10, and page 3 returns 3, which is under pageSize, so loading is marked finished
     * with no more data.
     */
    private void loadComments() {
        InteractionApi.fetchCommentListWithCallback(targetId, targetType, page, pageSize, new InteractionApi.CommentListCallback() {
            @Override
            public void onSuccess(ListModel<Comment> response) {
                // An empty result ends paging on any page, but the empty placeholder is only shown
                // while page is still 1.
                if (response == null || response.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    showEmptyView();
                    return;
                }
                // The server total replaces any locally adjusted count on each successful page.
                commentCount = response.getData().getTotal();
                countText.setText(String.format("TA们都在说（%s条评论）", response.getData().getTotal()));

                List<Comment> comments = response.getData().getList();
                // Page 1 replaces the adapter contents so a retry after an error starts from a
                // fresh list.
                if (page == 1) {
                    adapter.setList(comments);
                } else {
                    adapter.addData(comments);
                }

                if (comments.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }

                page++;
            }

            @Override
            public void onError(String errorMsg) {
                // A first-page failure shows the error text as the adapter's empty view, and
                // tapping it retries the same page. A later-page failure stops further load-more
                // instead of retrying.
                if (page == 1) {
                    refreshLayout.finishLoadMore();
                    ViewEmptyLayoutBinding errorLayoutBinding = ViewEmptyLayoutBinding.inflate(LayoutInflater.from(getContext()));
                    errorLayoutBinding.tvText.setText(errorMsg);
                    errorLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadComments();
                        }
                    });
                    adapter.setEmptyView(errorLayoutBinding.getRoot());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * Shows the empty placeholder only on the first page; on later pages the list already holds
     * earlier comments.
     */
    private void showEmptyView() {
        if (page == 1) {
            ViewEmptyLayoutBinding emptyLayoutBinding = ViewEmptyLayoutBinding.inflate(LayoutInflater.from(getContext()));
            emptyLayoutBinding.ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.ic_comment_empty));
            emptyLayoutBinding.tvText.setText("这里的沙发,就留给你了~");
            adapter.setEmptyView(emptyLayoutBinding.getRoot());
        }
    }


    /**
     * moveUpToKeyboard(false) keeps the sheet from shifting up when a keyboard opens.
     */
    public static BasePopupView show(Context context, int targetId, int targetType, int mode) {
        BasePopupView popupView = new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asCustom(new CommentListPopup(context, targetId, targetType, mode))
                .show();
        return popupView;
    }

    /**
     * Views must be looked up and the adapter created before the first loadComments call, because
     * its callback uses refreshLayout, countText and adapter.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        countText = findViewById(R.id.tv_count);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentSectionAdapter(getContext(), targetId, mode);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off, so paging only moves forward through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComments();
            }
        });
        TextView tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        LinearLayout layoutComment = findViewById(R.id.layout_comment);
        layoutComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                InputCommentMsgPopup popupView = new InputCommentMsgPopup(getContext(), targetId, targetType)
                        .setListener(new InputCommentMsgPopup.CommentActionListener() {
                            @Override
                            public void onTextSubmitted(String text) {

                            }

                            @Override
                            public void onCommentSubmitted(Comment comment) {
                                if (comment == null) return;
                                adapter.addData(0, comment);
                                commentCount++;
                                countText.setText(String.format("TA们都在说（%s条评论）", commentCount));
                            }
                        });

                InputCommentMsgPopup.showPopup(getContext(), popupView);

            }
        });

        loadComments();

    }

    /**
     * Caps the sheet at 80% of screen height, for example 1600 px on a 2000 px screen.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f);
    }

    /**
     * Runs on the main thread because it updates countText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentItem commentItem) {
        if (commentItem == null) return;
        // Only kind 4 changes the count, and it is clamped so it never drops below zero.
        if (commentItem.getKind() == 4) {
            if (commentCount > 0) {
                commentCount--;
            } else {
                commentCount = 0;
            }
            if (countText != null) {
                countText.setText(String.format("TA们都在说（%s条评论）", commentCount));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
