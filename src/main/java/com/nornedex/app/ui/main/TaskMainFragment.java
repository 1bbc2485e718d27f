/*
 * Hosts a pager holding a single TaskFragment under a one-title tab strip. initViews rebuilds the
 * title list, sets the pager adapter and then runs initTabs, which needs both to build titles and
 * bind the strip to the pager. The line indicator is built but hidden, so the selected tab is
 * marked only by the title view's color and scale.
 */
package com.nornedex.app.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.databinding.FragmentTaskMainBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TaskMainFragment extends BaseFragment<FragmentTaskMainBinding> {

    /**
     * Labels for the tab strip; getCount and getTitleView read them by index, one per pager page.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        // Clearing first keeps exactly one entry even if initViews runs more than once on this
        // instance.
        titles.clear();
        titles.add("创意");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TaskFragment.newInstance());
        // The single page goes through the child fragment manager, matching the one title added
        // above.
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        initTabs();
        initListener();
    }

    @Override
    protected void initData2() {
        super.initData2();
    }

    @Override
    protected FragmentTaskMainBinding createBinding(ViewGroup container) {
        return FragmentTaskMainBinding.inflate(getLayoutInflater());
    }

    public static TaskMainFragment newInstance() {
        return new TaskMainFragment();
    }

    private void initListener() {

    }

    /**
     * 初始化tabs
     */
    private void initTabs() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width of the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                // The indicator is still built and returned but set to GONE, so no underline
                // appears under the selected title.
                indicator.setVisibility(View.GONE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView title = new ScaleTransitionPagerTitleView(context);
                // index comes from the navigator and stays within titles.size(), which getCount
                // reports.
                title.setText(titles.get(index));
                title.setTextSize(18f);
                title.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                title.setSelectedColor(Color.BLACK);
                title.setMinScale(0.85f);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection to the strip so the title highlight follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
