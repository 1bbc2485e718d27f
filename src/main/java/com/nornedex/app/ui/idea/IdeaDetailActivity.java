/*
 * Shows one creative task, picked by the id in the launching Intent, together with its paged
 * comment list. initViews reads the id and wires the title bar, app bar fade, play, avatar, share
 * and comment actions; initData then loads the task, and on success bindTaskDetail fills the page,
 * builds the comment adapter and triggers the first comment page. Comment paging keeps its place
 * in commentPage, which advances only after a non-empty page arrives. The comment count lives in
 * the task and is mirrored on the comment button and the list header: submitted comments raise it,
 * and EventBus delete events lower it. onDestroy cancels both pending requests and releases the
 * shared player.
 */
package com.nornedex.app.ui.idea;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.ShareRequestBean;
import com.nornedex.app.bean.Task;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.databinding.ActivityIdeaDetailBinding;
import com.nornedex.app.databinding.ItemDynamicDetailCommentHeadBinding;
import com.nornedex.app.databinding.ViewDynamicCommentEmptyBinding;
import com.nornedex.app.event.CommentItem;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.comment.CommentSectionAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.AppBarOffsetListener;
import com.nornedex.app.widget.popup.InputCommentMsgPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 创意详情页。
 */
public class IdeaDetailActivity extends BaseActivity<ActivityIdeaDetailBinding> {

    public static final String EXTRA_TASK_ID = "task_id_extra";

    /**
     * Used both as the request size and to detect the last page: a page shorter than this ends
     * paging.
     */
    private final int pageSize = 10;
    private int taskId;
    /**
     * Pages are 1-based; page 1 decides whether the header or the empty view is shown.
     */
    private int commentPage = 1;
    /**
     * Stays 0 until the first offset callback fills it with the app bar's total scroll range.
     */
    private int appBarScrollRange;
    private Task task;
    private CommentSectionAdapter commentAdapter;
    private ItemDynamicDetailCommentHeadBinding commentHeadBinding;
    private Call<ObjectModel<Task>> taskCall;
    private Call<ListModel<Comment>> commentCall;
    /**
     * Empty until the task loads, so a play tap before that shows the error toast instead of
     * playing.
     */
    private String playUrl;

    public static void start(Context context, int taskId) {
        Intent intent = new Intent(context, IdeaDetailActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityIdeaDetailBinding createBinding() {
        return ActivityIdeaDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 1.从 Intent 获取创意 ID。
        taskId = getIntent().getIntExtra(EXTRA_TASK_ID, 0);

        // 2.绑定标题栏返回按钮。
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int key, String data) {
                if (key == 2) {
                    finish();
                }
            }
        });

