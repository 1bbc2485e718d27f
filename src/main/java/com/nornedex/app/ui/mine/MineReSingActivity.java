/*
 * Hosts two pages in a ViewPager2 under two text tabs, with the selected tab in textColorSecondary
 * and the other in textColorThird. Tapping a tab scrolls the pager to page 0 or 1, and the
 * page-change callback recolours the tabs, so swiping and tapping end in the same state. Both
 * pages are created by the same MineReSingFragment.newInstance() with no arguments. When the
 * screen is destroyed, the shared SingleMediaPlayerService.INS player is stopped.
 */
package com.nornedex.app.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMineResingBinding;
import com.nornedex.app.player.SingleMediaPlayerService;
import com.nornedex.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineReSingActivity extends BaseActivity<ActivityMineResingBinding> {
    private MineReSingFragment mineReSingFragment;
    private MineReSingFragment mineReSingEditFragment;

    @Override
    protected ActivityMineResingBinding createBinding() {
        return ActivityMineResingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        mineReSingFragment = MineReSingFragment.newInstance();
        mineReSingEditFragment = MineReSingFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mineReSingFragment);
        fragments.add(mineReSingEditFragment);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvReSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag makes the pager animate to the page instead of jumping.
                binding.viewPager.setCurrentItem(0, true);
            }
        });
        binding.tvReSingEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1, true);

            }
        });
        // The colours follow onPageSelected rather than the tab clicks, so a swipe recolours the
        // tabs too; only positions 0 and 1 exist.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    binding.tvReSing.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    binding.tvReSingEdit.setTextColor(getResources().getColor(R.color.textColorThird));
                } else if (position == 1) {
                    binding.tvReSing.setTextColor(getResources().getColor(R.color.textColorThird));
                    binding.tvReSingEdit.setTextColor(getResources().getColor(R.color.textColorSecondary));
                }
            }
        });
        // The adapter returns the two prebuilt fragments by position, so the item count is 2.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player after super.onDestroy, so whatever it was playing ends when this
        // screen goes away.
        SingleMediaPlayerService.INS.stop();
    }
}
