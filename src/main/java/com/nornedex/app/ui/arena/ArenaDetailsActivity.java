/*
 * Arena details screen with an image banner on top and three tabs (arena, challenge, mine) below.
 * Each tab is an ArenaDetailsListFragment of type 1, 2 or 3, paged in an auto-height ViewPager. A
 * diamond drawable under a tab's text marks the selected tab. The marker is updated both by the
 * tab click handlers and by the pager's onPageSelected, so taps and swipes agree.
 */
package com.nornedex.app.ui.arena;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityArenaDetailsBinding;
import com.nornedex.app.ui.adapter.arenaImageBanner;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.widget.AutoHeightViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ArenaDetailsActivity extends BaseActivity<ActivityArenaDetailsBinding> {

    /**
     * The three fragments are made when the Activity is constructed. Their order in fragments
     * (arena, Challenge, mine) must match tab indices 0, 1 and 2 used by the click handlers.
     */
    ArenaDetailsListFragment arena = ArenaDetailsListFragment.newInstance(1);
    ArenaDetailsListFragment Challenge = ArenaDetailsListFragment.newInstance(2);
    ArenaDetailsListFragment mine = ArenaDetailsListFragment.newInstance(3);
    AutoHeightViewPager viewPager;
    /**
     * Filled in setUpPage; ViewPagerAdapter reads pages from it by index.
     */
    List<Fragment> fragments;

    @Override
    protected ActivityArenaDetailsBinding createBinding() {
        return ActivityArenaDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        // refreshBanner casts its context to ArenaDetailsActivity to get the lifecycle, so it must
        // be given this Activity.
        refreshBanner(binding.bannerImage, binding.indicatorView, getActivity());
        // Must run before any tab tap, because it assigns the viewPager field that the click
        // handlers use.
        setUpPage();

        // Bounds are set because setCompoundDrawables draws using the drawable's own bounds;
        // without them the marker would have no size.
        Drawable dynamicDrawable = getResources().getDrawable(R.drawable.ic_diamond);
        dynamicDrawable.setBounds(0, 0, dynamicDrawable.getMinimumWidth(), dynamicDrawable.getMinimumHeight());
        binding.arena.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick flags are ignored; otherwise the tapped tab
                // gets the marker, the other two are cleared, and the pager moves to page 0.
                if (!ClickUtils.isFastClick()) {
                    binding.arena.setCompoundDrawables(null, null, null, dynamicDrawable);
                    binding.challenge.setCompoundDrawables(null, null, null, null);
                    binding.mine.setCompoundDrawables(null, null, null, null);
                    viewPager.setCurrentItem(0);
                }
            }
        });
        binding.challenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    binding.challenge.setCompoundDrawables(null, null, null, dynamicDrawable);
                    binding.arena.setCompoundDrawables(null, null, null, null);
                    binding.mine.setCompoundDrawables(null, null, null, null);
                    viewPager.setCurrentItem(1);
                }
            }
        });
        binding.mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    binding.mine.setCompoundDrawables(null, null, null, dynamicDrawable);
                    binding.challenge.setCompoundDrawables(null, null, null, null);
                    binding.arena.setCompoundDrawables(null, null, null, null);
                    viewPager.setCurrentItem(2);
                }
            }
        });


    }

    public static void from(Context context) {
        Intent intent = new Intent(context, ArenaDetailsActivity.class);
        context.startActivity(intent);

    }

    /**
     * Builds five placeholder entries and configures the banner view passed in. It is static, so
     * it reaches the lifecycle only through the cast context.
     */
    private static void refreshBanner(BannerViewPager<String> mView, IndicatorView indicatorView, Context context) {
        List<String> data = new ArrayList<>();
        data.add("1");
        data.add("1");
        data.add("1");
        data.add("1");
        data.add("1");

        // The banner has 10dp rounded corners and an attached indicator with slider widths 10 and
        // 30. The slider is white in both states. Pages come from arenaImageBanner.
        mView.setIndicatorVisibility(View.GONE)
                .setIndicatorView(indicatorView)
                .setScrollDuration(800)
                .setLifecycleRegistry(((ArenaDetailsActivity) context).getLifecycle())
                .setRoundCorner(context.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderWidth(10, 30)
                .setAdapter(new arenaImageBanner(context))
                .setIndicatorSliderColor(context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white))
                .create(data);
        mView.startLoop();
        mView.setAutoPlay(false);

    }

    public void setUpPage() {
        viewPager = binding.viewPager;
        //准备数据源
        fragments = new ArrayList<>();
        fragments.add(arena);
        fragments.add(Challenge);
        fragments.add(mine);

        //设置适配器
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        //设置页面改变监听事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                //fragment有变动要重新布局，代码实现fragment切换ViewPager就会自适应高度。
                viewPager.requestLayout();
                // A new drawable with the same bounds as the click-handler marker is made on each
                // page change.
                Drawable marker = getResources().getDrawable(R.drawable.ic_diamond);
                marker.setBounds(0, 0, marker.getMinimumWidth(), marker.getMinimumHeight());
                binding.arena.setCompoundDrawables(null, null, null, i == 0 ? marker : null);
                binding.challenge.setCompoundDrawables(null, null, null, i == 1 ? marker : null);
                binding.mine.setCompoundDrawables(null, null, null, i == 2 ? marker : null);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //设置预加载页面数
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * An inner class, so it can read the Activity's fragments list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Fixed at 3. If fragments held fewer entries, getItem would throw an index error; if
            // it held more, the extra ones would never be shown.
            return 3;
        }
    }
}
