/*
 * Shows one screenplay: its detail (intro, role, title, preview video), a paged list of its
 * dubbings, and a button that downloads the source video and opens the dubbing screen. The
 * screenplay id comes from the launching Intent in initViews. initData then sets up the list,
 * whose auto refresh loads page 1, and requests the detail into screenPlay, which the title bar,
 * download button and onDestroy all read. loadDubbingList shares the page counter with the refresh
 * and load-more listeners. Play-count events from the event bus update single list rows in place.
 */
package com.nornedex.app.ui.script;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.databinding.ActivityVideoPreviewBinding;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.util.FileDownloader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.adapter.script.VideoPreviewAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.view.ScriptVideoCompleteView;
import com.nornedex.app.view.ScriptVideoControlView;
import com.nornedex.app.view.ScriptVideoController;
import com.nornedex.app.view.ScriptVideoPrepareView;
import com.nornedex.app.widget.popup.VideoPreviewPopup;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;

// 剧本详情页
public class VideoPreviewActivity extends BaseActivity<ActivityVideoPreviewBinding> {
    /**
     * Intent extra key written by start and read back in initViews.
     */
    private static String EXTRA_SCREEN_ID = "param_screen_id";
    /**
     * Stays -1 when the Intent has no id; the detail and dubbing requests are then sent with -1.
     */
    private int screenId = -1;
    private ScreenPlayList screenPlay;
    private TextView roleView, nameView;
    private ExpandableTextView introView;
    private BLTextView actionButton;
    private String title;
    private VideoPreviewAdapter adapter;
    private VideoView videoView;
    private ScriptVideoController videoController;
    /**
     * Next page to request, 1-based. It is reset to 1 on refresh and advanced only after a
     * non-empty success, so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    private final int pageSize = 10; // 拉取每页数据的条数
    private Call<ListModel<ScreenPlayDubbingList>> dubbingCall;
    private List<ScreenPlayDubbingList> dubbingList = new ArrayList<>();
    /**
     * Reused for every dubbing request; each call overwrites the same three keys instead of
     * building a new map.
     */
    Map<String, String> params = new HashMap<>();
    private boolean autoRefresh = true;
    private ScriptVideoPrepareView prepareView;
    /**
     * Id returned by FileDownloader while a download runs; -1 means none is pending, which
     * onDestroy checks.
     */
    private int downloadId = -1;
    private LoadingPopupView loadingPopup;

