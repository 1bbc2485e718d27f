/*
 * Bottom popup that reuses the two-tab pager layout to show a single component library page for
 * the given room. The tab strip is hidden and a fixed title is shown instead, but the tab mediator
 * is still attached, so the pager, adapter and titles keep the same shape as a multi-page setup.
 * The page fragment lives in the hosting activity's fragment manager, so onDestroy detaches the
 * adapter and removes it. showPopup creates a new instance that is destroyed when dismissed,
 * including by a tap outside.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.voiceroom.fragment.ComponentLibraryFragment;
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class ManageComponentLibrariesPopup extends BottomPopupView {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private RoundLinearLayout rootLayout;

    private TextView titleView;

    private VoiceRoomBean room;

    /**
     * Final and cleared at each onCreate, so it holds only the fragment of the latest creation;
     * onDestroy walks it directly.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Supplies the fragment manager both for the adapter and for the removal in onDestroy.
     */
    BaseActivity activity;

    public ManageComponentLibrariesPopup(@NonNull Context context,
                                         VoiceRoomBean room,
                                         BaseActivity activity) {
        super(context);

        this.activity = activity;
        this.room = room;
    }

    public static BasePopupView showPopup(Context ctx, VoiceRoomBean room, BaseActivity activity) {
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(new ManageComponentLibrariesPopup(ctx, room, activity))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        rootLayout = findViewById(R.id.rll_layout);

        // With the tabs hidden the single page is shown without a tab bar, and the tab styling
        // below has no visible effect while they stay hidden.
        tabLayout.setVisibility(View.GONE);
        titleView.setText(getResources().getString(R.string.component_library));
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.background_red));
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.setFocusableInTouchMode(false);

        // 初始化标题列表和 Fragment 列表
        List<String> arrayList = new ArrayList<>();
        // Clearing first keeps a repeated onCreate from stacking a second fragment after the
        // first.
        fragments.clear();

        arrayList.add(getResources().getString(R.string.sound_party));
        fragments.add(ComponentLibraryFragment.newInstance(0, room, this));
        // 设置 ViewPager2 的适配器
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // There is one page, so the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the stored instance, so position 0 always maps to the one fragment built
                // above.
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
                // Titles and fragments are added in the same order, so position 0 pairs the
                // sound_party title with the only page.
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
        // Detaching the adapter before the transaction stops the pager from managing the fragment
        // while it is being removed.
        viewPager.setAdapter(null);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getImplLayoutId() {
        // Same layout as LianMaiManagePopup, which supplies the title, tab, pager and root views
        // looked up in onCreate.
        return R.layout.popup_lian_mai_manage;
    }

}
