/*
 * Shows one discussion subject: a header filled from the subjectDetail API and, below it, a
 * GroupDynamicFragment scoped to the subject. The subject id comes from the intent extra and is
 * set before super.initViews, so the fragment setup and the later loadSubject call both use it.
 * The request is kept in subjectCall and cancelled in onDestroy.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.databinding.ActivityGroupSubjectDetailBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import retrofit2.Call;

public class GroupSubjectDetailActivity extends BaseActivity<ActivityGroupSubjectDetailBinding>{
    public final static String EXTRA_SUBJECT_ID = "subject_extra";

    public static void start(Context context, int id){
        Intent intent = new Intent(context, GroupSubjectDetailActivity.class);
        intent.putExtra(EXTRA_SUBJECT_ID, id);
        context.startActivity(intent);
    }

    private int subjectId;

    @Override
    protected void initViews() {
        // Read before super.initViews, with a default of 0 when the extra is missing.
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0);
        super.initViews();

        // The container's fragment is cast to GroupDynamicFragment and given source 1 together
        // with the subject id.
        GroupDynamicFragment dynamicFragment = (GroupDynamicFragment) binding.fragmentContainer.getFragment();
        dynamicFragment.setSource(1, subjectId);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 2 is handled, and it goes back.
                if (action == 2){
                    onBackPressed();
                }
            }
        });
    }

    private Call<ObjectModel<GroupSubjectBean>> subjectCall;

    private void loadSubject(){
        subjectCall = apiService.subjectDetail(subjectId);
        // LoadingRequestCallBack is built with this activity.
        ApiManager.getObject(subjectCall, new LoadingRequestCallBack<ObjectModel<GroupSubjectBean>>(GroupSubjectDetailActivity.this) {
            @Override
            public void success(ObjectModel<GroupSubjectBean> groupSubjectBeanObjectModel) {
                // A null or empty response, or a binding that is already gone, shows the
                // missing-subject message and leaves the header unchanged.
                if (groupSubjectBeanObjectModel == null || groupSubjectBeanObjectModel.isEmpty() || binding == null){
                    ToastUtil.showToastOnMain(getResources().getString(R.string.without_current_subject));
                    return;
                }
                showSubject(groupSubjectBeanObjectModel.getData());
            }
        });
    }

    private void showSubject(GroupSubjectBean bean){
        if (bean == null)return;
        // The title gets a "# " prefix, so a title "Travel" shows as "# Travel".
        binding.subjectTitleText.setText(String.format("# %s", bean.getSubjectTitle()));
        binding.browseCountText.setText(String.format("%s", bean.getReleasesCount()));
        binding.dynamicCountText.setText(String.format("%s", bean.getReleasesCount()));
        binding.subjectDescText.setText(bean.getSubjectDesc());
        ImageLoader.loadImage(GroupSubjectDetailActivity.this, binding.headBgImage, bean.getSubjectImage());
    }

    @Override
    protected void initData() {
        super.initData();
        // The header request starts here.
        loadSubject();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending detail request so that success does not run after the activity is
        // destroyed.
        if (subjectCall != null){
            subjectCall.cancel();
            subjectCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected ActivityGroupSubjectDetailBinding createBinding() {
        return ActivityGroupSubjectDetailBinding.inflate(getLayoutInflater());
    }
}
