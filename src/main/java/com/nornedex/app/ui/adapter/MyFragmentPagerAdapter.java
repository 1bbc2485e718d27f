/*
 * Gives a ViewPager a fixed list of fragments, with the count and each page read straight from
 * that list. By default destroyItem does nothing, so pages that leave the offscreen range keep
 * their fragments. setDestroyItemEnabled(true) brings back FragmentStatePagerAdapter's normal
 * removal, and it returns this so it can follow the constructor call.
 */
package com.nornedex.app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private boolean destroyItemEnabled = false;

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public MyFragmentPagerAdapter setDestroyItemEnabled(boolean destroyItemEnabled) {
        this.destroyItemEnabled = destroyItemEnabled;
        return this;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Skipping super leaves the fragment attached in the FragmentManager: its state is neither
        // saved nor removed.
        if (destroyItemEnabled) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance every time; the position must lie within the list.
        return fragments.get(position);
    }
}