        // 3.监听 AppBar 偏移并联动沉浸式标题栏。
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
                if (appBarScrollRange == 0) {
                    appBarScrollRange = appBarLayout.getTotalScrollRange();
                }
                // Example: with a scroll range of 400 and the bar's top at -200, the offset is
                // 200, the fraction 0.5 and alpha (int) 127.5 = 127, a half-transparent black bar;
                // fully collapsed at top -400 it reaches 255.
                int fractionVerticalOffset = -appBarLayout.getTop();
                float verticalFraction = fractionVerticalOffset / (float) (appBarScrollRange);
                int alpha = (int) (0xFF * verticalFraction);
                binding.titleBar.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
                binding.titleBar.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
            }
        });

        // 4.绑定播放按钮动作。
        binding.headerBinding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(playUrl)) {
                    ToastUtil.showToastOnMain("播放地址错误");
                    return;
                }
                // The player is shared, so its icons and lyric view are set again right before
                // each play to make it drive this screen's views.
                MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_task_create_play, R.drawable.ic_task_create_pause);
                MusicPlayer.getInstance().setLyricView(binding.headerBinding.lyricView);
                MusicPlayer.getInstance().play(binding.headerBinding.playButton, binding.headerBinding.seekBar, playUrl, null);
            }
        });

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Ignored until the task has loaded. If the task's own user id is 0 or less, the
                // id nested in its user info is used instead.
                if (task == null) return;
                int userId = task.getUserId();
                if (userId <= 0 && task.getUserInfo() != null) {
                    userId = task.getUserInfo().getUserId();
                }
                UserInfoActivity.start(getActivity(), userId);
            }
        });

        // 5.绑定分享动作。
        binding.shareCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task == null) return;
                ShareRequestBean requestBean = new ShareRequestBean();
                requestBean.setBeSharedId(taskId + "");
                requestBean.setType("创意");
                ShareUtils.shareWebLink(task.getName(),
                        AppConfig2.homepageUrl,
                        task.getIntro(),
                        task.getImage(),
                        requestBean);
            }
        });

        // 6.绑定评论动作。
        binding.commentCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same 103 is passed to the comment adapter, the like binding and the comment
                // fetch, so all of them work on the same kind of target.
                InputCommentMsgPopup.showPopup(getActivity(),
                        new InputCommentMsgPopup(getActivity(),
                                103,
                                taskId).setListener(new InputCommentMsgPopup.CommentActionListener() {
                            @Override
                            public void onCommentSubmitted(Comment comment) {
                                // On a submitted comment the count goes up by one and the comment
                                // is put at the top of the list. If page 1 came back empty there
                                // is no header yet, so one is inflated here before its count text
                                // is set.
                                if (task == null) return;
                                task.setCommentCount(task.getCommentCount() + 1);
                                binding.commentCountText.setText(String.format("%s", task.getCommentCount()));
                                if (commentAdapter != null) {
                                    commentAdapter.addData(0, comment);
                                    if (commentHeadBinding == null) {
                                        commentHeadBinding = ItemDynamicDetailCommentHeadBinding.inflate(getLayoutInflater());
                                        commentAdapter.setHeaderView(commentHeadBinding.getRoot());
                                    }
                                    commentHeadBinding.textView.setText(String.format("TA们都在说（%s条评论）", task.getCommentCount()));
                                }
                            }

                            @Override
                            public void onTextSubmitted(String comment) {
                            }
                        })
                );
            }
        });

        // 7.绑定创作按钮动作。
        binding.reCreationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // 1.进入页面先拉创意详情。
        loadTask();
    }

    /**
     * The call is kept so onDestroy can cancel it. A null or empty response leaves the page
     * unbound, and comments are then never requested.
     */
    private void loadTask() {
        taskCall = apiService.taskDetail(taskId);
        ApiManager.getObject(taskCall, new LoadingRequestCallBack<ObjectModel<Task>>(getActivity()) {
            @Override
            public void success(ObjectModel<Task> data) {
                if (data == null || data.isEmpty()) return;
                task = data.getData();
                bindTaskDetail();
                // Must follow bindTaskDetail, because that is where commentAdapter is created and
                // the load-more listener is set.
                loadComments();
            }
        });
    }

    /**
     * The play URL is the task's sing URL, or else its composition URL, or else the nested work
     * info's play URL; the play button is hidden only when all three are empty.
     */
    private void bindTaskDetail() {
        if (task == null) return;
        playUrl = task.getSingUrl();
        if (TextUtils.isEmpty(playUrl)) {
            playUrl = task.getCompositionUrl();
        }
        if (TextUtils.isEmpty(playUrl) && task.getWorkInfo() != null) {
            playUrl = task.getWorkInfo().getPlayUrl();
        }
        if (TextUtils.isEmpty(playUrl)) {
            binding.headerBinding.playButton.setVisibility(View.GONE);
        } else {
            binding.headerBinding.playButton.setVisibility(View.VISIBLE);
        }
        binding.titleBar.getCenterTextView().setText(task.getName());
        if (TextUtils.isEmpty(task.getLyricContent())) {
            binding.headerBinding.lyricView.setTouchable(false);
        } else {
            binding.headerBinding.lyricView.setTouchable(true);
            binding.headerBinding.lyricView.setToTop(false);
            binding.headerBinding.lyricView.setLyricContent(task.getLyricContent());
        }
        ImageLoader.loadImage(getActivity(), binding.headerBinding.coverImage, task.getImage());

        // 2.填充创作者信息。
        AvatarUser user = task.getUserInfo();
        if (user != null) {
            ImageLoader.loadImage(getActivity(), binding.avatarImage, user.getHeadImgUrl());
            binding.userNameText.setText(user.getUserName());
        }
        binding.createTimeText.setText(task.getCreateTime());

        // 3.初始化评论列表。
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the creator's id, taken from the user info when present and otherwise
        // from the task.
        commentAdapter = new CommentSectionAdapter(this, 103, user != null ? user.getUserId() : task.getUserId());
        binding.commentRecycler.setAdapter(commentAdapter);
        // Pulling up at the end of the list asks for the next page of comments.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadComments());

        // 4.刷新创意描述与互动按钮。
        binding.introText.setText(TextUtils.isEmpty(task.getIntro()) ? "还没有简介哦" : task.getIntro());
        binding.shareCountText.setText("分享");
        // A zero count shows the plain label instead of a number; the like label follows the same
        // rule below.
        binding.commentCountText.setText(task.getCommentCount() > 0 ? String.valueOf(task.getCommentCount()) : "评论");
        binding.likeCountText.setText(task.getLikeCount() > 0 ? String.valueOf(task.getLikeCount()) : "点赞");

        // 5.绑定点赞/取消点赞动作。
        Like like = new Like(task.getLikeId(), taskId);
        // The task starts out liked when it carries a like id greater than 0. The callbacks below
        // keep the like id and count in the task in step with the toggle.
        InteractionApi.bindLikeToggle(binding.likeCountText, 103, like, like.getId() > 0, new InteractionApi.LikeToggleCallback() {
            @Override
            public void onLiked(int likedId) {
                task.setLikeId(likedId);
                task.setLikeCount(task.getLikeCount() + 1);
                InteractionApi.setCountText(binding.likeCountText, task.getLikeCount(), getResources().getString(R.string.like));
            }

            @Override
            public void onUnliked() {
                task.setLikeId(0);
                // Unliking is clamped so the count never drops below 0.
                task.setLikeCount(task.getLikeCount() > 0 ? task.getLikeCount() - 1 : 0);
                InteractionApi.setCountText(binding.likeCountText, task.getLikeCount(), getResources().getString(R.string.like));
            }
        });
    }

    /**
     * The returned call is kept so onDestroy can cancel it; the callbacks check binding because a
     * response can arrive after the views are gone.
     */
    private void loadComments() {
        commentCall = InteractionApi.fetchCommentListWithCallback(103, taskId, commentPage, pageSize, new InteractionApi.CommentListCallback() {
            @Override
            public void onSuccess(ListModel<Comment> response) {
                if (response.isEmpty() || binding == null) {
                    // An empty first page turns off load-more and shows the empty view; an empty
                    // later page just returns.
                    if (commentPage == 1 && binding != null) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        commentAdapter.setEmptyView(ViewDynamicCommentEmptyBinding.inflate(getLayoutInflater()).getRoot());
                    }
                    return;
                }

                List<Comment> comments = response.getData().getList();
                // Page 1 adds the count header and replaces the list; later pages append to it.
                if (commentPage == 1) {
                    commentHeadBinding = ItemDynamicDetailCommentHeadBinding.inflate(getLayoutInflater());
                    commentHeadBinding.textView.setText(String.format("TA们都在说（%s条评论）", task.getCommentCount()));
                    commentAdapter.addHeaderView(commentHeadBinding.getRoot());
                    commentAdapter.setList(comments);
                } else {
                    commentAdapter.addData(comments);
                }

                // Example: 7 comments against a page size of 10 marks the end; exactly 10 leaves
                // load-more on, so the next pull may return an empty page.
                if (comments.size() < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Advanced only after a non-empty page, so after an error the next pull asks for
                // the same page again.
                commentPage += 1;
            }

            @Override
            public void onError(String message) {
                if (binding == null) return;
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentItem event) {
        // Only events whose comment targets this task are handled, and only kind 4 changes
        // anything: the count drops by one and is clamped at 0.
        if (event == null || event.getComment() == null || event.getComment().getTargetId() != taskId) return;
        if (event.getKind() == 4) {
            task.setCommentCount(task.getCommentCount() > 0 ? task.getCommentCount() - 1 : 0);
            if (commentHeadBinding != null) {
                commentHeadBinding.textView.setText(String.format("TA们都在说（%s条评论）", task.getCommentCount()));
            }
            // When no comments are left, the button falls back to its label and the list shows the
            // empty view.
            if (task.getCommentCount() <= 0) {
                binding.commentCountText.setText("评论");
                commentAdapter.setEmptyView(ViewDynamicCommentEmptyBinding.inflate(getLayoutInflater()).getRoot());
            } else {
                binding.commentCountText.setText(String.format("%s", task.getCommentCount()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before super.onDestroy() so that their callbacks do not
        // run for a closed screen.
        if (taskCall != null) {
            taskCall.cancel();
            taskCall = null;
        }
        if (commentCall != null) {
            commentCall.cancel();
            commentCall = null;
        }
        super.onDestroy();
        // 页面销毁时释放播放器资源。
        MusicPlayer.getInstance().release();
    }
}
