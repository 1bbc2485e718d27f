/*
 * Keeps one visible fragment at a time inside a single container by hiding the current one and
 * then adding or showing the target. cusFragment is the shared state: switchFragment updates it on
 * every change, and a back-stack listener resets it after Back pops a transaction. Only first-time
 * adds go on the back stack, so Back can remove them and bring the previous fragment back.
 */
package com.nornedex.app.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SelectFragmentUtil {
    private FragmentManager fragmentManager;
    private int flmain;



    /**
     * The fragment treated as shown; the next switch hides it, so it must belong to
     * fragmentManager.
     */
    private Fragment cusFragment;

    public Fragment getCusFragment() {
        return cusFragment;
    }

    public void setCusFragment(Fragment cusFragment) {
        this.cusFragment = cusFragment;
    }

    private List<Fragment> fragmentList;

    public OnNavigation getOnNavigation() {
        return onNavigation;
    }

    public void setOnNavigation(OnNavigation onNavigation) {
        this.onNavigation = onNavigation;
    }

    private OnNavigation onNavigation;

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public int getFlmain() {
        return flmain;
    }

    public void setFlmain(int flmain) {
        this.flmain = flmain;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    /**
     * Throws on an empty list, since item 0 is read unconditionally. cusFragment is the first
     * fragment when this call adds it, else the visible added fragment.
     */
    public SelectFragmentUtil(FragmentManager fragmentManager, int flmain, List<Fragment> fragmentList) {
        this.fragmentManager = fragmentManager;
        this.flmain = flmain;
        this.fragmentList = fragmentList;
        if (!fragmentList.get(0).isAdded()) {
            fragmentManager.beginTransaction().add(flmain, fragmentList.get(0)).commitAllowingStateLoss();
            cusFragment = fragmentList.get(0);
        } else {
            cusFragment = findVisibleFragment();
        }
        // Popping the back stack reverses an add-and-hide transaction, which makes the stored
        // cusFragment out of date, so it is found again by scanning.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                cusFragment = findVisibleFragment();
            }
        });

    }

    /**
     * Returns the first fragment in list order that is added and not hidden; if none matches, item
     * 0 is returned even when it is not added.
     */
    private Fragment findVisibleFragment() {
        for (Fragment f : fragmentList) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return fragmentList.get(0);
    }

    private void addOrShowFragment(Fragment fragment, int frameLayotId, FragmentManager fmr) {

        // Switching to the fragment already shown does nothing, so it is never hidden by its own
        // switch.
        if (cusFragment == fragment) {
            return;
        }

        // The hide and the add share one back-stack entry, so Back both removes the new fragment
        // and shows the one it replaced; a plain show below is not recorded and Back does not undo
        // it.
        if (!fragment.isAdded()) {
            fmr
                    .beginTransaction()
                    .hide(cusFragment)
                    .add(frameLayotId, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            fmr
                    .beginTransaction()
                    .hide(cusFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }
        // Updated as soon as the commit is scheduled, so the next call hides this fragment.
        cusFragment = fragment;
    }

    public void switchFragment(int index) {
        // An index equal to or beyond the size is ignored; with three fragments, index 3 returns
        // here.
        if (fragmentList.size() <= index) {
            return;
        }
        addOrShowFragment(fragmentList.get(index), flmain, fragmentManager);

    }

    public interface OnNavigation {
        void onClick();
    }
}
