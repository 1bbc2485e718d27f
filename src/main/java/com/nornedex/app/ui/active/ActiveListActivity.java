/*
 * Shows a tab strip over a ViewPager of four ActiveListFragment pages, one per state code in
 * STATES, each labelled by the TITLES entry at the same index. The two arrays must keep the same
 * length and order, because page i is built from STATES[i] and titled by TITLES[i]. Each fragment
 * puts its state into the request params before its ListFragment base sets up, and its createCall
 * sends those params to apiService.getActivityList. The magic indicator is bound to the ViewPager
 * so that taps and swipes keep the two in step.
 */
package com.nornedex.app.ui.active;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.ActiveBean;
import com.nornedex.app.databinding.ActivityActiveListBinding;
import com.nornedex.app.databinding.FragmentActiveListBinding;
import com.nornedex.app.databinding.ViewWalletIndicatorBinding;
import com.nornedex.app.ui.adapter.ActiveListAdapter;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

import retrofit2.Call;

/**
 * Events (activities), one list per state: all, running (1), not started (3), ended (2). A row
 * opens the event's web page.
 */
public class ActiveListActivity extends BaseActivity<ActivityActiveListBinding> {
    private static final String[] TITLES = {"全部", "进行中", "未开始", "已结束"};
    /**
     * An empty string means no filter, so the first page sends no state param at all.
     */
    private static final String[] STATES = {"", "1", "3", "2"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActiveListActivity.class));
    }

    @Override
    protected ActivityActiveListBinding createBinding() {
        return ActivityActiveListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<Fragment> pages = new ArrayList<>();
        for (String state : STATES) {
            pages.add(ActiveListFragment.newInstance(state));
        }
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));
        // A limit equal to the page count keeps all four page fragments created, so switching tabs
        // does not rebuild a list.
        binding.viewPager.setOffscreenPageLimit(STATES.length);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 is handled; every other title bar action is ignored.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode splits the width evenly among the four titles instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each title inflates its own ViewWalletIndicatorBinding, which
                // CommonPagerTitleView hosts as its content.
                ViewWalletIndicatorBinding indicator = ViewWalletIndicatorBinding.inflate(getLayoutInflater());
                indicator.tvName.setText(TITLES[index]);
                titleView.setContentView(indicator.getRoot());
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // In exact mode the line is the fixed 19dp by 3dp set below, not the width of the
                // title.
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineHeight(UIUtil.dip2px(context, 3));
                line.setLineWidth(UIUtil.dip2px(context, 19));
                line.setColors(getResources().getColor(R.color.background_red));
                return line;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /** One page of events in the given state ("" for all). */
    public static class ActiveListFragment extends ListFragment<ActiveBean, FragmentActiveListBinding> {
        /**
         * The state travels in the arguments, so a fragment the system recreates keeps its filter.
         */
        static ActiveListFragment newInstance(String state) {
            ActiveListFragment fragment = new ActiveListFragment();
            Bundle args = new Bundle();
            args.putString("state", state);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected void initViews() {
            // A missing or empty state adds no param. The param is put before super.initViews, so
            // whatever the base sets up there already sees it.
            if (getArguments() != null && !getArguments().getString("state", "").isEmpty()) {
                putParam("state", getArguments().getString("state"));
            }
            super.initViews();
        }

        @Override
        public Call<ListModel<ActiveBean>> createCall() {
            // getParams holds the state filter when initViews put one.
            return apiService.getActivityList(getParams());
        }

        @Override
        public BaseQuickAdapter createAdapter(List<ActiveBean> items) {
            return new ActiveListAdapter(items);
        }

        @Override
        protected FragmentActiveListBinding createBinding(ViewGroup container) {
            return FragmentActiveListBinding.inflate(getLayoutInflater());
        }

        @Override
        public RecyclerView getRecyclerView() {
            return binding.recycler;
        }

        @Override
        public RefreshLayout getRefreshLayout() {
            return binding.refreshLayout;
        }
    }
}
