/*
 * Hosts two MineFriendFragment pages, fans (type 1) and follows (type 2), in a horizontal
 * ViewPager2 with TabLayoutMediator tabs. It reuses ActivityMineCommentsBinding, so the title is
 * set in code. Tab titles and fragments are kept in parallel lists that are indexed by the same
 * position.
 */
package com.nornedex.app.ui.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMineCommentsBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MineFriendActivity extends BaseActivity<ActivityMineCommentsBinding> {
    /**
     * Holds the type-1 page; despite its name it holds a MineFriendFragment, and this class only
     * assigns it.
     */
    MineFriendFragment commentsFragment;

    @Override
    protected ActivityMineCommentsBinding createBinding() {
        return ActivityMineCommentsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title is written here because the shared comments layout provides its own.
        binding.titleBar.getCenterTextView().setText("我的好友");
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    finish();
            }
        });
        setUpPage();
    }

    private void setUpPage() {
        final ViewPager2 page = binding.viewPager;
        final TabLayout tabLayout = binding.tabs;
        // The first colour is for unselected tabs and the second for the selected one.
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.textColorSecondary));
        // tabList and fragments must stay index-aligned, since both adapter callbacks read them by
        // position.
        final List<String> tabList = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        tabList.add("粉丝");
        // Type 1 selects getMineFans in MineFriendFragment; any other value selects getMineFollow.
        commentsFragment = MineFriendFragment.newInstance(1);
        fragments.add(commentsFragment);
        tabList.add("关注");
        // Type 2 selects getMineFollow, the same as any value other than 1.
        fragments.add(MineFriendFragment.newInstance(2));
        page.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit of 2 keeps both pages alive, so flipping tabs does not reload either list.
        page.setOffscreenPageLimit(fragments.size());

        page.setAdapter(new FragmentStateAdapter(MineFriendActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // attach has to follow setAdapter, because TabLayoutMediator requires the ViewPager2 to
        // already have an adapter.
        new TabLayoutMediator(tabLayout, page, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabList.get(position));
            }
        }).attach();
    }
}
