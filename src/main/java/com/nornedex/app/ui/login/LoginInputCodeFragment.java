package com.nornedex.app.ui.login;

import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentLoginInputCodeBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.CountDownButtonTimer;
import com.nornedex.app.util.TextHelper;

/**
 * Code step of SMS login: shows the number the code went to, takes the six digits and signs in
 * through LoginActivity as soon as the last one is typed. The code can be sent again after 60 s.
 */
public class LoginInputCodeFragment extends BaseFragment<FragmentLoginInputCodeBinding> {
    private LoginActivity loginActivity;
    private CountDownButtonTimer timer;

    public static LoginInputCodeFragment newInstance() {
        return new LoginInputCodeFragment();
    }

    @Override
    protected FragmentLoginInputCodeBinding createBinding(ViewGroup container) {
        return FragmentLoginInputCodeBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        loginActivity = (LoginActivity) getActivity();
        binding.tvShowPhone.setText("验证码已发送至 " + TextHelper.maskPhone(loginActivity.getPhoneNumber()));
        binding.ivBlack.setOnClickListener(v -> loginActivity.getSupportFragmentManager().popBackStack());
        binding.tvGetSmsCode.setOnClickListener(v -> loginActivity.sendSmsCode());
        binding.viewVerificationCode.setOnInputListener(code -> loginActivity.loginWithCode(code));
        startCountDown();
    }

    public void startCountDown() {
        if (timer != null) timer.cancel();
        timer = new CountDownButtonTimer(binding.tvGetSmsCode, 60000, 1000);
        timer.start();
    }

    public void clearCode() {
        if (binding != null) binding.viewVerificationCode.setText("");
    }

    @Override
    public void onDestroyView() {
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }
}
