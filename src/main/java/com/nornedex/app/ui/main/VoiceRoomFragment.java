/*
 * Hosts the voice-room home screen: a category request fills a horizontal indicator strip and a
 * ViewPager with one room-list page per category, while a second request shows the top three
 * leaderboard avatars. The selected page index is shared state, written by indicator taps, page
 * swipes and setSelectedIndex, and read by onResume, setupTabs and the create-room button. Each
 * request is kept in a field so onDestroy can cancel it. When the category load fails or returns
 * nothing, a refresh panel appears; its button shows a loading popup and reruns initData2, and the
 * category callbacks dismiss that popup.
 */
package com.nornedex.app.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.bean.voice.VoiceRoomRankBean;
import com.nornedex.app.bean.voice.VoiceRoomType;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.FragmentVoiceRoomBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.adapter.voice.VoiceRoomIndicatorAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.search.SearchVoiceActivity;
import com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity;
import com.nornedex.app.ui.voiceroom.MyVoiceRoomActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomCreateActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VoiceRoomFragment extends BaseFragment<FragmentVoiceRoomBinding> {

    /**
     * Null until the first successful category load builds it, hence the null check in the page
     * listener.
     */
    private VoiceRoomIndicatorAdapter indicatorAdapter;
    /**
     * Null until a category load succeeds; onResume uses it to bound selectedIndex.
     */
    private List<VoiceRoomType> categories;
    /**
     * Current tab position; a caller can set it out of range, so every reader checks it against
     * the category count.
     */
    private int selectedIndex = 0;
    
    /**
     * Created only by the refresh button, so both category callbacks check it for null before
     * dismissing.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Latest requests, held so onDestroy can cancel them; each new load replaces the stored call.
     */
    private Call<ArrayModel<VoiceRoomType>> categoryCall;
    private Call<ObjectModel<VoiceRoomBean>> randomRoomCall;
    private Call<ListModel<VoiceRoomRankBean>> rankCall;

    public static VoiceRoomFragment newInstance() {
        VoiceRoomFragment fragment = new VoiceRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentVoiceRoomBinding createBinding(ViewGroup container) {
        return FragmentVoiceRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData2() {
        super.initData2();
        loadCategories();
        loadRankings();
    }

    /**
     * 加载房间分类
     */
    private void loadCategories() {
        categoryCall = apiService.mediaRoomCategoryAll();
        ApiManager.getArray(categoryCall, new NormalRequestCallBack<ArrayModel<VoiceRoomType>>() {
            @Override
            public void success(ArrayModel<VoiceRoomType> returnData) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                
                // A missing binding, null response or empty list shows the refresh panel instead
                // of tabs; the binding check keeps the callback from touching a view that does not
                // exist.
                if (binding == null || returnData == null || returnData.isEmpty()) {
                    if (binding != null) {
                        binding.layoutRefresh.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                binding.layoutRefresh.setVisibility(View.GONE);
                // Stored before the tabs are built so onResume can later check selectedIndex
                // against this list.
                categories = returnData.getData();
                setupTabs(returnData.getData());
            }

            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
        
                if (binding != null) {
                    binding.layoutRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setupTabs(List<VoiceRoomType> categories) {
        // Runs on every successful load, so the indicator adapter and pager adapter are rebuilt
        // from scratch each time.
        binding.recyclerIndicator.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new VoiceRoomIndicatorAdapter(categories, new VoiceRoomIndicatorAdapter.OnIndicatorClickListener() {
            @Override
            public void onIndicatorClick(View v, int position) {
                binding.viewPager.setCurrentItem(position);
                // Stored directly as well; onPageSelected writes the same position when the pager
                // moves.
                selectedIndex = position;
            }
        });
        binding.recyclerIndicator.setAdapter(indicatorAdapter);

        // ViewPager
        List<Fragment> fragments = new ArrayList<>();
        for (VoiceRoomType category : categories) {
            // One list page per category, in the server's order, so pager position n matches
            // indicator position n.
            fragments.add(VoiceListFragment.newInstance(category.getId()));
        }
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));

        // Restores a previously chosen tab if it still exists: with 4 categories an index of 2 is
        // kept, while 5 resets to 0 without moving the pager.
        if (selectedIndex >= 0 && selectedIndex < categories.size()) {
            binding.viewPager.setCurrentItem(selectedIndex, true);
        } else {
            selectedIndex = 0;
        }
    }

    private void loadRankings() {
        Map<String, String> params = new HashMap<>();
        // First page with three entries, giving the top three ranks for the avatar strip.
        params.put("current", "1");
        params.put("pageSize", "3");
        rankCall = apiService.mediaRoomGiftLeaderBoardPublicList(params);
        ApiManager.getList(rankCall, new NormalRequestCallBack<ListModel<VoiceRoomRankBean>>() {
            @Override
            public void success(ListModel<VoiceRoomRankBean> returnData) {
                if(binding==null){
                    return;
                }
                // When the view is gone or the list is empty, nothing is shown or cleared, so any
                // previous avatars stay.
                if (returnData == null || returnData.isEmpty()) {
                    return;
                }

                List<AvatarUser> userList = new ArrayList<>();
                for (VoiceRoomRankBean rankBean : returnData.getData().getList()) {
                    // Null entries are skipped; each remaining entry adds its user info in rank
                    // order.
                    if (rankBean != null) {
                        userList.add(rankBean.getUserInfo());
                    }
                }

                binding.avatarList.setAvatarData(userList);
            }
        });
    }

    private void joinRandomRoom() {
        randomRoomCall = apiService.mediaRoomRandom();
        ApiManager.getObject(randomRoomCall, new NormalRequestCallBack<ObjectModel<VoiceRoomBean>>() {
            @Override
            public void success(ObjectModel<VoiceRoomBean> returnData) {
                // An empty result only shows a toast.
                if (returnData == null || returnData.isEmpty()) {
                    ToastUtil.showToastOnMain("未匹配到房间");
                } else {
                    // Type 1 opens the voice room and type 2 the karaoke room; other types do
                    // nothing, as in the room list.
                    if (returnData.getData().getType() == 1) {
                        VoiceRoomMainActivity.startRoom(getActivity(),returnData.getData());
                    } else if (returnData.getData().getType() == 2) {
                        KaraokeRoomMainActivity.launch(getActivity(), returnData.getData());
                    }
                }
            }
        });
    }

    /**
     * Lets a caller preselect a tab; it takes effect in setupTabs or at the next onResume, and
     * only if it is within the category range.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public void onDestroy() {
        // 取消未完成的网络请求
        if (categoryCall != null) {
            categoryCall.cancel();
            categoryCall = null;
        }
        if (randomRoomCall != null) {
            randomRoomCall.cancel();
            randomRoomCall = null;
        }
        if (rankCall != null) {
            rankCall.cancel();
            rankCall = null;
        }
        // Base teardown runs only after all three requests are cancelled and their fields cleared.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the saved tab on return, but only once categories exist and the index is in
        // range.
        if (categories != null && selectedIndex >= 0 && selectedIndex < categories.size()) {
            binding.viewPager.setCurrentItem(selectedIndex, true);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.layoutSearch.setOnClickListener(v -> {
            SearchVoiceActivity.start(activity, 3);
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Swipes and setCurrentItem calls both land here, keeping selectedIndex and the
                // indicator highlight in step with the pager.
                selectedIndex = position;
                if (indicatorAdapter != null) {
                    indicatorAdapter.setSelectedIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        binding.tvMatchJoin.setOnClickListener(v -> {
            joinRandomRoom();
        });

        binding.tvCreateRoom.setOnClickListener(v -> {
            // Passes the current tab position, not the category id, to the create screen.
            VoiceRoomCreateActivity.startWithRoomIndex(activity, selectedIndex);
        });

        binding.tvMine.setOnClickListener(v -> {
            MyVoiceRoomActivity.start(activity);
        });

        binding.layoutRank.setOnClickListener(v -> {
            NornedexWebActivity.start(activity, AppConfig2.roomRankUrl);
        });
        
        binding.tvRefresh.setOnClickListener(v -> {
            // A new popup is built for each tap; it is destroyed on dismiss and closed by either
            // category callback.
            loadingPopup = new XPopup.Builder(activity)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .isDestroyOnDismiss(true)
                    .isLightNavigationBar(true)
                    .asLoading("请稍后");
            loadingPopup.show();
            // Reruns both the category and ranking loads; the ranking callback does not touch the
            // popup.
            initData2();
        });
    }
}
