/*
 * Shows the outcome of a payment from three extras packed by start. Status 1 renders the success
 * title, text and icon; any other value renders the failure ones. The completion button uses the
 * same status plus the from extra to pick the next screen. On success with from 0 it opens
 * MyTaskActivity and closes; in every other case it behaves like Back.
 */
package com.nornedex.app.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityPayResultBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MyTaskActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PayResultActivity extends BaseActivity<ActivityPayResultBinding> {

    /**
     * payMoney is displayed exactly as given, so the caller is responsible for formatting the
     * amount text.
     */
    public static void start(Context context, int payStatus, String payMoney,int from) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("payStatus", payStatus);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private int payStatus;
    private String payMoney = "";
    private int from = 0;
    @Override
    protected void initViews() {
        super.initViews();

        from = getIntent().getIntExtra("from",0);
        // A missing status defaults to 2, which falls into the failure branch because only 1
        // counts as success.
        payStatus = getIntent().getIntExtra("payStatus",2);
        payMoney = getIntent().getStringExtra("payMoney");

        if (payStatus == 1)
        {
            binding.titleBar.getCenterTextView().setText("支付成功");
            binding.btnComplete.setText("完成");
            binding.tvStatusTxt.setText("支付成功");
            binding.ivStatusBg.setImageResource(R.drawable.ic_option_success_blue);
        } else {
            binding.titleBar.getCenterTextView().setText("支付失败");
            binding.btnComplete.setText("重新支付");
            binding.tvStatusTxt.setText("支付失败");
            binding.ivStatusBg.setImageResource(R.drawable.ic_option_failure_red);
        }

        binding.tvMoney.setText(payMoney);


        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 2 acts as Back; any other action does nothing.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });

        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payStatus == 1)
                {
                    // Calling finish after starting MyTaskActivity removes this screen from the
                    // back stack, so Back from the task list does not return here.
                    if (from == 0)
                    {
                        MyTaskActivity.start(getActivity());
                        finish();
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }

            }
        });
    }

    @Override
    protected ActivityPayResultBinding createBinding() {
        return ActivityPayResultBinding.inflate(getLayoutInflater());
    }
}
