/*
 * Bottom sheet that shows a task's type and deposit, lets the user choose one of three payment
 * methods, and passes the task's order to PayManager for the chosen method. payType is the only
 * selection state: the three row handlers toggle it, refreshPayTypeViews repaints every row from
 * it, and the pay button reads it. The balance row is filled asynchronously by loadBalance, which
 * onCreate starts only after balanceText has been looked up.
 */
package com.nornedex.app.widget.popup;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.OrderInfo;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.pay.order.PayManager;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.ToastUtil;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class TaskCreatePayPopup extends BottomPopupView {

    /**
     * Supplies the type and deposit labels in onCreate and the OrderInfo read on each pay click.
     */
    private Task task;
    private int payType = 0;//1->alipay 2->wechat 3->balance
    private ImageView aliCheckedIcon;
    private ImageView wxCheckedIcon;
    private ImageView balanceCheckedIcon;
    private RoundTextView aliCheckBox;
    private RoundTextView wxCheckBox;
    private RoundTextView balanceCheckBox;
    private TextView balanceText;
    private Activity activity;

    public TaskCreatePayPopup(@NonNull Activity activity, Task task) {
        super(activity);
        this.activity = activity;
        this.task = task;
    }

    /**
     * Repaints all three method rows from payType alone. The matching row shows its check icon
     * with a red stroke and fill, and each other row hides its icon and gets the third text color
     * stroke on white. At most one row can look selected, and payType 0 clears all three.
     */
    private void refreshPayTypeViews() {
        aliCheckedIcon.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
        aliCheckBox.setStrokeColor(getContext().getResources().getColor(payType == 1 ? R.color.background_red : R.color.textColorThird));
        aliCheckBox.setBackgroundColor(getContext().getResources().getColor(payType == 1 ? R.color.background_red : R.color.white));
        wxCheckedIcon.setVisibility(payType == 2 ? View.VISIBLE : View.GONE);
        wxCheckBox.setStrokeColor(getContext().getResources().getColor(payType == 2 ? R.color.background_red : R.color.textColorThird));
        wxCheckBox.setBackgroundColor(getContext().getResources().getColor(payType == 2 ? R.color.background_red : R.color.white));
        balanceCheckedIcon.setVisibility(payType == 3 ? View.VISIBLE : View.GONE);
        balanceCheckBox.setStrokeColor(getContext().getResources().getColor(payType == 3 ? R.color.background_red : R.color.textColorThird));
        balanceCheckBox.setBackgroundColor(getContext().getResources().getColor(payType == 3 ? R.color.background_red : R.color.white));
    }

    /**
     * Each call builds a new instance, so payType starts at 0 and the balance is fetched again.
     * isDestroyOnDismiss(true) stops a dismissed popup from being reused, and the callback passes
     * show and dismiss events to the caller.
     */
    public static BasePopupView show(Activity activity, Task task, com.lxj.xpopup.interfaces.XPopupCallback listener) {
        return new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .setPopupCallback(listener)
                .asCustom(new TaskCreatePayPopup(activity, task))
                .show();
    }

    private void payByAlipay(OrderInfo data) {
        PayManager.getInstance(activity).payWithAlipay(data);
    }

    private void payByBalance(OrderInfo data) {
        PayManager.getInstance(activity).payWithBalance(data);
    }

    private void payByWechat(OrderInfo data) {
        PayManager.getInstance(activity).payWithWxpay(data);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView taskType = findViewById(R.id.tv_task_type);
        TextView taskQuality = findViewById(R.id.tv_task_quality);
        TextView taskMoney = findViewById(R.id.tv_task_money);

        FrameLayout aliPayLayout = findViewById(R.id.layout_ali_pay);
        aliCheckedIcon = findViewById(R.id.iv_ali_pay_checked);
        aliCheckBox = findViewById(R.id.tv_ali_pay_check);

        FrameLayout wechatPayLayout = findViewById(R.id.layout_wx_pay);
        wxCheckedIcon = findViewById(R.id.iv_wx_pay_checked);
        wxCheckBox = findViewById(R.id.tv_wx_pay_check);

        RoundButton payBtn = findViewById(R.id.btn_pay);

        FrameLayout balancePay = findViewById(R.id.layout_balance_pay);
        balanceCheckedIcon = findViewById(R.id.iv_balance_pay_checked);
        balanceCheckBox = findViewById(R.id.tv_balance_pay_check);
        balanceText = findViewById(R.id.tv_balance_pay);
        // The fetch result is written only to balanceText, so the lookup above must come first.
        loadBalance();//刷新余额

        taskType.setText(task.getTypeString());
        taskMoney.setText(String.valueOf(task.getDeposit()));

        aliPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected clears the choice back to 0. Clicking
                // any other row replaces the current method.
                if (payType == 1) payType = 0;
                else payType = 1;
                refreshPayTypeViews();
            }
        });

        wechatPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 2) payType = 0;
                else payType = 2;
                refreshPayTypeViews();
            }
        });

        balancePay.setOnClickListener(this::togglePayType);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns silently, with no toast, when there is nothing to pay: a null task or
                // order, an empty order number, or a fee that is null or exactly zero. The method
                // choice is checked only after these tests, so a missing order never triggers the
                // choose-method toast.
                if (task == null || task.getOrderInfo() == null) return;
                OrderInfo orderInfo = task.getOrderInfo();
                if (TextUtils.isEmpty(orderInfo.getOrderNo()) || orderInfo.getOrderFee() == null || orderInfo.getOrderFee().doubleValue() == 0) {
                    return;
                }
                // With payType 0 only a toast is shown. Values 1, 2 and 3 each hand the same
                // OrderInfo to the matching PayManager call.
                if (payType == 0) {
                    ToastUtil.showToastOnMain("请选择支付方式");
                } else if (payType == 1) {
                    payByAlipay(orderInfo);
                } else if (payType == 2) {
                    payByWechat(orderInfo);
                } else if (payType == 3) {
                    payByBalance(orderInfo);
                }
            }
        });
    }

    private void togglePayType(View v) {
        payType = (payType == 3) ? 0 : 3;
        refreshPayTypeViews();
    }

    private void loadBalance() {
        UserManager.getInstance().fetchUserInfo(new UserManager.UserInfoCallback() {
            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    return;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("余额支付");
                String balance;
                // An empty balance is shown as 0.00 instead of empty parentheses.
                if (TextUtils.isEmpty(user.getBalance())) {
                    balance = "    (账户余额0.00)";
                } else {
                    balance = "    (账户余额" + user.getBalance() + ")";
                }
                builder.append(balance);
                LogUtils.log("updateUserBalance", "balance : " + balance);
                // Both spans start at 4, the length of the leading label, so only the appended
                // balance part is greyed and shrunk. For a balance of 12.50 the suffix is 4
                // spaces, the opening parenthesis, the 4-character label, 12.50 and the closing
                // parenthesis, 15 characters in all, so the spans cover 4 to 19, the end of the
                // text.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorThird)), 4,
                        4 + balance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_12)), 4,
                        4 + balance.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                balanceText.setText(builder);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_create_pay;
    }
}
