package com.nornedex.app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.IncomeLatestUser;
import com.nornedex.app.bean.MusicianBean;
import com.nornedex.app.bean.MusicianRoleBean;
import com.nornedex.app.bean.MusicianWork;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.bean.SearchHotBean;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.FragmentHomePageBinding;
import com.nornedex.app.databinding.ItemHomeCopyrightCommentBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.event.ModeState;
import com.nornedex.app.event.SwitchState;
import com.nornedex.app.event.UserEvent;
import com.nornedex.app.util.ApiRequests;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.active.ActiveListActivity;
import com.nornedex.app.ui.adapter.HomeDubbingShowBannerAdapter;
import com.nornedex.app.ui.adapter.HomeHotActiveAdapter;
import com.nornedex.app.ui.adapter.HomeMusicianAdapter;
import com.nornedex.app.ui.adapter.HomeMusicianRoleAdapter;
import com.nornedex.app.ui.adapter.HomePageBannerAdapter;
import com.nornedex.app.ui.adapter.HomePlayTogetherAdapter;
import com.nornedex.app.ui.adapter.HomeTaskTradeAdapter;
import com.nornedex.app.ui.adapter.HomeVisualMusicBannerAdapter;
import com.nornedex.app.ui.adapter.appreciate.AppreciateMultiEntity;
import com.nornedex.app.ui.appreciate.AppreciatePageActivity;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.message.MessageActivity;
import com.nornedex.app.ui.qrcode.QRCodeZxingScanActivity;
import com.nornedex.app.ui.script.ScriptActivity;
import com.nornedex.app.ui.search.SearchActivity;
import com.nornedex.app.ui.songbook.SongbookMainActivity;
import com.nornedex.app.ui.user.MusicianDetailActivity;
import com.nornedex.app.ui.user.MusicianTypeActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.ui.work.CopyrightPublicityActivity;
import com.nornedex.app.ui.work.WorkQuickCreateActivity;
import com.nornedex.app.view.UpRollView;
import com.hyphenate.easeim.common.utils.video.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 主页
 */
public class HomePageFragment extends BaseFragment<FragmentHomePageBinding> {

    /**
     * Which content the shared dubbing banner shows: TAB_DUBBING (0) or TAB_VISUAL (1).
     * setupDubbingShow reads it to pick the adapter, the cache and the request, and the async
     * callbacks read it again, so a response for a tab the user has left is cached but not
     * displayed.
     */
    private int bannerTab = 0;

    /**
     * The in-flight musician-list request for the last chosen role, kept so that a new role
     * selection can cancel it before issuing its own.
     */
    private Call<ListModel<MusicianBean>> musicianCall;


    /**
     * Created once in setupMusicians and reused across refreshes; it holds the shown musicians and
     * the selected one, which the intro, play and follow handlers and onFollowEvent all read.
     */
    private HomeMusicianAdapter musicianAdapter;
    /**
     * Role filter adapter, also created only once; selecting a role replaces the contents of
     * musicianAdapter.
     */
    private HomeMusicianRoleAdapter roleAdapter;
    /**
     * Null until setupDubbingShow first runs with the dubbing tab selected, then reused, so its
     * videos can be paused on tab switches and in onPause.
     */
    private HomeDubbingShowBannerAdapter dubbingAdapter;
    /**
     * Last successful indexDubbing result; while it has items, returning to the dubbing tab shows
     * it without a new request. Pull-to-refresh sets it back to null.
     */
    private List<RecommendDataBean> dubbingList; // cache
    /**
     * Same role as dubbingList for the IndexVisualMusic result shown on the visual tab.
     */
    private List<RecommendDataBean> visualMusicList; // cache
    
    // 收益数据缓存
    private List<IncomeLatestUser> incomeUsers;

