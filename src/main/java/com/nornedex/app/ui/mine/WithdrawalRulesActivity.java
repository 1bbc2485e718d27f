/*
 * Shows the withdrawal-rules screen, whose content comes entirely from its layout, and closes it
 * when the title bar reports action code 2.
 */
package com.nornedex.app.ui.mine;

import android.view.View;

import com.nornedex.app.databinding.ActivityWithdrawalRulesBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WithdrawalRulesActivity extends BaseActivity<ActivityWithdrawalRulesBinding> {


    @Override
    protected void initViews() {
        super.initViews();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                // Other title-bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

    }

    @Override
    protected ActivityWithdrawalRulesBinding createBinding() {
        return ActivityWithdrawalRulesBinding.inflate(getLayoutInflater());
    }
}
