/*
 * Shows the extracurricular-knowledge screen; the fragment only inflates its view binding, and
 * newInstance returns an instance with an empty arguments Bundle.
 */
package com.nornedex.app.ui.study.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentExtracurricularKnowledgeBinding;
import com.nornedex.app.ui.base.BaseFragment;

public class ExtracurricularKnowledgeFragment extends BaseFragment<FragmentExtracurricularKnowledgeBinding> {

    public static ExtracurricularKnowledgeFragment newInstance() {
        ExtracurricularKnowledgeFragment fragment = new ExtracurricularKnowledgeFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentExtracurricularKnowledgeBinding createBinding(ViewGroup parent) {
        // The parent is not passed to inflate, so the layout root is not attached to any container
        // here.
        return FragmentExtracurricularKnowledgeBinding.inflate(getLayoutInflater());
    }

}
