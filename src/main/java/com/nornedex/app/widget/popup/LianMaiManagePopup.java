/*
 * Bottom popup that shows two fragment pages in a ViewPager2 joined to a TabLayout: an apply list
 * built with this popup and a settings page built from the room. onCreate adds titles and
 * fragments in matching order, so tab position i takes title i and page i. The pager's adapter is
 * bound to the hosting activity, so the fragments live in the activity's fragment manager rather
 * than the popup. onDestroy therefore detaches the adapter and removes every added page in one
 * transaction. showPopup creates a fresh instance that is destroyed when dismissed.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.voiceroom.fragment.ApplyForWheatFragment;
import com.nornedex.app.ui.voiceroom.fragment.LianMaiSettingFragment;
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with two tabs: the apply list and the settings for the given room. Both fragments
 * are built anew each time onCreate() runs.
 */
public class LianMaiManagePopup extends BottomPopupView {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private RoundLinearLayout rootLayout;

    private VoiceRoomBean room;

    /**
     * Holds the fragments from the last onCreate so onDestroy can remove them; it is null before
     * creation and after cleanup.
     */
    private List<Fragment> pageFragments;

    /**
     * Owns the fragment manager that hosts the pages, so it must be non-null when onCreate or
     * onDestroy runs.
     */
    BaseActivity activity;

    public LianMaiManagePopup(@NonNull Context context, VoiceRoomBean room, BaseActivity activity) {
        super(context);

        this.activity = activity;
        this.room = room;
    }

    /**
     * A tap outside dismisses the popup, and destroy-on-dismiss makes onDestroy run, which removes
     * the pages.
     */
    public static BasePopupView showPopup(Context ctx, VoiceRoomBean room, BaseActivity activity) {
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(new LianMaiManagePopup(ctx, room, activity))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        rootLayout = findViewById(R.id.rll_layout);

        // A click on rll_layout calls dismiss().
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Unselected tabs use textColorThird and the selected tab uses background_red; the
        // indicator is transparent, so only the text color marks the selection.
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.background_red));
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.setFocusableInTouchMode(false);

        // 初始化标题列表和 Fragment 列表
        List<String> arrayList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        arrayList.add(getResources().getString(R.string.apply_for_wechat));
        fragments.add(ApplyForWheatFragment.newInstance(this));

        arrayList.add(getResources().getString(R.string.lian_mai_setting));
        fragments.add(LianMaiSettingFragment.newInstance(room));
        pageFragments = fragments;
        // 设置 ViewPager2 的适配器
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With the limit equal to the page count of 2, both pages stay created while the popup is
        // open.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance rather than a new one, so each position maps to
                // the same fragment for this popup's life.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // 使用 TabLayoutMediator 同步 ViewPager2 和 TabLayout
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(arrayList.get(position));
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
    public void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            // Detaching the adapter first stops the pager from managing the fragments before they
            // are removed.
            viewPager.setAdapter(null);
        }
        if (pageFragments != null) {
            androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : pageFragments) {
                // Only added fragments are removed; a fragment the pager never attached is
                // skipped.
                if (fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            transaction.commitAllowingStateLoss();
            // Clearing the list makes a second onDestroy call skip the removal.
            pageFragments = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
     // Shares this layout with ManageComponentLibrariesPopup.
     return R.layout.popup_lian_mai_manage;
    }

}
