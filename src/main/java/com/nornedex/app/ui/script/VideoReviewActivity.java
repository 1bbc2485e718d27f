/*
 * Shows one dubbing video with its uploader, play count, like, share and follow controls, and a
 * paged comment list. The dubbing comes either as JSON in the launch intent or, when only an ID is
 * given, from loadDubbingDetail, which then runs initData and loadComments in that order. initData
 * fills the header, builds the player and click handlers, and fetches the screenplay detail into
 * screenPlay, which the go-dub button needs before it can download the source video and open
 * ScriptDubbingActivity. Comment paging state (commentPage) is shared between the first load and
 * every load-more callback. Like, follow and play-count changes are posted on EventBus, and follow
 * changes from elsewhere are received through onFollowEvent.
 */
package com.nornedex.app.ui.script;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.bean.ShareRequestBean;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityVideoReviewBinding;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.event.ModeState;
import com.nornedex.app.event.ToggleState;
import com.nornedex.app.util.FileDownloader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.service.FloatMediaWindowService;
import com.nornedex.app.ui.adapter.script.VideoReviewAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.view.ScriptVideoCompleteView;
import com.nornedex.app.view.ScriptVideoControlView;
import com.nornedex.app.view.ScriptVideoController;
import com.nornedex.app.view.ScriptVideoPrepareView;
import com.nornedex.app.widget.popup.InputCommentMsgPopup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频预览
 */
public class VideoReviewActivity extends BaseActivity<ActivityVideoReviewBinding> {

    /**
     * Intent extra keys: the JSON key carries a serialized ScreenPlayDubbingList and the ID key
     * carries a dubbing ID for the fetch path; initViews reads both.
     */
    private static String SCREEN_JSON_KEY = "param_screen_json";
    private static String SCREEN_ID_KEY = "param_screen_id";
    /**
     * Null until it is parsed from the intent JSON or returned by loadDubbingDetail; initListener
     * and most click handlers read it without their own null checks.
     */
    private ScreenPlayDubbingList dubbing;
    private VideoReviewAdapter commentAdapter;
    private ScriptVideoController videoController;
    private ScriptVideoPrepareView prepareView;
    private VideoView videoView;

    /**
     * Requests are held in fields so onDestroy can cancel any that are still in flight.
     */
    private Call<ObjectModel<ScreenPlayList>> screenPlayCall;
    private Call<ObjectModel<ScreenPlayDubbingList>> dubbingCall;
    private Call<BaseModel> addPlayCountCall;

    /**
     * 配音id
     */
    private int dubbingId = 0;
    /**
     * Screenplay detail fetched in initData; stays null until that request succeeds, so the go-dub
     * button does nothing before then.
     */
    private ScreenPlayList screenPlay;
    /**
     * 是否已调用播放量接口（防重复刷数据）
     */
    private boolean playCountAdded;
    /**
     * One popup field shared by the detail load, the screenplay load and the resource download;
     * each flow overwrites or reuses it and dismisses it when its request ends.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Delays closing by 800 ms through the root view's handler so the user can see the current
     * screen first; without a binding there is no view to post on, so it closes at once.
     */
    private void finishDelayed() {
        if (binding != null) {
            binding.getRoot().postDelayed(this::finish, 800); // 等待800毫秒
        } else {
            finish();
        }
    }

