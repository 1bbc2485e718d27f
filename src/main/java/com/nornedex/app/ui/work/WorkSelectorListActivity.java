/*
 * Hosts the work picker. Five swipeable tabs, each a WorkSelectorFragment for one work type, share
 * the request code and event tag passed in the start intent. onCreate must read those extras
 * before setupTabs, since each fragment receives them as arguments when it is built. The title bar
 * either finishes the screen or opens WorkQuickCreateActivity.
 */
package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityWorkSelectorListBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class WorkSelectorListActivity extends BaseActivity<ActivityWorkSelectorListBinding> {

    private int requestCode = 0;
    private String tag;

    /**
     * The extra keys "requestCode" and "tag_extra" must match what onCreate reads back. The
     * activity is opened with plain startActivity, not as a for-result launch.
     */
    public static void start(Context context, int requestCode, String eventTag) {
        Intent intent = new Intent(context, WorkSelectorListActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("tag_extra", eventTag);
        context.startActivity(intent);
    }


    /**
     * Titles and fragments are parallel lists: index i holds both the tab label and the fragment
     * built with type i+1. Adding a tab means adding to both lists in the same order.
     */
    private void setupTabs() {
        ViewPager2 viewPager = binding.viewPager;
        TabLayout tabLayout = binding.tabs;
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorPrimary), getResources().getColor(R.color.themePrimary));
        final List<String> titles = new ArrayList<>();
        final List<WorkSelectorFragment> fragments = new ArrayList<>();
        titles.add("原创");
        fragments.add(WorkSelectorFragment.newInstance(requestCode, 1, tag));

        titles.add("作词");
        fragments.add(WorkSelectorFragment.newInstance(requestCode, 2, tag));

        titles.add("作曲");
        fragments.add(WorkSelectorFragment.newInstance(requestCode, 3, tag));

        titles.add("词曲");
        fragments.add(WorkSelectorFragment.newInstance(requestCode, 4, tag));

        titles.add("演唱");
        fragments.add(WorkSelectorFragment.newInstance(requestCode, 5, tag));

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit equal to the page count keeps every other page within range of the current one,
        // so none of the five is dropped while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Returns the prebuilt instances rather than new ones, so each fragment's arguments are
        // fixed when setupTabs runs.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        // The true flag makes the mediator rebuild the tabs when the adapter's data changes; each
        // label comes from titles at the same position.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(titles.get(position));
                    }
                });
        tabLayoutMediator.attach();
    }

    @Override
    protected ActivityWorkSelectorListBinding createBinding() {
        return ActivityWorkSelectorListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which matches none of the content checks in selectWork.
        requestCode = getIntent().getIntExtra("requestCode", 0);

        tag = getIntent().getStringExtra("tag_extra");
        setupTabs();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                // Title bar action 2 closes the picker, and action 3 opens quick work creation on
                // top of it.
                if (i == 2) {
                    finish();
                } else if (i == 3) {
                    startActivity(new Intent(WorkSelectorListActivity.this, WorkQuickCreateActivity.class));
                }
            }
        });
    }
}
