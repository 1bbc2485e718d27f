/*
 * Shows one order's number, amount and expiry time, and starts payment for it. initViews reads the
 * order number, deposit and creation time that startPayActivity puts in the intent. The two
 * payment layouts set payType and swap their highlight colours. The pay button then calls
 * startAliPay or startWXPay for the stored choice. Each of those builds a PayRequest with the same
 * title, order number, amount and format, but a different notify URL, and runs its task.
 */
package com.nornedex.app.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityPayBinding;
import com.nornedex.app.pay.PayRequest;
import com.nornedex.app.pay.prepay.AliPayTask;
import com.nornedex.app.pay.prepay.PrepayTask;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows an order's number, amount and expiry, and starts payment through PrepayTask or AliPayTask
 * for the chosen method.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    /**
     * The pay-type constants are 1 and 2. Neither equals payType's starting value of 0, so until a
     * layout is tapped the pay button goes to the switch's default branch.
     */
    private static final int WX_PAY = 0x01;
    private static final int ALI_PAY = 2;
    private int payType = 0;
    private String orderNo;
    private String createTime;
    /**
     * Read with a default of 0. It is shown as a plain integer and passed to PayRequest.setAmount
     * unchanged.
     */
    private int deposit;

    public static final String ORDER_NO = "order_no";
    public static final String CREATE_TIME = "create_time";
    public static final String DEPOSIT = "deposit";

    @Override
    protected ActivityPayBinding createBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra(ORDER_NO);
        createTime = intent.getStringExtra(CREATE_TIME);
        deposit = intent.getIntExtra(DEPOSIT, 0);
        // With no order number the screen closes before super.initViews, and none of its views are
        // set up.
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            return;
        }
        super.initViews();
        binding.tvOrderNo.setText(orderNo);
        binding.tvMoney.setText(String.valueOf(deposit));
        // Falls back to the current time when createTime is missing or cannot be parsed.
        long time = System.currentTimeMillis();
        // The same pattern is used to parse createTime and to show the expiry, so both are precise
        // to the minute. For example, a creation time ending 23:50 is shown as 00:20 of the next
        // day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(createTime)) {
            try {
                Date date = simpleDateFormat.parse(createTime);
                if (date != null) {
                    time = date.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //过期时间加半小时
        time += DateUtils.MINUTE_IN_MILLIS * 30;
        binding.tvTime.setText(simpleDateFormat.format(new Date(time)));
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    finish();
            }
        });

        // Tapping a layout gives it the themePrimary stroke and gives the other layout
        // main_background. This marks which method payType now holds.
        binding.layoutWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutAliPay.setStrokeColor(getResources().getColor(R.color.main_background));
                binding.layoutWxPay.setStrokeColor(getResources().getColor(R.color.themePrimary));
                payType = WX_PAY;
            }
        });

        binding.layoutAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutAliPay.setStrokeColor(getResources().getColor(R.color.themePrimary));
                binding.layoutWxPay.setStrokeColor(getResources().getColor(R.color.main_background));
                payType = ALI_PAY;
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the last tapped layout. If neither was tapped, a toast asks the
                // user to choose a payment method.
                switch (payType) {
                    case ALI_PAY:
                        startAliPay();
                        break;
                    case WX_PAY:
                        startWXPay();
                        break;
                    default:
                        ToastUtils.show("请选择支付方式");
                }
            }
        });
    }

    private void startWXPay() {
        PayRequest order = new PayRequest();
        order.setTitle("会员充值中心");
        order.setOutTradeNo(orderNo);
        order.setAmount(deposit);
        order.setFormat("json");
        order.setNotifyUrl("https://api.shop.example/wxpay/notify");
        // The task gets this activity and the filled request. The notify URL is the only field
        // that differs from the request in startAliPay.
        new PrepayTask(this).execute(order);
    }

    private void startAliPay() {
        PayRequest mOrder = new PayRequest();
        mOrder.setTitle("会员充值中心");
        mOrder.setOutTradeNo(orderNo);
        mOrder.setAmount(deposit);
        mOrder.setFormat("json");
        mOrder.setNotifyUrl("https://api.shop.example/alipay/notify");
        new AliPayTask(this).execute(mOrder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the request and result codes and shows a toast when no result intent came back. It
        // then passes the result on to super.
        try {
            Log.e("支付回调>>", requestCode + " " + resultCode);
            if (data == null) {
                Toast.makeText(this, "返回为NULL", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The extra keys match the ones initViews reads. An empty orderNo makes the started screen
     * close at once.
     */
    public static void startPayActivity(Context context, String orderNo, int deposit, String createTime) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        intent.putExtra(DEPOSIT, deposit);
        intent.putExtra(CREATE_TIME, createTime);
        context.startActivity(intent);
    }
}
