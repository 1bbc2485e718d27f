/*
 * Lets the user pick roles and styles during registration. initData2 requests the role and style
 * lists and fills two label groups with their names. It also shows the avatar and rank tag already
 * held by the hosting UserRegistrationActivity. The host calls getStyle to check the selections
 * and copy the chosen ids back into that activity, and the pending request is kept so onDestroy
 * can cancel it.
 */
package com.nornedex.app.ui.work.fragment;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Label;
import com.nornedex.app.bean.StyleAndRoleHolder;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.databinding.FragmentBasicFilesBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.google.gson.Gson;

import retrofit2.Call;

public class BasicFilesFragment extends BaseFragment<FragmentBasicFilesBinding> {
    /**
     * Held only so onDestroy can cancel the request if the fragment goes away before it completes.
     */
    private Call<ObjectModel<StyleAndRoleHolder>> roleCall;

    public static BasicFilesFragment newInstance() {
        return new BasicFilesFragment();
    }

    @Override
    protected FragmentBasicFilesBinding createBinding(ViewGroup container) {
        return FragmentBasicFilesBinding.inflate(getLayoutInflater());
    }

    private Context context;

    @Override
    protected void initData2() {
        super.initData2();
        context = getActivity();
        ApiManager.getObject(roleCall = apiService.roleAndStyleGet(), new RequestCallBack<ObjectModel<StyleAndRoleHolder>>() {
            @Override
            public void success(ObjectModel<StyleAndRoleHolder> response) {
                // The response may arrive after the view is gone, when binding is null; touching
                // it then would fail.
                if (binding == null) return;
                if (response == null || response.getData() == null) {
                    return;
                }

                Log.d("dd", "success: " + new Gson().toJson(response));
                // Each group shows items by name; roleGroup holds Label items and roleGroup2 holds
                // StyleHolder items, which getStyle later casts back.
                binding.roleGroup.setLabels(response.getData().getRoles(), (view, i, label) -> label.getName());
                binding.roleGroup2.setLabels(response.getData().getStyles(), (view, i, styleHolder) -> styleHolder.getName());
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
        // Avatar and rank tag are filled only when the host is a UserRegistrationActivity.
        if (context instanceof UserRegistrationActivity) {
            ImageLoader.loadAvatar(context, binding.imgHead, ((UserRegistrationActivity) context).getHead());
            binding.tvTag.setText(((UserRegistrationActivity) context).getRankTag());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    private Integer[] roles;
    private Integer[] styles;

    /**
     * Returns false with a toast if either group has no selection; otherwise builds one id array
     * per group in selection order and hands both to the host. For example, two roles and one
     * style selected give roles of length 2 and styles of length 1.
     */
    public boolean getStyle() {
        if (binding.roleGroup.getSelectLabelDatas().size() == 0) {
            ToastUtils.show("请至少选择一个角色");
            return false;
        }

        if (binding.roleGroup2.getSelectLabelDatas().size() == 0) {
            ToastUtils.show("请至少选择一个曲风");
            return false;
        }

        roles = new Integer[binding.roleGroup.getSelectLabelDatas().size()];
        styles = new Integer[binding.roleGroup2.getSelectLabelDatas().size()];
        for (int i = 0; i < roles.length; i++) {
            roles[i] = ((Label) binding.roleGroup.getSelectLabelDatas().get(i)).getId();
        }
        for (int i = 0; i < styles.length; i++) {
            styles[i] = ((StyleHolder) binding.roleGroup2.getSelectLabelDatas().get(i)).getId();
        }
        ((UserRegistrationActivity) context).setStyles(styles);
        ((UserRegistrationActivity) context).setRoles(roles);

        return true;
    }

    @Override
    public void onDestroy() {
        if (roleCall != null) {
            roleCall.cancel();
            roleCall = null;
        }
        super.onDestroy();
    }
}
