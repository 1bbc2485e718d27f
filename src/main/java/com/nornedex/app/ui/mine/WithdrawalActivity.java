/*
 * Withdraws wallet balance to a WeChat or Alipay account. initViews starts two asynchronous
 * fetches, one for the current balance and one for the user profile. balance, user and bindList
 * are then shared by the withdraw button's checks, which run amount validation, identity
 * certification, account binding and payment-password checks in sequence. Only when all of them
 * pass does showPasswordDialog collect the payment password and post the withdrawal. A successful
 * response lowers the shown balance, posts an EmptyHolder event and closes the screen. payType,
 * chosen in the bottom popup, decides both the binding check and the method sent.
 */
package com.nornedex.app.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.BindBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.WithdrawBean;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.databinding.ActivityWithdrawalBinding;
import com.nornedex.app.event.EmptyHolder;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.BigDecimalUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.vcodeview.OnInputListener;
import com.nornedex.app.view.vcodeview.SplitEditTextView;
import com.torrilor.roundview.RoundLinearLayout;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;

public class WithdrawalActivity extends BaseActivity<ActivityWithdrawalBinding> {
    /**
     * Created at the start of initViews and executed further down; kept so onDestroy can cancel
     * it.
     */
    Call<ObjectModel<Double>> balanceCall;
    Call<BaseModel> withdrawCall;

