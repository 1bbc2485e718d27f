/*
 * Shows task lists for one task type in two swipeable tabs. The type comes from a deep-link query
 * parameter or an intent extra. It sets the title text, the arguments of both TaskListFragment
 * pages, the category passed to SearchActivity and the extra handed to TaskCreateActivity. The
 * type is resolved before super.initViews() and kept in a field, which the click listeners read
 * later.
 */
package com.nornedex.app.ui.task;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityTaskTableTypeBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TaskTableTypeActivity extends BaseActivity<ActivityTaskTableTypeBinding> {

    /**
     * Defaults to 1 and is overwritten in initViews. Values outside 1 to 4 leave the title empty
     * and search with category 5.
     */
    private int type =  1;
    @Override
    protected ActivityTaskTableTypeBinding createBinding() {
        return ActivityTaskTableTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // A deep-link "type" query parameter wins over the "type" extra, which defaults to 1. A
        // non-numeric parameter is read as the extra.
        Uri uri = getIntent().getData();
        String typeString = uri == null ? null : uri.getQueryParameter("type");
        try {
            if(typeString != null)
                type = Integer.parseInt(typeString);
            else
                type = getIntent().getIntExtra("type", 1);
        } catch (NumberFormatException e) {
            type = getIntent().getIntExtra("type", 1);
        }
        super.initViews();
        String title = "";
        // Types 1 to 4 each pick a fixed title. Any other value keeps the empty string.
        if (type == 1) {
            title = "曲求词";
        } else if (type == 2) {
            title = "词求曲";
        } else if (type == 3) {
            title = "求演唱";
        } else if (type == 4) {
            title = "求歌曲";
        }
        binding.titleBar.getCenterTextView().setText(title);

        String[] titleArray = {"最新", "热门"};
        ViewPager2 viewPager = binding.mViewpager;
        TabLayout tabLayout = binding.tableTaskType;
        // Both tab text states read the same color resource, so selecting a tab does not change
        // its text color.
        int normalColor = getResources().getColor(R.color.textColorPrimary);
        int primaryTextColor = getResources().getColor(R.color.textColorPrimary);
        tabLayout.setTabTextColors(normalColor,primaryTextColor);

        // Both pages are created once, up front, for the same type. The second argument is 2 for
        // the first tab and 3 for the second, matching titleArray by index.
        final Fragment[] fragments = {
                TaskListFragment.newInstance(type, 2),
                TaskListFragment.newInstance(type, 3)
        };

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit of 2 covers both pages, so neither is torn down while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.length;
            }
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }
        });
        // The mediator names each tab from titleArray by position. Passing true makes it rebuild
        // the tabs when the adapter reports data changes.
        new TabLayoutMediator(tabLayout, viewPager, true, ((tab, position) -> {
            tab.setText(titleArray[position]);
        })).attach();

        binding.ivTaskSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the type to a search category. Type 2 gives 6, type 3 gives 7, and anything
                // else, including 1 and 4, gives 5.
                int oriType = 5;
                if(type == 2)oriType = 6;
                else if(type == 3) oriType = 7;
                SearchActivity.runWith(TaskTableTypeActivity.this,oriType,"输入创意关键词搜索");
            }
        });

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left button goes back; the right button opens TaskCreateActivity with the
                // current type.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    goToCreateTaskActivity(type);
                }
            }
        });
    }


    private void goToCreateTaskActivity(int type) {
        Intent intent = new Intent(this, TaskCreateActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


}
