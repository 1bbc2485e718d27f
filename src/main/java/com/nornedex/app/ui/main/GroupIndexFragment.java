/*
 * Hosts a four-page ViewPager of child fragments with a MagicIndicator tab strip whose labels come
 * from the group_main_arr string array. initViews builds the pages and the pager adapter, then
 * initIndicator wires the tab strip to the pager. It must run after titles is loaded, because the
 * navigator adapter reads titles for its count and labels. The selected page is kept in
 * currentPage, updated on each page selection or through setCurrentPage, and reapplied with a
 * smooth scroll in every onResume. A voice-room index set from outside is stored and forwarded to
 * the VoiceRoomFragment page whenever that page exists.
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
import com.nornedex.app.databinding.FragmentGroupIndexBinding;
import com.nornedex.app.ui.active.ActiveTabFragment;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;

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

public class GroupIndexFragment extends BaseFragment<FragmentGroupIndexBinding> {


    /**
     * Index of the pager page to show; onResume reapplies it, so a value set while the fragment is
     * not resumed takes effect on the next resume.
     */
    private int currentPage = 0;
    /**
     * Tab labels; null until initViews runs, and getCount reports zero tabs in that case.
     */
    private List<String> titles;

    /**
     * Builds the tab navigator and links it both ways with the pager: a tap on a tab moves the
     * pager, and ViewPagerHelper.bind relays pager scrolls to the indicator.
     */
    private void initIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        binding.createFeed.setVisibility(View.GONE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Separate interpolators drive the start and end edges of the line while it slides
                // between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // position indexes titles directly, so it is only valid below getCount.
                titleView.setText(titles.get(position));
                titleView.setTextSize(24);
                titleView.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final, so each tab's listener jumps to its own
                        // page.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Comes after setNavigator and after initViews has set the pager adapter, so the indicator
        // has both ends to follow.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes and tab taps, so onResume returns to the
                // page last shown.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.createFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public static GroupIndexFragment newInstance() {
        return new GroupIndexFragment();
    }

    /**
     * Only stores the index; the pager moves on the next onResume, not immediately.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The true flag animates the scroll to the remembered page.
        binding.viewPager.setCurrentItem(currentPage, true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Titles must be loaded before initIndicator runs below, because its adapter reads them.
        titles = Arrays.asList(getResources().getStringArray(R.array.group_main_arr));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(GroupMainFragment.newInstance());
        voiceRoomFragment = VoiceRoomFragment.newInstance();
        // Applies an index that may have arrived through setVoiceRoomIndex before this page was
        // created.
        voiceRoomFragment.setSelectedIndex(voiceRoomIndex);
        fragmentList.add(voiceRoomFragment);
        fragmentList.add(SquareFragment.newInstance());
        fragmentList.add(ActiveTabFragment.newInstance());
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        initIndicator();
    }

    @Override
    protected FragmentGroupIndexBinding createBinding(ViewGroup container) {
        return FragmentGroupIndexBinding.inflate(getLayoutInflater());
    }

    /**
     * Buffered voice-room selection, handed to voiceRoomFragment when initViews creates it.
     */
    private int voiceRoomIndex = 0;
    private VoiceRoomFragment voiceRoomFragment;

    /**
     * Before initViews the fragment is null, so the value is only stored; after that it is also
     * pushed straight to the page.
     */
    public void setVoiceRoomIndex(int selectedVoiceRoomIndex) {
        voiceRoomIndex = selectedVoiceRoomIndex;
        if (voiceRoomFragment != null) {
            voiceRoomFragment.setSelectedIndex(selectedVoiceRoomIndex);
        }
    }
}
