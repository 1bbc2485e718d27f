/*
 * Hosts two SongbookChildFragment pages, created with types 1 and 2, in a ViewPager2 and keeps two
 * underline views in step with the selected page. Swiping fires onPageSelected. Tapping a tab
 * header sets the page and also updates the lines directly, so both paths end in
 * updateTabVisibility.
 */
package com.nornedex.app.ui.songbook;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.nornedex.app.databinding.FragmentSongbookBinding;
import com.nornedex.app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SongbookFragment extends BaseFragment<FragmentSongbookBinding> {

    private SongbookChildFragment songbookPage;
    private SongbookChildFragment chorusPage;
    
    /**
     * Attaches an empty arguments bundle; this page needs no parameters.
     */
    public static SongbookFragment newInstance() {
        SongbookFragment fragment = new SongbookFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        songbookPage = SongbookChildFragment.newInstance(1);
        chorusPage = SongbookChildFragment.newInstance(2);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(songbookPage);
        fragments.add(chorusPage);
        // The adapter returns the prebuilt instances by position, so page 0 is songbookPage (type
        // 1) and page 1 is chorusPage (type 2).
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabVisibility(position);
            }
        });

        binding.layoutMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                binding.viewPager.setCurrentItem(0);
                // Updates the underline at once; when the page actually changes, onPageSelected
                // repeats the same visibility for index 0.
                updateTabVisibility(0);
            }
        });

        binding.layoutBeat.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(@NonNull View v) {
                binding.viewPager.setCurrentItem(1);
                // Same as the music tab, for page 1.
                updateTabVisibility(1);
            }
        });
    }

    /**
     * The hidden line is INVISIBLE, not GONE, so it keeps its space and the header does not shift;
     * any index other than 0 or 1 leaves both lines as they are.
     */
    private void updateTabVisibility(int i) {
        switch (i){
            case 0:
                binding.viewMusicLine.setVisibility(View.VISIBLE);
                binding.viewBeatLine.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.viewMusicLine.setVisibility(View.INVISIBLE);
                binding.viewBeatLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected FragmentSongbookBinding createBinding(ViewGroup container) {
        return FragmentSongbookBinding.inflate(getLayoutInflater());
    }
}
