/*
 * Shows the user's point balance above three pages of point records in a ViewPager, with a tab
 * indicator kept in step with the pager. Tab titles come from a string array resource, while
 * exactly three fragments are created, differing only in their type argument. Tab count follows
 * the array and page count is fixed at three, so the two match only when the array holds three
 * entries. initIndicator runs after titles is set because the navigator adapter reads it.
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
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.databinding.ActivityMyIntegralBinding;
import com.nornedex.app.databinding.ViewWalletIndicatorBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MyIntegralActivity extends BaseActivity<ActivityMyIntegralBinding> {

  public static void start(Context context) {
    Intent intent = new Intent(context, MyIntegralActivity.class);
    context.startActivity(intent);
  }

  /**
   * Tab labels from the resource array; the navigator adapter reads them when it builds tabs.
   */
  private List<String> titles;

  @Override protected void initViews() {
    super.initViews();
    titles = Arrays.asList(getResources().getStringArray(R.array.mine_wallet_arr));
    List<Fragment> fragments = new ArrayList<>();
    // List order is pager order: page 0 is TYPE_FIRST, page 1 TYPE_SECOND, page 2 TYPE_THIRD.
    fragments.add(MyIntegralFragment.newInstance(MyIntegralFragment.TYPE_FIRST));
    fragments.add(MyIntegralFragment.newInstance(MyIntegralFragment.TYPE_SECOND));
    fragments.add(MyIntegralFragment.newInstance(MyIntegralFragment.TYPE_THIRD));
    binding.viewPager.setAdapter(
        new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    // Must follow the titles assignment above, since getCount and getTitleView read titles.
    initIndicator();

    User user = UserManager.getInstance().getCurrentUser();
    // Without a current user, the balance view keeps the text from its layout.
    if (user != null) {
      binding.integralValue.setText(String.valueOf(user.getPointBalance()));
    }
    binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override public void onClicked(View v, int which, String label) {
        if (which == CommonTitleBar.ACTION_LEFT_BUTTON) {
          onBackPressed();
        }
      }
    });
  }

  private void initIndicator() {
    binding.magicIndicator.setBackgroundColor(Color.WHITE);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        // One tab per title; zero while titles is unset.
        return titles == null ? 0 : titles.size();
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a fixed-width line, here 19dp wide and 3dp high with 3dp rounded
        // ends, instead of matching the tab's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 19));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The accelerating start and decelerating end make the line stretch toward the next tab
        // and then catch up while paging.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.background_red));
        return indicator;
      }

      @Override public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        ViewWalletIndicatorBinding walletIndicatorBinding =
            ViewWalletIndicatorBinding.inflate(getLayoutInflater());
        // index comes from the navigator and stays below getCount, so titles.get stays in range.
        walletIndicatorBinding.tvName.setText(titles.get(index));
        commonPagerTitleView.setContentView(walletIndicatorBinding.getRoot());
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // Tapping a tab moves the pager; the bind call below carries pager changes back to the
            // indicator.
            binding.viewPager.setCurrentItem(index);
          }
        });
        return commonPagerTitleView;
      }
    });
    binding.magicIndicator.setNavigator(commonNavigator);
    // Forwards the pager's scroll and selection to the indicator, so the line follows swipes as
    // well as taps.
    ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
  }

  @Override protected ActivityMyIntegralBinding createBinding() {
    return ActivityMyIntegralBinding.inflate(getLayoutInflater());
  }
}
