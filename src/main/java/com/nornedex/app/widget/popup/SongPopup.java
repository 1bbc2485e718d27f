/*
 * Bottom popup that shows three SongFragment pages in a ViewPager2 under a TabLayout. onCreate
 * builds the title list and the fragment list in the same order, so list index, tab position and
 * the index passed to SongFragment.newInstance all match. The adapter hands back the fragments
 * built in onCreate, and the mediator labels each tab from tabTitles. Selecting a page asks that
 * fragment's refresh layout to refresh itself once the fragment's binding exists.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.ui.voiceroom.fragment.SongFragment;
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class SongPopup extends BottomPopupView {

    /**
     * Filled in onCreate. The tab at position n shows tabTitles.get(n), so this list must keep the
     * same length and order as fragments.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPager2 viewPager ;
    private TextView titleText ;
    private TabLayout tabLayout ;
    private RoundLinearLayout rllLayout ;
    private VoiceRoomBean roomBean ;
    /**
     * roomBean is only stored here, to be handed to each SongFragment in onCreate.
     */
    public SongPopup(@NonNull Context context , VoiceRoomBean roomBean) {
        super(context);
        this.roomBean = roomBean;
    }

    /**
     * Builds a new popup for each call and returns the shown view, so callers can dismiss it
     * later. Drag is off, and a touch outside dismisses it.
     */
    public static BasePopupView show(Context context , VoiceRoomBean roomBean) {
        return new XPopup.Builder(context)
                .isViewMode(true).isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(new SongPopup(context , roomBean))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleText = findViewById(R.id.tv_title);
        titleText.setText(getContext().getResources().getString(R.string.song));
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        rllLayout = findViewById(R.id.rll_layout);
        rllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks on the content area
            }
        });
        // setTabTextColors takes the normal color and then the selected color. Unselected tabs use
        // textColorThird and the selected tab uses background_red. With the indicator transparent,
        // text color is the only sign of which tab is selected.
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.background_red));
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.setFocusableInTouchMode(false);
        tabTitles.add(getResources().getString(R.string.clicked_list));
        tabTitles.add(getResources().getString(R.string.recommend_songs));
        tabTitles.add(getResources().getString(R.string.recently_heard));

        // Each fragment receives this popup, the room, the pager and its tab index: 0, 1 or 2.
        fragments.add(SongFragment.newInstance(this,roomBean,0,viewPager));
        fragments.add(SongFragment.newInstance(this,roomBean,1,viewPager));
        fragments.add(SongFragment.newInstance(this,roomBean,2,viewPager));
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // The limit is 3 here (fragments.size()), so every page stays alive off screen. A
        // fragment's binding therefore survives after it is first created.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The cast requires the popup to be shown from a FragmentActivity. Any other Context
        // throws ClassCastException here.
        viewPager.setAdapter(new FragmentStateAdapter((FragmentActivity) getContext()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance held in the list rather than creating a new one, so the
                // fragments the pager shows are the ones onPageSelected reads.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The true argument makes the mediator rebuild the tabs whenever the adapter's data
        // changes.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        }).attach();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // binding stays null until the fragment's view exists, so a page selected before
                // then gets no auto-refresh. Later selections refresh it every time.
                if(fragments.get(position) != null){
                    if(((SongFragment)fragments.get(position)).binding != null){
                        ((SongFragment) fragments.get(position)).binding.refreshLayout.autoRefresh();
                    }
                }

                super.onPageSelected(position);
            }
        });
    }
    @Override
    protected int getImplLayoutId() {
        // This layout must provide tv_title, tabs, viewPager and rll_layout, because onCreate() looks
        // each of them up and uses it without a null check.
        return R.layout.popup_lian_mai_manage;
    }

}
