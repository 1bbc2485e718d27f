/*
 * Builds a home recommendation screen made of a banner, a single-row works list, a three-row works
 * list, hot groups, hot tasks and a "self" section with four fixed slots plus an overflow list.
 * initData2 either restores every list from FirstPageDataManager when they were saved less than
 * two hours ago, or calls refreshData, which fires six independent requests. Each successful
 * request stores its list in a field and in the manager, sets the matching flag, and calls the
 * refresh method that rebuilds that section. Each call is kept in a field so onDestroy can cancel
 * it, and every callback checks binding for null first. App bar offsets recolour the parent
 * IndexFragment's tabs, but only while this fragment is resumed.
 */
package com.nornedex.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.databinding.FragmentRecommendBinding;
import com.nornedex.app.event.IntHolder;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.ui.adapter.FirstPageHotGroupAdapter;
import com.nornedex.app.ui.adapter.FirstPageHotTaskAdapter;
import com.nornedex.app.ui.adapter.FirstPageMusicAdapter;
import com.nornedex.app.ui.adapter.MusicRecommendAdapter;
import com.nornedex.app.ui.adapter.SimpleBannerAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.main.IndexFragment;
import com.nornedex.app.ui.mine.MineWorkLocalActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.utils.FirstPageDataManager;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class RecommendFragment extends BaseFragment<FragmentRecommendBinding> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Link from the first item of the active-image response; the image click handler falls back to
     * AppConfig2.resingActiveUrl while this is empty.
     */
    private String activeUrl;
    /**
     * Y coordinate of the last ACTION_DOWN on scrollView, which each ACTION_MOVE measures against.
     */
    private int move_y;
    /**
     * Kept so onDestroy can cancel the active-image request if it is still pending.
     */
    private Call<ArrayModel<ModuleItem>> activeAdsCall;

    @Override
    protected FragmentRecommendBinding createBinding(ViewGroup container) {
        return FragmentRecommendBinding.inflate(getLayoutInflater(), container, false);
    }

    /**
     * Arguments are an empty Bundle; nothing is read back from them.
     */
    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // The banner loop and the offset listener are only active between onResume and onPause, so
        // tab recolouring happens only while this page is resumed.
        super.onResume();
        binding.bannerView.startLoop();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        // Undoes onResume in reverse order: the listener is removed first, then the banner loop is
        // stopped.
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
        binding.bannerView.stopLoop();
    }

    @Override
    public void initData2() {
        // Cache age check: 2 * 60 * 60 * 1000 = 7,200,000 ms. For example, data saved one hour ago
        // (3,600,000 ms) is reused; data saved three hours ago triggers refreshData.
        long lastTime = FirstPageDataManager.getInstance().getSaveTime();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastTime) < 2 * 60 * 60 * 1000) {
            // A cached list may be null; each refresh method returns early on null and leaves its
            // section untouched.
            moduleItemList = FirstPageDataManager.getInstance().getModuleItemList();
            recommendList = FirstPageDataManager.getInstance().getRecommendList();
            recommendChinaList = FirstPageDataManager.getInstance().getRecommendChinaList();
            recommendGroupList = FirstPageDataManager.getInstance().getRecommendGroupList();
            recommendTaskList = FirstPageDataManager.getInstance().getRecommendTaskList();
            selfRecommendList = FirstPageDataManager.getInstance().getSelfRecommendList();
            refreshBanner();
            refreshRecommend();
            refreshTask();
            refreshSelf();
            refreshGroup();
            refreshChina();
        } else {
            refreshData();
        }


        // The active image is requested on both paths because it is never cached in
        // FirstPageDataManager.
        activeAdsCall = apiService.getAdvise(AppConfig2.firstPageActiveAds);
        ApiManager.getObject(activeAdsCall, new NormalRequestCallBack<ArrayModel<ModuleItem>>(getActivity()) {

            @Override
            public void success(ArrayModel<ModuleItem> moduleItemArrayModel) {
                // The response can arrive after the view is gone, so a null binding ends the
                // callback before any view is touched.
                if (binding == null) return;
                // An empty or missing response hides the image; otherwise only the first item is
                // used for both the picture and the link.
                if (moduleItemArrayModel == null || moduleItemArrayModel.getData() == null || moduleItemArrayModel.getData().size() == 0) {
                    binding.ivActive.setVisibility(View.GONE);
                } else {
                    FragmentActivity activity = getActivity();
                    ModuleItem moduleItem = moduleItemArrayModel.getData().get(0);
                    if (activity == null || moduleItem == null) {
                        binding.ivActive.setVisibility(View.GONE);
                        return;
                    } else {
                        binding.ivActive.setVisibility(View.VISIBLE);
                    }
                    // Stored for the ivActive click handler in initViews.
                    activeUrl = moduleItem.getLink();
                    ImageLoader.loadImageWithPlaceholder(activity, binding.ivActive, moduleItem.getPic(), R.drawable.default_cover);
                }
            }
        });
    }

    /**
     * Each network call is held in its own field so onDestroy can cancel whichever ones are still
     * running.
     */
    private Call<ArrayModel<Work>> chinaCall;
    private Call<ArrayModel<Group>> groupCall;
    private Call<ArrayModel<Task>> taskCall;
    private Call<ArrayModel<ModuleItem>> bannerCall;
    private Call<ArrayModel<Work>> selfCall;
    private Call<ArrayModel<Work>> recommendCall;

    /**
     * Fires six requests in no set order, each updating only its own section. This runs on a stale
     * cache and also on every pull-to-refresh, whatever the cache age.
     */
    private void refreshData() {
        bannerCall = apiService.getAdvise(AppConfig2.firstPageRecommendAds);
        ApiManager.getArray(bannerCall, new NormalRequestCallBack<ArrayModel<ModuleItem>>(getActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                // The flag is cleared before loading and set to true only on a non-empty success,
                // so a failed or empty load leaves it false.
                FirstPageDataManager.getInstance().setModuleSure(false);
            }

            @Override
            public void success(ArrayModel<ModuleItem> moduleItemArrayModel) {
                if (binding == null) return;
                // An empty response returns without touching moduleItemList, so the banner keeps
                // its previous items.
                if (moduleItemArrayModel == null || moduleItemArrayModel.getData() == null || moduleItemArrayModel.getData().size() == 0) {
                    return;
                }
                moduleItemList = moduleItemArrayModel.getData();
                FirstPageDataManager.getInstance().setModuleItemList(moduleItemList);
                FirstPageDataManager.getInstance().setModuleSure(true);
                refreshBanner();
            }

            // Only the banner request stops the refresh indicator, on both error and completion,
            // so the spinner ends with this request whatever the other five are doing.
            @Override
            public void error(String msg) {
                super.error(msg);
                if (binding == null) return;
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (binding == null) return;
                binding.refreshLayout.finishRefresh();
            }
        });


        // Asks for 20 works under the recommend key; the same count is used for the china, group
        // and task requests.
        recommendCall = apiService.recommendWorks(AppConfig2.firstPageRecommendWork, 20);
        ApiManager.getArray(recommendCall, new NormalRequestCallBack<ArrayModel<Work>>(getActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                FirstPageDataManager.getInstance().setRecommendSure(false);
            }

            @Override
            public void success(ArrayModel<Work> workArrayModel) {
                if (binding == null) return;
                // Empty data keeps the previously shown list and leaves the flag false.
                if (workArrayModel == null || workArrayModel.getData() == null || workArrayModel.getData().size() == 0) {
                    return;
                }
                recommendList = workArrayModel.getData();
                FirstPageDataManager.getInstance().setRecommendList(recommendList);
                FirstPageDataManager.getInstance().setRecommendSure(true);
                refreshRecommend();
            }
        });


        // Same request shape as the recommend call but with a different key; its result feeds the
        // three-row section.
        chinaCall = apiService.recommendWorks(AppConfig2.firstPageRecommendChina, 20);
        ApiManager.getArray(chinaCall, new NormalRequestCallBack<ArrayModel<Work>>(getActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                FirstPageDataManager.getInstance().setChinaSure(false);
            }

            @Override
            public void success(ArrayModel<Work> workArrayModel) {
                if (binding == null) return;
                if (workArrayModel == null || workArrayModel.getData() == null || workArrayModel.getData().size() == 0) {
                    return;
                }
                recommendChinaList = workArrayModel.getData();
                FirstPageDataManager.getInstance().setRecommendChinaList(recommendChinaList);
                FirstPageDataManager.getInstance().setChinaSure(true);
                refreshChina();
            }
        });


        groupCall = apiService.recommendGroups(AppConfig2.firstPageRecommendGroup, 20);
        ApiManager.getArray(groupCall, new NormalRequestCallBack<ArrayModel<Group>>(getActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                FirstPageDataManager.getInstance().setGroupSure(false);
            }

            @Override
            public void success(ArrayModel<Group> groupArrayModel) {
                if (binding == null) return;
                // Unlike the work sections, an empty group response hides the whole container;
                // refreshGroup makes it visible again on a later success.
                if (groupArrayModel == null || groupArrayModel.getData() == null || groupArrayModel.getData().size() == 0) {
                    binding.hotGroup.container.setVisibility(View.GONE);
                    return;
                }
                recommendGroupList = groupArrayModel.getData();
                FirstPageDataManager.getInstance().setRecommendGroupList(recommendGroupList);
                FirstPageDataManager.getInstance().setGroupSure(true);
                refreshGroup();
            }
        });


        taskCall = apiService.recommendTasks(AppConfig2.firstPageRecommendTask, 20);
        ApiManager.getArray(taskCall, new NormalRequestCallBack<ArrayModel<Task>>(getActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                FirstPageDataManager.getInstance().setTaskSure(false);
            }

            @Override
            public void success(ArrayModel<Task> workArrayModel) {
                if (binding == null) return;
                // As with groups, an empty task response hides its container until refreshTask
                // runs again with data.
                if (workArrayModel == null || workArrayModel.getData() == null || workArrayModel.getData().size() == 0) {
                    binding.hotTask.container.setVisibility(View.GONE);
                    return;
                }
                recommendTaskList = workArrayModel.getData();
                FirstPageDataManager.getInstance().setRecommendTaskList(recommendTaskList);
                FirstPageDataManager.getInstance().setTaskSure(true);
                refreshTask();
            }
        });


        // This request takes no key or count, so the server decides how many items return;
        // refreshSelf copes with any size.
        selfCall = apiService.indexSelfRecommend();
        ApiManager.getArray(selfCall, new NormalRequestCallBack<ArrayModel<Work>>(getActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                FirstPageDataManager.getInstance().setSelfSure(false);
            }

            @Override
            public void success(ArrayModel<Work> workArrayModel) {
                if (binding == null) return;
                if (workArrayModel == null || workArrayModel.getData() == null || workArrayModel.getData().size() == 0) {
                    return;
                }
                selfRecommendList = workArrayModel.getData();
                FirstPageDataManager.getInstance().setSelfRecommendList(selfRecommendList);
                FirstPageDataManager.getInstance().setSelfSure(true);
                refreshSelf();
            }

        });
    }

    /**
     * Builds a fresh adapter on each call, so a refresh replaces the banner's items instead of
     * appending to them.
     */
    private void refreshBanner() {
        if (moduleItemList == null) return;
        binding.bannerView.setAdapter(new SimpleBannerAdapter(getActivity(), R.layout.item_firstpage_banner))
                .create(moduleItemList);
        binding.bannerView.startLoop();
        binding.bannerView.setAutoPlay(true);
        binding.bannerView.setIndicatorStyle(2);
    }

    private void refreshRecommend() {
        if (recommendList == null) return;
        // Kept in a field because onDestroy reaches into this adapter's holder to destroy its
        // scroll views.
        adapter = new MusicRecommendAdapter(recommendList, getActivity());
        // One span with horizontal orientation gives a single row that scrolls sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        binding.musicRecommend.recyclerFirstpageRecommendMusic.setLayoutManager(staggeredGridLayoutManager);
        binding.musicRecommend.recyclerFirstpageRecommendMusic.setAdapter(adapter);
    }

    private void refreshChina() {
        if (recommendChinaList == null) return;

        FirstPageMusicAdapter musicAdapter = new FirstPageMusicAdapter(getActivity(), recommendChinaList, R.layout.item_firstpage_music_recommend_child_2, 2);
        // Three spans with horizontal orientation lay the works out in three rows that scroll
        // sideways together.
        StaggeredGridLayoutManager staggeredGridLayoutManager_ = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);


        binding.loveChina.recyclerFirstpageLoveMusic.setLayoutManager(staggeredGridLayoutManager_);
        binding.loveChina.recyclerFirstpageLoveMusic.setAdapter(musicAdapter);
    }

    /**
     * The four slot items are read by the click listeners in initViews; each stays null until its
     * slot is filled, and startPlayerActivity ignores a null item.
     */
    private WorkItem selfRecommendOne;
    private WorkItem selfRecommendTwo;
    private WorkItem selfRecommendThree;
    private WorkItem selfRecommendFour;

    /**
     * Fills slot one unconditionally, so it reads index 0 of the list. Slots two to four are
     * filled only when the count reaches 2, 3 or 4, and items beyond the fourth go to the
     * horizontal recycler.
     */
    private void refreshSelf() {
        if (selfRecommendList == null) return;
        int count = selfRecommendList.size();

        selfRecommendOne = WorkItem.from(selfRecommendList.get(0));
        binding.myselfRecommend.tvFirstpageMyOneName.setText(selfRecommendOne.getName());
        binding.myselfRecommend.tvFirstpageMyOneUser.setText(selfRecommendOne.getUserNickName());
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.myselfRecommend.ivFirstpageMyOneBg, selfRecommendOne.getCoverImage(), R.drawable.default_cover);
        if (count >= 2) {
            selfRecommendTwo = WorkItem.from(selfRecommendList.get(1));
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.myselfRecommend.ivFirstpageMyTwoBg, selfRecommendTwo.getCoverImage(), R.drawable.default_cover);
            binding.myselfRecommend.tvFirstpageMyTwoName.setText(selfRecommendTwo.getName());
            binding.myselfRecommend.tvFirstpageMyTwoUser.setText(selfRecommendTwo.getUserNickName());
        }
        if (count >= 3) {
            selfRecommendThree = WorkItem.from(selfRecommendList.get(2));
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.myselfRecommend.ivFirstpageMyThreeBg, selfRecommendThree.getCoverImage(), R.drawable.default_cover);
            binding.myselfRecommend.tvFirstpageMyThreeName.setText(selfRecommendThree.getName());
            binding.myselfRecommend.tvFirstpageMyThreeUser.setText(selfRecommendThree.getUserNickName());
        }
        if (count >= 4) {
            selfRecommendFour = WorkItem.from(selfRecommendList.get(3));
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.myselfRecommend.ivFirstpageMyFourBg, selfRecommendFour.getCoverImage(), R.drawable.default_cover);
            binding.myselfRecommend.tvFirstpageMyFourName.setText(selfRecommendFour.getName());
            binding.myselfRecommend.tvFirstpageMyFourUser.setText(selfRecommendFour.getUserNickName());
        }


        // With four or fewer items the overflow recycler is not rebuilt. With 7 items, slots take
        // indices 0–3 and other holds indices 4–6.
        if (selfRecommendList.size() <= 4) return;

        List<Work> other = selfRecommendList.subList(4, count);

        // The span is capped at the overflow size and cannot reach zero, since more than four
        // items guarantees at least one. For example, 5 items give one overflow item and a span of
        // 1, while 7 items give three overflow items and a span of 2.
        int span = 2;
        if (other.size() < 2) {
            span = other.size();
        }

        FirstPageMusicAdapter myselfAdapter = new FirstPageMusicAdapter(getActivity(), other, R.layout.item_firstpage_yourself_music_low, 3);
        StaggeredGridLayoutManager myselfLayoutManager = new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.HORIZONTAL);


        binding.myselfRecommend.recyclerFirstpageMyself.setLayoutManager(myselfLayoutManager);
        binding.myselfRecommend.recyclerFirstpageMyself.setAdapter(myselfAdapter);
    }

    /**
     * Starts true and is flipped only by onOffsetChanged, so that each tab recolouring fires once
     * per transition.
     */
    private boolean appbarIsShow = true;

    /**
     * Re-shows a container that an earlier empty response may have hidden, then lays groups out in
     * two horizontal rows.
     */
    private void refreshGroup() {
        if (recommendGroupList == null) return;
        binding.hotGroup.container.setVisibility(View.VISIBLE);
        FirstPageHotGroupAdapter hotAdapter = new FirstPageHotGroupAdapter(getActivity(), recommendGroupList);
        StaggeredGridLayoutManager hotLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);

        binding.hotGroup.recyclerFirstpageHotContent.setLayoutManager(hotLayoutManager);
        binding.hotGroup.recyclerFirstpageHotContent.setAdapter(hotAdapter);
    }

    /**
     * Tasks use two vertical columns, and the title is set here in code each time the section is
     * rebuilt.
     */
    private void refreshTask() {
        if (recommendTaskList == null) return;
        binding.hotTask.container.setVisibility(View.VISIBLE);
        binding.hotTask.tvFirstpageHotTitle.setText("热门需求");
        FirstPageHotTaskAdapter hotTaskAdapter = new FirstPageHotTaskAdapter(getActivity(), recommendTaskList);
        StaggeredGridLayoutManager hotTaskLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        binding.hotTask.recyclerFirstpageHotContent.setLayoutManager(hotTaskLayoutManager);
        binding.hotTask.recyclerFirstpageHotContent.setAdapter(hotTaskAdapter);
    }

    /**
     * Wires every click, refresh and touch handler. Load-more is turned off, so pull-to-refresh is
     * the only way to reload.
     */
    @Override
    protected void initViews() {
        super.initViews();

        binding.refreshLayout.setEnableLoadMore(false);
        binding.ivActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fallback applies when the active-image response gave no link or has not
                // arrived yet, and it is written back into activeUrl.
                if (TextUtils.isEmpty(activeUrl))
                    activeUrl = AppConfig2.resingActiveUrl;
                GiftWebActivity.startActivity(getActivity(), activeUrl);
            }
        });
        // Before playing, each slot handler replaces the player service playlist with the whole
        // self list. Slots one and two respond on both their layout and their play button, while
        // slots three and four respond on their background image.
        binding.myselfRecommend.layoutFirstpageMyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelfMusicList();
                startPlayerActivity(selfRecommendOne);
            }
        });
        binding.myselfRecommend.ivFirstpageMyOnePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelfMusicList();
                startPlayerActivity(selfRecommendOne);
            }
        });
        binding.myselfRecommend.layoutFirstpageMyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelfMusicList();
                startPlayerActivity(selfRecommendTwo);
            }
        });
        binding.myselfRecommend.btnFirstpageMyTwoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelfMusicList();
                startPlayerActivity(selfRecommendTwo);
            }
        });
        binding.myselfRecommend.ivFirstpageMyThreeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelfMusicList();
                startPlayerActivity(selfRecommendThree);
            }
        });
        binding.myselfRecommend.ivFirstpageMyFourBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelfMusicList();
                startPlayerActivity(selfRecommendFour);
            }
        });
        //跳转到我的界面
        binding.myselfRecommend.tvFirstpageWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the text and its surrounding layout open MineWorkLocalActivity with no
                // extras.
                Intent intent = new Intent(getActivity(), MineWorkLocalActivity.class);
                startActivity(intent);
            }
        });

        binding.myselfRecommend.layoutFirstpageWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineWorkLocalActivity.class);
                startActivity(intent);
            }
        });


        binding.loveChina.tvLoveMusicRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.loveChina.tvMusicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a new IntHolder on the default EventBus; whichever subscriber is
                // registered decides what happens next.
                EventBus.getDefault().post(new IntHolder());
            }
        });

        binding.tvFirstpageWorkCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WorkCreateActivity with no extras.
                Intent intent = new Intent(getActivity(), WorkCreateActivity.class);
                startActivity(intent);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reissues all six requests, and the spinner is stopped by the banner request's
                // error or completion callback.
                refreshData();
            }
        });

        // Lets the parent intercept only small vertical moves. A down at y = 100 blocks
        // interception; a move to y = 103 (difference 3) lets the parent intercept, while a move
        // to y = 106 (difference 6) blocks it again. Returning false leaves scrollView to handle
        // the event itself.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        int x_move = (int) event.getX();
                        int y_move = (int) event.getY();
                        Log.e("motion_event_scroll", "move   x==y  " + x_move + " ==== " + y_move);
                        if (Math.abs(y_move - move_y) >= 5) {
                            binding.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            binding.scrollView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        int y_down = (int) event.getY();
                        move_y = y_down;
                        binding.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                        Log.e("motion_event_scroll", "down   x==y  " + 0 + " ==== " + move_y);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Exposes whether the tabs are currently in their expanded-appbar colours.
     */
    public boolean isAppbarIsShow() {
        return appbarIsShow;
    }

    /**
     * Converts every work through transToMusic and replaces the service playlist. A null or empty
     * list leaves the existing playlist untouched.
     */
    private void setSelfMusicList() {
        List<Music> musicList = new ArrayList<>();
        if (selfRecommendList != null && selfRecommendList.size() > 0) {
            for (Work work : selfRecommendList) {
                musicList.add(work.transToMusic());
            }
            MusicPlayerService.getInstance().setPlaylist(musicList);
        }
    }


    @Override
    public void onDestroy() {
        // Each pending call is cancelled and its field cleared, and the three scroll views inside
        // the recommend adapter's holder are destroyed before super.onDestroy runs.
        if(activeAdsCall!=null) {
            activeAdsCall.cancel();
            activeAdsCall = null;
        }
        if(bannerCall!=null) {
            bannerCall.cancel();
            bannerCall = null;
        }
        if(recommendCall!=null) {
            recommendCall.cancel();
            recommendCall = null;
        }
        if(chinaCall!=null) {
            chinaCall.cancel();
            chinaCall = null;
        }
        if(groupCall!=null) {
            groupCall.cancel();
            groupCall = null;
        }
        if(taskCall!=null) {
            taskCall.cancel();
            taskCall = null;
        }
        if(selfCall!=null) {
            selfCall.cancel();
            selfCall = null;
        }
        if(adapter!=null && adapter.getMusicRecommendHolder()!=null){
            adapter.getMusicRecommendHolder().verticalScrollView.destroy();
            adapter.getMusicRecommendHolder().verticalScrollView2.destroy();
            adapter.getMusicRecommendHolder().verticalScrollView3.destroy();
        }
        super.onDestroy();
    }

    private void startPlayerActivity(WorkItem work) {
        // A slot that was never filled has a null item, so clicking it does nothing.
        if (work == null) return;
        WorkPlayIntentUtil.startPlayerOrReSing(getActivity(), work);
    }


    /**
     * Set only by refreshRecommend; onDestroy checks it for null before touching its holder.
     */
    MusicRecommendAdapter adapter;

    /**
     * These lists are shared by the cache restore, the network callbacks and the refresh methods,
     * and they are written back to FirstPageDataManager whenever a network load succeeds.
     */
    private List<Work> recommendList;
    private List<Work> recommendChinaList;
    private List<Group> recommendGroupList;
    private List<Task> recommendTaskList;
    private List<Work> selfRecommendList;
    private List<ModuleItem> moduleItemList;


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Fragment fragment = getParentFragment();
        if (fragment == null) return;
        IndexFragment indexFragment = null;
        if (fragment instanceof IndexFragment) {
            indexFragment = (IndexFragment) fragment;
        }
        if (indexFragment == null) return;

        if (indexFragment.getCurrentPosition() != 0) return;


        if (i <= -(binding.content.getHeight() / 1.5)) {
            //完全消失
            if (!appbarIsShow) return;
            appbarIsShow = false;
            indexFragment.setTabLayoutColor(R.color.textColorPrimary, R.color.textColorPrimary, R.color.window_background2);

        } else {
            //开始滑动，并且未消失
            if (appbarIsShow) return;
            appbarIsShow = true;
            indexFragment.setTabLayoutColor(R.color.whiteAlpha54, R.color.white, R.color.translucent);
        }

    }
}
