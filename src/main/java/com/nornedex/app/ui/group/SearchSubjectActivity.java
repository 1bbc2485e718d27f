/*
 * Lets the user search topics by keyword and hand a chosen set back to the screen that opened it.
 * addSubjectBean starts it for a result with request code 8001. Pressing the keyboard action with
 * non-empty text fetches matching topics and shows them as selectable labels. Title-bar action 3
 * packs the selected labels into the launching intent under "Label" and finishes with
 * RESULT_ADD_SUBJECT. The tips view is hidden when a search starts and shown again when the result
 * is empty or the request fails.
 */
package com.nornedex.app.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.databinding.ActivitySeachSubjectBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.donkingliang.labels.LabelsView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SearchSubjectActivity extends BaseActivity<ActivitySeachSubjectBinding> {

    /**
     * Result code the caller checks in onActivityResult; its value 1 equals
     * Activity.RESULT_FIRST_USER.
     */
    public static final int RESULT_ADD_SUBJECT = 1;
    /**
     * Holds the most recent search request; each new search overwrites it.
     */
    private Call<ListModel<GroupSubjectBean>> callSubjectBeanList;
    private boolean current;

    @Override
    protected ActivitySeachSubjectBinding createBinding() {
        return ActivitySeachSubjectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titleBar.getCenterSearchEditText().setHint("请输入关键词");
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Drops taps that ClickUtils reports as too close to the previous one.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Action 2 closes the screen with no result set, while action 3 returns the
                // current selection.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    Log.d("TAG", "onClicked: ");
                    LabelsView roleGroup2 = binding.roleGroup2;
                    Intent intent = getIntent();
                    // Reuses getIntent() rather than a new Intent, so the result keeps the extras
                    // this screen was started with and adds the "Label" list.
                    // putParcelableArrayListExtra accepts only an ArrayList of Parcelable items,
                    // which is why the cast is there.
                    intent.putParcelableArrayListExtra("Label", (ArrayList<? extends Parcelable>) binding.roleGroup2.<GroupSubjectBean>getSelectLabelDatas());
                    setResult(RESULT_ADD_SUBJECT, intent);
                    finish();
                }
            }
        });
        binding.titleBar.getCenterSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Every path returns false, so the event is never marked consumed and the editor
                // may still run its default action.
                if (ClickUtils.isFastClick()) {
                    return false;
                }
                // Empty input sends no request and leaves the tips and labels as they are.
                if (view.getText().toString().length() == 0) {
                    return false;
                }
                binding.tips.setVisibility(View.GONE);
                getSubjectList(view.getText().toString());
                return false;
            }
        });

    }

    /**
     * 按关键词搜索话题
     */
    private void getSubjectList(String keywords) {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        // The call is stored in the field, through the assignment in the argument, before
        // ApiManager runs it.
        ApiManager.getList(callSubjectBeanList = apiService.getSubjectList(map), new RequestCallBack<ListModel<GroupSubjectBean>>() {
            @Override
            public void success(ListModel<GroupSubjectBean> subjectBeanListModel) {
                // A null data, null list or empty list shows the tips and skips setLabels, so
                // labels from an earlier search stay on screen.
                if (subjectBeanListModel.getData() == null ||
                        subjectBeanListModel.getData().getList() == null ||
                        subjectBeanListModel.getData().getList().size() == 0) {
                    binding.tips.setVisibility(View.VISIBLE);
                    return;
                }
                // Replaces the labels with the new list and uses each bean's subject title as its
                // label text.
                binding.roleGroup2.setLabels(subjectBeanListModel.getData().getList(), (label, position, subjectBean) -> {
                    return subjectBean.getSubjectTitle();
                });
            }

            @Override
            public void error(String errorInfo) {
                // A failed request only shows the tips; existing labels are kept.
                binding.tips.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 打开话题搜索页，选择结果通过 onActivityResult 返回
     */

    public static void addSubjectBean(Activity activity) {
        Intent intent = new Intent(activity, SearchSubjectActivity.class);
        // The caller's onActivityResult must match request code 8001 to receive the selection.
        activity.startActivityForResult(intent, 8001);
    }
}
