/*
 * Bottom sheet for picking a song, with a search box above two tabbed song lists hosted in a
 * ViewPager2. onCreate() builds both fragments, hands each one this popup and the current search
 * key, and links the tabs to the pages. Searches send the trimmed key to both fragments.
 * dispatchSongAdded relays a chosen song and its player to the registered SongAddListener. On
 * dismiss the popup either stops each tab's playback or only clears its selection, depending on
 * the one-shot paused flag.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.group.DynamicAddMusicFragment;
import com.nornedex.app.ui.group.DynamicRecentMusicFragment;
import com.nornedex.app.util.ToastUtil;
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class DynamicAddMusicPopup extends BottomPopupView implements View.OnClickListener {


    /**
     * Used as the host of the FragmentStateAdapter, so the tab fragments are managed by this
     * activity's fragment manager and lifecycle rather than by the popup.
     */
    FragmentActivity activity;
    ImageView searchButton;
    ImageView voiceButton;
    EditText searchInput;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    DynamicAddMusicFragment addMusicFragment;
    DynamicRecentMusicFragment recentMusicFragment;
    private RoundLinearLayout rootLayout;
    public interface SongAddListener {
        void onAdd(KaraokeSongBean song, MusicPlayer player);
    }

    public SongAddListener addListener;
    /**
     * Indexes match those in fragments: position 0 holds the recommended list and position 1 the
     * recent plays. The tab mediator reads titles by pager position.
     */
    List<String> tabTitles = new ArrayList<>();
    List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set through setPause. dismiss() reads it to choose between stopping playback and only clearing
     * selection, then resets it to false.
     */
    private boolean paused;
    /**
     * Holds the last key sent to the fragments. It starts empty, so both fragments are created
     * with an empty key.
     */
    private String searchKey = "";

    /**
     * With withToast true, an empty key only shows a toast and changes nothing. With withToast
     * false, the path used when the field is cleared, an empty key is sent to both fragments
     * instead of being rejected.
     */
    private void doSearch(boolean withToast) {
        String key = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(key) && withToast) {
            ToastUtil.showToastOnMain("搜索的内容不能为空");
            return;
        }
        this.searchKey = key;
        if (addMusicFragment != null) {
            addMusicFragment.search(key);
        }
        if(recentMusicFragment!=null){
            recentMusicFragment.search(this.searchKey);
        }
    }

    private void setListeners() {
        searchButton.setOnClickListener(this::onSearchButtonClick);
        searchInput.setOnEditorActionListener(this::onEditorAction);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    doSearch(false);
                }
            }
        });
    }

    private void onSearchButtonClick(View view) {
        doSearch(true);
    }

    private boolean onEditorAction(TextView view, int sort, KeyEvent keyEvent) {
        // Both conditions must hold: the action is IME_NULL or IME_ACTION_SEARCH, and a KeyEvent
        // is present. Otherwise the method returns false so the editor's default handling runs.
        if ((sort == EditorInfo.IME_NULL
                || sort == EditorInfo.IME_ACTION_SEARCH) && keyEvent != null) {
            doSearch(true);
            return true;
        }
        return false;
    }

    public DynamicAddMusicPopup(@NonNull Context context, FragmentActivity activity) {
        super(context);
        this.activity = activity;

    }

    /**
     * autoOpenSoftInput(false) keeps the keyboard closed when the sheet opens.
     * isDestroyOnDismiss(false) keeps the view after it closes, though each call still builds a
     * new popup.
     */
    public static BasePopupView showAddMusicPopup(Context context, FragmentActivity activity) {
        return new XPopup.Builder(context)
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(new DynamicAddMusicPopup(context, activity)).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        searchButton = findViewById(R.id.iv_search);
        searchInput = findViewById(R.id.et_search_key);
        voiceButton = findViewById(R.id.iv_voice);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        rootLayout=findViewById(R.id.rll_layout);
        rootLayout.setOnClickListener(this);
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.color_658A98));
        //这里注意添加顺序
        tabTitles.add(getResources().getString(R.string.recommend_music));
        tabTitles.add(getResources().getString(R.string.recent_play));
        // Fragments must be added in the same order as tabTitles, because the pager shows
        // fragments by index and the mediator labels tabs by that same index.
        addMusicFragment = DynamicAddMusicFragment.newInstance(this, this.searchKey);
        recentMusicFragment = DynamicRecentMusicFragment.newInstance(this, this.searchKey);
        fragments.add(addMusicFragment);
        fragments.add(recentMusicFragment);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // An offscreen limit equal to the page count, 2 here, keeps both pages alive instead of
        // recreating them when swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentStateAdapter(activity) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances rather than new ones, so addMusicFragment and
                // recentMusicFragment remain the objects the pager displays and the objects
                // doSearch and dismiss() call.
                return fragments.get(position);
            }

        });

        // The third argument is autoRefresh, so the mediator relabels the tabs if the adapter's
        // data changes.
        new TabLayoutMediator(tabLayout, viewPager,
                true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));

            }
        }).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
        // Listeners are wired after both fragments are built, so the first search reaches both of
        // them.
        setListeners();
    }

    /**
     * Does nothing when no listener is set. The field is read at call time, so the most recent
     * setOnAddListener wins.
     */
    public void dispatchSongAdded(KaraokeSongBean songBean, MusicPlayer player) {
        if (addListener != null) {
            addListener.onAdd(songBean, player);
        }
    }

    /**
     * Clears the recent tab's selection without stopping playback, the same call dismiss() makes
     * when paused.
     */
    public void resumeRecentMusic() {
        if (recentMusicFragment != null) {
            recentMusicFragment.cancelSelection();
        }
    }

    /**
     * Clears the recommended tab's selection without stopping playback, matching the paused branch
     * of dismiss().
     */
    public void resumeAddMusic() {
        if (addMusicFragment != null) {
            addMusicFragment.deselectSong();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_dynamic_add_music;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs super.dismiss() first, then handles each tab. When not paused it stops that tab's playback;
     * when paused it only clears the selection. Because paused is reset at the end, one
     * setPause(true) affects only the next call.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (addMusicFragment != null) {
            if(!paused){
                addMusicFragment.stopPlayback();
            }else{
                addMusicFragment.deselectSong();
            }
        }
        if (recentMusicFragment != null) {
            if(!paused){
                recentMusicFragment.stopPlayback();
            }else{
                recentMusicFragment.cancelSelection();
            }
        }
        this.paused=false;
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void setOnAddListener(SongAddListener listener) {
        this.addListener = listener;
    }

    public void setPause(boolean paused) {
        this.paused=paused;
    }
}
