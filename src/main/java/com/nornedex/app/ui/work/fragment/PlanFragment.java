/*
 * Lets the user pick plans and optionally enter a phone number during registration. initViews
 * requests the same role and style data as the basic files step, takes the style entry at index 4
 * and shows its children as selectable labels, and shows the host's avatar and rank tag. submit
 * copies the chosen label ids and the phone text into the hosting UserRegistrationActivity, and
 * onDestroy cancels the request.
 */
package com.nornedex.app.ui.work.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Label;
import com.nornedex.app.bean.StyleAndRoleHolder;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.databinding.FragmentPlanBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class PlanFragment extends BaseFragment<FragmentPlanBinding> {

    private Call<ObjectModel<StyleAndRoleHolder>> call;

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    @Override
    protected FragmentPlanBinding createBinding(ViewGroup container) {
        return FragmentPlanBinding.inflate(getLayoutInflater());
    }

    private Context context;

    @Override
    protected void initViews() {
        super.initViews();
        context = getActivity();
        ApiManager.getObject(call = apiService.roleAndStyleGet(), new RequestCallBack<ObjectModel<StyleAndRoleHolder>>() {
            @Override
            public void success(ObjectModel<StyleAndRoleHolder> response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                List<StyleHolder> list = response.getData().getStyles();
                // Needs at least five styles, since index 4 is read; with four or fewer, or a null
                // list, the group stays empty.
                if (list != null && list.size() > 4) {
                    StyleHolder styleHolder = list.get(4);
                    // binding is checked here because the response can arrive after the view is
                    // destroyed.
                    if (styleHolder != null && binding != null) {
                        binding.roleGroup.setLabels(styleHolder.getChildren(), (view, i, label) -> label.getName());

                    }


                }
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
        // The host must be a UserRegistrationActivity; the avatar and rank tag come from values it
        // already holds.
        ImageLoader.loadAvatar(getActivity(), binding.imgHead, ((UserRegistrationActivity) context).getHead());
        binding.tvTag.setText(((UserRegistrationActivity) context).getRankTag());

    }

    private Integer[] plans;

    /**
     * Returns false with a toast when no plan is selected. Otherwise stores the selected ids in
     * selection order; an empty phone field stores a null phone, and any other text is stored as
     * typed. For example, three selected plans and an empty field give plans of length 3 and phone
     * null.
     */
    public boolean submit() {
        if (binding.roleGroup.getSelectLabelDatas().size() == 0) {
            ToastUtils.show("至少选择一个计划");
            return false;
        }

        if (binding.edPhone.getText().toString().equals("")) {
            plans = new Integer[binding.roleGroup.getSelectLabelDatas().size()];
            for (int i = 0; i < plans.length; i++) {
                plans[i] = ((Label) binding.roleGroup.getSelectLabelDatas().get(i)).getId();
            }
            ((UserRegistrationActivity) context).setPlan(plans);
            ((UserRegistrationActivity) context).setPhone(null);
            return true;
        }


        plans = new Integer[binding.roleGroup.getSelectLabelDatas().size()];
        for (int i = 0; i < plans.length; i++) {
            plans[i] = ((Label) binding.roleGroup.getSelectLabelDatas().get(i)).getId();
        }
        ((UserRegistrationActivity) context).setPlan(plans);
        ((UserRegistrationActivity) context).setPhone(binding.edPhone.getText().toString());

        return true;
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }
}
