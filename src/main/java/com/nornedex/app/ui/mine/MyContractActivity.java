/*
 * Shows the user's contracts on four pager pages, one MyContractFragment per entry in TYPES, with
 * a tab strip bound to the pager. The sift popup asks for a contract name and applies the trimmed
 * text only to the page currently shown, which it finds by its pager index in fragments.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMyContractBinding;
import com.nornedex.app.databinding.ViewWalletIndicatorBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.widget.popup.InputMessagePopup;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * My contracts: one list per state (all, to sign, in force, expired); the sift button filters the
 * shown list by a keyword.
 */
public class MyContractActivity extends BaseActivity<ActivityMyContractBinding> {
    /**
     * Tab titles by index: TITLES[i] labels the page built from TYPES[i].
     */
    private static final String[] TITLES = {"全部", "待签署", "已生效", "已失效"};
    /**
     * The type passed to each page; the empty type belongs to the first, all-contracts page.
     */
    private static final String[] TYPES = {"", "1", "2", "3"};
    /**
     * Kept in the same order as the pager's pages, so the current item index picks the page to
     * filter, and typed so filterByKeyword can be called on it.
     */
    private final List<MyContractFragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyContractActivity.class));
    }

    @Override
    protected ActivityMyContractBinding createBinding() {
        return ActivityMyContractBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<Fragment> pages = new ArrayList<>();
        for (String type : TYPES) {
            MyContractFragment fragment = MyContractFragment.newInstance(type);
            fragments.add(fragment);
            pages.add(fragment);
        }
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));
        // A limit of 4 keeps every page alive (only 3 others exist), so each page keeps its loaded
        // list and filter while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(TYPES.length);
        setupIndicator();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 goes back.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
        binding.sift.setOnClickListener(v -> InputMessagePopup.showPopup(this,
                new InputMessagePopup(this).setHint("请输入合同名称").setButtonText("筛选")
                        .setListener((popup, text) -> {
                            popup.dismiss();
                            // For example, on the third tab with "lease " typed, current item 2
                            // picks the in-force page, which filters by "lease"; the other pages
                            // keep their lists.
                            fragments.get(binding.viewPager.getCurrentItem()).filterByKeyword(text.trim());
                        })));
    }

    private void setupIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each title gets its own inflated layout, which shows TITLES[index].
                ViewWalletIndicatorBinding indicator = ViewWalletIndicatorBinding.inflate(getLayoutInflater());
                indicator.tvName.setText(TITLES[index]);
                titleView.setContentView(indicator.getRoot());
                // Clicking a title moves the pager; the bind below carries the pager's scrolling
                // back to the strip.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 19 dp width rather than at the title's
                // width.
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineHeight(UIUtil.dip2px(context, 3));
                line.setLineWidth(UIUtil.dip2px(context, 19));
                line.setRoundRadius(UIUtil.dip2px(context, 3));
                line.setColors(getResources().getColor(R.color.background_red));
                return line;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