    /**
     * Creates the fragment with no arguments; all state is built later in initViews and initData2.
     */
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy, then wires the top
     * bar and pull-to-refresh. The refresh listener reloads every section through initData2.
     */
    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);

        setupTopBar();

        // Only pull-down refresh is used; this screen loads no further pages.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Dropping both banner caches makes setupDubbingShow, reached through initData2,
                // request fresh data instead of replaying the cached lists.
                dubbingList = null;
                visualMusicList = null;
                initData2();
                // The spinner stops right away, not when the requests finish; each section updates
                // as its own callback arrives.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Runs every section setup in order. It also runs on each pull-to-refresh, so each setup
     * method re-applies its listeners and reissues its request every time.
     */
    @Override
    protected void initData2() {
        super.initData2();
        loadSearchHotList();
        setupIndexBanner();
        setupTabs();
        setupPlayTogether();
        setupDubbingShow();
        setupTaskTrade();
        setupMusicians();
        setupCopyright();
        setupHotActivities();
    }

    private final static int TAB_DUBBING = 0; // 配音秀
    private final static int TAB_VISUAL = 1;  // 听视觉

    /**
     * Configures the auto-looping top banner with an empty list, then requests the IndexBanner
     * recommendations. The container is shown only when at least one item comes back, and is
     * hidden on empty data or on error.
     */
    private void setupIndexBanner() {

        BannerViewPager banner = binding.layoutIndexBanner.bannerView;

        banner.setIndicatorVisibility(8)
                .setIndicatorView(binding.layoutIndexBanner.indicatorView)
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setRoundCorner(SizeUtils.dp2px(activity, 15.0F))
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderRadius(SizeUtils.dp2px(activity, 2.0F))
                .setIndicatorSliderWidth(SizeUtils.dp2px(activity, 2.0F), SizeUtils.dp2px(activity, 10.0F))
                .setAdapter(new HomePageBannerAdapter(activity))
                .setIndicatorSliderColor(getResources().getColor(R.color.background_red), getResources().getColor(R.color.background_red))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // Ignores a click that comes before data is loaded or that lands on a null
                        // entry; a valid item opens its content URL in the in-app web page.
                        if (banner.getData() == null || banner.getData().get(position) == null) return;
                        NornedexWebActivity.start(activity, ((RecommendDataBean) banner.getData().get(position)).getContentUrl());
                    }
                }).setAutoPlay(true)
                .create(new ArrayList<RecommendDataBean>());

        // Looping starts before any data arrives; refreshData later swaps in the real pages.
        banner.startLoop();

        // 加载推荐广告数据
        ApiRequests.getRecommendBusinesses("IndexBanner", new ApiRequests.BusinessListCallback() {
            @Override
            public void onSuccess(ArrayModel<RecommendDataBean> data) {
                // A null binding means the view was destroyed before the response, so no view is
                // touched; with a live view, empty data hides the section.
                if (binding == null || data == null || data.isEmpty()) {
                    if (binding != null) binding.layoutIndexBanner.container.setVisibility(View.GONE);
                    return;
                }
                binding.layoutIndexBanner.container.setVisibility(View.VISIBLE);
                banner.refreshData(data.getData());
            }

            @Override
            public void onError(String error) {
                if (binding != null) binding.layoutIndexBanner.container.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the shared dubbing/visual banner for the tab held in bannerTab; the tab clicks and
     * initData2 both re-enter it. The dubbing tab reuses one adapter instance, while the visual
     * tab gets a new HomeVisualMusicBannerAdapter on every call. Data comes from the matching
     * cache when it has items, otherwise from a request whose result is cached even if the user
     * has since switched tabs.
     */
    private void setupDubbingShow() {
        if (bannerTab == TAB_DUBBING && dubbingAdapter == null) {
            dubbingAdapter = new HomeDubbingShowBannerAdapter(activity);
        }
        if (dubbingAdapter != null) {
            // Pausing first stops any dubbing video still playing, since the banner is about to be
            // rebuilt and may switch to the visual adapter.
            dubbingAdapter.pauseAllVideos();
        }
        BannerViewPager banner = binding.layoutDubbing.banner;

        // Neither looping nor auto-playing, so the user pages by hand; the adapter is picked from
        // bannerTab when the banner is built.
        banner.setIndicatorVisibility(8)
                .setIndicatorView(binding.layoutDubbing.indicatorView)
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(0)
                .setRevealWidth(SizeUtils.dp2px(activity, 0.0F), SizeUtils.dp2px(activity, 26.0F))
                .setCanLoop(false)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderRadius(SizeUtils.dp2px(activity, 2.0F))
                .setIndicatorSliderWidth(SizeUtils.dp2px(activity, 2.0F), SizeUtils.dp2px(activity, 10.0F))
                .setAdapter(bannerTab == TAB_DUBBING ? dubbingAdapter : new HomeVisualMusicBannerAdapter(activity))
                .setIndicatorSliderColor(getResources().getColor(R.color.background_red), getResources().getColor(R.color.background_red))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                    }
                }).setAutoPlay(false)
                .create(new ArrayList<RecommendDataBean>());


        // bannerTab is read inside the handler, so the footer link follows whichever tab is
        // current at click time.
        binding.layoutDubbing.tvBottomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerTab == TAB_DUBBING) {
                    ScriptActivity.start(activity);
                } else {
                    AppreciatePageActivity.start(activity, 0);
                }

            }
        });


        // Each tab click sets bannerTab, swaps the highlight colour and re-enters
        // setupDubbingShow, which sets these listeners again; setOnClickListener replaces the old
        // listener rather than adding a second one.
        binding.layoutDubbing.tvTabDubbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerTab = TAB_DUBBING;
                binding.layoutDubbing.tvTabDubbing.setTextColor(getResources().getColor(R.color.textColorPrimary));
                binding.layoutDubbing.tvTabVisual.setTextColor(getResources().getColor(R.color.textColorForth));
                setupDubbingShow();
            }
        });

        binding.layoutDubbing.tvTabVisual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerTab = TAB_VISUAL;

                binding.layoutDubbing.tvTabDubbing.setTextColor(getResources().getColor(R.color.textColorForth));
                binding.layoutDubbing.tvTabVisual.setTextColor(getResources().getColor(R.color.textColorPrimary));
                setupDubbingShow();
            }
        });


        // Cache path: a non-empty cached list is shown and the method returns without a request. A
        // null or empty cache falls through to the network.
        if (bannerTab == TAB_DUBBING) {
            if (dubbingList != null && dubbingList.size() > 0) {
                binding.layoutDubbing.container.setVisibility(View.VISIBLE);
                banner.refreshData(dubbingList);
                return;

            }

            // 加载配音秀广告数据
            ApiRequests.getRecommendBusinesses("indexDubbing", new ApiRequests.BusinessListCallback() {
                @Override
                public void onSuccess(ArrayModel<RecommendDataBean> data) {
                    // Null or empty data leaves the container's visibility as it was; onError
                    // below does nothing either.
                    if (binding == null || data == null || data.isEmpty()) {
                        return;
                    }
                    binding.layoutDubbing.container.setVisibility(View.VISIBLE);
                    // The result is cached before the tab check, so if the user moved to the
                    // visual tab while waiting, returning to dubbing reuses it without fetching
                    // again.
                    dubbingList = data.getData();
                    // Skips display when the tab changed during the request, so the visual pages
                    // are not overwritten with dubbing data.
                    if (bannerTab != TAB_DUBBING) return;
                    banner.refreshData(data.getData());
                }

                @Override
                public void onError(String error) {

                }
            });

        } else {

            // Same cache-first rule as the dubbing branch, using visualMusicList.
            if (visualMusicList != null && visualMusicList.size() > 0) {
                binding.layoutDubbing.container.setVisibility(View.VISIBLE);
                banner.refreshData(visualMusicList);
                return;
            }


            // 加载听视觉广告数据
            ApiRequests.getRecommendBusinesses("IndexVisualMusic", new ApiRequests.BusinessListCallback() {
                @Override
                public void onSuccess(ArrayModel<RecommendDataBean> data) {
                    if (binding == null || data == null || data.isEmpty()) {
                        return;
                    }
                    binding.layoutDubbing.container.setVisibility(View.VISIBLE);
                    // Cached even when the tab has changed, and shown only while the visual tab is
                    // still selected.
                    visualMusicList = data.getData();
                    if (bannerTab == TAB_DUBBING) return;
                    banner.refreshData(data.getData());

                }

                @Override
                public void onError(String error) {
                }
            });

        }
    }

    /**
     * Handles a play-count event for the dubbing tab. Each banner item keeps its payload as a JSON
     * string, so items are parsed in turn and matched by id. The first match has its count
     * incremented, is written back as JSON with Gson, and the new count is pushed to the adapter.
     * Example: an item with playCount 41 matching the event's id ends with 42 in both the stored
     * JSON and the adapter. Events that arrive while the visual adapter is showing are ignored.
     */
    private void onPlayCountChanged(ChorusUpdateEvent event) {

        // 类型 14：更新播放量
        if (event.getType() == 14) {

            // 过滤相同类型
            if (binding != null && binding.layoutDubbing.banner.getAdapter() != null && binding.layoutDubbing.banner.getAdapter() instanceof HomeDubbingShowBannerAdapter) {
                // 刷新列表状态
                HomeDubbingShowBannerAdapter curAdapter = (HomeDubbingShowBannerAdapter) binding.layoutDubbing.banner.getAdapter();
                List<RecommendDataBean> adapterList = binding.layoutDubbing.banner.getData();
                // A banner with no data yet has nothing to update.
                if (adapterList == null) {
                    return;
                }
                for (int i = 0; i < adapterList.size(); i++) {
                    RecommendDataBean recommendDataBean = adapterList.get(i);
                    ScreenPlayDubbingList checkData = JSON.parseObject(recommendDataBean.getItem(), ScreenPlayDubbingList.class);
                    if (checkData != null && event.getId() == checkData.getId()) {

                        checkData.setPlayCount(checkData.getPlayCount() + 1);

                        // Writing the JSON back keeps the banner data in step with the adapter, so
                        // a later rebind or a second event starts from the new count.
                        recommendDataBean.setItem(Utils.getGson().toJson(checkData));

                        // 更新单个item的播放量
                        curAdapter.updatePlayCount(event.getId(), checkData.getPlayCount());
                        // Only the first item with this id is updated.
                        break;

                    }
                }
            }

        }
    }





    /**
     * Hides the hot activity section, then requests IndexHotActivity and shows the horizontal list
     * only when at least one item arrives. Each response gets a new adapter, so a refresh replaces
     * the whole list.
     */
    private void setupHotActivities() {
        binding.layoutHotActivity.vgContent.setVisibility(View.GONE);
        // 设置活动列表
        binding.layoutHotActivity.recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        // 设置点击事件
        binding.layoutHotActivity.tvTopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveListActivity.start(activity);
            }
        });

        // 加载推荐活动数据
        ApiRequests.getRecommendBusinesses("IndexHotActivity", new ApiRequests.BusinessListCallback() {
            @Override
            public void onSuccess(ArrayModel<RecommendDataBean> data) {
                if (binding == null || data == null || data.isEmpty()) {
                    return;
                }
                binding.layoutHotActivity.vgContent.setVisibility(View.VISIBLE);

                // 设置适配器
                HomeHotActiveAdapter adapter = new HomeHotActiveAdapter(data.getData());
                binding.layoutHotActivity.recycler.setAdapter(adapter);

            }

            @Override
            public void onError(String error) {
            }
        });
    }   
    
    /**
     * Same pattern as hot activities: the section stays hidden until IndexTaskTrade returns items,
     * which are laid out in a horizontal staggered grid of three rows with a new adapter per
     * response.
     */
    private void setupTaskTrade() {
        binding.layoutTaskTrade.container.setVisibility(View.GONE);
        // 设置三行横向网格布局
        binding.layoutTaskTrade.recycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));

        // 设置点击事件
        binding.layoutTaskTrade.tvTopMore.setOnClickListener(new View.OnClickListener() {
            // The more link goes out as an ACTION_VIEW intent on a fixed URI, so the target is
            // whichever component handles that URI, not a class named here.
            @Override
            public void onClick(View v) {
                // 跳转到任务列表页
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("musicapp://m.musicapp.example/" + "TaskMainFragment"));
                startActivity(intent);
            }
        });

        // 加载推荐任务数据
        ApiRequests.getRecommendBusinesses("IndexTaskTrade", new ApiRequests.BusinessListCallback() {
            @Override
            public void onSuccess(ArrayModel<RecommendDataBean> data) {
                if (binding == null || data == null || data.isEmpty()) {
                    return;
                }
                binding.layoutTaskTrade.container.setVisibility(View.VISIBLE);
                // 设置适配器
                HomeTaskTradeAdapter adapter = new HomeTaskTradeAdapter(data.getData());
                binding.layoutTaskTrade.recycler.setAdapter(adapter);
                
            }

            @Override
            public void onError(String error) {
            }
        });
    }
    
    /**
     * Builds the musician section: a role filter row, a horizontal musician list, and a card for
     * the selected musician with profile, play and follow actions. The adapters and their
     * selection listeners are created only on the first call; later calls from refresh only
     * re-attach the click listeners and reload the role list. Choosing a role loads that role's
     * musicians into musicianAdapter, and choosing a musician fills the card.
     */
    private void setupMusicians() {
        // 延迟初始化适配器
        if (musicianAdapter == null) {
            musicianAdapter = new HomeMusicianAdapter(new ArrayList<>());
            // Fills the card from the chosen musician. Roles are joined with '、', so roles [A, B,
            // C] give 'A、B、C', while a null or empty list gives an empty tag; the follow label
            // comes from isFollowed.
            musicianAdapter.setOnMusicianSelectedListener(new HomeMusicianAdapter.OnMusicianSelectedListener() {
                @Override
                public void onSelected(MusicianBean musician) {
                    // 更新当前选中的音乐人信息（名称 + roles 用“、”拼接）
                    binding.layoutMusician.tvUserName.setText(musician.getName());
                    List<String> roles = musician.getRoles();
                    StringBuilder rolesStr = new StringBuilder();
                    if (roles != null && roles.size() > 0) {
                        for (int i = 0; i < roles.size(); i++) {
                            rolesStr.append(roles.get(i));
                            if (i < roles.size() - 1) {
                                rolesStr.append("、");
                            }
                        }
                    }
                    binding.layoutMusician.tvUserTag.setText(rolesStr);
                    binding.layoutMusician.tvFollow.setText(musician.isFollowed() ? "已关注" : "关注");
                    // Without a work, the work views become INVISIBLE rather than GONE, so they
                    // keep their space in the layout.
                    MusicianWork musicianWork = musician.getWorkDto();
                    if (musicianWork != null) {
                        binding.layoutMusician.tvWorkName.setVisibility(View.VISIBLE);
                        binding.layoutMusician.tvWorkIntro.setVisibility(View.VISIBLE);
                        binding.layoutMusician.ivCover.setVisibility(View.VISIBLE);
                        binding.layoutMusician.ivPlay.setVisibility(View.VISIBLE);

                        binding.layoutMusician.tvWorkName.setText(musicianWork.getName());
                        binding.layoutMusician.tvWorkIntro.setText(musicianWork.getIntro());
                        ImageLoader.loadImageWithPlaceholder(activity, binding.layoutMusician.ivCover, musicianWork.getCoverImage(), R.drawable.ic_default_cover);
                        // Shows the pause icon only when the shared player is playing this exact
                        // work URL, so the card reflects playback that started earlier.
                        if (TextUtils.equals(musician.getWorkDto().getResourceUrl(), MusicPlayer.getInstance().getUrl()) && MusicPlayer.getInstance().getState() == MusicPlayer.State.PLAYING) {
                            binding.layoutMusician.ivPlay.setImageResource(R.drawable.ic_pause_red);
                        } else {
                            binding.layoutMusician.ivPlay.setImageResource(R.drawable.ic_play_red);
                        }
                    } else {
                        binding.layoutMusician.tvWorkName.setVisibility(View.INVISIBLE);
                        binding.layoutMusician.tvWorkIntro.setVisibility(View.INVISIBLE);
                        binding.layoutMusician.ivCover.setVisibility(View.INVISIBLE);
                        binding.layoutMusician.ivPlay.setVisibility(View.INVISIBLE);
                    }

                }
            });
            // 设置音乐人列表适配器和布局管理器
            binding.layoutMusician.recyclerMusician.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            binding.layoutMusician.recyclerMusician.setAdapter(musicianAdapter);

        }
        // 音乐人角色列表点击事件（请求指定 role 的音乐人列表）
        if (roleAdapter == null) {

            // The role adapter starts empty; its items come from the role list request at the end
            // of this method.
            roleAdapter = new HomeMusicianRoleAdapter(R.layout.item_home_musician_role, new ArrayList<>(), 0);

            roleAdapter.setOnRoleSelectedListener(new HomeMusicianRoleAdapter.OnRoleSelectedListener() {
                @Override
                public void onSelected(MusicianRoleBean role) {

                    // Cancels the previous role's request before starting the new one, so only the
                    // latest selection's request stays active.
                    if (musicianCall != null) {
                        musicianCall.cancel();
                    }
                    // 按角色刷新音乐人列表
                    Map<String, String> query = new HashMap<>();
                    // Always asks for the first page of 10 musicians for the chosen role; no
                    // further pages are loaded here.
                    query.put("current", "1");
                    query.put("pageSize", "10");
                    query.put("roleId", "" + role.getId());
                    musicianCall = apiService.musicianList(query);
                    ApiManager.getList(musicianCall, new NormalRequestCallBack<ListModel<MusicianBean>>() {
                        @Override
                        public void success(ListModel<MusicianBean> data) {
                            if (musicianAdapter != null) {
                                // The first page's list replaces the musicians shown.
                                musicianAdapter.replaceMusicians(data.getData().getList());
                            }
                        }
                    });

                }
            });
            binding.layoutMusician.recyclerType.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            binding.layoutMusician.recyclerType.setAdapter(roleAdapter);

        }

        // 查看主页按钮点击事件（跳转到音乐人主页页面，传递 musician 信息）
        binding.layoutMusician.layoutMusicianIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicianAdapter == null || musicianAdapter.getSelectedMusician() == null) {
                    return;
                }
                // The selected musician is passed both by id and as a fastjson string of the whole
                // bean.
                MusicianDetailActivity.startWithBean(getContext(), musicianAdapter.getSelectedMusician().getMusicianId(), JSON.toJSONString(musicianAdapter.getSelectedMusician()));

            }
        });

        // 点击播放按钮 -> 播放选中音乐人的作品URL
        binding.layoutMusician.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap is dropped, so one double tap cannot toggle play and pause
                // twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // 播放/暂停控制
                if (musicianAdapter == null || musicianAdapter.getSelectedMusician() == null || musicianAdapter.getSelectedMusician().getWorkDto() == null || TextUtils.isEmpty(musicianAdapter.getSelectedMusician().getWorkDto().getResourceUrl())) {
                    return;
                }

                // 设定播放/暂停图标
                MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_play_red, R.drawable.ic_pause_red);

                // Compares the player's current URL with this work. A different URL starts this
                // work. The same URL pauses when PLAYING, resumes with start when PAUSE, and in
                // any other state plays the URL again from the start.
                if (!TextUtils.equals(MusicPlayer.getInstance().getUrl(), musicianAdapter.getSelectedMusician().getWorkDto().getResourceUrl())) {
                    // 直接开始播放
                    MusicPlayer.getInstance().play(binding.layoutMusician.ivPlay, null, musicianAdapter.getSelectedMusician().getWorkDto().getResourceUrl(), null);
                } else {

                    if (MusicPlayer.getInstance().getState() == MusicPlayer.State.PLAYING) {
                        // 暂停播放
                        MusicPlayer.getInstance().pause();
                    } else if (MusicPlayer.getInstance().getState() == MusicPlayer.State.PAUSE) {

                        // 之前已经播放过则继续
                        MusicPlayer.getInstance().start();

                    } else {
                        // 直接开始播放
                        MusicPlayer.getInstance().play(binding.layoutMusician.ivPlay, null, musicianAdapter.getSelectedMusician().getWorkDto().getResourceUrl(), null);
                    }
                }
            }
        });


        binding.layoutMusician.tvTopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicianTypeActivity.start(activity);
            }
        });

        // Sends a follow or unfollow through InteractionApi based on the current flag. In this
        // class the label changes only in onSelected and in onFollowEvent, not here.
        binding.layoutMusician.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicianAdapter == null || musicianAdapter.getSelectedMusician() == null) {
                    return;
                }
                MusicianBean musician = musicianAdapter.getSelectedMusician();
                if (musician.isFollowed()) {
                    InteractionApi.unfollowMusician(musician);
                } else {
                    InteractionApi.followMusician(musician);
                }
            }
        });

        // 加载音乐人角色列表数据
        ApiManager.getArray(apiService.musicianRoleList(), new NormalRequestCallBack<ArrayModel<MusicianRoleBean>>() {
            @Override
            public void success(ArrayModel<MusicianRoleBean> data) {

                if(roleAdapter == null) return;

                // At most three roles go to prependAllOption: with five roles only indexes 0 to 2
                // are used, and with two roles both are used.
                if(data.getData().size() > 3) {
                    roleAdapter.prependAllOption(data.getData().subList(0, 3));
                } else {
                    roleAdapter.prependAllOption(data.getData());
                }

            }
        });


    }

    /**
     * 加载热搜词并显示
     */
    private void loadSearchHotList() {
        // Built once per response, with one inflated row per hot word in the same order as the
        // response list; the click handler relies on that order to map a position back to its
        // word.
        final List<View> views = new ArrayList<>();
        ApiRequests.getSearchHints(new ApiRequests.SearchHintCallback() {
            @Override
            public void onSuccess(ListModel<SearchHotBean> data) {
                if (binding == null || data == null || data.isEmpty()) {
                    return;
                }

                for (SearchHotBean hot : data.getData().getList()) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_up_rollview, null);
                    TextView textView = view.findViewById(R.id.tv_content);
                    textView.setText(hot.getContent());
                    views.add(view);
                }

                binding.upRollView.setViews(views);
                binding.upRollView.setOnItemClickListener(new UpRollView.OnItemClickListener2() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // The position indexes the same response list the rows were built from, so
                        // it picks the clicked word, which is passed to SearchActivity together
                        // with the constant 2.
                        String word = data.getData().getList().get(position).getContent();
                        SearchActivity.startWithKeyword(activity, 2, word);
                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });



    }

    /**
     * Fills the top bar and wires its four actions. The avatar image is drawn from UserSession at
     * setup time, while an avatar click checks UserManager's current user and shows a log-in
     * prompt toast when there is none. Both red dots start hidden.
     */
    private void setupTopBar() {
        // 顶部栏：头像、搜索、扫一扫、消息
        User user = UserSession.getCurrentUser();
        if (user != null) {
            ImageLoader.loadAvatar(activity, binding.ivAvatar, user.getHeadImgUrl());
        }
        binding.viewUserRedDot.setVisibility(View.GONE);
        binding.viewAlarmRedDot.setVisibility(View.INVISIBLE);


        // 头像跳转
        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = UserManager.getInstance().getCurrentUser();
                if (user != null) UserInfoActivity.start(activity, user.getId());
                else
                    ToastUtil.showToastOnMain("请先登录");
            }
        });

        // 跳转搜索
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(activity, 1);
            }
        });

        // 跳转二维码扫一扫
        binding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeZxingScanActivity.start(activity, 0);
            }
        });

        // msg icon 点击
        binding.ivAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(activity);
            }
        });
    }

    /**
     * 三个标签点击切换到 MainActivity 的对应页面
     */
    private void setupTabs() {
        // Each shortcut asks the host to open group index 0, 1 or 2; when the host is any other
        // activity, the clicks do nothing.
        binding.includeVoiceRoom.ivMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openGroupIndex(0);
                }
            }
        });

        binding.includeVoiceRoom.ivPkMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openGroupIndex(1);
                }
            }
        });

        binding.includeVoiceRoom.ivVoiceParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openGroupIndex(2);
                }
            }
        });
    }


    private void setupCopyright() {
        // 设置横幅

        BannerViewPager banner = binding.layoutCopyright.bannerView;
        banner.setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setRoundCorner(SizeUtils.dp2px(activity, 15.0F))
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderRadius(SizeUtils.dp2px(activity, 2.0F))
                .setIndicatorSliderWidth(SizeUtils.dp2px(activity, 2.0F), SizeUtils.dp2px(activity, 10.0F))
                .setAdapter(new HomePageBannerAdapter(activity))
                .setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                    }
                }).setAutoPlay(true)
                .create(new ArrayList<RecommendDataBean>());
        banner.startLoop();

        // 绑定按钮事件
        binding.layoutCopyright.ivOneKeySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(activity, "https://m.musicapp.example/serves1.html");
            }
        });

        binding.layoutCopyright.ivOneKeyCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkQuickCreateActivity.start(activity);
            }
        });

        binding.layoutCopyright.tvTopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyrightPublicityActivity.start(activity);
            }
        });

        // 设置收益滚动列表
        // 获取收益用户数据
        ApiRequests.getIncomeLatestUsers(new ApiRequests.IncomeCallback() {
            @Override
            public void onSuccess(ArrayModel<IncomeLatestUser> data) {
                if (binding == null || data == null || data.isEmpty()) {
                    return;
                }
                incomeUsers = data.getData();
                // Rows are grouped two to a vertical LinearLayout, and each layout becomes one
                // page of the roll. With five users, indexes 0–1 and 2–3 fill two layouts that are
                // added at the odd indexes, and index 4 opens a third layout that the check after
                // the loop adds, giving three pages. Any exception while building, such as a null
                // register time, is printed, and the roll keeps its previous views.
                try {
                    List<View> views = new ArrayList<>();
                    // 更新收益列表数据
                    LinearLayout linearLayout = null;
                    int index = 0;
                    for (IncomeLatestUser user : incomeUsers) {
                        // A null entry returns before setViews, so none of this response's rows
                        // are shown.
                        if (user == null) return;
                        ItemHomeCopyrightCommentBinding itemBinding = ItemHomeCopyrightCommentBinding.inflate(getLayoutInflater());
                        itemBinding.tvUserName.setText(TextHelper.maskName(user.getUserNickName()));
                        itemBinding.tvWorkName.setText(String.format("《%s》", TextHelper.maskName(user.getWorkName())));
                        // Keeps the part before the first space and turns dashes into dots, so
                        // 'YYYY-MM-DD hh:mm' becomes 'YYYY.MM.DD'.
                        itemBinding.tvTime.setText(user.getRegisterTime().split(" ")[0].replace("-", "."));
                        //创建新的LinearLayout
                        if (index % 2 == 0) {
                            linearLayout = new LinearLayout(getActivity());
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                        }

                        linearLayout.addView(itemBinding.getRoot());
                        if (index % 2 == 1) {
                            views.add(linearLayout);
                        }
                        index++;
                    }
                    // With an odd count, the last layout holds a single row; it is added here so
                    // that row is not lost.
                    if (index % 2 == 1) {
                        views.add(linearLayout);
                    }

                    binding.layoutCopyright.upRollView.setViews(views);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 初始化《一起弹》横幅列表
     */
    private void setupPlayTogether() {
        BannerViewPager banner = binding.layoutPlayTogether.banner;
        int screenWidth = SizeUtils.getScreenWidth();
        // The reveal width scales with the screen at 110/750 of its width in integer pixels; a
        // 1080 px screen gives 1080*110/750 = 158, since 158.4 is truncated.
        int heightPx = screenWidth * 110 / 750;

        // Manual paging with no looping; the banner starts empty and is filled from the IndexPlay
        // response. onRefreshEvent also calls this method, so the banner is rebuilt and
        // re-requested then too.
        banner
                .setIndicatorVisibility(8)
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(0)
                .setRevealWidth(SizeUtils.dp2px(activity, 0.0F), heightPx)
                .setAdapter(new HomePlayTogetherAdapter(activity))
                .setCanLoop(false)
                .setAutoPlay(false)
                .create(new ArrayList<RecommendDataBean>());

        // 全部 合唱列表
        binding.layoutPlayTogether.tvTopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongbookMainActivity.startScriptList(activity, true);
            }
        });

        ApiRequests.getRecommendBusinesses("IndexPlay", new ApiRequests.BusinessListCallback() {
            @Override
            public void onSuccess(ArrayModel<RecommendDataBean> data) {
                // An empty or failed response leaves the previous pages in place; this section
                // never hides its container.
                if (binding == null || data == null || data.isEmpty()) {
                    return;
                }
                banner.refreshData(data.getData());
            }

            @Override
            public void onError(String error) {
            }
        });


    }


    /**
     * Inflates with the fragment's own inflater and no parent; the container argument is not used.
     */
    @Override
    protected FragmentHomePageBinding createBinding(@NonNull ViewGroup container) {
        return FragmentHomePageBinding.inflate(getLayoutInflater());
    }


    // 处理音乐数据变更的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventData(Object obj) {
        // Dispatches by runtime type; any other type, including SwitchState, which onFollowEvent
        // handles, is ignored here. MAIN thread mode lets the handlers touch views directly.
        if (obj == null) return;
        if (obj instanceof ModeState) { // 点赞
            onLikeChanged((ModeState) obj);
        } else if (obj instanceof UserEvent) {
            onUserInfoChanged((UserEvent) obj);
        } else if (obj instanceof String) {
            onRefreshEvent((String) obj);
        } else if (obj instanceof ChorusUpdateEvent) {
            onPlayCountChanged((ChorusUpdateEvent) obj);
        }
    }

    /**
     * Releases the shared player and unregisters from EventBus, matching the register in
     * initViews; without the unregister, the bus would keep a reference to this fragment and keep
     * delivering events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicPlayer.getInstance().release();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Applies a follow change to the musician list: getCount is compared with musician ids and
     * getActive is the new followed flag. Every matching musician is updated, then the label
     * changes only if the selected musician matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchState button) {
        if (button == null) return;
        if (musicianAdapter == null) return;
        // 更新全部的关注
        List<MusicianBean> data = musicianAdapter.getData();
        if (data.size() == 0) return;
        for (MusicianBean musician : data) {
            if (musician.getMusicianId() == button.getCount()) {
                musician.setFollowed(button.getActive());
            }
        }

        // 更新当前的关注
        if (musicianAdapter.getSelectedMusician() != null && musicianAdapter.getSelectedMusician().getMusicianId() == button.getCount()) {
            binding.layoutMusician.tvFollow.setText(button.getActive() ? "已关注" : "关注");
        }

    }


    /**
     * A local-icon update redraws the avatar from the event's user at once; any other code fetches
     * the user again and redraws when it arrives. A null event, or one without a user, is ignored.
     */
    public void onUserInfoChanged(UserEvent event) {
        if (event == null || event.getUser() == null) return;
        if (event.getCode() == ConstantString.getTypeUpdateLocalIcon()) {
            // 修改头像
            ImageLoader.loadAvatar(activity, binding.ivAvatar, event.getUser().getHeadImgUrl());
        } else {
            // 更新
            UserManager.getInstance().fetchUserInfo(new UserManager.UserInfoCallback() {
                @Override
                public void onSuccess(User user) {
                    if (user != null) {
                        ImageLoader.loadAvatar(activity, binding.ivAvatar, user.getHeadImgUrl());
                    }
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * Only the play-together refresh string is acted on: it rebuilds that banner and requests its
     * data again. Any other string is ignored.
     */
    public void onRefreshEvent(String event) {
        if (TextUtils.equals(event, ConstantString.getUpdateCommentTogether())) {
            // 刷新一起弹列表
            setupPlayTogether();
        }
    }

    /**
     * Patches the like state of one shown item, chosen by the event's flags: MODE_DEFAULT for the
     * play-together banner, MODE_ONE for the visual tab, MODE_THREE for the dubbing tab. A branch
     * runs only while its banner holds the matching adapter. It parses each item's JSON and
     * matches the event's index against the item's id. On a match, it re-serialises the item with
     * Gson and notifies the adapter.
     */
    private void onLikeChanged(ModeState modeState) {
        if (modeState.getFlags() == ModeState.MODE_DEFAULT) {
            // 一起弹
            // 过滤相同类型
            if (binding != null && binding.layoutPlayTogether.banner.getAdapter() != null && binding.layoutPlayTogether.banner.getAdapter() instanceof HomePlayTogetherAdapter) {
                // 刷新列表状态
                HomePlayTogetherAdapter curAdapter = (HomePlayTogetherAdapter) binding.layoutPlayTogether.banner.getAdapter();
                List<RecommendDataBean> adapterList = binding.layoutPlayTogether.banner.getData();
                if (adapterList == null || adapterList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < adapterList.size(); i++) {
                    RecommendDataBean recommendDataBean = adapterList.get(i);
                    SongbookBean checkData = JSON.parseObject(recommendDataBean.getItem(), SongbookBean.class);
                    if (checkData != null && modeState.getIndex() == checkData.getMusicId()) {
                        // Only a changed like id copies in the event's type as like id and its
                        // state as like count, so a repeated identical event leaves the count
                        // alone; the JSON is rewritten and the view refreshed either way.
                        if (checkData.getLikeId() != modeState.getType()) {
                            checkData.setLikeId(modeState.getType());
                            checkData.setLikeCount(modeState.getState());
                        }
                        recommendDataBean.setItem(Utils.getGson().toJson(checkData));
                        // Only the changed page is redrawn here, while the other two branches
                        // redraw their whole adapter.
                        curAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        } else if (modeState.getFlags() == ModeState.MODE_ONE) {
            // 视听
            // 过滤相同类型
            if (binding != null && binding.layoutDubbing.banner.getAdapter() != null && binding.layoutDubbing.banner.getAdapter() instanceof HomeVisualMusicBannerAdapter) {
                // 刷新列表状态
                HomeVisualMusicBannerAdapter curAdapter = (HomeVisualMusicBannerAdapter) binding.layoutDubbing.banner.getAdapter();
                List<RecommendDataBean> adapterList = binding.layoutDubbing.banner.getData();
                if (adapterList == null) {
                    return;
                }
                for (int i = 0; i < adapterList.size(); i++) {
                    RecommendDataBean recommendDataBean = adapterList.get(i);
                    AppreciateMultiEntity checkData = JSON.parseObject(recommendDataBean.getItem(), AppreciateMultiEntity.class);
                    if (checkData != null && modeState.getIndex() == checkData.getAdmireId()) {
                        if (checkData.getLikeId() != modeState.getType()) {
                            checkData.setLikeId(modeState.getType());
                            checkData.setLikeCount(modeState.getState());
                        }
                        recommendDataBean.setItem(Utils.getGson().toJson(checkData));
                        curAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (modeState.getFlags() == ModeState.MODE_THREE) {
            // 配音
            // 过滤相同类型
            if (binding != null && binding.layoutDubbing.banner.getAdapter() != null && binding.layoutDubbing.banner.getAdapter() instanceof HomeDubbingShowBannerAdapter) {
                // 刷新列表状态
                HomeDubbingShowBannerAdapter curAdapter = (HomeDubbingShowBannerAdapter) binding.layoutDubbing.banner.getAdapter();
                List<RecommendDataBean> adapterList = binding.layoutDubbing.banner.getData();
                if (adapterList == null) {
                    return;
                }
                for (int i = 0; i < adapterList.size(); i++) {
                    RecommendDataBean recommendDataBean = adapterList.get(i);
                    ScreenPlayDubbingList checkData = JSON.parseObject(recommendDataBean.getItem(), ScreenPlayDubbingList.class);
                    if (checkData != null && modeState.getIndex() == checkData.getId()) {
                        if (checkData.getLikeId() != modeState.getType()) {
                            checkData.setLikeId(modeState.getType());
                            checkData.setLikeCount(modeState.getState());
                        }
                        recommendDataBean.setItem(Utils.getGson().toJson(checkData));
                        curAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }



    /**
     * Leaving the screen pauses the shared player and any dubbing videos; nothing in this class
     * resumes them on return.
     */
    @Override
    public void onPause() {
        super.onPause();
        MusicPlayer.getInstance().pause();
        if (dubbingAdapter != null) {
            dubbingAdapter.pauseAllVideos();
        }
    }

}