    /**
     * Holds whichever popup was shown last, either the method picker or the password dialog;
     * callbacks dismiss through this field.
     */
    DropDownPopup dialog;
    private User user;
    private List<BindBean> bindList;
    /**
     * Stays 0 until the balance response arrives, so the withdraw button reports no balance before
     * then.
     */
    private double balance = 0;
    /**
     * 1 selects WeChat and 2 Alipay, matching the labels set in the picker; the default is Alipay.
     */
    private int payType = 2;

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        context.startActivity(intent);

    }

    /**
     * Linear scan of the user's bound accounts; returns false when no bind list has been loaded.
     * Example: binds with types 2 and 5 satisfy both methods.
     */
    public boolean hasBindType(int type) {
        if (bindList == null) {
            return false;
        }
        for (BindBean bindBean : bindList) {
            if (bindBean.getType() == type) {
                return true;
            }
        }
        return false;
    }

    public void showBankCardDialog() {
        // Builds a new bottom popup on each call; tapping a row sets payType, the method label and
        // the icon, then dismisses the popup.
        dialog = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.dialog_bank_card)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(0)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {

                    @Override
                    public void onShow(View contentView, int popupHeight) {
                        ImageView iv_check_Alipay = contentView.findViewById(R.id.iv_check_Alipay);
                        ImageView iv_check_wx = contentView.findViewById(R.id.iv_check_wx);
                        contentView.findViewById(R.id.re_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_check_wx.setVisibility(View.VISIBLE);
                                iv_check_Alipay.setVisibility(View.INVISIBLE);
                                payType = 1;
                                binding.cardText.setText("微信");
                                binding.cardImage.setImageResource(R.drawable.ic_wx_pay);
                                dialog.dismiss();

                            }
                        });

                        contentView.findViewById(R.id.re_alipay).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_check_wx.setVisibility(View.INVISIBLE);
                                iv_check_Alipay.setVisibility(View.VISIBLE);
                                payType = 2;
                                binding.cardText.setText("支付宝");
                                binding.cardImage.setImageResource(R.drawable.ic_ali_pay);
                                dialog.dismiss();

                            }
                        });

                    }
                })
                .setOffset(-1, -2)
                .create();
        dialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void initViews() {
        balanceCall = apiService.getBalanceMine();

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Fast repeated taps are dropped; action code 2 closes the screen.
                if (ClickUtils.isFastClick()) return;
                if (action == 2) {
                    finish();
                }
            }
        });

        binding.callPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone("400-000-0000");
            }
        });
        binding.selectCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                hideKeyboard();
                showBankCardDialog();
            }
        });
        // Places the cursor after any prefilled amount.
        binding.moneyEditText.setSelection(binding.moneyEditText.getText().toString().length());
        binding.allMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the whole balance as a Java double string, e.g. 12.5 becomes 12.5 and 0
                // becomes 0.0.
                binding.moneyEditText.setText("" + balance);
                binding.moneyEditText.setSelection(binding.moneyEditText.getText().toString().length());
            }
        });
        binding.withdrawalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure: no balance, empty or unparsable text, zero,
                // more than the balance, below 1, then the user-based checks.
                if (balance == 0) {
                    ToastUtil.showToastOnMain("您暂无余额可提现");
                    return;
                }
                if (binding.moneyEditText.getText().toString().equals("")) {
                    ToastUtil.showToastOnMain("请输入提现余额");
                    return;
                }
                try {
                    Double.parseDouble(binding.moneyEditText.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToastOnMain("请输入提现余额");
                    return;
                }
                if (Double.parseDouble(binding.moneyEditText.getText().toString()) == 0) {
                    ToastUtil.showToastOnMain("提现金额为0");
                    return;
                }
                if (Double.parseDouble(binding.moneyEditText.getText().toString()) > balance) {
                    ToastUtil.showToastOnMain("可提现余额不足");
                    return;
                }
                // The negated >= also rejects NaN, which parseDouble accepts and which slips past
                // the zero and balance checks. Negative amounts fail here too, e.g. -3 is not 0
                // and not above the balance, but it is below 1.
                if (!(Double.parseDouble(binding.moneyEditText.getText().toString()) >= 1)) {
                    ToastUtil.showToastOnMain("余额提现最少为1元");
                    return;
                }
                // The profile is needed for the remaining checks; if it has not arrived, the fetch
                // is retried and the user must tap again.
                if (user == null) {

                    loadUser();

                    return;
                }
                // BigDecimalUtils sums the earlier certified amount and this request; above 5, ID
                // certification is required, e.g. 3 + 2.5 = 5.5 blocks an uncertified user while 3
                // + 2 = 5 passes.
                if (BigDecimalUtils.addStrings(user.getWithdrawalCertify(), binding.moneyEditText.getText().toString()) > 5 && !user.isIDCardCertified()) {
                    // Not cancelable, so the user must pick a button; both buttons close this
                    // screen, and the first also opens identity verification.
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "未进行身份认证，不能使用此功能", "去认证", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    Intent intent = new Intent(getActivity(), IdentityAuthenticationActivity.class);
                                    startActivity(intent);
                                    finish();
                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            finish();
                            return false;
                        }
                    }).setCancelable(false);

                    return;
                }

                // bind type 2 is the WeChat account, 5 the Alipay account
                if (payType == 1 && !hasBindType(2)) {
                    // Same pattern for a missing account binding: the first button opens
                    // MyMessageActivity, and either button finishes.
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "请先绑定微信帐号", "我已知晓", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                                    startActivity(intent);
                                    finish();
                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            finish();
                            return false;
                        }
                    }).setCancelable(false);

                    return;
                }
                // Alipay payouts need bind type 5.
                if (payType == 2 && !hasBindType(5)) {
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "请先绑定支付宝帐号", "我已知晓", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                                    startActivity(intent);
                                    finish();

                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            finish();
                            return false;
                        }
                    }).setCancelable(false);

                    return;
                }
                // Without a payment password, the first button opens SetPaySecretActivity.
                if (!user.isPayPasswordSet()) {
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "你未设置设置提现密码", "去设置", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    Intent intent = new Intent(getActivity(), SetPaySecretActivity.class);
                                    startActivity(intent);
                                    finish();
                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            finish();
                            return false;
                        }
                    }).setCancelable(false);

                    return;
                }

                // All checks passed; the password popup sends the request.
                showPasswordDialog();
            }
        });
        // Replaces the ? placeholder in the label with the value and stores it as the number every
        // amount check compares against.
        ApiManager.post(balanceCall, new NormalRequestCallBack<ObjectModel<Double>>() {
            @Override
            public void success(ObjectModel<Double> result) {
                if (result != null && result.getData() != null) {
                    binding.moneyText.setText("当前可用余额?元，".replace("?", "" + String.valueOf(result.getData())));

                    balance = result.getData().doubleValue();
                }


            }
        });
        binding.tipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WithdrawalRulesActivity.class);
                startActivity(intent);
            }
        });

        // Starts the profile fetch that fills user and bindList.
        loadUser();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending calls so their callbacks do not update views after destruction.
        if (balanceCall != null) {
            balanceCall.cancel();
            balanceCall = null;
        }
        if (withdrawCall != null) {
            withdrawCall.cancel();
            withdrawCall = null;
        }

        super.onDestroy();
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    public void showPasswordDialog() {
        // Replaces the dialog field with a centred password popup; tapping its background
        // dismisses it.
        dialog = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.dialog_input_password)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(0)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {

                    @Override
                    public void onShow(View contentView, int popupHeight) {
                        TextView amountText = contentView.findViewById(R.id.tv_money);
                        TextView methodText = contentView.findViewById(R.id.tv_method);
                        RoundLinearLayout bgLayout = contentView.findViewById(R.id.rl_bg);
                        if (payType == 1) {
                            methodText.setText("微信");
                        } else if (payType == 2) {
                            methodText.setText("支付宝");
                        }
                        // Shows the entered amount reparsed as a double, e.g. 5 displays as 5.0;
                        // the success handler later parses this same text to deduct from balance.
                        amountText.setText("" + Double.parseDouble(binding.moneyEditText.getText().toString()));
                        bgLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        SplitEditTextView splitEdit1 = contentView.findViewById(R.id.splitEdit1);
                        splitEdit1.setOnInputListener(new OnInputListener() {

                            @Override
                            public void onInputComplete(String code) {
                                // Guards against completion firing twice in quick succession,
                                // which would post two withdrawals.
                                if (ClickUtils.isFastClick()) return;

                                // The amount is read again from the edit text, which the earlier
                                // checks validated.
                                WithdrawBean bean = new WithdrawBean();
                                bean.setAmount(Double.parseDouble(binding.moneyEditText.getText().toString()));
                                bean.setPayType(payType);
                                bean.setPayPassword(code);
                                withdrawCall = apiService.balanceWithdraw(bean);
                                ApiManager.post(withdrawCall, new LoadingRequestCallBack<BaseModel>(WithdrawalActivity.this) {
                                    @Override
                                    public void success(BaseModel result) {

                                        ToastUtil.showToastOnMain(result.getMessage());
                                        // Only code 0 counts as success; otherwise the message
                                        // toast is the only feedback and the popup stays open.
                                        if (result.getCode().equals("0")) {
                                            // Example: a balance of 20 and amount text 5.0 leave
                                            // 15.0 shown.
                                            balance = balance - Double.parseDouble(amountText.getText().toString());
                                            binding.moneyText.setText("当前可用余额?元，".replace("?", balance + ""));

                                            dialog.dismiss();

                                            // Posts an EmptyHolder on the default EventBus after a
                                            // successful withdrawal, then closes this screen.
                                            EventBus.getDefault().post(new EmptyHolder());
                                            finish();
                                        }


                                    }
                                });
                            }
                        });
                    }
                })
                .setOffset(-1, -1)
                .create();
        // ADJUST_RESIZE lets the keyboard resize the window instead of covering the password
        // field.
        dialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    public void loadUser() {
        // Results come back through UserManager; a null user leaves the earlier state unchanged.
        UserManager.getInstance().fetchUserInfo(new UserManager.UserInfoCallback() {
            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    return;

                }
                WithdrawalActivity.this.user = user;
                // bindList mirrors the user's binds for hasBindType.
                bindList = user.getBinds();


            }

            @Override
            public void onError(String msg) {
                // Errors are only toasted; user stays null, so the next withdraw tap retries the
                // fetch.
                ToastUtil.showToastOnMain(msg);
            }
        });
    }

    @Override
    protected ActivityWithdrawalBinding createBinding() {
        return ActivityWithdrawalBinding.inflate(getLayoutInflater());
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then there is nothing
        // to hide.
        View localView = getWindow().peekDecorView();
        if (localView != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    public Activity getActivity() {
        return this;

    }
}
