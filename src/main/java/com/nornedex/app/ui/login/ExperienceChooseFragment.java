/*
 * Shows tag labels for the rank chosen in the host SsNewActivity and tells the host which tag was
 * last tapped. The labels come from the rank's comma-separated tag string, and tagSets holds the
 * selected label positions. On resume the fragment compares the host's sex value with the one it
 * last saw. Only when that value has changed does it reload the rank, clear the host's rank tag,
 * rebuild the labels and swap the boy and girl icons.
 */
package com.nornedex.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.RankTag;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.databinding.FragmentExperienceChooseBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.utils.ToastUtils;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExperienceChooseFragment extends BaseFragment<FragmentExperienceChooseBinding> {


    private Context context;
    /**
     * Starts at -1, so the first onResume reloads unless the host reports -1 as its sex.
     */
    private int currentSex = -1;
    /**
     * Rank last read from the host, and the source of both the labels and the intro text.
     */
    private RankTag currentRankTag;

    @Override
    protected FragmentExperienceChooseBinding createBinding(ViewGroup container) {
        return FragmentExperienceChooseBinding.inflate(getLayoutInflater());
    }

    /**
     * Label texts, index-aligned with the label positions stored in tagSets.
     */
    private List<String> tags = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();


        context = getActivity();


        binding.roleGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Refuses to deselect the only selected label and shows a toast instead, so at
                // least one tag stays selected.
                if (tagSets.size() == 1 && tagSets.get(0) == position) {
                    ToastUtils.show("最少选择设置一个");
                } else {
                    // Toggles the clicked position within the label group's own maximum-selection
                    // limit, then pushes the updated selection back to the view.
                    StyleHolder.togglePosition(tagSets, position, binding.roleGroup.getMaxSelect());
                    binding.roleGroup.setSelects(tagSets);
                    // The host receives the tapped label's text whether the tap selected or
                    // deselected it.
                    if (context != null && context instanceof SsNewActivity) {
                        ((SsNewActivity)context).setRankTag(tags.get(position));
                    }
                }
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();

        getRankTags();

    }

    /**
     * Skips everything when the host has no rank. Otherwise it splits the tag string on commas, so
     * "a,b" yields two labels. Both lists are cleared first, which drops any earlier selection
     * along with the old labels.
     */
    private void getRankTags() {
        if (context instanceof SsNewActivity) {
            currentRankTag = ((SsNewActivity) context).getRank();
        }
        if (currentRankTag != null) {
            String tag[] = currentRankTag.getTag().split(",");
            tags.clear();
            tagSets.clear();
            Collections.addAll(tags, tag);
            binding.tvIntro.setText(currentRankTag.getRemark());
            binding.roleGroup.setLabels(tags, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        }
    }

    /**
     * Positions of the currently selected labels in tags.
     */
    private List<Integer> tagSets = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

        if (context != null && context instanceof SsNewActivity) {
            int newSex = ((SsNewActivity) context).getSex();
            // Unchanged sex means the labels and icons already match the host, and any selection
            // made is kept.
            if (newSex == currentSex) {
                return;
            }
            currentSex = newSex;
            currentRankTag = ((SsNewActivity) context).getRank();
            ((SsNewActivity) context).setRankTag("");

            getRankTags();


            // A value of 1 highlights the boy icon and 2 highlights the girl icon; any other value
            // greys out both.
            if (currentSex == 1) {
                binding.ivBoy.setImageResource(R.drawable.ic_sex_boy);
                binding.ivGirl.setImageResource(R.drawable.ic_sex_girl_gray);
            } else if (currentSex == 2) {
                binding.ivBoy.setImageResource(R.drawable.ic_sex_boy_gray);
                binding.ivGirl.setImageResource(R.drawable.ic_sex_girl);
            } else {
                binding.ivBoy.setImageResource(R.drawable.ic_sex_boy_gray);
                binding.ivGirl.setImageResource(R.drawable.ic_sex_girl_gray);
            }
        }
    }


    /**
     * Attaches an empty argument bundle; all state comes from the host activity at runtime.
     */
    public static ExperienceChooseFragment newInstance() {

        Bundle args = new Bundle();

        ExperienceChooseFragment fragment = new ExperienceChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
