/*
 * Builds the phone-number step of login and hands its inputs to the hosting LoginActivity. Each
 * edit of the phone field is passed to the activity, and the submit button is enabled only when
 * the trimmed text is exactly 11 characters. A tap on submit is ignored when it comes too fast
 * after the last one, and it is stopped with a toast while the agreement box is unticked;
 * otherwise it asks the activity to send the SMS code. A global layout listener scrolls the root
 * layout whenever the keyboard covers the bottom of the window, so that the submit button stays
 * visible.
 */
package com.nornedex.app.ui.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.FragmentLoginInputPhoneBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ToastUtil;

public class LoginInputPhoneFragment extends BaseFragment<FragmentLoginInputPhoneBinding> {
    private LoginActivity loginActivity;
    /**
     * Window Y position of the submit button, taken on the first layout pass that sees the
     * keyboard open; 0 means it has not been taken yet.
     */
    private int baseScrollY = 0;


    /**
     * Mirrors the checkbox through its change listener and starts false, so only a checked-change
     * event can set it.
     */
    private boolean agreementChecked = false;

    public static LoginInputPhoneFragment newInstance() {
        LoginInputPhoneFragment fragment = new LoginInputPhoneFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /** 监听键盘变化并调整滚动 */
    private void addKeyboardListener(View rootLayout, View actionBtn) {
        // Runs on every global layout pass, including the one caused by the keyboard shrinking the
        // visible frame.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            adjustScrollForKeyboard(actionBtn, rootLayout);
        });
    }
    /** 滚动到底部以显示按钮 */
    private void adjustScrollForKeyboard(View actionBtn, View rootLayout) {
        Rect rect = new Rect();
        loginActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        int screenHeight = SizeUtils.getScreenHeight();
        // Example: a screen height of 2400 and a visible bottom of 1500 give 900, which counts as
        // an open keyboard; with the keyboard closed the bottom is near the screen height and the
        // difference stays small.
        int keypadHeight = screenHeight - rect.bottom;

        if (keypadHeight > 300) { // 键盘弹出
            int[] loc = new int[2];
            actionBtn.getLocationInWindow(loc);

            // 记录按钮初始位置
            if (baseScrollY == 0) {
                // Taken only once because scrolling the root layout shifts the button's window
                // position, so a fresh reading would add the earlier scroll on top.
                baseScrollY = loc[1];
            }

            // Example: the button at Y 1800, 140 high, with the visible bottom at 1500 gives 1800
            // + 140 - 1500 + 5 = 445, so the button ends 5 px above the keyboard; a button already
            // above it gives a negative value and is clamped to 0.
            int scrollY = Math.max(0, baseScrollY + actionBtn.getHeight() - rect.bottom + 5); // 5px 缓冲
            rootLayout.scrollTo(0, scrollY);

        } else { // 键盘收起
            // 恢复滚动位置
            rootLayout.scrollTo(0, 0);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The host must be a LoginActivity or this cast fails, and it has to run before the
        // keyboard listener is added, because that listener reads loginActivity.
        loginActivity = (LoginActivity) getActivity();

        addKeyboardListener(binding.mainLayout,binding.submitBtn);

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().trim();
                // The activity gets every edit, valid or not; only the button state depends on the
                // length check.
                loginActivity.setPhoneNumber(text);

                // 设置按钮可用性
                boolean validText = !TextUtils.isEmpty(text) && text.length() == 11;
                binding.submitBtn.setEnabled(validText);

            }
        });
        binding.cbAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                agreementChecked = checked;
            }
        });



        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防止重复点击
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // 检查协议是否已勾选
                if (!agreementChecked) {
                    // The agreement check comes after the fast-click check, so a double tap shows
                    // at most one toast.
                    ToastUtil.showToastOnMain("请勾选同意用户协议和隐私政策");
                    return;
                }

                // 发送短信验证码
                loginActivity.sendSmsCode();
            }
        });

        binding.textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NornedexWebActivity.start(loginActivity, AppConfig2.userAgreementUrl);
            }
        });

        binding.textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page is the user agreement URL with the privacy path appended.
                NornedexWebActivity.start(loginActivity, AppConfig2.userAgreementUrl + AppConfig2.privacyPolicyPath);
            }
        });

        binding.tvOneKeyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginActivity.startOneKeyLogin();
            }
        });



    }

    @Override
    protected FragmentLoginInputPhoneBinding createBinding(ViewGroup viewGroup) {
        // The parent passed in is not used; the layout is inflated without a parent.
        return FragmentLoginInputPhoneBinding.inflate(getLayoutInflater());
    }


}
