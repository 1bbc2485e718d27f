/*
 * Hosts the message screen as two pages in a ViewPager, the conversation list first and the notice
 * list second, with a tab indicator placed in the title bar's center. initViews loads the tab
 * titles and builds the pager, and only then calls initIndicator, because the indicator's count
 * and labels read the titles field. The tab count comes from the string array, not from the
 * fragment list, so the array's order and length must match the two fragments for every tab click
 * to land on an existing page.
 */
package com.nornedex.app.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMessageBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.section.conversation.ConversationListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    /**
     * Builds an explicit intent for this activity and starts it from the given context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MessageActivity.class);
        context.startActivity(starter);
    }

    /**
     * Tab labels in page order, filled from the message_arr resource in initViews and read by the
     * navigator adapter.
     */
    private List<String> titles;

    @Override
    protected void initViews() {
        super.initViews();
        titles = Arrays.asList(getResources().getStringArray(R.array.message_arr));
        // Fragment order sets the page indexes: conversations at 0 and notices at 1, matching the
        // title positions.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConversationListFragment());
        fragments.add(NoticeListFragment.newInstance());
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        initIndicator();
    }

    /**
     * 初始化标题栏中的页签指示器
     */
    private void initIndicator() {

        MagicIndicator magicIndicator = new MagicIndicator(this);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is still null, so a layout pass that runs before
                // initViews builds no tabs instead of failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than at the
                // title's width, with a height of 4dp and a corner radius of 3dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's start edge follows an accelerating curve and its end edge a
                // decelerating one, so during a swipe the line stretches before it settles under
                // the next tab.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView indicatorTitle = new ScaleTransitionPagerTitleView(context);
                indicatorTitle.setText(titles.get(position));
                indicatorTitle.setTextSize(18);
                indicatorTitle.setNormalColor(Color.DKGRAY);
                indicatorTitle.setSelectedColor(Color.BLACK);
                indicatorTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured for each title, so tapping tab n moves the pager to
                        // page n, and the bound pager then moves the indicator.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return indicatorTitle;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // 指示器与ViewPager联动
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
        binding.titleBar.setCenterView(magicIndicator);

        // 返回按钮
        binding.titleBar.getLeftImageButton().setOnClickListener(this::onBackClicked);
    }

    /**
     * The title bar's left button closes this screen.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected ActivityMessageBinding createBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs on every return to the foreground, not only on first open, so the permission prompt is
     * requested each time; whether a dialog actually appears is decided inside DemoHelper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 通知权限
        DemoHelper.getInstance().showNotificationPermissionDialog();
    }
}
