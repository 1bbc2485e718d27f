/*
 * Renders each list entry, itself a list of subjects, as one row with up to three subject slots.
 * Slot n shows the title and release count of element n and opens that subject's detail screen on
 * tap. A slot with no matching element is hidden with GONE, so a two-element group shows slots one
 * and two and collapses the third. Elements past the third are never shown.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.ui.group.GroupSubjectDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroupMainSubjectAdapter extends BaseQuickAdapter<List<GroupSubjectBean>, BaseViewHolder> {
    public GroupMainSubjectAdapter(@Nullable List<List<GroupSubjectBean>> data) {
        super(R.layout.item_group_subject_child, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<GroupSubjectBean> item) {
        // A null or empty group skips all binding, so a recycled row keeps the visibility, text
        // and listeners set by its previous binding.
        if (item != null && item.size() != 0) {

            LinearLayout layoutLesson1 = helper.getView(R.id.layout_subject_1);
            LinearLayout layoutLesson2 = helper.getView(R.id.layout_subject_2);
            LinearLayout layoutLesson3 = helper.getView(R.id.layout_subject_3);
            int size = item.size();
            // Each slot is set to VISIBLE explicitly because a recycled holder may have had it
            // hidden while showing a shorter group.
            if (size > 0) {
                layoutLesson1.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_subject_name_1, item.get(0).getSubjectTitle());
                helper.setText(R.id.tv_count_1, String.valueOf(item.get(0).getReleasesCount()));
                helper.getView(R.id.layout_subject_1).setOnClickListener(createSubjectClickListener(item.get(0).getSubjectId()));
            } else {
                layoutLesson1.setVisibility(View.GONE);
            }

            if (size > 1) {
                layoutLesson2.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_subject_name_2, item.get(1).getSubjectTitle());
                helper.setText(R.id.tv_count_2, String.valueOf(item.get(1).getReleasesCount()));
                helper.getView(R.id.layout_subject_2).setOnClickListener(createSubjectClickListener(item.get(1).getSubjectId()));
            } else {
                layoutLesson2.setVisibility(View.GONE);
            }

            if (size > 2) {
                layoutLesson3.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_subject_name_3, item.get(2).getSubjectTitle());
                helper.setText(R.id.tv_count_3, String.valueOf(item.get(2).getReleasesCount()));
                helper.getView(R.id.layout_subject_3).setOnClickListener(createSubjectClickListener(item.get(2).getSubjectId()));
            } else {
                layoutLesson3.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds one click handler per slot and captures that slot's subject id, so each slot opens
     * its own subject. The context is taken from the adapter when the click happens.
     */
    private View.OnClickListener createSubjectClickListener(int subjectId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupSubjectDetailActivity.start(getContext(), subjectId);
            }
        };
    }
}