    /**
     * Opens the screen with only an ID, which makes initViews take the loadDubbingDetail path.
     */
    public static void startById(Context context, int dubbingId) {
        Intent intent = new Intent(context, VideoReviewActivity.class);
        intent.putExtra(SCREEN_ID_KEY, dubbingId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with dubbing JSON, so no detail request is made; the position is stored as
     * a plain "position" extra.
     */
    public static void startWithJsonAndPosition(Context context, int position, String json) {
        Intent intent = new Intent(context, VideoReviewActivity.class);
        intent.putExtra(SCREEN_JSON_KEY, json);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Same as the JSON launch, plus a "flag" extra; the soundtrack label checks it for the value
     * 99 to go back instead of opening VideoPreviewActivity.
     */
    public static void startWithJsonAndFlag(Context context, String json, int flag) {
        Intent intent = new Intent(context, VideoReviewActivity.class);
        intent.putExtra(SCREEN_JSON_KEY, json);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private Gson gson = new GsonBuilder().create();

    /**
     * Back press may dismiss this popup, but touches outside it do not.
     */
    private void loadDubbingDetail() {
        loadingPopup = new XPopup.Builder(VideoReviewActivity.this).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE).isDestroyOnDismiss(true).isLightNavigationBar(true).asLoading("加载中...");
        loadingPopup.show();
        dubbingCall = apiService.screenplayDubbingDetail(dubbingId);
        ApiManager.getObject(dubbingCall, new NormalRequestCallBack<ObjectModel<ScreenPlayDubbingList>>() {
            @Override
            public void success(ObjectModel<ScreenPlayDubbingList> res) {
                // The activity closes if the view is gone or the response has no data, since every
                // later step needs a dubbing.
                if (binding == null || res == null || res.getData() == null) {
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    finish();
                    return;
                }
                // initData must run before loadComments because it creates commentAdapter, which
                // the comment callback fills.
                dubbing = res.getData();
                initData();
                loadComments();
            }

            @Override
            public void error(String error) {
                // Any failure closes the screen after the base error handling runs.
                super.error(error);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                finish();
            }
        });
    }

    /**
     * Builds the player controller from error, completion, control, gesture and prepare
     * components; the prepare view shows the cover image and starts playback when tapped.
     */
    private void setupVideoPlayer(String videoUrl, String coverUrl) {
        videoView = binding.includeVideoPlayer.exoPlayer;
        prepareView = binding.includeVideoPlayer.viewVideoPrepare;
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        ImageLoader.loadImage(this, thumb, coverUrl);
        videoController = new ScriptVideoController(getActivity());
        ErrorView errorView = new ErrorView(getActivity());
        videoController.addControlComponent(errorView);
        ScriptVideoCompleteView completeView = new ScriptVideoCompleteView(getActivity());
        videoController.addControlComponent(completeView);
        ScriptVideoControlView controlView = new ScriptVideoControlView(getActivity());
        videoController.addControlComponent(controlView);
        GestureView gestureView = new GestureView(getActivity());
        videoController.addControlComponent(gestureView);
        videoController.addControlComponent(prepareView, true);
        // Orientation switching is turned off so the video stays in the page layout.
        videoController.setEnableOrientation(false);
        videoController.setEnableInNormal(true);
        videoView.setVideoController(videoController);

        videoView.setUrl(videoUrl);
        prepareView.setOnStatisticsCountListener(new ScriptVideoPrepareView.StatisticsCountListener() {
            @Override
            public void onPrepareClick() {
                // The flag is set before the request, so only the first tap on the prepare view
                // reports a play, even if the request later fails.
                if (!playCountAdded) {
                    playCountAdded = true;
                    addPlayCountCall = apiService.screenplayDubbingAddplayCount(dubbing.getDubbingId());
                    ApiManager.getObject(addPlayCountCall, new NormalRequestCallBack<BaseModel>() {
                        @Override
                        public void error(String error) {
                            super.error(error);

                        }

                        @Override
                        public void success(BaseModel res) {
                            if (binding != null && res != null) {
                                // The label shows the stored count plus one without changing the
                                // dubbing object, e.g. a stored playCount of 41 shows "播放量 42".
                                binding.tvPlayVolume.setText("播放量 " + (dubbing.getPlayCount() + 1));
                                EventBus.getDefault().post(new ChorusUpdateEvent(14, dubbing.getDubbingId()));
                            }
                        }
                    });
                }
            }
        });
        prepareView.enableClickToStart();
    }

    /**
     * Loads the page given by commentPage, 10 comments at a time, for this dubbing under the type
     * code 118 that is also used by the adapter, the comment popup and the like toggle.
     */
    private void loadComments() {
        InteractionApi.fetchCommentListWithCallback(118, dubbing.getDubbingId(), commentPage, commentPageSize, new InteractionApi.CommentListCallback() {

            @Override
            public void onError(String error) {
                // A failed first page turns load-more off entirely; a failed later page just marks
                // the list as finished.
                if (commentPage == 1) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onSuccess(ListModel<Comment> res) {
                // An empty result ends paging; the empty view is only installed on the first page
                // so earlier comments stay visible.
                if (res == null || res.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    showEmptyComments();
                    return;
                }

                List<Comment> records = res.getData().getList();
                // Page 1 replaces the adapter's list, later pages append. Example: page 1 returns
                // 10 items, so load-more stays on and commentPage becomes 2; page 2 returns 3
                // items, which are appended, paging ends and commentPage becomes 3.
                if (commentPage == 1) {
                    //刷新
                    commentAdapter.setList(records);
                } else {
                    //加载更多
                    commentAdapter.addData(records);
                }
                // 判断是否已加载全部数据
                if (records.size() < commentPageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData(); // 加载完毕，无更多数据
                } else {
                    binding.refreshLayout.finishLoadMore(); // 允许继续加载更多
                }
                commentPage++; // 页码递增
            }
        });
    }

    /**
     * Builds the placeholder with its own message, color and icon and hands it to the adapter,
     * which shows it while the list is empty.
     */
    private void showEmptyComments() {
        if (commentPage == 1) {
            ViewVoiceRoomEmptyBinding emptyView = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(this));
            emptyView.emptyCopyText.setText("快来抢沙发，发布第一条评论吧~");
            emptyView.emptyCopyText.setTextColor(getResources().getColor(R.color.color_B3FFFFFFF));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            emptyView.emptyCopyText.setLayoutParams(params);
            emptyView.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_dubbing_comment));
            commentAdapter.setEmptyView(emptyView.getRoot());
        }
    }

    /**
     * Next page to request; starts at 1 and is only advanced after a successful non-empty page.
     */
    private int commentPage = 1;
    private final int commentPageSize = 10;

    /**
     * Opens the comment input for the current dubbing; a submitted comment is put at index 0 so it
     * appears at the top without reloading the list.
     */
    private void showCommentInput() {
        if (dubbing != null) {
            InputCommentMsgPopup.showPopup(this, new InputCommentMsgPopup(this, 118, dubbing.getDubbingId()).setListener(new InputCommentMsgPopup.CommentActionListener() {
                @Override
                public void onCommentSubmitted(Comment comment) {
                    if (comment == null) return;
                    commentAdapter.addData(0, comment);
                }

                @Override
                public void onTextSubmitted(String text) {
                }
            }));
        }
    }

    /**
     * Wires all header and action buttons; it reads dubbing directly, so it must only run after
     * dubbing is set, as initData ensures.
     */
    private void initListener() {
        binding.roundAvtor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(getActivity(), dubbing.getUserId());
            }
        });
        binding.blFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the follow button is swapped for the unfollow button and a
                // ToggleState for this user is posted, which onFollowEvent here also receives.
                InteractionApi.followUser(
                        dubbing.getUserId(),
                        new InteractionApi.FollowCallback() {
                            @Override
                            public void onSuccess(int targetUserId, FollowUserBean followData) {
                                binding.blFocus.setVisibility(View.GONE);
                                binding.blCancelFocus.setVisibility(View.VISIBLE);
                                EventBus.getDefault().post(new ToggleState(dubbing.getUserId(), true));
                            }

                            @Override
                            public void onError(String error) {
                            }
                        }
                );
            }
        });
        binding.blCancelFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the follow handler: restores the follow button and posts ToggleState
                // with false.
                InteractionApi.unfollowUserWithCallback(
                        dubbing.getUserId(),
                        new InteractionApi.FollowCallback() {
                            @Override
                            public void onSuccess(int targetUserId, FollowUserBean followData) {
                                binding.blFocus.setVisibility(View.VISIBLE);
                                binding.blCancelFocus.setVisibility(View.GONE);
                                EventBus.getDefault().post(new ToggleState(dubbing.getUserId(), false));
                            }

                            @Override
                            public void onError(String error) {
                            }
                        }
                );
            }
        });

        // The dubbing counts as already liked when its likeId is above 0; the toggle then calls
        // back with the new state.
        Like like = new Like(dubbing.getLikeId(), dubbing.getDubbingId());
        InteractionApi.bindLikeToggle(
                binding.tvLike,
                118,
                like,
                like.getId() > 0,
                new InteractionApi.LikeToggleCallback() {
                    @Override
                    public void onUnliked() {
                        // Unliking clears likeId and lowers the count, e.g. 5 becomes 4, then
                        // posts it with type 0 so other screens can update the same dubbing.
                        dubbing.setLikeId(0);
                        dubbing.setLikeCount(dubbing.getLikeCount() - 1);
                        ModeState event = new ModeState(ModeState.MODE_THREE);
                        event.setIndex(dubbing.getDubbingId());
                        event.setType(0);
                        event.setState(dubbing.getLikeCount());
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onLiked(int likeId) {
                        // Liking stores the new likeId and raises the count, e.g. 5 becomes 6 with
                        // likeId 37 sent as the event type.
                        dubbing.setLikeId(likeId);
                        dubbing.setLikeCount(dubbing.getLikeCount() + 1);
                        ModeState event = new ModeState(ModeState.MODE_THREE);
                        event.setIndex(dubbing.getDubbingId());
                        event.setType(likeId);
                        event.setState(dubbing.getLikeCount());
                        EventBus.getDefault().post(event);
                    }
                }
        );
        binding.ivShares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dubbing == null) {
                    return;
                }
                // The shared link is AppConfig2.screenplayUrl followed by the dubbing ID.
                ShareRequestBean shareBodyBean = new ShareRequestBean(dubbing.getContent(), "配音");
                ShareUtils.shareWebLink(
                        dubbing.getName(),
                        AppConfig2.screenplayUrl + dubbing.getDubbingId(),
                        dubbing.getContent(),
                        dubbing.getImage(),
                        shareBodyBean);
            }
        });
        binding.ivComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });
        binding.blGoDub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenPlay != null) {
                    // Downloads the screenplay's own content, not the dubbing video, before
                    // starting the dubbing screen.
                    downloadResourceAndStart(screenPlay.getContent(), screenPlay.getName(), screenPlay.getScreenplayId(), null, screenPlay.getImage());
                }

            }
        });

        binding.tvVideoSoundtrack.setOnClickListener(v -> {
            // Launched with flag 99, the label returns to the previous screen; any other flag, or
            // none (-1), opens the screenplay preview.
            if (getIntent().getIntExtra("flag", -1) == 99) {
                onBackPressed();
            } else {
                VideoPreviewActivity.start(this, dubbing.getScreenplayId());
            }

        });
    }

    /**
     * Downloads the file and, on success, opens ScriptDubbingActivity with the local path and the
     * screenplay as JSON; on failure it only closes the popup.
     */
    private void downloadResourceAndStart(String audioUrl, String title, int screenPlayId, String lyricUrl, String cover) {
        // This popup ignores back presses so the download flow cannot be left half done from here.
        loadingPopup = new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).isDestroyOnDismiss(true).isLightNavigationBar(true).asLoading("资源准备中...");
        loadingPopup.show();
        // 开始下载资源
        FileDownloader.getInstance().download(audioUrl, title + "_" + screenPlayId + ".mp4", false, new FileDownloader.DownloadCallback() {
            @Override
            public void onDownloadFailed() {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }

            @Override
            public void onDownloadSuccess(String filePath) {
                ScriptDubbingActivity.startDubbing(VideoReviewActivity.this, filePath, gson.toJson(screenPlay));
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }

            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadProgress(int progress) {
            }
        });
    }

    @Override
    protected ActivityVideoReviewBinding createBinding() {
        return ActivityVideoReviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarPadding(this, binding.rlHead);
        // A JSON extra wins; if it is missing or parses to null, the ID extra (default 0) is used
        // to fetch the dubbing.
        dubbing = gson.fromJson(getIntent().getStringExtra(SCREEN_JSON_KEY), ScreenPlayDubbingList.class);
        dubbingId = getIntent().getIntExtra(SCREEN_ID_KEY, 0);
        binding.backBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the JSON path starts comments here; the fetch path starts them after initData
        // inside loadDubbingDetail.
        if (dubbing == null) {
            loadDubbingDetail();
        } else {
            loadComments();
        }


    }

    @Override
    protected void initData() {
        super.initData();
        if (dubbing != null) {
            // The owner ID comes from the nested user info when present, otherwise from the
            // dubbing itself; the follow controls are hidden when it matches the signed-in user.
            int userId = dubbing.getUserInfo() == null ? dubbing.getUserId() : dubbing.getUserInfo().getUserId();
            if (userId != UserSession.getUserId()) {
                binding.layoutFollow.setVisibility(View.VISIBLE);
            } else {
                binding.layoutFollow.setVisibility(View.GONE);
            }

            binding.recyclerComment.setLayoutManager(new LinearLayoutManager(this));
            commentAdapter = new VideoReviewAdapter(VideoReviewActivity.this, 118, dubbing.getUserInfo() == null ? dubbing.getUserId() : dubbing.getUserInfo().getUserId());
            binding.recyclerComment.setAdapter(commentAdapter);

            // Pull-to-refresh is off; the list only grows through load-more, which reuses
            // loadComments and its page counter.
            binding.refreshLayout.setEnableRefresh(false);
            // 加载更多：触底时加载下一页数据
            binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadComments();
                }
            });

            if (dubbing.getUserInfo() != null) {
                ImageLoader.loadImage(this, binding.roundAvtor, dubbing.getUserInfo().getHeadImgUrl());
                binding.tvUser.setText(dubbing.getUserInfo().getUserName());
                binding.blFocus.setVisibility(dubbing.getUserInfo().getFollowed() ? View.GONE : View.VISIBLE);
                binding.blCancelFocus.setVisibility(dubbing.getUserInfo().getFollowed() ? View.VISIBLE : View.GONE);
            }
            binding.tvVideoTitle.setText(dubbing.getName());
            binding.tvPlayVolume.setText("播放量 " + dubbing.getPlayCount());
            // Duration is multiplied by 1000 before formatting, e.g. 75 becomes 75000.
            binding.tvPlayTime.setText("时间 " + TimeFormatter.formatTime(dubbing.getDuration() * 1000));

            // 初始化视频播放
            this.setupVideoPlayer(dubbing.getContent(), dubbing.getImage());
            // 初始化操作按钮
            initListener();

            // In the ID path the popup from loadDubbingDetail is still showing, so it is reused
            // and stays up until the screenplay request ends.
            if (loadingPopup == null) {
                loadingPopup = new XPopup.Builder(this).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE).isDestroyOnDismiss(true).isLightNavigationBar(true).asLoading("加载中...");
                loadingPopup.show();
            }
            screenPlayCall = apiService.screenplayDetail(dubbing.getScreenplayId());
            ApiManager.getObject(screenPlayCall, new NormalRequestCallBack<ObjectModel<ScreenPlayList>>() {
                @Override
                public void success(ObjectModel<ScreenPlayList> res) {
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    // Without screenplay data the go-dub flow cannot work, so the screen closes.
                    if (binding == null || res == null || res.getData() == null) {
                        finish();
                        return;
                    }
                    screenPlay = res.getData();
                }

                @Override
                public void error(String error) {
                    super.error(error);
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        if (screenPlayCall != null) {
            screenPlayCall.cancel();
            screenPlayCall = null;
        }
        if (addPlayCountCall != null) {
            addPlayCountCall.cancel();
            addPlayCountCall = null;
        }
        if (dubbingCall != null) {
            dubbingCall.cancel();
            dubbingCall = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(ToggleState event) {
        if (event == null) {
            return;
        }
        if (dubbing != null && dubbing.getUserInfo() != null) {
            if (event.getCount() == dubbing.getUserInfo().getUserId()) {
                dubbing.getUserInfo().setFollowed(event.getEnabled());
                binding.blFocus.setVisibility(dubbing.getUserInfo().getFollowed() ? View.GONE : View.VISIBLE);
                binding.blCancelFocus.setVisibility(dubbing.getUserInfo().getFollowed() ? View.VISIBLE : View.GONE);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * On connection it casts the binder to FloatMediaWindowService.FloatServiceBinder and calls
     * getService.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FloatMediaWindowService.FloatServiceBinder binder = (FloatMediaWindowService.FloatServiceBinder) service;
            binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}
