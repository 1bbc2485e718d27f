/*
 * Lets the user pick boy or girl and forwards the choice to a host SsNewActivity. The labels and
 * tags come from the rank-tag request in initData2, which keeps the type 1 tag as boy and the type
 * 2 tag as girl. A click swaps the highlighted icons at once but forwards sex and rank only after
 * the matching tag has loaded.
 */
package com.nornedex.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.RankTag;
import com.nornedex.app.databinding.FragmentSexChooseBinding;
import com.nornedex.app.ui.base.BaseFragment;

import java.util.List;

public class SexChooseFragment extends BaseFragment<FragmentSexChooseBinding> {

    private Context context;
    private RankTag boyRankTag;
    private RankTag girlRankTag;
    public static SexChooseFragment newInstance() {
        SexChooseFragment fragment = new SexChooseFragment();

        // The bundle is empty; the fragment reads no arguments.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected FragmentSexChooseBinding createBinding(ViewGroup container) {
        return FragmentSexChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The host activity is cached here; if it is not an SsNewActivity, clicks only change the
        // icons.
        context = getActivity();



        binding.layoutGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ivGirl.setImageResource(R.drawable.ic_sex_girl);
                binding.ivBoy.setImageResource(R.drawable.ic_sex_boy_gray);
                if (context instanceof SsNewActivity) {
                    // A tap before the tags load still changes the icons but forwards nothing, so
                    // the user must tap again after loading.
                    if (girlRankTag == null) {
                        return;
                    }
                    ((SsNewActivity) context).setSex(girlRankTag.getType());
                    ((SsNewActivity) context).setRank(girlRankTag);
                }
            }
        });

        binding.layoutBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ivGirl.setImageResource(R.drawable.ic_sex_girl_gray);
                binding.ivBoy.setImageResource(R.drawable.ic_sex_boy);
                if (context instanceof SsNewActivity) {
                    if (boyRankTag == null) {
                        return;
                    }
                    ((SsNewActivity) context).setSex(boyRankTag.getType());
                    ((SsNewActivity) context).setRank(boyRankTag);
                }
            }
        });

    }

    @Override
    protected void initData2() {
        super.initData2();

        ApiManager.getArray(apiService.userRankTags(""), new NormalRequestCallBack<ArrayModel<RankTag>>(getActivity()) {
            @Override
            public void success(ArrayModel<RankTag> data) {
                List<RankTag> rankTagList = data.getData();
                if (rankTagList != null && rankTagList.size() > 0) {
                    // If a type repeats, the last tag of that type wins; tags of other types are
                    // ignored.
                    for (RankTag rankTag : rankTagList) {
                        if (rankTag.getType() == 1) {
                            boyRankTag = rankTag;
                        } else if (rankTag.getType() == 2) {
                            girlRankTag = rankTag;
                        }
                    }

                    // A missing type leaves that option's label unchanged.
                    if (boyRankTag != null) {
                        binding.tvBoy.setText(boyRankTag.getRankName());
                    }

                    if (girlRankTag != null) {
                        binding.tvGirl.setText(girlRankTag.getRankName());
                    }

                }
            }
        });

    }
}
