/*
 * Binds banner pages of recommended dubbing shows. Each page's JSON item is parsed, its thumbnail,
 * name and play count are shown, and an inline video player is wired up. controlBeans ties each
 * video URL to its current VideoView, controller, screenplay id and count TextView. That lets
 * starting one video pause the others, counts a play once per URL, and lets outside callers
 * refresh counts. Tapping the script button downloads the video, fetches the screenplay details
 * and then opens the dubbing screen.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.DubbingShowControlBean;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.util.FileDownloader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.script.ScriptDubbingActivity;
import com.nornedex.app.ui.script.VideoReviewActivity;
import com.nornedex.app.view.ScriptVideoCompleteView;
import com.nornedex.app.view.ScriptVideoControlView;
import com.nornedex.app.view.ScriptVideoController;
import com.nornedex.app.view.ScriptVideoPrepareView;
import com.hyphenate.easeim.common.utils.video.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.player.VideoView;

public class HomeDubbingShowBannerAdapter extends BaseBannerAdapter<RecommendDataBean> {
    private static final String TAG = "HomeDubbingShowBannerAd";
    private Context context;
    /**
     * Holds one entry per distinct video URL. setupVideoPlayer adds entries and nothing removes
     * them, so a rebound page reuses its entry and only the view references are replaced.
     */
    private List<DubbingShowControlBean> controlBeans = new ArrayList<>();
    /**
     * Keeps the loading popup that is showing now so the download and request callbacks can
     * dismiss it; each script tap replaces it with a new popup.
     */
    private LoadingPopupView loadingPopup;

    public HomeDubbingShowBannerAdapter(Context context) {
        this.context = context;
        controlBeans.clear();
    }

    @Override
    protected void bindData(BaseViewHolder<RecommendDataBean> holder, RecommendDataBean data, int position, int pageSize) {
        if (context == null || data == null) {
            return;
        }

        // Any exception during parsing or view setup is printed and swallowed, so the page may be
        // left partly bound.
        try {
            ScreenPlayDubbingList item = JSON.parseObject(data.getItem(), ScreenPlayDubbingList.class);
            TextView tvContent = holder.findViewById(R.id.tv_content);
            ScriptVideoPrepareView prepareView = holder.findViewById(R.id.view_video_prepare);

            // When the item JSON parses to null, the page falls back to the recommendation's own
            // image and title and gets no player or play count.
            if (item != null) {
                tvContent.setText(item.getName());
                holder.setText(R.id.tv_play_dubbing_show_count, item.getPlayCount() + "");

                ImageView ivThumb = prepareView.findViewById(R.id.thumb);
                ImageLoader.loadImage(context, ivThumb, item.getImage());

                VideoView videoView = holder.findViewById(R.id.exo_player);
                TextView tvPlayCount = holder.findViewById(R.id.tv_play_dubbing_show_count);
                setupVideoPlayer(videoView, prepareView, tvPlayCount, item, data);
            } else {
                ImageView ivThumb = prepareView.findViewById(R.id.thumb);
                ImageLoader.loadImage(context, ivThumb, data.getImage());
                tvContent.setText(data.getTitle());
            }

            // Both listeners are set even when item is null; the review tap then opens id 0, and
            // the script tap does nothing.
            holder.itemView.setOnClickListener(view -> onReviewClick(item, view));
            holder.findViewById(R.id.tv_go_to_scrip).setOnClickListener(view -> onScriptClick(item, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every bind builds a new controller. The prepare view passed in is the one in the page, so
     * the thumbnail loaded in bindData is what shows before playback starts.
     */
    private void setupVideoPlayer(VideoView videoView, ScriptVideoPrepareView prepareView, TextView tvPlayCount, ScreenPlayDubbingList item, RecommendDataBean recommendDataBean) {
        String videoUrl = item.getContent();
        int screenPlayId = item.getId();

        ScriptVideoController controller = new ScriptVideoController(context);
        controller.addControlComponent(new ErrorView(context));
        controller.addControlComponent(new ScriptVideoCompleteView(context));
        controller.addControlComponent(new ScriptVideoControlView(context));
        controller.addControlComponent(prepareView, true);
        controller.setEnableOrientation(false);
        controller.setEnableInNormal(true);

        videoView.setVideoController(controller);
        videoView.setUrl(videoUrl);

        // Reusing the entry for this URL keeps its played flag across rebinds, so scrolling back
        // to a page does not count the same URL twice.
        DubbingShowControlBean controlBean = findControlBean(videoUrl);
        if (controlBean == null) {
            controlBean = new DubbingShowControlBean();
            controlBean.setVideoUrl(videoUrl);
            controlBeans.add(controlBean);
        }

        controlBean.setVideoView(videoView);
        controlBean.setScreenPlayId(screenPlayId);
        controlBean.setScriptVideoController(controller);
        controlBean.setPlayCountView(tvPlayCount);

        // The prepare view's statistics callback marks a playback start; it passes this page's
        // recommendation so the count change can be written back into that bean.
        prepareView.setOnStatisticsCountListener(() -> onVideoStarted(videoUrl, recommendDataBean));
        prepareView.enableClickToStart();
    }

    private void onReviewClick(ScreenPlayDubbingList item, View view) {
        int id = item == null ? 0 : item.getId();
        VideoReviewActivity.startById(context, id);
    }

    private void onScriptClick(ScreenPlayDubbingList item, View view) {
        if (item == null) {
            return;
        }

        downloadAndOpenScript(item.getContent(), item.getName(), item.getScreenplayId());
    }

    /**
     * Shows a popup that back presses and outside touches cannot dismiss, then downloads the video
     * to "<name>_<screenPlayId>.mp4" (name Demo, id 7 gives Demo_7.mp4). After that it requests
     * the screenplay details. The dubbing screen opens only when both steps succeed and the
     * response carries data. Each exit dismisses the popup: a failed download, an empty response
     * or a request error.
     */
    private void downloadAndOpenScript(String contentUrl, String name, int screenPlayId) {
        loadingPopup = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("资源准备中...");
        loadingPopup.show();

        FileDownloader.getInstance().download(contentUrl, name + "_" + screenPlayId + ".mp4", false, new FileDownloader.DownloadCallback() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadProgress(int progress) {
            }

            @Override
            public void onDownloadSuccess(String filePath) {
                ApiManager.getObject(DefaultApiService.instance.screenplayDetail(screenPlayId), new NormalRequestCallBack<ObjectModel<ScreenPlayList>>() {
                    @Override
                    public void success(ObjectModel<ScreenPlayList> data) {
                        if (data != null && data.getData() != null) {
                            ScriptDubbingActivity.startDubbing(context, filePath, Utils.getGson().toJson(data.getData()));
                            if (loadingPopup != null) {
                                loadingPopup.dismiss();
                            }
                        } else {
                            if (loadingPopup != null) {
                                loadingPopup.dismiss();
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }
        });
    }

    /**
     * Runs when a video starts. It first pauses every other registered video. Then, only on the
     * first start for this URL, it asks the server to add a play.
     */
    private void onVideoStarted(String videoUrl, RecommendDataBean recommendDataBean) {
        pauseOtherVideos(videoUrl);

        DubbingShowControlBean controlBean = findControlBean(videoUrl);
        if (controlBean == null || controlBean.isPlayVideo()) {
            return;
        }

        // Count each video's play only once
        controlBean.setPlayVideo(true);
        // The played flag is set before this request goes out, so a failed request is not retried
        // on later starts.
        ApiManager.getObject(DefaultApiService.instance.screenplayDubbingAddplayCount(controlBean.getScreenPlayId()), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel data) {
                // Re-parses the bean's JSON, adds one and stores it back so a later rebind shows
                // the new count; a stored 12 becomes 13 in both the bean and the TextView.
                ScreenPlayDubbingList currentItem = JSON.parseObject(recommendDataBean.getItem(), ScreenPlayDubbingList.class);
                currentItem.setPlayCount(currentItem.getPlayCount() + 1);
                recommendDataBean.setItem(Utils.getGson().toJson(currentItem));

                if (controlBean != null && controlBean.getPlayCountView() != null) {
                    controlBean.getPlayCountView().setText(currentItem.getPlayCount() + "");
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
            }
        });

    }

    /**
     * Linear search by exact URL; it returns null when the list is empty or the URL is empty.
     */
    private DubbingShowControlBean findControlBean(String videoUrl) {
        if (controlBeans == null || controlBeans.size() <= 0 || TextUtils.isEmpty(videoUrl)) {
            return null;
        }

        for (DubbingShowControlBean currentBean : controlBeans) {
            if (TextUtils.equals(currentBean.getVideoUrl(), videoUrl)) {
                return currentBean;
            }
        }

        return null;
    }

    /**
     * Pauses every registered video whose URL differs from currentUrl; an empty currentUrl pauses
     * nothing.
     */
    public void pauseOtherVideos(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        if (controlBeans != null && controlBeans.size() > 0) {
            for (DubbingShowControlBean currentBean : controlBeans) {
                if (currentBean.getVideoView() != null && !TextUtils.equals(currentUrl, currentBean.getVideoUrl())) {
                    currentBean.getVideoView().pause();
                }
            }
        }
    }

    public void pauseAllVideos() {
        if (controlBeans != null && controlBeans.size() > 0) {
            for (DubbingShowControlBean currentBean : controlBeans) {
                if (currentBean.getVideoView() != null) {
                    currentBean.getVideoView().pause();
                }
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_page_dubbing_show_banner;
    }

    /**
     * Only the TextViews of entries with a matching screenplay id change; the recommendation JSON
     * is left alone, so a rebind shows the bean's stored count again.
     */
    public void updatePlayCount(int screenPlayId, int playCount) {
        if (controlBeans != null && controlBeans.size() > 0) {
            for (DubbingShowControlBean currentBean : controlBeans) {
                if (currentBean.getPlayCountView() != null && screenPlayId == currentBean.getScreenPlayId()) {
                    currentBean.getPlayCountView().setText(playCount + "");
                }
            }
        }
    }
}
