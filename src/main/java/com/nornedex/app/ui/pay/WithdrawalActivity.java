/*
 * Lets the user withdraw part of their balance to a linked payout account, after a chain of
 * checks. initViews wires the controls and starts two requests. The balance request fills
 * totalMoney and its label. getUserMessage checks identity certification, then the payment
 * password, then binding, and stores binds only once the first two pass. The withdraw button
 * checks binds, totalMoney and a fixed amount range, then determineWithDraw asks for the password
 * in a popup and submits it with currentPay, which selectCard can change; commonPopupWindow holds
 * whichever popup was created last.
 */
package com.nornedex.app.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.nornedex.app.databinding.ActivityWithdrawalBinding;
import com.nornedex.app.event.MineInfoRefreshEvent;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.IdentityAuthenticationActivity;
import com.nornedex.app.ui.mine.MyMessageActivity;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.utils.RefreshUtil;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.vcodeview.OnInputListener;
import com.nornedex.app.view.vcodeview.SplitEditTextView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class WithdrawalActivity extends BaseActivity<ActivityWithdrawalBinding> {

    /**
     * Balance from the server. It stays 0 until the balance request succeeds, so the withdraw
     * button reports insufficient balance until then, and it is reduced locally after a successful
     * withdrawal.
     */
    private double totalMoney = 0;
    Call<ObjectModel<Double>> objectModelCall;
    /**
     * Shared by the card picker and the password popup. Each new popup overwrites it, so every
     * dismiss call acts on the popup created last.
     */
    DropDownPopup commonPopupWindow;
    /**
     * Payout type sent with the withdrawal: selectCard sets 1 for the WeChat row and 2 for the
     * Alipay row. It starts at 2.
     */
    private int currentPay = 2;
    /**
     * Null until getUserMessage passes the certification and password checks. While it is null,
     * the withdraw button only shows a toast and isBind returns false.
     */
    private List<BindBean> binds;
    /**
     * Latest withdrawal request, replaced on each completed password entry.
     */
    Call<BaseModel> call;

    private Call<ObjectModel<User>> callMineInfo;

    @Override
    protected ActivityWithdrawalBinding createBinding() {
        return ActivityWithdrawalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The call is only created here; it is sent further down, once the listeners are attached.
        objectModelCall = apiService.getBalanceMine();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        binding.callPhoneText.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still places
            // the call.
            callPhone("400-555-0100");
        });
        binding.selectCardLayout.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Closes the keyboard first so it does not stay over the bottom popup.
            hideInput();
            selectCard();
        });

        binding.allMoneyText.setOnClickListener(v -> {
            // Fills in the whole balance as text, so a balance of 50 becomes "50.0", then moves
            // the cursor to the end.
            binding.moneyEditText.setText(totalMoney + "");
            binding.moneyEditText.setSelection(binding.moneyEditText.getText().toString().length());
        });
        // Puts the cursor after any text already in the field.
        binding.moneyEditText.setSelection(binding.moneyEditText.getText().toString().length());
        binding.withdrawalButton.setOnClickListener(v -> {
            if (binds == null) {
                ToastUtils.show("无绑定账号");
                return;
            }
            // totalMoney is 0 both before the balance arrives and when the balance really is
            // empty.
            if (totalMoney == 0) {
                ToastUtils.show("余额不足");
                return;
            }
            // Checks run in this order: empty text returns silently, then zero, then above
            // balance, then the 1 to 100 range with both ends inclusive. With a balance of 50,
            // entering 60 gets the balance message and 0.5 gets the range message. Text that does
            // not parse as a number, such as ".", gets a message.
            if (binding.moneyEditText.getText().toString().equals("")) {
                return;
            }
            try {
                Double.parseDouble(binding.moneyEditText.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入金额");
                return;
            }
            if (Double.parseDouble(binding.moneyEditText.getText().toString()) == 0) {
                ToastUtils.show("提现金额为0");
                return;
            }
            if (Double.parseDouble(binding.moneyEditText.getText().toString()) > totalMoney) {
                ToastUtils.show("输入金额超过余额");
                return;
            }
            // The empty branch means the amount is in range, so control falls through to the
            // password popup.
            if (Double.parseDouble(binding.moneyEditText.getText().toString()) >= 1 && Double.parseDouble(binding.moneyEditText.getText().toString()) <= 100) {

            } else {
                ToastUtils.show("提现金额必须在1至100元");
                return;
            }
            // Reached only with a parseable amount, which determineWithDraw and its submit step
            // parse again from the same field.
            determineWithDraw();
        });
        // On success, shows the balance in the label and stores it. A null body or null data
        // leaves both unchanged.
        ApiManager.post(objectModelCall, new NormalRequestCallBack<ObjectModel<Double>>(this) {
            @Override
            public void success(ObjectModel<Double> objectModel) {
                if (objectModel == null || objectModel.getData() == null) {
                    return;
                }

                binding.moneyText.setText("当前可用余额?元，".replace("?", objectModel.getData() + ""));
                totalMoney = objectModel.getData();
            }
        });

        binding.tipButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WithdrawalRulesActivity.class);
            startActivity(intent);
        });

        // Runs the account checks at once, alongside the balance request.
        getUserMessage();
    }

    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Fetches account info and gates the screen. Each failed check shows a non-cancelable dialog
     * whose buttons both finish this screen, and the confirm button first opens the page for that
     * step.
     */
    public void getUserMessage() {
        callMineInfo = apiService.mineInfo();
        ApiManager.getObject(callMineInfo, new NormalRequestCallBack<ObjectModel<User>>(this) {
            @Override
            public void success(ObjectModel<User> objectModel) {

                if (objectModel == null || objectModel.getData() == null) {
                    return;
                }

                User user = objectModel.getData();
                // Returning here leaves binds null, so withdrawal stays blocked by the no-account
                // toast and no dialog appears.
                if (user.getBinds() == null) {
                    return;
                }
                if (!user.isIDCardCertified()) {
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
                if (!user.isPayPasswordSet()) {
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "你未设置设置提现密码", "去设置", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    Intent intent = new Intent(getActivity(), SetPossWordActivity.class);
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
                // Stored before the binding check so that isBind can read it. If that check fails,
                // binds still holds the list.
                binds = user.getBinds();
                // The same type 5 decides whether selectCard shows the Alipay row.
                if (!isBind(5)) {
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "请先绑定微信或支付宝", "我已知晓", "取消")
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

                }
            }
        });
    }

    /**
     * Scans binds in order and returns true on the first entry of the given type. It returns false
     * when binds is null or nothing matches.
     */
    public boolean isBind(int type) {
        if (binds == null) {
            return false;
        }
        for (BindBean bind : binds) {
            if (bind.getType() == type) {
                return true;
            }
        }
        return false;

    }

    /**
     * Shows a full-width bottom sheet of payout rows. Picking a row sets currentPay, updates the
     * shown label and icon, then closes the sheet.
     */
    public void selectCard() {
        commonPopupWindow = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.dialog_bank_card)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)//在外部是否取消
                .setAnimationStyle(0)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int layoutResId) {
                        ImageView alipay = view.findViewById(R.id.iv_check_Alipay);
                        ImageView wx = view.findViewById(R.id.iv_check_wx);
                        // The WeChat row is hidden, and the Alipay row shows only when a type 5
                        // binding exists.
                        view.findViewById(R.id.re_wx).setVisibility(View.GONE);
                        view.findViewById(R.id.re_alipay).setVisibility(isBind(5) ? View.VISIBLE : View.GONE);
                        view.findViewById(R.id.re_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wx.setVisibility(View.VISIBLE);
                                alipay.setVisibility(View.INVISIBLE);
                                currentPay = 1;
                                binding.cardText.setText("微信");
                                binding.cardImage.setImageResource(R.drawable.ic_wx_pay);
                                commonPopupWindow.dismiss();
                            }
                        });
                        view.findViewById(R.id.re_alipay).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wx.setVisibility(View.INVISIBLE);
                                alipay.setVisibility(View.VISIBLE);
                                currentPay = 2;
                                binding.cardText.setText("支付宝");
                                binding.cardImage.setImageResource(R.drawable.icon_alipay);
                                commonPopupWindow.dismiss();
                            }
                        });


                    }
                }).setOffset(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Anchored to the decor view so the sheet appears at the bottom of the whole window.
        commonPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shows a full-screen password popup that summarises method and amount. Completing the code
     * sends the withdrawal request.
     */
    public void determineWithDraw() {
        commonPopupWindow = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.dialog_input_password)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)//在外部是否取消
                .setAnimationStyle(0)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int layoutResId) {
                        TextView money = view.findViewById(R.id.tv_money);
                        TextView method = view.findViewById(R.id.tv_method);
                        RoundLinearLayout rl_bg = view.findViewById(R.id.rl_bg);
                        // A currentPay other than 1 or 2 leaves the layout's own method text in
                        // place.
                        if (currentPay == 1) {
                            method.setText("微信");

                        } else if (currentPay == 2) {
                            method.setText("支付宝");
                        }
                        // Parsing and then concatenating normalises the text, so "5" shows as
                        // "5.0". The success handler later parses this shown text back.
                        money.setText(Double.parseDouble(binding.moneyEditText.getText().toString()) + "");
                        // Tapping the background closes the popup without sending anything.
                        rl_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonPopupWindow.dismiss();
                            }
                        });
                        SplitEditTextView splitEditTextView = view.findViewById(R.id.splitEdit1);

                        splitEditTextView.setOnInputListener(new OnInputListener() {
                            @Override
                            public void onInputComplete(String password) {
                                // Skips a completion that ClickUtils treats as a fast repeat, so
                                // the same entry does not send a second request.
                                if (ClickUtils.isFastClick()) {
                                    return;
                                }
                                WithdrawBean withdrawBean = new WithdrawBean();
                                withdrawBean.setAmount(Double.parseDouble(binding.moneyEditText.getText().toString()));
                                withdrawBean.setPayType(currentPay);
                                withdrawBean.setPayPassword(password);
                                call = apiService.balanceWithdraw(withdrawBean);
                                ApiManager.post(call, new LoadingRequestCallBack<BaseModel>(WithdrawalActivity.this) {
                                    @Override
                                    public void success(BaseModel data) {
                                        // The server message is shown for any response that
                                        // reaches success. Only code "0" counts as a completed
                                        // withdrawal.
                                        ToastUtils.show(data.getMessage());
                                        if (data.getCode().equals("0")) {
                                            // Deducts the shown amount locally instead of
                                            // refetching: 50 minus 5.0 leaves 45.0 in the label.
                                            // It then flags and broadcasts a refresh for other
                                            // screens before closing.
                                            totalMoney = totalMoney - Double.parseDouble(money.getText().toString());
                                            binding.moneyText.setText("当前可用余额?元，".replace("?", totalMoney + ""));
                                            commonPopupWindow.dismiss();
                                            RefreshUtil.setWithdrawal(true);
                                            EventBus.getDefault().post(new MineInfoRefreshEvent());
                                            finish();
                                        }
                                    }
                                });
                            }
                        });

                    }
                }).setOffset(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        // Resize mode keeps the popup content above the keyboard while the code is typed.
        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commonPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Cancels the pending balance, account info and withdrawal requests before the screen goes away.
     */
    @Override
    protected void onDestroy() {
        // Cancelling keeps these calls from later delivering results to a finished screen.
        if (objectModelCall != null) {
            objectModelCall.cancel();
            objectModelCall = null;
        }
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (callMineInfo != null) {
            callMineInfo.cancel();
            callMineInfo = null;
        }
        super.onDestroy();
    }

    /**
     * Hides the keyboard through the decor view's window token. It does nothing when the decor
     * view has not been created yet.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Returns this screen itself, used as the context for intents, dialogs and popups.
     */
    @Override
    public Activity getActivity() {
        return WithdrawalActivity.this;
    }
}
