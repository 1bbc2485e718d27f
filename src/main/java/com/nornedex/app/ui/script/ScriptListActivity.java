/*
 * Screen holding a ViewPager under a MagicIndicator tab bar, plus a search button. initData fills
 * titles with one tab and puts a single ScriptListFragment into the pager. It then builds the
 * indicator, whose tab count comes from titles, and wires the search click. Tapping a tab title
 * moves the pager to that index. ViewPagerHelper keeps the indicator and the pager in step while
 * the user swipes.
 */
package com.nornedex.app.ui.script;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityScriptListBinding;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MiTaskWorkSearchActivity;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ScriptListActivity extends BaseActivity<ActivityScriptListBinding> {

    //<editor-fold desc="属性">
    private List<String> titles = new ArrayList<>();
    //</editor-fold>

    //<editor-fold desc="事件处理">
    private void initListener() {
        binding.ivSearch.setOnClickListener(this::onSearchClick);
    }
    //</editor-fold>

    //<editor-fold desc="公共方法">

    public static void start(Context context) {
        // Starts the screen from any Context without extras.
        Intent intent = new Intent(context, ScriptListActivity.class);
        context.startActivity(intent);
    }
    //</editor-fold>

    //<editor-fold desc="数据操作">

    private void initIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles on every call, so filling titles after the navigator is built is
                // still reflected in the count.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline sizes are given in dp and converted to pixels: 4 high, 20 wide,
                // with corners rounded by 3.
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // index runs from 0 to getCount()-1, so it always falls inside titles.
                titleView.setText(titles.get(index));
                titleView.setTextSize(24);
                titleView.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so each title's listener keeps its own tab position.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets swipes and page selections move the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    //</editor-fold>

    //<editor-fold desc="回调">
    private void onSearchClick(View v) {
        // Opens the search screen with the dubbing search type.
        MiTaskWorkSearchActivity.start(this, ConstantString.getSearchTypeDubbing());
    }
    //</editor-fold>

    //<editor-fold desc="生命周期">

    @Override
    protected ActivityScriptListBinding createBinding() {
        return ActivityScriptListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // Cleared before adding so running initData again does not duplicate the tab.
        titles.clear();
        titles.add("配音");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ScriptListFragment.newInstance());
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Runs after titles and the pager adapter are set, because the navigator reads titles for
        // its count and is bound to the pager.
        initIndicator();
        initListener();
    }
    //</editor-fold>
}
