/*
 * Shows the user's works in three ViewPager2 tabs built from MyWorkLocalFragment with types 0, 1
 * and 2. initViews first builds the pager and tabs in setupViewPager, then wires the title bar:
 * back finishes the screen, the release icon opens work creation and the search icon opens work
 * search. The order-by icon opens a bottom dialog whose six choices pass a filter index to
 * filterWorks. filterWorks always applies that index to the first tab's fragment, whatever page is
 * shown. For that reason, the order-by and search icons are visible only while the first page is
 * selected.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMyWorkLocalBinding;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyWorkLocalActivity extends BaseActivity<ActivityMyWorkLocalBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, MyWorkLocalActivity.class);
        context.startActivity(starter);
    }

    /**
     * Search icon looked up inside the title bar in initViews; the page callback toggles it
     * together with the order-by icon.
     */
    private ImageView searchIcon;
    /**
     * Reference to the first tab's fragment, set when the pages are built and replaced in
     * filterWorks by the instance the fragment manager actually holds.
     */
    private MyWorkLocalFragment fragment;

    @Override
    protected void initViews() {
        super.initViews();
        setupViewPager();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action code 2 finishes the activity; other title bar actions do nothing here.
                if (action == 2) {
                    MyWorkLocalActivity.this.finish();
                }
            }
        });


        // Opens a bottom-aligned custom dialog with six entries. Each entry calls dialog.doDismiss() and
        // then passes its index 0 to 5 to filterWorks. Going by the view ids, the order is all,
        // work, lyric, composition, lyric-and-composition, sing. The background view only calls
        // dialog.doDismiss().
        binding.ivOrderBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.show(MyWorkLocalActivity.this, R.layout.view_mine_work_extra, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        v.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        v.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                filterWorks(0);
                            }
                        });
                        v.findViewById(R.id.tv_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                filterWorks(1);
                            }
                        });
                        v.findViewById(R.id.tv_lyric_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                filterWorks(2);
                            }
                        });
                        v.findViewById(R.id.tv_composition_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                filterWorks(3);
                            }
                        });
                        v.findViewById(R.id.tv_lyric_composition_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                filterWorks(4);
                            }
                        });
                        v.findViewById(R.id.tv_sing_work).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                filterWorks(5);
                            }
                        });

                    }
                }).setAlign(BaseDialog.ALIGN.BOTTOM)
                        .setFullScreen(true);
            }
        });
        searchIcon = binding.titleBar.findViewById(R.id.iv_search);
        // Both icons are found by id inside the title bar's own view tree and routed to the two
        // handlers below.
        binding.titleBar.findViewById(R.id.iv_release_work)
                .setOnClickListener(this::onReleaseClick);
        searchIcon.setOnClickListener(this::onSearchClick);
    }

    private void onReleaseClick(View view) {
        // Starts creation without an existing work, unlike the startEdit path used from the list
        // screens.
        WorkCreateActivity.startCreate(getActivity());
    }

    private void onSearchClick(View view) {
        MiTaskWorkSearchActivity.start(getActivity(), ConstantString.getSearchTypeWork());
    }

    /**
     * type is the dialog index 0 to 5; it goes only to the first tab, so the other two tabs are
     * never filtered.
     */
    private void filterWorks(int type) {
        // The pager tags each page "f" + item id, so after a restore the shown first tab is found here.
        Fragment shown = getSupportFragmentManager().findFragmentByTag("f0");
        if (shown instanceof MyWorkLocalFragment) {
            fragment = (MyWorkLocalFragment) shown;
        }
        // If no first-tab fragment exists or it is not attached, the choice is dropped silently
        // rather than applied to a detached fragment.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        fragment.setType(type);
    }

    private void setupViewPager() {
        ViewPager2 viewPager = binding.viewPager;
        TabLayout tabLayout = binding.tabs;

        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.textColorSecondary));
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("我的作品");
        // Kept in the field so filterWorks can reach the first tab without a lookup when nothing
        // has been recreated.
        fragment = MyWorkLocalFragment.newInstance(0);
        fragments.add(fragment);
        titles.add("草稿箱");
        fragments.add(MyWorkLocalFragment.newInstance(1));
        titles.add("垃圾箱");
        fragments.add(MyWorkLocalFragment.newInstance(2));

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit equal to the page count keeps every page within reach created, so all three
        // fragments stay alive and switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances prepared above by position; with the default item ids
                // equal to positions, the first page is the one tagged f0.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Tab titles come from the titles list by position, and autoRefresh true rebuilds the tabs
        // when the adapter's data changes.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        // attach has to follow setAdapter, because TabLayoutMediator throws when the pager has no
        // adapter yet.
        mediator.attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages 1 and 2 use INVISIBLE rather than GONE, so the title bar keeps the icons'
                // space while they are hidden.
                if (position != 0) {
                    binding.ivOrderBy.setVisibility(View.INVISIBLE);
                    searchIcon.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivOrderBy.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected ActivityMyWorkLocalBinding createBinding() {
        return ActivityMyWorkLocalBinding.inflate(getLayoutInflater());
    }

}
