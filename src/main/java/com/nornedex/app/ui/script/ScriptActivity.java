/*
 * Hosts two tabs, "作品" and "剧本", in a ViewPager backed by ScriptListFragment and ScriptFragment,
 * with a MagicIndicator tab strip bound to the pager. initViews fills titles first, then sets the
 * pager adapter, builds the navigator and attaches listeners, because the navigator reads titles
 * for its count and labels. The title bar either closes the screen or opens a search whose type
 * depends on the current tab. The floating button opens UploadDubbingScriptActivity.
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
import com.nornedex.app.databinding.ActivityScriptBinding;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MiTaskWorkSearchActivity;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.util.LogUtils;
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

/**
 * @描述:剧本活动页
 */
public class ScriptActivity extends BaseActivity<ActivityScriptBinding> {
    private static final String TAG ="ScriptActivity" ;
    /**
     * Shared by initViews and the navigator adapter. Its order must match tabList, so that title i
     * labels page i.
     */
    private List<String> titles = new ArrayList<>();

    private void initListener() {
        // Every title bar event goes to onToolbarAction, which interprets the action code.
        binding.titleBar.setListener((view, action, extra) -> onToolbarAction(view,action,extra));
        binding.fabUpDubbingScript.setOnClickListener(view -> onUploadClick(view));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ScriptActivity.class);
        context.startActivity(intent);
    }

    private void initNavigator(){
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Once initViews has filled titles, the count is 2, matching the two pages.
                return titles == null ? 0:titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator at the fixed width set below, 20dp wide and 4dp
                // high with 3dp rounded ends, rather than at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Indexes run from 0 to getCount() minus 1, so titles must not shrink after the navigator
                // is built.
                titleView.setText(titles.get(index));
                titleView.setTextSize(18);
                titleView.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                titleView.setSelectedColor(Color.BLACK);
                // Unselected titles shrink to 85 percent of the 18sp size, and the selected one is
                // drawn full size in black.
                titleView.setMinScale(0.85f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view, so each title jumps the pager to its
                        // own page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so it needs the
        // adapter set in initViews beforehand.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected ActivityScriptBinding createBinding() {
        return ActivityScriptBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Clearing first keeps a second call to initViews from duplicating titles and breaking the
        // index-to-page match.
        titles.clear();
        titles.add("作品");
        titles.add("剧本");
        List<Fragment> tabList = new ArrayList<>();
        tabList.add(ScriptListFragment.newInstance());
        tabList.add(ScriptFragment.newInstance());
        // Page 0 is ScriptListFragment and page 1 is ScriptFragment. onToolbarAction relies on
        // this order when it picks the search type.
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),tabList));
        // This must come after titles is filled and the adapter is set, or the indicator shows no
        // tabs or fails to bind to the pager.
        initNavigator();
        initListener();
    }

    /**
     * 标题栏点击事件
     * @param view 标题栏
     * @param action 点击事件
     */
    private void onToolbarAction(View view, int action, String extra) {
        // Action 2 closes the screen and action 4 opens search. Any other code is ignored.
        if (action == 2) {
            finish();
        } else if (action == 4) {
            LogUtils.log(TAG, "点击了搜索按钮");
            // Tab 0, "作品", searches with the dubbing type, and any other tab searches with the
            // script type.
            if(binding.viewPager.getCurrentItem() == 0){
                MiTaskWorkSearchActivity.start(this, ConstantString.getSearchTypeDubbing());
            }else {
                MiTaskWorkSearchActivity.start(this, ConstantString.getSearchTypeScript());
            }

        }
    }

    private void onUploadClick(View view) {
        UploadDubbingScriptActivity.start2(this);
    }
}
