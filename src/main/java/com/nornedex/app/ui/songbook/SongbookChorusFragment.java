/*
 * Presents chorus entries in two linked BannerViewPagers fed by the same paged results of
 * getMusicCoverList: a top cover banner that cannot be swiped and a bottom banner whose page
 * changes move the top one. Every loaded page is appended to both banners, so their positions line
 * up. Play taps from the bottom adapter arrive in onPlay, which drives the shared MusicPlayer and
 * keeps a per-item state on the top banner's items (1 playing, 2 paused, 0 otherwise); changing
 * page resets those states and stops playback. EventBus events update comment counts and follow
 * flags or restart the list from the first page; the fragment registers in initViews and
 * unregisters in onDestroy.
 */
package com.nornedex.app.ui.songbook;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.databinding.FragmentSongbookChorusBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.event.SwitchState;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.songbook.ChorusBannerAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.utils.SizeUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class SongbookChorusFragment extends BaseFragment<FragmentSongbookChorusBinding> implements ChorusBannerAdapter.OnPlayListener {
    private MusicPlayer player;
    /**
     * Used both as the requested page size and as the threshold for detecting the last page.
     */
    private final int pageSize = 10;
    /**
     * Next page to request; it advances only after a full page arrives.
     */
    private int page = 1;
    private boolean hasMore = true;
    private ChorusBannerAdapter coverAdapter;
    private ChorusBannerAdapter chorusAdapter;
    /**
     * Sent as "currentId"; set by the factories, re-read from the arguments in onCreate, and reset
     * to 0 by the reload event.
     */
    private int coverId = 0;
    private BannerViewPager<SongbookBean> coverBanner;
    private BannerViewPager<SongbookBean> chorusBanner;
    /**
     * Kept so a pending request can be cancelled before the next page is asked for and when the
     * fragment is destroyed.
     */
    private Call<ListModel<SongbookBean>> listCall;
    private boolean notifyUpdate = false;

    /**
     * Requests page "current" of size pageSize around "currentId" and appends the result to both
     * banners. Example: a reply of 10 items moves page from 1 to 2 and keeps hasMore; a reply of 7
     * items sets hasMore to false and leaves page as it was.
     */
    private void loadChorusList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("current", page + "");
        params.put("currentId", coverId + "");
        listCall = apiService.getMusicCoverList(params);
        ApiManager.getList(listCall, new LoadingRequestCallBack<ListModel<SongbookBean>>((AppCompatActivity) getActivity()) {
            @Override
            public void success(ListModel<SongbookBean> data) {
                // Skips replies that arrive after the view binding is gone or that carry no list;
                // such replies leave page and hasMore unchanged.
                if (binding == null || data == null || data.getData() == null || data.getData().getList() == null) {
                    return;
                }
                List<SongbookBean> songbookBeans = data.getData().getList();
                coverBanner.addData(songbookBeans);
                chorusBanner.addData(songbookBeans);
                if (songbookBeans.size() < pageSize) {
                    hasMore = false;
                } else {
                    page++;
                }
            }
        });
    }


    public static SongbookChorusFragment newInstance() {
        return newInstanceWithCover(0);
    }

    /**
     * coverId is stored both in the field and in the arguments, and onCreate reads it back from
     * the arguments.
     */
    public static SongbookChorusFragment newInstanceWithCover(int coverId) {
        SongbookChorusFragment fragment = new SongbookChorusFragment();
        fragment.coverId = coverId;
        Bundle args = new Bundle();
        args.putInt("param_cover_id", coverId);
        fragment.setArguments(args);
        return fragment;
    }

    public static SongbookChorusFragment newInstanceWithNotify(int coverId, boolean notifyUpdate) {
        SongbookChorusFragment fragment = new SongbookChorusFragment();
        fragment.coverId = coverId;
        Bundle args = new Bundle();
        args.putBoolean("param_notify_update", notifyUpdate);
        args.putInt("param_cover_id", coverId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks every top-banner item as not playing, redraws the bottom banner and stops the player;
     * forEach needs API 24, which is why both callers check the SDK level first.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void resetPlayStates(int position) {
        coverBanner.getData().forEach(item -> item.setState(0));
        chorusAdapter.notifyDataSetChanged();
        player.stop();
    }

    private void playAudio(String audioUrl) {
        // Plays the URL with no views bound; the only callback that acts is onPrepared2, which
        // sets looping so the chorus repeats until paused or stopped.
        player.play(null, null, audioUrl, new MusicPlayer.PlayerListener() {
            @Override
            public void onPrepared2(MediaPlayer mp) {
                mp.setLooping(true);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }

        });
    }

    @Override
    protected FragmentSongbookChorusBinding createBinding(ViewGroup container) {
        return FragmentSongbookChorusBinding.inflate(getLayoutInflater());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onPlay(SongbookBean data) {
        if (data.getState() == 1) {
            // 切换到暂停状态
            player.pause();
        } else if (data.getState() == 2) {
            // 切换到播放状态
            player.start();
        } else {
            playAudio(data.getAudio());
        }
        // Computed before the loop below rewrites the states.
        int newState = data.getState() == 1 ? 2 : 1;
        coverBanner.getData().forEach(item -> {
            if (item.getId() == data.getId()) {
                item.setState(newState);
            } else {
                item.setState(0);
            }
        });
        chorusAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCommentCountUpdate(SongbookBean data) {
        if (chorusBanner.getData() != null && chorusBanner.getData().size() > chorusBanner.getCurrentItem() && chorusBanner.getCurrentItem() >= 0) {
            SongbookBean item = chorusBanner.getData().get(chorusBanner.getCurrentItem());
            if (item.getId() == data.getId()) {
                item.setCommentCount(data.getCommentCount());
                chorusAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coverId = getArguments().getInt("param_cover_id", 0);
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onFollowUpdate(SwitchState data) {
        if (chorusBanner.getData() != null && chorusBanner.getData().size() > chorusBanner.getCurrentItem() && chorusBanner.getCurrentItem() >= 0) {
            SongbookBean item = chorusBanner.getData().get(chorusBanner.getCurrentItem());
            if (item.getAvatarUser() != null) {
                if (item.getAvatarUser().getUserId() == data.getCount()) {
                    if (item.getAvatarUser().getFollowed() != data.getActive()) {
                        item.getAvatarUser().setFollowed(data.getActive());
                        chorusAdapter.notifyItemChanged(chorusBanner.getCurrentItem());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes initViews has already set player.
        player.pause();
    }

    @Override
    public void onResume() {
        // Resumes playback only if some item is marked 1, so paused or idle items stay silent
        // after returning.
        super.onResume();
        for (SongbookBean item : coverBanner.getData()) {
            if (item.getState() == 1) {
                player.start();
                break;
            }
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onUpdateChorusData(ChorusUpdateEvent data) {
        if (data.getType() == 15) {
            page = 1;
            hasMore = true;
            coverId = 0;
            coverBanner.create();
            chorusBanner.create();
            loadChorusList();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            notifyUpdate = getArguments().getBoolean("param_notify_update", false);
        }
        player = MusicPlayer.getInstance();
        // The reveal width is a quarter of the space the 192dp page leaves; for example a 576 px
        // page on a 1080 px screen gives (1080 - 576) / 4 = 126 px.
        int screenWidth = SizeUtils.getScreenWidth();
        int pageWidth = SizeUtils.dp2px(getActivity(), 192f);
        coverAdapter = new ChorusBannerAdapter(getActivity(), 0, R.layout.item_songbook_chorus_banner);
        coverBanner = binding.bannerTop;
        // The top banner only changes page when the bottom banner moves it, so this highlights the
        // same position and clears play states.
        coverBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                coverAdapter.setSelectedPosition(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    resetPlayStates(position);
                }
            }
        });

        // User input is disabled, looping and autoplay are off, and it starts empty until
        // loadChorusList appends data.
        coverBanner.setIndicatorVisibility(8)
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(8, 0.7f)
                .setRevealWidth((screenWidth - pageWidth) / 4)
                .setAutoPlay(false)
                .setUserInputEnabled(false)
                .setAdapter(coverAdapter)
                .setCanLoop(false)
                .create(new ArrayList<>());

        // The bottom adapter gets the player and reports play taps back to onPlay.
        chorusAdapter = new ChorusBannerAdapter(getActivity(), 1, notifyUpdate, R.layout.item_songbook_chorus_banner2);
        chorusAdapter.setPlayer(player);
        chorusAdapter.setPlayListener(this);
        chorusBanner = binding.bannerBottom;
        chorusBanner
                .setIndicatorVisibility(8)
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(8)
                .setAdapter(chorusAdapter)
                .setAutoPlay(false)
                .setCanLoop(false)
                .create(new ArrayList<>());
        // Each page change clears play states, syncs the top banner to the same position and,
        // while more pages exist, prefetches when the second-to-last item is selected; with 10
        // items loaded, selecting index 8 loads page 2. A pending request is cancelled first so
        // only the newest load continues.
        chorusBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    resetPlayStates(position);
                }
                chorusAdapter.setSelectedPosition(position);
                coverBanner.setCurrentItem(position, true);
                if (hasMore && position == chorusBanner.getAdapter().getItemCount() - 2) {
                    if (listCall != null) {
                        listCall.cancel();
                    }
                    loadChorusList();
                }
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();
        loadChorusList();
    }

}
