/*
 * Shows the sound-coin record history as three swipeable tabs: obtained, spent and expired. Each
 * tab is a SoundCoinRecordFragment built with table type 1, 2 or 3, and the tab titles are indexed
 * to match. TabLayoutMediator ties the tab strip to the ViewPager2. The first tab's fragment is
 * also kept in a field, so selectTab() can apply a type filter to it.
 */
package com.nornedex.app.ui.soundcoin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivitySoundCoinRecordBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SoundCoinRecordActivity extends BaseActivity<ActivitySoundCoinRecordBinding> {

    /**
     * Holds only the "obtained" (type 1) fragment. The other two tabs are not reachable through
     * this field.
     */
    private SoundCoinRecordFragment fragment;

    @Override
    protected ActivitySoundCoinRecordBinding createBinding() {
        return ActivitySoundCoinRecordBinding.inflate(getLayoutInflater());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SoundCoinRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Filters only the first tab's list, using index as the "type" parameter. It does nothing
     * until that fragment is attached.
     */
    private void selectTab(int index) {
        if (fragment != null && fragment.isAdded()) {
            fragment.filterByType(index);
        }
    }

    private void setupTabs() {
        TabLayout mTabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        mTabLayout.setTabTextColors(
                getResources().getColor(R.color.textColorThird),
                getResources().getColor(R.color.textColorSecondary)
        );

        List<String> tabTitles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        tabTitles.add("获取");
        // Positions 0, 1 and 2 map to table types 1, 2 and 3, in the same order as tabTitles.
        fragment = SoundCoinRecordFragment.newInstance(1);
        fragments.add(fragment);
        tabTitles.add("消耗");
        fragments.add(SoundCoinRecordFragment.newInstance(2));
        tabTitles.add("过期");
        fragments.add(SoundCoinRecordFragment.newInstance(3));
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With a limit equal to the page count, all three pages stay created, so switching tabs
        // does not rebuild their lists.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public @NonNull Fragment createFragment(int position) {
                // Returns the prebuilt instances rather than new ones, so the stored first
                // fragment is the one on screen.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // The true argument makes the mediator rebuild the tabs whenever the adapter's data
        // changes.
        new TabLayoutMediator(mTabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        }).attach();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupTabs();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button
                if (action == 2) {
                    finish();
                }
            }
        });
    }

}
