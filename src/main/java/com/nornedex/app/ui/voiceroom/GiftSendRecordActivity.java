/*
 * Shows gift records on two swipeable tab pages, each a GiftSendRecordFragment built with type 0
 * or 1. initPager builds both pages up front, hands them to a ViewPager2 adapter and links the
 * pager to the TabLayout so each tab shows the title stored at the same position. The left
 * title-bar button finishes the activity.
 */
package com.nornedex.app.ui.voiceroom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.databinding.ActivityGiftSendCoinRecordBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.voiceroom.fragment.GiftSendRecordFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class GiftSendRecordActivity extends BaseActivity<ActivityGiftSendCoinRecordBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GiftSendRecordActivity.class));
    }

    /**
     * Holds only the first page, the one built with type 0, so that selectTab can reach it; the
     * second page is not kept here.
     */
    private GiftSendRecordFragment fragment;

    @Override
    protected void initViews() {
        super.initViews();
        initPager();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // back button
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    finish();
            }
        });
    }

    /**
     * Forwards index to filterByType only when the held page exists and is attached, so a call
     * made before initPager sets the field, or after the fragment is detached, does nothing.
     */
    private void selectTab(int index) {
        if (fragment != null && fragment.isAdded()) {
            fragment.filterByType(index);
        }
    }

    private void initPager() {
        ViewPager2 viewPager = binding.viewPager;
        TabLayout tabLayout = binding.tabs;
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("我收到的");
        // The assignment inside add stores the type-0 page in the field while also adding it to
        // the list.
        fragments.add(fragment = GiftSendRecordFragment.newInstance(0));
        titles.add("我送出的");
        fragments.add(GiftSendRecordFragment.newInstance(1));
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The limit equals the page count, here 2, so neither page is torn down when it leaves the
        // screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already built in initPager rather than creating a new one,
                // so position 0 is always the type-0 page and position 1 the type-1 page.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Tab text comes from titles by the same position the adapter uses for fragments, so the
        // two lists must stay the same length and order. The true flag makes the mediator rebuild
        // the tabs when the adapter's data changes.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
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
    protected ActivityGiftSendCoinRecordBinding createBinding() {
        return ActivityGiftSendCoinRecordBinding.inflate(getLayoutInflater());
    }
}
