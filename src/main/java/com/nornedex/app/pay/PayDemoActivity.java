/*
 * A test screen that starts payments from a typed amount. Each test method reads the amount field
 * and builds a PayRequest with a millisecond-based trade number. It then runs AliPayTask or
 * PrepayTask with that request. The two paths scale the amount differently: the Alipay path sends
 * the whole number as typed, and the other sends hundredths through multiplyToInt. amountInput is
 * assigned in onCreate, before either test method can use it.
 */
package com.nornedex.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.databinding.ActivityPayDemoBinding;
import com.nornedex.app.pay.prepay.AliPayTask;
import com.nornedex.app.pay.prepay.PrepayTask;
import com.nornedex.app.util.ToastUtil;


import java.math.BigDecimal;


public class PayDemoActivity extends AppCompatActivity {

    private EditText amountInput;

    /**
     * Multiplies two decimal strings exactly with BigDecimal, then intValue drops any fraction:
     * "9.999" × "100" gives 999.9, returned as 999. Non-numeric text throws NumberFormatException,
     * and a product beyond int range keeps only its low 32 bits.
     */
    public int multiplyToInt(String bigDecimal,String money)
    {
        BigDecimal b1=new BigDecimal(bigDecimal);
        BigDecimal b2=new BigDecimal(money);
        return b1.multiply(b2).intValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            String callbackState = requestCode + " " + resultCode;
            // Shows a toast when the returned Intent is null; the result is passed to the base
            // class either way.
            if (data == null) {
                Toast.makeText(this,"返回为NULL",Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPayDemoBinding binding=ActivityPayDemoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Looked up by id after setContentView, so the field points at the et_money view inside
        // the inflated binding layout.
        amountInput=findViewById(R.id.et_money);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void testAliPay(View view)
    {
        String money=amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(money))
        {
            ToastUtil.showToastOnMain("请输入金额");
            return;
        }

        // Input that is not a whole number, such as "1.5", fails parseInt and is refused.
        int amount=1;

        try {
            amount=Integer.parseInt(money);
        }catch (Exception e)
        {
            e.printStackTrace();
            ToastUtil.showToastOnMain("请输入金额");
            return;
        }

        PayRequest payRequest = new PayRequest();
        payRequest.setTitle("会员充值中心");
        // The trade number is the current time in milliseconds, so two requests built in the same
        // millisecond share it.
        payRequest.setOutTradeNo(System.currentTimeMillis() +"");
        payRequest.setAmount(amount);
        payRequest.setFormat("json");
        // Notifications for this request go to the alipay/notify path under ApiManager.baseUrl.
        payRequest.setNotifyUrl(ApiManager.baseUrl + "alipay/notify");
        payRequest.setEnabled(true);
        new AliPayTask(this).execute(payRequest);
    }

    public void testWxPay(View view) {

        String money=amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(money))
        {
            ToastUtil.showToastOnMain("请输入金额");
            return;
        }

        // Converts to hundredths: "9.99" → 999. Non-numeric input is refused.
        int amount;
        try {
            amount=multiplyToInt(money,"100");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToastOnMain("请输入金额");
            return;
        }
        PayRequest payRequest = new PayRequest();
        payRequest.setTitle("会员充值中心");
        payRequest.setOutTradeNo(System.currentTimeMillis() +"");
        payRequest.setAmount(amount);
        payRequest.setFormat("json");
        payRequest.setNotifyUrl("http://www.baidu.com");
        payRequest.setReturnUrl("");
        payRequest.setEnabled(true);
        new PrepayTask(this).execute(payRequest);
    }
}