    // 获取配音列表
    private void loadDubbingList() {
        // Values are sent as strings, e.g. page 2 and screenId 35 give current=2, pageSize=10,
        // screenplayId=35.
        params.put("current", page + "");
        params.put("pageSize", "10");
        params.put("screenplayId", screenId + "");
        // Kept in a field so onDestroy can cancel the request if it is still running.
        dubbingCall = apiService.getScreenPlayDubbingList(params);
        ApiManager.getList(dubbingCall, new NormalRequestCallBack<ListModel<ScreenPlayDubbingList>>() {
            @Override
            public void success(ListModel<ScreenPlayDubbingList> model) {
                // A null or empty model counts as "no more data". If it happens on page 1, the
                // list is cleared and load-more is turned off so the empty view stays put.
                if (binding == null || model == null || model.isEmpty()) {
                    if (binding != null) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        if (page == 1) {
                            // 数据为空，显示缺省页
                            adapter.setList(null);
                            updateEmptyView();
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                } else {
                    if (page == 1) {
                        adapter.setList(model.getData().getList());
                    } else {
                        adapter.addData(model.getData().getList());
                    }
                    // A short page marks the end. For example, 7 items on page 2 shows "no more
                    // data" and page becomes 3. A full page of 10 keeps load-more open.
                    if (model.getData().getList().size() < 10) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                    page++;
                }
            }

            @Override
            public void error(String message) {
                // Page 1 can only be reached through a refresh, so that animation is stopped. Any
                // other page came from load-more.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                updateEmptyView();
            }

            @Override
            public void onComplete() {
                // Stops the pull-to-refresh animation, which the success branch does not do, and
                // then re-checks whether the empty view is needed.
                if (binding != null) {
                    binding.refreshLayout.finishRefresh();
                }
                updateEmptyView();
            }
        });
    }

    /**
     * Must run before any dubbing response arrives, because the callbacks and updateEmptyView use
     * the adapter created here.
     */
    private void initRecyclerAndRefresh() {
        // 下载
        binding.includeVideoPreview.bltGoDub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screenPlay is null until the detail request succeeds, so taps before then are
                // ignored.
                if (screenPlay != null) {
                    downloadVideo(screenPlay.getContent(), screenPlay.getName(), screenPlay.getScreenplayId(),
                            screenPlay.getPart(), screenPlay.getImage());
                }
            }
        });
        // 视频列表
        binding.recyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoPreviewAdapter(null);
        binding.recyclerMessage.setAdapter(adapter);

        // 刷新控件
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh resets to page 1, while load-more keeps the current page, which the last
        // success already advanced.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDubbingList();
            }
        });

        // autoRefresh is never set to false here, so the page-1 request always starts as soon as
        // the list is set up.
        if (autoRefresh) {
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Wires the player from the included layout to a controller and sets the URL without starting
     * playback. The cover image is loaded into the prepare view's thumbnail.
     */
    private void playVideo(String url, String cover) {
        // 播放 视频
        videoView = binding.includeVideoPlayer.exoPlayer;
        prepareView = binding.includeVideoPlayer.viewVideoPrepare;
        ImageLoader.loadImage(this, (ImageView) prepareView.findViewById(R.id.thumb), cover);

        videoController = new ScriptVideoController(getActivity());
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new ScriptVideoCompleteView(getActivity()));
        videoController.addControlComponent(new ScriptVideoControlView(getActivity()));
        videoController.addControlComponent(new GestureView(getActivity()));
        videoController.addControlComponent(prepareView, true);
        // Keeps the player from switching to fullscreen when the device is rotated.
        videoController.setEnableOrientation(false);
        videoController.setEnableInNormal(true);
        videoView.setVideoController(videoController);
        videoView.setUrl(url);
        // Playback waits for a tap on the prepare view instead of starting on its own.
        prepareView.enableClickToStart();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetPage();
        loadDubbingList();
    }

    private void resetPage() {
        page = 1;
    }

    private void showPreviewPopup(ScreenPlayList screenPlay) {
        VideoPreviewPopup.show(getActivity(), screenPlay);
    }

    /**
     * Does nothing while the adapter has items. Otherwise it builds a fresh empty-state view on
     * each call and disables load-more. Inflate or resource errors are caught and only logged,
     * leaving the list as it was.
     */
    public void updateEmptyView() {
        if (adapter.getData().size() == 0) {
            try {
                binding.refreshLayout.setEnableLoadMore(false);
                ViewVoiceRoomEmptyBinding viewBinding = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                viewBinding.emptyCopyText.setText("还没有更多演绎哦，你来试试吧~");
                viewBinding.emptyCopyText.setTextColor(
                        getResources().getColor(R.color.color_B3FFFFFFF));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                viewBinding.emptyCopyText.setLayoutParams(params);
                viewBinding.emptyIcon.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_empty_performace));
                setEmptyView(viewBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call before initRecyclerAndRefresh because of the null check; the view is then
     * simply not set.
     */
    public void setEmptyView(View contentView) {
        if (adapter != null) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(contentView);
        }
    }

    /**
     * Downloads the video at videoUrl to a file named name_id.mp4, e.g. name "Sea" with id 12
     * gives "Sea_12.mp4". A loading popup is shown until the download ends, and on success the
     * dubbing screen opens with the local path.
     */
    private void downloadVideo(String videoUrl, String name, int screenId, String episodeName, String cover) {
        // Replaces the popup held from initData, so the callbacks below dismiss this one.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE).isDestroyOnDismiss(true).isLightNavigationBar(true)
                .asLoading("资源准备中...");
        loadingPopup.show();

        downloadId = FileDownloader.getInstance().download(videoUrl, name + "_"+ screenId + ".mp4", false, new FileDownloader.DownloadCallback() {
            @Override
            public void onDownloadSuccess(String path) {
                // The whole screenPlay is passed as JSON so the dubbing screen gets the full
                // record along with the downloaded file.
                ScriptDubbingActivity.startDubbing(VideoPreviewActivity.this, path, new GsonBuilder().create().toJson(screenPlay));
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                // Each terminal callback resets downloadId to -1 so onDestroy does not act on a
                // finished download.
                downloadId = -1;
            }
            @Override
            public void onDownloadProgress(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                downloadId = -1;
            }

            @Override
            public void onDownloadCancel() {
               if (loadingPopup != null) {
                   loadingPopup.dismiss();
               }
               downloadId = -1;
            }
        });
    }

    private void finishDelayed() {
        if (binding != null) {
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        } else {
            finish();
        }
    }

    /**
     * Entry point for other screens; the id is the only input this activity takes.
     */
    public static void start(Context context, int screenId) {
        Intent i = new Intent(context, VideoPreviewActivity.class);
        i.putExtra(EXTRA_SCREEN_ID, screenId);
        context.startActivity(i);
    }

    @Override
    protected ActivityVideoPreviewBinding createBinding() {
        return ActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read here so it is set before initData builds the requests that use it.
        screenId = getIntent().getIntExtra(EXTRA_SCREEN_ID, -1);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left button goes back and the right button opens the preview popup. screenPlay
                // is still null until the detail request succeeds.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON){
                    showPreviewPopup(screenPlay);
                }
            }
        });
    }

    private Call<ObjectModel<ScreenPlayList>> detailCall;

    @Override
    protected void initData() {
        // The list is set up first so its page-1 request runs alongside the detail request.
        initRecyclerAndRefresh();
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE).isDestroyOnDismiss(true).isLightNavigationBar(true)
                .asLoading("加载中...");
        loadingPopup.show();

        detailCall = apiService.screenplayDetail(screenId);
        ApiManager.getObject(detailCall, new NormalRequestCallBack<ObjectModel<ScreenPlayList>>() {
            @Override
            public void success(ObjectModel<ScreenPlayList> model) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                // The screen cannot work without a screenplay, so a missing record, or a response
                // that arrives after the binding is gone, closes the activity.
                if (binding == null || model == null || model.getData() == null) {
                    finish();
                } else {
                    screenPlay = model.getData();
                    // A null intro becomes "", so the span below covers 0..0 instead of failing on
                    // null.
                    String intro = screenPlay.getIntro() == null ? "" : screenPlay.getIntro();
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(intro);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, intro.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    binding.includeVideoPreview.systemNotice.setContent(spannableString.toString());
                    binding.includeVideoPreview.tvRole.setText("角色: " + screenPlay.getRole());
                    binding.includeVideoPreview.videoTitle.setText(screenPlay.getName());
                    // The video is set up only when content is non-empty. The player then prefers
                    // original and falls back to content, e.g. an empty original with content
                    // "a.mp4" plays "a.mp4".
                    if (!TextUtils.isEmpty(screenPlay.getContent())) {
                        String playUrl = TextUtils.isEmpty(model.getData().getOriginal())
                                ? model.getData().getContent() : model.getData().getOriginal();
                        playVideo(playUrl, model.getData().getImage());
                    }
                }
            }

            @Override
            public void error(String message) {
                super.error(message);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                // Any failure of the detail request also closes the screen, after the base
                // callback handles the message.
                finish();
            }
        });
        super.initData();
    }

    /**
     * Frees the player and cancels any requests still in flight. It also hands a pending download
     * back to FileDownloader, using the same URL and file name pattern as downloadVideo so they
     * match.
     */
    @Override
    protected void onDestroy() {
        if (videoView != null) videoView.release();
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        if (dubbingCall != null) {
            dubbingCall.cancel();
            dubbingCall = null;
        }
        if (downloadId != -1 && screenPlay != null) {
            FileDownloader.getInstance().resume(screenPlay.getContent(), downloadId, screenPlay.getName() + "_"+ screenPlay.getScreenplayId() + ".mp4");
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground; it does not resume on its own
        // when the screen returns.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs on the main thread because it changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatisticCount(ChorusUpdateEvent event) {
        if (event == null) {
            return;
        }
        // 统计播放量
        if (event.getType() == 14) {
            int dubbingId = event.getId();
            ScreenPlayDubbingList updateDubbing = null;
            // Linear search by dubbing id over the loaded pages only. An id not on the pages
            // loaded so far, or one from another screenplay, is dropped by the return below.
            for (ScreenPlayDubbingList d : adapter.getData()) {
                if (d.getDubbingId() == dubbingId) {
                    updateDubbing = d;
                    break;
                }
            }
            if (updateDubbing == null) {
                return;
            }
            // Counts up locally without refetching, then redraws just that row.
            updateDubbing.setPlayCount(updateDubbing.getPlayCount() + 1);
            adapter.notifyItemChanged(adapter.getItemPosition(updateDubbing));
        }
    }
}
