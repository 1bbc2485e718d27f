/*
 * Report form that loads report categories into a list, lets the user pick one and add text, then
 * posts a report for the target id and type passed in the arguments. A successful post closes the
 * host activity. Both requests are kept in fields so onDestroy can cancel any that are still
 * running.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.FeedBackBean;
import com.nornedex.app.databinding.FragmentReportBinding;
import com.nornedex.app.ui.adapter.FeedbackAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.ToastUtil;

import retrofit2.Call;

public class ReportFragment extends BaseFragment<FragmentReportBinding> {
    private FeedbackAdapter adapter;
    private int targetId;
    private int targetType;
    private Call<BaseModel> reportCall;
    private Call<ArrayModel<FeedBackBean>> optionCall;


    /**
     * These argument keys must match the ones read in initViews; a missing key later reads as 0.
     */
    public static ReportFragment newInstance(int targetId, int targetType) {
        ReportFragment reportFragment = new ReportFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("target_id", targetId);
        bundle.putInt("target_type", targetType);
        reportFragment.setArguments(bundle);

        return reportFragment;
    }

    @Override
    protected FragmentReportBinding createBinding(ViewGroup container) {
        return FragmentReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // Cancels whichever request is still in flight when the fragment is destroyed, then drops
        // the reference.
        if (optionCall != null) {
            optionCall.cancel();
            optionCall = null;
        }
        if (reportCall != null) {
            reportCall.cancel();
            reportCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments both fields keep their default 0, and a report would be sent for
            // target 0.
            targetType = bundle.getInt("target_type", 0);
            targetId = bundle.getInt("target_id", 0);
        }

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Shows the length over a fixed 50; for example, twelve characters display as
                    // 12/50. This counter does not cut the text off.
                    binding.tvContentCount.setText(String.format("%s/50", s.length()));
                }
            }
        });
    }

    private void submitReport() {
        // adapter stays null until categories load, so tapping submit earlier, or after an empty
        // list, shows the choose-category toast.
        if (adapter == null || adapter.getSelectedFeedback() == null) {
            ToastUtil.showToastOnMain("请选择举报类别");
            return;
        }

        FeedBackBean feedBackBean = new FeedBackBean();
        feedBackBean.setType(2);
        feedBackBean.setOptionId(adapter.getSelectedFeedback().getId());
        // Content is trimmed and may be empty; only the category is required.
        feedBackBean.setContent(binding.etContent.getEditableText().toString().trim());
        feedBackBean.setTargetId(targetId);
        feedBackBean.setTargetType(targetType);

        reportCall = apiService.reportCreate(feedBackBean);
        ApiManager.post(reportCall,
                new LoadingRequestCallBack<BaseModel>(activity) {
                    @Override
                    public void success(BaseModel model) {
                        ToastUtil.showToastOnMain("举报成功");
                        // Finishes the host activity, not just this fragment.
                        activity.finish();
                    }
                });
    }

    @Override
    protected void initData2() {
        super.initData2();

        optionCall = apiService.reportOption();
        ApiManager.getArray(optionCall,
                new LoadingRequestCallBack<ArrayModel<FeedBackBean>>(activity) {
                    @Override
                    public void success(ArrayModel<FeedBackBean> model) {
                        // binding can be null if the view is gone by now. An empty list installs
                        // no adapter, so submit stays blocked.
                        if (binding != null && !model.isEmpty()) {
                            binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
                            adapter = new FeedbackAdapter(model.getData());
                            binding.recycler.setAdapter(adapter);
                        }
                    }
                });
    }
}
