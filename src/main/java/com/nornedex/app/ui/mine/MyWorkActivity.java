/*
 * Shows the user's works as five pages of MyWorkFragment, switched by a tab strip whose labels
 * come from the mine_work_arr string array. initViews loads the titles, builds the pages with
 * types 0 to 4, and sets the pager adapter. It then calls setupNavigator, which builds the tab
 * strip, links it to the pager in both directions and wires the title bar. The navigator adapter
 * reads titles lazily, so titles has to be assigned before setupNavigator runs. The search icon
 * opens the search screen with the work search type.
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
import com.nornedex.app.databinding.ActivityMyWorkBinding;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;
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

public class MyWorkActivity extends BaseActivity<ActivityMyWorkBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, MyWorkActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityMyWorkBinding createBinding() {
        return ActivityMyWorkBinding.inflate(getLayoutInflater());
    }

    /**
     * Tab labels, where position i labels page i; the tab count follows this list's size, not the
     * five fixed pages.
     */
    private List<String> titles;

    @Override
    protected void initViews() {
        super.initViews();
        titles = Arrays.asList(getResources().getStringArray(R.array.mine_work_arr));
        List<Fragment> fragmentLists = new ArrayList<>();
        // Page position equals the type argument, which MyWorkFragment uses to pick its list
        // request, so the page at position 2 loads through mineWorksSell.
        fragmentLists.add(MyWorkFragment.newInstance(0));
        fragmentLists.add(MyWorkFragment.newInstance(1));
        fragmentLists.add(MyWorkFragment.newInstance(2));
        fragmentLists.add(MyWorkFragment.newInstance(3));
        fragmentLists.add(MyWorkFragment.newInstance(4));
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentLists));
        setupNavigator();
        binding.ivSearch.setOnClickListener(v -> MiTaskWorkSearchActivity.start(getActivity(), ConstantString.getSearchTypeWork()));
    }

    private void setupNavigator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is unset, so the strip shows no tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed 22dp line width rather than the title width, and the
                // two interpolators move the line's start and end edges at different speeds while
                // it slides between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(getResources().getColor(R.color.textColorThird));
                titleView.setSelectedColor(getResources().getColor(R.color.textColorSecondary));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab clicks drive the pager; the pager-to-strip direction comes from
                        // ViewPagerHelper.bind below.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the line follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action code 2 goes back and 4 opens the work creation screen; every
                // other action is ignored.
                if (action == 2) {
                    onBackPressed();
                } else if (action == 4) {
                    WorkCreateActivity.startCreate(getActivity());
                }
            }
        });
    }
}
