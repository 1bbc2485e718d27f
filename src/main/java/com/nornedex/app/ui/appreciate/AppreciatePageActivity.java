/*
 * Pages through appreciate items in a vertical pager, fetching PAGE_SIZE items per request and
 * asking for more when the user reaches one of the last two loaded pages. A single ExoPlayerView
 * with one controller is made once; startPlay pulls it out of its old page and, for a video item,
 * adds it to the visible page's container. Music items play through MediaPlayerManager by URL
 * instead. audioUrl remembers what is sounding so onPause, onResume and onDestroy can stop or
 * restart it, and taps on a page go to onItemAction.
 */
package com.nornedex.app.ui.appreciate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.ActivityAppreciatePageBinding;
import com.nornedex.app.ui.group.GroupPublishActivity;
import com.nornedex.app.keyboard.player.MediaPlayerManager;
import com.nornedex.app.ui.adapter.appreciate.AppreciateMultiEntity;
import com.nornedex.app.ui.adapter.appreciate.AppreciatePageAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.songbook.SongbookResingActivity;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.widget.popup.CommentListPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of appreciate content (pictures with music, audio, video), paged vertically
 * and loaded from /video/list a page at a time. One video view moves into the page shown.
 */
public class AppreciatePageActivity extends BaseActivity<ActivityAppreciatePageBinding> {

    private static final int PAGE_SIZE = 10;

    private int contentId;
    private int page = 1;
    /**
     * Blocks a second request while one is in flight.
     */
    private boolean loading;
    /**
     * Set once an empty page comes back or the total is reached; from then on load does nothing.
     */
    private boolean noMore;
    private final List<AppreciateMultiEntity> entities = new ArrayList<>();
    private AppreciatePageAdapter adapter;
    private ExoPlayerView videoView;
    private AppreciatePageController controller;
    private String audioUrl;

