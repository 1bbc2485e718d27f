/*
 * Builds an archive screen with a horizontally scrolling payment-choice list and a role label
 * group. initViews does all the setup: it attaches an empty PaymentSelectAdapter and gives the
 * label group four labels with one selection at index 0.
 */
package com.nornedex.app.ui.archives;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.databinding.ActivityNewCuteArchivesBinding;
import com.nornedex.app.ui.adapter.PaymentSelectAdapter;
import com.nornedex.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NewCuteArchivesActivity extends BaseActivity<ActivityNewCuteArchivesBinding> {

    @Override
    protected ActivityNewCuteArchivesBinding createBinding() {
        return ActivityNewCuteArchivesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewCuteArchivesActivity.this);
        // Horizontal orientation makes the payment items scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rePaymentList.setLayoutManager(linearLayoutManager);  //管理器
        // The adapter is created without data, and nothing in this screen fills it.
        PaymentSelectAdapter paymentSelectAdapter = new PaymentSelectAdapter();
        binding.rePaymentList.setAdapter(paymentSelectAdapter);
        List<String> labels = new ArrayList<>();
        labels.add("初发芙蓉:");
        labels.add("师从名门");
        labels.add("孑然一身");
        labels.add("ssdf");
        binding.roleGroup.setLabels(labels);
        // A one-element array holding index 0, set after setLabels so it refers to the first of
        // the four labels just supplied.
        int[] selects = new int[1];
        selects[0] = 0;
        binding.roleGroup.setSelects(selects);
    }



    /**
     * Returns the Activity itself for callers that ask through getActivity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
