/*
 * Shows the withdrawal rules screen, whose only behaviour is closing when the title bar's left
 * button is tapped.
 */
package com.nornedex.app.ui.pay;

import android.view.View;

import com.nornedex.app.databinding.ActivityWithdrawalRulesBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WithdrawalRulesActivity extends BaseActivity<ActivityWithdrawalRulesBinding> {

    @Override
    protected ActivityWithdrawalRulesBinding createBinding() {
        return ActivityWithdrawalRulesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Runs the base setup before the title bar listener is attached.
        super.initViews();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

    }
}
