/*
 * Builds the same four-state event pages as ActiveListActivity, reusing its ActiveListFragment,
 * but inside a fragment and with plain coloured text titles instead of inflated title views.
 * STATES and TITLES pair by index just as they do there, so page i filters by STATES[i] and is
 * labelled TITLES[i]. The indicator is bound to the pager so taps and swipes stay in step.
 */
package com.nornedex.app.ui.active;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nornedex.app.R;
import com.nornedex.app.databinding.FragmentActiveTabBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The group tab's events page: the event lists of {@link ActiveListActivity}, one per state, under
 * a title row.
 */
public class ActiveTabFragment extends BaseFragment<FragmentActiveTabBinding> {
    private static final String[] TITLES = {"全部", "进行中", "未开始", "已结束"};
    /**
     * Kept identical to ActiveListActivity's arrays; a state code changed in one place and not the
     * other would make the two screens filter differently.
     */
    private static final String[] STATES = {"", "1", "3", "2"};

    public static ActiveTabFragment newInstance() {
        return new ActiveTabFragment();
    }

    @Override
    protected FragmentActiveTabBinding createBinding(ViewGroup container) {
        return FragmentActiveTabBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<Fragment> pages = new ArrayList<>();
        for (String state : STATES) {
            pages.add(ActiveListActivity.ActiveListFragment.newInstance(state));
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle, which
        // nested pages need.
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), pages));
        // With the limit equal to the page count, all four lists stay created while this fragment
        // lives.
        binding.viewPager.setOffscreenPageLimit(STATES.length);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends from the normal to the selected colour as the page
                // scrolls toward it.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineHeight(UIUtil.dip2px(context, 3));
                line.setLineWidth(UIUtil.dip2px(context, 19));
                // The line is a fixed 19dp by 3dp in background_red, the same as in
                // ActiveListActivity.
                line.setColors(getResources().getColor(R.color.background_red));
                return line;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
