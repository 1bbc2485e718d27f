/*
 * The last page of the SsNewActivity pager. Its only logic is inflating its layout, and it is
 * created with an empty argument bundle. Dragging past this page is what triggers submission in
 * SsNewActivity.
 */
package com.nornedex.app.ui.login;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentStartGameBinding;
import com.nornedex.app.ui.base.BaseFragment;

public class StartGameFragment extends BaseFragment<FragmentStartGameBinding> {
    @Override
    protected FragmentStartGameBinding createBinding(ViewGroup container) {
        return FragmentStartGameBinding.inflate(getLayoutInflater());
    }

    public static StartGameFragment newInstance() {
        StartGameFragment fragment = new StartGameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
