/*
 * Hosts the four-tab home pager and keeps the top bar in step with the page shown. initViews
 * builds all four fragments up front, serves them through a FragmentStateAdapter and binds tab
 * titles with TabLayoutMediator. The page callback records currentPosition, toggles the search and
 * scan icons, recolors the tab bar, and shows or hides MainActivity's play control. Registering
 * with EventBus in onCreate and unregistering in onDestroy lets changeToPlaza move the pager while
 * the fragment lives.
 */
package com.nornedex.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.databinding.FragmentIndexBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.work.CopyrightPublicityFragment;
import com.nornedex.app.ui.home.PlazaFragment;
import com.nornedex.app.ui.home.RecommendFragment;
import com.nornedex.app.ui.reward.RewardWebFragment;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.ui.zxing.QRCodeZxingScanActivity;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.ClickUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.nornedex.app.event.IntHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment<FragmentIndexBinding> {
    private RecommendFragment recommendFragment;
    private int currentPosition;
    private TabLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is styled only when the fragment is already attached to an activity.
        if(getActivity()!=null){
            StatusBarUtils.setDarkMode(getActivity());
        }
        super.onCreate(null);
        // 注册EventBus事件订阅器
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册EventBus事件订阅器
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected FragmentIndexBinding createBinding(ViewGroup parent) {
        return FragmentIndexBinding.inflate(getLayoutInflater(),parent,false);
    }


    @Override
    public void initViews() {
        ViewPager2 mViewpager = binding.mViewpager;
        tabLayout = binding.mTabs;
        tabLayout.setTabTextColors(getResources().getColor(R.color.whiteAlpha54),getResources().getColor(R.color.white));
        String[] tabList = {"推荐","广场","版权公示","主题"};
        Fragment[] fragments = new Fragment[4];
        // recommendFragment is kept in a field because the page callback and setTabLayoutColor ask
        // it whether its app bar is showing.
        fragments[0]=recommendFragment = RecommendFragment.newInstance();
        fragments[1]=PlazaFragment.newInstance();
        fragments[2]=CopyrightPublicityFragment.newInstance();
        RewardWebFragment rewardWebFragment=RewardWebFragment.newInstance(AppConfig2.workPublicationView);
        rewardWebFragment.setTitle();
        fragments[3]=rewardWebFragment;
        mViewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above, so each position maps to one fragment created
                // in initViews.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition=position;
                // Page 3, and page 0 while the recommend app bar shows, get white-on-translucent
                // tabs. Pages 1 and 2 hide the search and scan icons and use primary text on
                // window_background2. Icons are shown again only on page 0, so going from page 1
                // to page 3 leaves them hidden.
                if(position==0||position==3){
                    if(position==0){
                        binding.ivMSearch.setVisibility(View.VISIBLE);
                        binding.ivMQrcodeScan.setVisibility(View.VISIBLE);
                    }
                    if(position==3){
                        setTabLayoutColor(R.color.whiteAlpha54,R.color.white,R.color.translucent);
                    }
                    if(recommendFragment!=null&&recommendFragment.isAppbarIsShow()){
                        setTabLayoutColor(R.color.whiteAlpha54,R.color.white,R.color.translucent);
                    }
                }else{
                    binding.ivMSearch.setVisibility(View.GONE);
                    binding.ivMQrcodeScan.setVisibility(View.GONE);
                    setTabLayoutColor(R.color.textColorPrimary,R.color.textColorPrimary,R.color.window_background2);
                }
                // This applies only while a track is loaded: page 3 hides the play control and
                // every other page shows it. The instanceof check skips this when the fragment is
                // hosted by another activity.
                if(PlayerManager.getCurrentMusic()!=null){
                    if(position==3){
                        if (getActivity() instanceof MainActivity)
                            ((MainActivity)getActivity()).hidePlayControlFragment();
                    }else {
                        if (getActivity() instanceof MainActivity)
                            ((MainActivity)getActivity()).showPlayControlFragment();
                    }
                }
            }
        });

        // The true argument makes the mediator rebuild the tabs whenever the adapter's data
        // changes.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, mViewpager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabList[position]);
            }
        });
        //要执行这一句才是真正将两者绑定起来
        tabLayoutMediator.attach();

        binding.mAddWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WorkCreateActivity.class));
            }
        });
        binding.ivMSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.runWith(getActivity(),1,"搜索国风创作随您听");
            }
        });
        binding.ivMQrcodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickUtils.isFastClick returns true are ignored, so the scanner
                // is not opened twice.
                if(ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(getActivity(), QRCodeZxingScanActivity.class);
                startActivity(intent);
            }
        });
    }

    //tab字体颜色,未选中颜色，选中颜色，背景颜色
    public void setTabLayoutColor(@ColorRes int normalTextColor,@ColorRes int selectedTextColor,@ColorRes int backgroundColor){
        // Tab colors apply only after initViews has set tabLayout. The icons below are chosen
        // apart from the colors passed in: light ones while the recommend app bar is showing, dark
        // ones otherwise.
        if(tabLayout!=null){
            tabLayout.setTabTextColors(getResources().getColor(normalTextColor),getResources().getColor(selectedTextColor));
            binding.layoutTabBar.setBackgroundColor(getResources().getColor(backgroundColor));
        }
        //设置扫一扫和搜索图标
        if(recommendFragment!=null&&recommendFragment.isAppbarIsShow()){
            binding.ivMQrcodeScan.setImageResource(R.drawable.ic_qrcode_scan);
            binding.ivMSearch.setImageResource(R.drawable.ic_firstpage_search);
        }else{
            binding.ivMQrcodeScan.setImageResource(R.drawable.ic_qrcode_scan_black);
            binding.ivMSearch.setImageResource(R.drawable.ic_firstpage_search_black);
        }
    }

    /** "More" in the recommend page posts an IntHolder: the pager moves to the plaza (page 1). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToPlaza(IntHolder event) {
        // Once the view is gone, binding is null and the event is ignored. The true argument
        // animates the scroll.
        if (binding != null) binding.mViewpager.setCurrentItem(1, true);
    }

    public int getCurrentPosition() {
        // The last page reported by onPageSelected; 0 until the first callback.
        return currentPosition;
    }

    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
