/*
 * Shows the user's balance above a three-page pager of balance records, with pages for all, income
 * and expense records. Each page is a MyWalletFragment built with its type constant. initViews
 * loads the tab titles, builds the pager and then calls setupIndicator, which inflates a custom
 * label view for each title and binds the tab strip to the same ViewPager. initData then requests
 * the balance once and writes it into the money text, and the pending request is cancelled in
 * onDestroy. A withdraw button opens WithdrawalActivity.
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
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.databinding.ActivityMyWalletBinding;
import com.nornedex.app.databinding.ViewWalletIndicatorBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import retrofit2.Call;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding> {

    /**
     * Tab labels that the navigator adapter reads for its count and text; they are set in
     * initViews before setupIndicator runs.
     */
    private List<String> titles;
    /**
     * The balance request is kept so onDestroy can cancel a response that is still in flight.
     */
    private Call<ObjectModel<Double>> balanceCall;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyWalletActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titles = Arrays.asList(getResources().getStringArray(R.array.mine_wallet_arr));
        List<Fragment> fragmentList = new ArrayList<>();

        // The order sets the page index (0 is all, 1 is income, 2 is expense), and tab i selects
        // page i, so the title array must follow this order.
        fragmentList.add(MyWalletFragment.newInstance(MyWalletFragment.TYPE_ALL));
        fragmentList.add(MyWalletFragment.newInstance(MyWalletFragment.TYPE_INCOME));
        fragmentList.add(MyWalletFragment.newInstance(MyWalletFragment.TYPE_EXPENSE));

        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(pagerAdapter);
        setupIndicator();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button
                if (action == 2) {
                    onBackPressed();
                }
            }
        });

        // WithdrawalActivity is opened with only the context; the balance is not passed to it.
        binding.tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawalActivity.start(getActivity());
            }
        });
    }

    private void loadBalance() {
        // This is issued once from initData, so the shown value is not reloaded when the user
        // returns from the withdrawal screen.
        balanceCall = apiService.getBalanceMine();
        ApiManager.getObject(balanceCall, new LoadingRequestCallBack<ObjectModel<Double>>(this) {
            @Override
            public void success(ObjectModel<Double> model) {
                if (binding != null && model != null) {
                    // An empty model leaves the previous text in place. Otherwise the Double is
                    // shown through String.valueOf with no formatting, so 12.5 shows as "12.5" and
                    // 10 shows as "10.0".
                    if (!model.isEmpty()) {
                        binding.tvMoney.setText(String.valueOf(model.getData()));
                    }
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
                // The tab count follows titles only, and a null list yields an empty strip.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);

                // Each tab gets its own inflated label layout inside a CommonPagerTitleView,
                // instead of a plain text title.
                ViewWalletIndicatorBinding indicatorBinding = ViewWalletIndicatorBinding.inflate(getLayoutInflater());
                indicatorBinding.tvName.setText(titles.get(index));
                pagerTitleView.setContentView(indicatorBinding.getRoot());
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so that each tab moves the pager to its own page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the 19dp width set below, which is narrower
                // than the 22dp used on the task screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // This bind comes after setNavigator so that scroll and selection events drive the
        // navigator that was just installed.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        // The balance is loaded after super.initData and separately from the record pages, which
        // load through their own fragments.
        loadBalance();
    }

    @Override
    protected void onDestroy() {
        // The call is cancelled before super.onDestroy so that a late balance response is dropped.
        if (balanceCall != null) {
            balanceCall.cancel();
            balanceCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected ActivityMyWalletBinding createBinding() {
        return ActivityMyWalletBinding.inflate(getLayoutInflater());
    }
}
