/*
 * Hosts three MineCommentsFragment pages, types 1, 2 and 3, in a horizontal ViewPager2 whose tabs
 * are labelled by TabLayoutMediator. Tab titles and fragments sit in two parallel lists, so index
 * i of tabList labels fragment i. Each page loads its own comment list, filtered by the type
 * passed in its arguments.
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

public class MineCommentsActivity extends BaseActivity<ActivityMineCommentsBinding> {
    /**
     * Holds the type-1 page; this class only assigns it.
     */
    MineCommentsFragment commentsFragment;

    @Override
    protected ActivityMineCommentsBinding createBinding() {
        return ActivityMineCommentsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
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
        // The first colour applies to unselected tabs and the second to the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.textColorSecondary));
        // These two lists must grow in step, because onConfigureTab and createFragment index them
        // by the same position.
        final List<String> tabList = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        tabList.add("作品");
        // The type reaches the fragment through its arguments Bundle under "tableType".
        commentsFragment = MineCommentsFragment.newInstance(1);
        fragments.add(commentsFragment);
        tabList.add("悬赏");
        fragments.add(MineCommentsFragment.newInstance(2));
        tabList.add("需求");
        fragments.add(MineCommentsFragment.newInstance(3));
        page.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit equal to the page count (3) keeps every page within range, so switching tabs
        // does not tear down and reload a list.
        page.setOffscreenPageLimit(fragments.size());

        // createFragment hands back the prebuilt instances by position instead of creating new
        // ones.
        page.setAdapter(new FragmentStateAdapter(MineCommentsActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // attach must run after setAdapter, because TabLayoutMediator throws if the ViewPager2 has
        // no adapter. The true argument rebuilds the tabs whenever the adapter reports changes.
        new TabLayoutMediator(tabLayout, page, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabList.get(position));
            }
        }).attach();
    }
}
