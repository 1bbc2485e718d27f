/*
 * Material TabLayout subclass whose constructors chain to the three-argument one, and only that
 * one calls the superclass. The instance initializer runs once, right after that super call, so a
 * tab-selection listener is registered before any constructor body runs.
 */
package com.nornedex.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class CustomTabLayout extends TabLayout {

    {
        // Instance initializers run after the TabLayout constructor returns, so the tab layout is
        // fully built when the listener is added.
        initTabListener();
    }

    public CustomTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initTabListener() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {

            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabTitles(List<String> titles){

    }
}
