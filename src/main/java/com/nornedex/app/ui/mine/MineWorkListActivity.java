/*
 * Shows the user's works in five category tabs, each a MineWorkSelectorFragment for one work-type
 * code from 1 to 5, the same codes MineWorkFragment lists for workType. selectorId and requestCode
 * come from the launching intent and are handed unchanged to every tab. The title bar either
 * closes the screen or opens the work editor.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMineWorkListBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MineWorkListActivity extends BaseActivity<ActivityMineWorkListBinding> {
    private int selectorId = 0;
    /**
     * The 1024 initial value is replaced in onCreate by the intent extra, which falls back to 0
     * when the extra is absent.
     */
    private int requestCode = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are read before setUpPage, which passes them to each tab fragment.
        selectorId = getIntent().getIntExtra("selectorId", 0);
        requestCode = getIntent().getIntExtra("requestCode", 0);

        setUpPage();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar action 2 closes the screen and action 3 opens an empty
                // WorkCreateActivity; any other action is ignored.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    startActivity(new Intent(MineWorkListActivity.this, WorkCreateActivity.class));
                }
            }
        });
    }

    private void setUpPage() {
        ViewPager2 viewPager2 = binding.viewPager;
        TabLayout tabLayout = binding.tabs;
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorPrimary), getResources().getColor(R.color.themePrimary));
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("原创");
        // Titles and fragments are appended in pairs, so one index gives both a tab's label and
        // its page. The second argument is the work-type code.
        fragments.add(MineWorkSelectorFragment.newInstance(requestCode, 1, selectorId));
        titles.add("作词");
        fragments.add(MineWorkSelectorFragment.newInstance(requestCode, 2, selectorId));
        titles.add("作曲");
        fragments.add(MineWorkSelectorFragment.newInstance(requestCode, 3, selectorId));
        titles.add("词曲");
        fragments.add(MineWorkSelectorFragment.newInstance(requestCode, 4, selectorId));
        titles.add("演唱");
        fragments.add(MineWorkSelectorFragment.newInstance(requestCode, 5, selectorId));

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The limit equals the page count (5), so all pages stay alive once created instead of
        // being recreated on swipe.
        viewPager2.setOffscreenPageLimit(fragments.size());
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above rather than new ones per position.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The mediator labels each tab from titles at the same position.
        new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }

    @Override
    protected ActivityMineWorkListBinding createBinding() {
        return ActivityMineWorkListBinding.inflate(getLayoutInflater());
    }
}
