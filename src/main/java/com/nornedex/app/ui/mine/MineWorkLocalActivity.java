/*
 * Hosts three MineWorkFragment pages in a ViewPager2 with tabs: published works, drafts and
 * recycle bin (tableType 0, 1 and 2). An order-by icon, visible only on the first page, opens a
 * bottom sheet of six work-type filters. Choosing one dismisses the sheet and calls refreshWork,
 * which reloads only the published-works page with that type code. The title bar closes the screen
 * or opens the work editor.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMineWorkLocalBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MineWorkLocalActivity extends BaseActivity<ActivityMineWorkLocalBinding> {
    /**
     * Points at the published-works page. It is set when the pages are built and replaced in
     * refreshWork by the fragment actually attached under that page's tag.
     */
    private MineWorkFragment mineWorkFragment;

    @Override
    protected ActivityMineWorkLocalBinding createBinding() {
        return ActivityMineWorkLocalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // setUpPage runs after super.initViews(), and both it and the listeners below use binding.
        setUpPage();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen, action 3 opens an empty WorkCreateActivity, and
                // other actions are ignored.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    startActivity(new Intent(MineWorkLocalActivity.this, WorkCreateActivity.class));
                }
            }
        });

        binding.ivOrderBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is full-screen and bottom-aligned. Tapping its background view only
                // dismisses it; each filter row dismisses and then reloads.
                CustomDialog.show(MineWorkLocalActivity.this, R.layout.view_mine_work_extra, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        v.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        // The filter rows pass 0 for all, 1 original, 2 lyrics, 3 composition, 4
                        // lyrics and composition and 5 singing, the same codes MineWorkFragment
                        // documents for workType.
                        v.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 显示全部
                                dialog.doDismiss();
                                refreshWork(0);
                            }
                        });
                        v.findViewById(R.id.tv_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 显示原创
                                dialog.doDismiss();
                                refreshWork(1);
                            }
                        });
                        v.findViewById(R.id.tv_lyric_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 显示词
                                dialog.doDismiss();
                                refreshWork(2);
                            }
                        });
                        v.findViewById(R.id.tv_composition_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 显示曲
                                dialog.doDismiss();
                                refreshWork(3);
                            }
                        });
                        v.findViewById(R.id.tv_lyric_composition_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 显示词曲
                                dialog.doDismiss();
                                refreshWork(4);
                            }
                        });
                        v.findViewById(R.id.tv_sing_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 显示演唱
                                dialog.doDismiss();
                                refreshWork(5);
                            }
                        });
                    }
                }).setAlign(BaseDialog.ALIGN.BOTTOM).setFullScreen(true);
            }
        });
    }

    private void refreshWork(int workType) {
        // FragmentStateAdapter tags each page "f" followed by its item id, which defaults to the
        // position, so "f0" is the published-works page. After the activity is recreated, the
        // fragment manager can restore its own instance instead of the one built in setUpPage, so
        // the attached one is preferred.
        Fragment shown = getSupportFragmentManager().findFragmentByTag("f0");
        if (shown instanceof MineWorkFragment) {
            mineWorkFragment = (MineWorkFragment) shown;
        }
        // When the page is missing or not attached, the chosen filter is dropped rather than kept
        // for later.
        if (mineWorkFragment != null && mineWorkFragment.isAdded() == true) {
            mineWorkFragment.refreshData(workType);
        }
    }

    private void setUpPage() {
        ViewPager2 viewPager2 = binding.viewPager;
        TabLayout tabLayout = binding.tabs;
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.textColorSecondary));
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in pairs, so index 0 is the published list that
        // refreshWork reaches through the "f0" tag.
        titles.add("我的作品");
        mineWorkFragment = MineWorkFragment.newInstance(0);
        fragments.add(mineWorkFragment);
        titles.add("草稿箱");
        fragments.add(MineWorkFragment.newInstance(1));
        titles.add("垃圾箱");
        fragments.add(MineWorkFragment.newInstance(2));

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit equal to the page count (3) keeps all three pages alive once created.
        viewPager2.setOffscreenPageLimit(fragments.size());
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();

        // The icon shows only on page 0 because its filters only ever reach the published-works
        // fragment. INVISIBLE keeps the icon's space in the layout while it is hidden.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position != 0) {
                    binding.ivOrderBy.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivOrderBy.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
