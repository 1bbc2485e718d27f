/*
 * Lists seals handed in by the caller. After the user enters a password for the tapped seal, it
 * asks SEAsyncTaskTools to sign the scanned request with that seal. The seal list, account and
 * scan_key come from the launching intent, and getSEScanTosign receives them together with the
 * seal's code, its uuid and the password. Each outcome, success or failure, is broadcast with
 * function tag 8 to the action from ReceiverTag. The activity closes only on success, so after a
 * failure the list stays open for another try.
 */
package com.fenmevo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenmevo.adapter.SEScanSealListAdapt;
import com.fenmevo.bean.SESealBean;
import com.fenmevo.data.ReceiverTag;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.net.SEAsyncTaskTools;
import com.fenmevo.view.PayPsdInputView;
import com.fenmevo.view.dialog.WaitingDialog;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SEScanSealListActivity extends AutoLayoutActivity {
    private LinearLayout backBtn;
    private ListView seSealLv;
    private String account;
    private String scan_key;
    /**
     * Loading dialog created in initData; it is shown while the signing call runs and dismissed in
     * its callback.
     */
    private Dialog loadingView;
    private List<SESealBean> seSealBeans;
    /**
     * A new dialog is built on every tap, and this field and tv are reassigned each time.
     */
    AlertDialog signpwdialog;
    PayPsdInputView tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoLayoutConfig.getInstance().setDesignSize(1080, 1920).init(this);
        setContentView(R.layout.azt_activity_seseal_list);
        initView();
        initData();
    }


    private void initData(){
        seSealBeans = new ArrayList<>();
        loadingView = new Dialog(SEScanSealListActivity.this, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(this, loadingView);
        // Replaces the empty list created above with the caller's list; the click handler later
        // indexes this same list.
        seSealBeans = (List<SESealBean>)getIntent().getSerializableExtra("seSealBeans");
        account = getIntent().getStringExtra("account");
        scan_key = getIntent().getStringExtra("scan_key");
        seSealLv.setAdapter(new SEScanSealListAdapt(this,seSealBeans));
    }

    private void initView(){
        backBtn = (LinearLayout) findBaseViewById(R.id.lin_back_seseal_list);
        seSealLv = (ListView) findBaseViewById(R.id.lv_seseal_list);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seSealLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showPsDialog(seSealBeans.get(i));
            }
        });
    }

    private void showPsDialog(final SESealBean bean) {
        signpwdialog = new AlertDialog.Builder(SEScanSealListActivity.this).create();
        // The dialog is given an EditText view before show() so that AlertDialog allows the soft
        // keyboard on its window; setContentView then replaces what is displayed with the password
        // layout.
        signpwdialog.setView(new EditText( SEScanSealListActivity.this));
        signpwdialog.show();
        // The dialog cannot be dismissed by back or outside touch, so it closes only through the
        // OK button or a completed password.
        signpwdialog.setCancelable(false);
        signpwdialog.getWindow().setContentView(R.layout.azt_viewer_check_password_dialog);
        tv = signpwdialog.getWindow().findViewById(R.id.viewer_password_view);
        // Timer tasks run off the UI thread, so after the 300 ms delay the keyboard call is posted
        // back with runOnUiThread; cancel() ends the timer after this single run.
        final Timer keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                keyboardTimer.cancel();
                runOnUiThread(() -> showKeyboard(tv));
            }
        }, 300);
        // OK only closes the dialog without signing; signing starts only when the password view
        // reports a complete entry.
        signpwdialog.getWindow().findViewById(R.id.dialog_pw_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signpwdialog.dismiss();
            }
        });
        tv.getCompletePassword(new PayPsdInputView.onCompleteListener() {
            @Override
            public void onComplete(String password) {
                // The password dialog closes before the loading dialog appears, so only one of
                // them is on screen at a time.
                signpwdialog.dismiss();
                loadingView.show();
                String sealCode = bean.getSeal_code();
                SEAsyncTaskTools.getSEScanTosign(scan_key,account,sealCode,password,bean.getUuid(), new SEAsyncTaskTools.GetSEScanTosignInterface() {
                    @Override
                    public void getResult(boolean isSuccess, String exception,String result) {
                        loadingView.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(ReceiverTag.getFunctionSendInterface(SEScanSealListActivity.this));
                        // The broadcast carries the success flag plus both the result and
                        // exception strings, and receivers read them under these keys.
                        intent.putExtra("azt_viewer_function_tag", 8);
                        intent.putExtra("resultBool", isSuccess);
                        intent.putExtra("resultSuccess", result);
                        intent.putExtra("resultErro", exception);
                        sendBroadcast(intent);
                        // Finishes only on success; after a failure the user stays on the list and
                        // can tap a seal again.
                        if (isSuccess){
                            SEScanSealListActivity.this.finish();
                        }
                    }
                });
            }
        });



    }

    /**
     * 显示键盘
     */
    public void showKeyboard(PayPsdInputView inputView) {
        // A null view is skipped, so a call made before tv is assigned has no effect.
        if (inputView != null) {
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            inputView.requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is made possible and requested before showSoftInput, because the input method
            // service shows the keyboard for the focused view.
            imm.showSoftInput(inputView, 0);
        }
    }
}
