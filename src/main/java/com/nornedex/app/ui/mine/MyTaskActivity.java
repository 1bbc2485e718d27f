/*
 * Hosts a two-page pager for the user's tasks: the first page lists tasks through MyTaskFragment
 * and the second lists submissions through MyTaskApplyFragment. initViews loads the tab titles
 * from a string array, builds the pager adapter and then calls setupIndicator. setupIndicator
 * builds a tab strip from those titles and binds it to the same ViewPager, so swipes and tab taps
 * stay in step. The title bar gets a fixed center title, and its clicks either leave the screen or
 * open task search.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMyActiveBinding;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MyTaskActivity extends BaseActivity<ActivityMyActiveBinding> {

    /**
     * Tab labels that the navigator adapter reads for both its count and its text.
     */
    private List<String> titles;

    /**
     * Starts this screen with a plain Intent that carries no extras, so all of its state comes
     * from initViews.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyTaskActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This must run before setupIndicator below, because getCount returns 0 while titles is
        // null and the strip would then have no tabs.
        titles = Arrays.asList(getResources().getStringArray(R.array.mine_task_arr));
        List<Fragment> fragmentList = new ArrayList<>();
        // Tab i switches to fragment i, so this list order (tasks first, submissions second) must
        // follow the order of the title array.
        fragmentList.add(MyTaskFragment.newInstance());
        fragmentList.add(MyTaskApplyFragment.newInstance());
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(pagerAdapter);
        setupIndicator();
        binding.titleBar.getCenterTextView().setText("我的创意");
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button, 4: right button
                if (action == 2) {
                    onBackPressed();
                } else if (action == 4) {
                    // Opens the search screen for tasks.
                    MiTaskWorkSearchActivity.start(MyTaskActivity.this, ConstantString.getSearchTypeTask());
                }
            }
        });
    }

    private void setupIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title array, not the fragment list, and a null list
                // yields zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColorThird));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textColorSecondary));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final so that each tab moves the pager to its own
                        // page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 22dp width set below, instead of
                // stretching it to the tab or text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The accelerating start and decelerating end move the line's two edges at
                // different rates during a swipe, so the line stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // This bind comes after setNavigator so that the navigator already exists to receive page
        // scroll and selection events.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected ActivityMyActiveBinding createBinding() {
        return ActivityMyActiveBinding.inflate(getLayoutInflater());
    }
}