    /** contentId: the content to show first; 0 shows all from the newest. */
    public static void start(Context context, int contentId) {
        Intent intent = new Intent(context, AppreciatePageActivity.class);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAppreciatePageBinding createBinding() {
        return ActivityAppreciatePageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        contentId = getIntent().getIntExtra("contentId", 0);
        binding.ivGoBack.setOnClickListener(v -> onBackPressed());
        binding.ivGoSendDynamics.setOnClickListener(v -> GroupPublishActivity.start(this, 0));

        videoView = new ExoPlayerView(this);
        // Looping keeps a page's video repeating until the user moves on.
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TextureRenderViewFactory.create());
        controller = new AppreciatePageController(this);
        videoView.setVideoController(controller);

        adapter = new AppreciatePageAdapter(entities);
        adapter.setListener(this::onItemAction);
        // One neighbour page on each side stays built alongside the shown one.
        binding.verticalViewPage.setOffscreenPageLimit(1);
        binding.verticalViewPage.setAdapter(adapter);
        binding.verticalViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startPlay(position);
                // Example: with 10 loaded, selecting index 8 or 9 calls load; load itself ignores
                // the call while loading or after the end.
                if (position >= entities.size() - 2) {
                    load();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        load();
    }

    private void load() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        ApiManager.getList(apiService.getVideoList(contentId, page, PAGE_SIZE), new NormalRequestCallBack<ListModel<AppreciateMultiEntity>>() {
            @Override
            public void success(ListModel<AppreciateMultiEntity> data) {
                loading = false;
                // A null body, null data or an empty list ends paging without advancing page.
                List<AppreciateMultiEntity> list = data == null || data.getData() == null ? null : data.getData().getList();
                if (list == null || list.isEmpty()) {
                    noMore = true;
                    return;
                }
                boolean first = entities.isEmpty();
                page++;
                // Example: total 25 with 20 held and 5 new gives 25 >= 25, so noMore; 10 held and
                // 10 new gives 20 < 25, so paging goes on.
                noMore = entities.size() + list.size() >= data.getData().getTotal();
                adapter.addEntities(list);
                if (first) {
                    // Only the first batch starts playback here, since the pager does not call
                    // onPageSelected for its first page; the post waits until the new pages are
                    // laid out so startPlay can find the holder.
                    binding.verticalViewPage.post(() -> startPlay(binding.verticalViewPage.getCurrentItem()));
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                // With loading cleared, the next selection near the end retries the same page.
                loading = false;
            }
        });
    }

    /** Plays the page at position: its video in the shared view, or its music. */
    private void startPlay(int position) {
        if (position < 0 || position >= entities.size()) {
            return;
        }
        AppreciateMultiEntity entity = entities.get(position);
        // The shared view is released and detached on every switch, even when the new item has no
        // video, so at most one page shows it.
        videoView.release();
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            parent.removeView(videoView);
        }
        controller.removeAllControlComponent();
        // Type 1 prefers bgm and type 2 prefers audio, each falling back to the other; any other
        // type has no music.
        String url = entity.getType() == 1 ? firstOf(entity.getBgm(), entity.getAudio())
                : entity.getType() == 2 ? firstOf(entity.getAudio(), entity.getBgm()) : null;
        // No music for this page: the previous page's sound, if any, is stopped by its URL.
        if (url == null) {
            if (audioUrl != null) {
                MediaPlayerManager.getInstance(this).stop(audioUrl);
            }
        } else {
            MediaPlayerManager.getInstance(this).play(url, position);
        }
        audioUrl = url;
        // A page with music never also plays video, and a page with neither stays silent.
        if (url != null || TextUtils.isEmpty(entity.getVideo())) {
            return;
        }
        // The matching holder is found through the pager's child view tags; if that page is not
        // laid out yet, no video starts.
        for (int i = 0; i < binding.verticalViewPage.getChildCount(); i++) {
            Object tag = binding.verticalViewPage.getChildAt(i).getTag();
            if (tag instanceof AppreciatePageAdapter.PageViewHolder && ((AppreciatePageAdapter.PageViewHolder) tag).position == position) {
                AppreciatePageAdapter.PageViewHolder holder = (AppreciatePageAdapter.PageViewHolder) tag;
                holder.pageView.setVideoView(videoView);
                controller.addControlComponent(holder.pageView, true);
                // Index 0 puts the video below the page's other views.
                holder.container.addView(videoView, 0);
                videoView.setUrl(entity.getVideo(), AppConfig2.getRefererHeaders());
                videoView.start();
                return;
            }
        }
    }

    private static String firstOf(String a, String b) {
        // Empty strings count as missing: firstOf("", "b") gives "b", and firstOf(null, "") gives
        // null.
        return !TextUtils.isEmpty(a) ? a : TextUtils.isEmpty(b) ? null : b;
    }

    private void onItemAction(View view, AppreciatePageAdapter.PageViewHolder holder, AppreciateMultiEntity entity, int position) {
        int id = view.getId();
        if (id == R.id.tv_comment_count) {
            // userInfo may be null, in which case 0 is sent as the user id.
            CommentListPopup.show(this, 114, entity.getAdmireId(), entity.getUserInfo() == null ? 0 : entity.getUserInfo().getUserId());
        } else if (id == R.id.tv_share_count) {
            // The share link is dynamicUrl followed by the admire id.
            ShareUtils.showShareDialog(this, entity.getContent(), AppConfig2.dynamicUrl + entity.getAdmireId(),
                    entity.getContent(), entity.getMusicBg());
        } else if (id == R.id.layout_record && entity.getMusicId() > 0) {
            SongbookResingActivity.start(this, entity.getMusicId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is stopped, not paused; onResume calls play again for the same URL with the
        // current page.
        videoView.pause();
        if (audioUrl != null) {
            MediaPlayerManager.getInstance(this).stop(audioUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
        if (audioUrl != null) {
            MediaPlayerManager.getInstance(this).play(audioUrl, binding.verticalViewPage.getCurrentItem());
        }
    }

    @Override
    protected void onDestroy() {
        // The video view and the music are freed before super.onDestroy, so neither keeps playing
        // after the screen is gone.
        videoView.release();
        if (audioUrl != null) {
            MediaPlayerManager.getInstance(this).stop(audioUrl);
        }
        super.onDestroy();
    }
}
