/*
 * Loads the role list from the server and shows each role's name as a selectable label. roleSets
 * records the selected label positions. After every accepted tap those positions are turned into
 * role ids and handed to the host SsNewActivity. The click guard keeps at least one role selected
 * once any has been picked.
 */
package com.nornedex.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.databinding.FragmentMusicRoleChooseBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.utils.ToastUtils;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class MusicRoleChooseFragment extends BaseFragment<FragmentMusicRoleChooseBinding> {


    private Context context;

    @Override
    protected FragmentMusicRoleChooseBinding createBinding(ViewGroup container) {
        return FragmentMusicRoleChooseBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initViews() {
        super.initViews();
        context = getActivity();


        binding.roleGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A tap on the only selected role is refused with a toast, so the selection never
                // drops from one to zero.
                if (roleSets.size() == 1 && roleSets.get(0) == position) {
                    ToastUtils.show("最少选择设置一个");
                } else {
                    StyleHolder.togglePosition(roleSets, position);
                    binding.roleGroup.setSelects(roleSets);
                    if (context instanceof SsNewActivity) {
                        // Ids are rebuilt from the full selection on each tap, so the host always
                        // holds the complete current list rather than a change.
                        Integer[] relist = toIntArr(roleSets, roles);
                        ((SsNewActivity) context).setRoles(relist);
                    }
                }
            }
        });
    }

    /**
     * Replaced wholesale by the server response; label position i corresponds to roles.get(i).
     */
    private List<StyleHolder> roles = new ArrayList<>();
    private List<Integer> roleSets = new ArrayList<>();

    @Override
    protected void initData2() {
        super.initData2();

        // The labels stay empty until this request succeeds, and toIntArr returns an empty array
        // until then.
        ApiManager.getArray(apiService.roleList(), new NormalRequestCallBack<ArrayModel<StyleHolder>>(getActivity()) {
            @Override
            public void success(ArrayModel<StyleHolder> data) {
                roles = data.getData();
                binding.roleGroup.setLabels(roles, new LabelsView.LabelTextProvider<StyleHolder>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, StyleHolder data) {
                        return data.getName();
                    }
                });
            }
        });
    }


    /**
     * Maps each selected position to the id of the role at that index, keeping selection order.
     * For example, positions [2, 0] over roles with ids [7, 9, 4] give [4, 7]. Empty or null input
     * on either side yields an empty array.
     */
    private Integer[] toIntArr(List<Integer> roleSets, List<StyleHolder> roles) {
        if (roleSets == null || roleSets.size() == 0) {
            return new Integer[0];
        }
        if(roles==null||roles.size()==0){
            return new Integer[0];
        }
        Integer[] relist = new Integer[roleSets.size()];
        for (int i = 0; i < roleSets.size(); i++) {
            StyleHolder holder = roles.get(roleSets.get(i));
            relist[i] = holder.getId();
        }
        return relist;
    }

    /**
     * Attaches an empty argument bundle; the roles are fetched in initData2 instead.
     */
    public static MusicRoleChooseFragment newInstance() {

        Bundle args = new Bundle();

        MusicRoleChooseFragment fragment = new MusicRoleChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
