/*
 * Hosts either the feedback form or the report form in one container, chosen from the intent. The
 * static starters put the type and, for reports, the target id and type into the intent. initViews
 * reads them, adds FeedbackFragment or ReportFragment only when the container is empty, and sets
 * the title and background to match.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityFeedbackBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.base.BaseFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Type codes carried in EXTRA_TYPE; any value other than TYPE_FEEDBACK is handled as a report.
     */
    public static final int TYPE_FEEDBACK = 0x01; // 意见反馈
    public static final int TYPE_REPORT = 0x02; // 举报
    /**
     * Intent extra keys shared by the starters and initViews.
     */
    public static final String EXTRA_TYPE = "type_extra";
    public static final String EXTRA_TARGET_TYPE = "target_type";
    public static final String EXTRA_TARGET_ID = "target_id";

    /**
     * Defaults to report, the same fallback initViews uses when the intent has no type.
     */
    private int feedbackType = TYPE_REPORT;
    private int targetId;
    private int targetType;

    public static void startFeedback(Context context, int type) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    public static void startReport(Context context, int type, int targetId, int targetType) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_TARGET_TYPE, targetType);
        context.startActivity(intent);
    }

    /** Report of an item shown with its author's avatar and name and its text: opens the report form for the target. */
    public static void from(Context context, String headImgUrl, String nickName, String content, int targetId, int targetType) {
        startReport(context, TYPE_REPORT, targetId, targetType);
    }

    /**
     * Adds rather than replaces the form fragment; commitAllowingStateLoss lets the transaction go
     * through even after state has been saved.
     */
    private void addFragment() {

        BaseFragment fragment;
        if (feedbackType == TYPE_FEEDBACK) {
            fragment = FeedbackFragment.newInstance();
        } else {
            fragment = ReportFragment.newInstance(targetId, targetType);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(binding.layoutContainer.getId(), fragment);
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected ActivityFeedbackBinding createBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        Intent intent = getIntent();
        feedbackType = intent.getIntExtra(EXTRA_TYPE, TYPE_REPORT);
        // Missing target extras default to 0, as after startFeedback, which sets only the type.
        targetType = intent.getIntExtra(EXTRA_TARGET_TYPE, 0);
        targetId = intent.getIntExtra(EXTRA_TARGET_ID, 0);

        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(binding.layoutContainer.getId()) == null) {
            addFragment();
        }

        binding.titleBar.getCenterTextView().setText(getString(feedbackType == TYPE_FEEDBACK ? R.string.feedback : R.string.report));
        // White behind the feedback form, window_background behind the report form.
        binding.rootContent.setBackgroundColor(getResources().getColor(feedbackType == TYPE_FEEDBACK ? R.color.white : R.color.window_background));

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View titleBar, int action, String extra) {
                // Only action code 2 is handled, and it acts like the system back press.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
