/*
 * Shows the order number, deposit and a payment deadline for an existing order. The user picks one
 * of two payment methods, and the order number is handed to PayManager for that method. Callers
 * launch the screen through start, which packs the three extras that initViews reads back. Without
 * an order number the screen closes at once. The chosen method is held in payType: the two method
 * layouts set it and the pay button reads it.
 */
package com.nornedex.app.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nornedex.app.R;
import com.nornedex.app.bean.OrderInfo;
import com.nornedex.app.databinding.ActivityPayBinding;
import com.nornedex.app.pay.order.PayManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayActivity extends BaseActivity<ActivityPayBinding> {

    public static final String EXTRA_ORDER_NO = "order_no";
    public static final String EXTRA_CREATE_TIME = "create_time";
    public static final String EXTRA_DEPOSIT = "deposit";

    /**
     * Packs the order number, deposit and creation time under the EXTRA_ keys that initViews
     * reads; createTime is parsed later as "yyyy-MM-dd HH:mm" text.
     */
    public static void start(Context context, String orderNo, double deposit,String createTime)
    {
        Intent intent=new Intent(context,PayActivity.class);
        intent.putExtra(EXTRA_ORDER_NO,orderNo);
        intent.putExtra(EXTRA_DEPOSIT,deposit);
        intent.putExtra(EXTRA_CREATE_TIME,createTime);
        context.startActivity(intent);
    }

    private static final int PAY_TYPE_WX = 1;
    private static final int PAY_TYPE_ALI = 2;
    private String orderNo;
    private String createTime;
    /**
     * 0 means no method has been chosen yet, so the pay button only shows a toast asking for a
     * payment method until a method layout is tapped.
     */
    private int payType = 0;
    private double deposit;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra(EXTRA_ORDER_NO);
        createTime = intent.getStringExtra(EXTRA_CREATE_TIME);
        // A missing deposit extra reads as 0.
        deposit = intent.getDoubleExtra(EXTRA_DEPOSIT,0);
        // The return skips super.initViews and every binding access, so none of the setup below
        // runs for an empty or missing order number.
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            return;
        }
        super.initViews();
        binding.tvOrderNo.setText(orderNo);
        binding.tvMoney.setText(String.valueOf(deposit));

        // Starts as the current time and stays so when createTime is empty or fails to parse; only
        // a successful parse replaces it.
        long trangeTime=System.currentTimeMillis();

        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(createTime))
        {
            try {
                Date date=simpleDateFormat.parse(createTime);
                if (date!=null)
                {
                    trangeTime=date.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The deadline is the creation time plus 1,800,000 ms (30 minutes). A parsed time of 10:15
        // displays as 10:45, while 23:50 rolls into the next day.
        long createMS = trangeTime + 30 * 60 * 1000;
        Date date = new Date(createMS);
        binding.tvTime.setText(simpleDateFormat.format(date));

        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 closes the screen; any other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        binding.layoutWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the tapped layout a themePrimary stroke and resets the other to
                // main_background, so only one method looks selected at a time.
                binding.layoutAliPay.setStrokeColor(getResources().getColor(R.color.main_background));
                binding.layoutWxPay.setStrokeColor(getResources().getColor(R.color.themePrimary));
                payType = PAY_TYPE_WX;
            }
        });
        binding.layoutAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutAliPay.setStrokeColor(getResources().getColor(R.color.themePrimary));
                binding.layoutWxPay.setStrokeColor(getResources().getColor(R.color.main_background));
                payType = PAY_TYPE_ALI;
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (payType) {
                    case PAY_TYPE_WX:
                        payByWx();
                        break;
                    case PAY_TYPE_ALI:
                        payByAli();
                        break;
                    default:
                        ToastUtil.showToastOnMain("请选择支付方式");
                }
            }
        });
    }

    /**
     * The OrderInfo gets only the order number; the deposit shown on screen is not set on it.
     */
    private void payByAli() {
        OrderInfo orderInfo=new OrderInfo();
        orderInfo.setOrderNo(orderNo);
        PayManager.getInstance(this).payWithAlipay(orderInfo);
    }

    private void payByWx() {
        OrderInfo orderInfo=new OrderInfo();
        orderInfo.setOrderNo(orderNo);
        PayManager.getInstance(this).payWithWxpay(orderInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            String callbackState = requestCode + " " + resultCode;
            // Shows a toast when the returned Intent is null; the result is passed on to the base
            // class in every case.
            if (data == null) {
                Toast.makeText(this,"返回为NULL",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected ActivityPayBinding createBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }
}
