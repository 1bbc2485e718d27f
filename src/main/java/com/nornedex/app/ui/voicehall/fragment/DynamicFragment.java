/*
 * Shows a fragment that only inflates the fragment_dynamic layout; the factory attaches an empty
 * arguments bundle and onCreate reads no arguments, so every instance looks the same.
 */
package com.nornedex.app.ui.voicehall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nornedex.app.R;

public class DynamicFragment extends Fragment {

    public static DynamicFragment newInstance() {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public DynamicFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes false so the inflated view is not attached to container here; the fragment
        // manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_dynamic, container, false);
    }
}
