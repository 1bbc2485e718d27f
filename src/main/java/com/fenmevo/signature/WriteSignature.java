/*
 * Hosts a handwriting screen built on the SignaturePad view where the user draws a signature,
 * picks a pen width and one of six colours, and returns the drawing to the calling screen as
 * bytes. Width and colour are kept in a private SharedPreferences file. The width is stored as a
 * maximum stroke width, and a third of it becomes the minimum, so strokes vary in thickness. The
 * order of onCreate → initView → initData matters, because each step uses what the previous one
 * set. Tapping complete encodes the pad's bitmap on a worker thread. myHandler then runs on the
 * main thread, scales the bytes with LimitHeight when launched from the SDK, returns them through
 * setResult and closes the screen.
 */
package com.fenmevo.signature;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenmevo.pdfsignsdk.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.fenmevo.tool.BitmapUtils;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.view.dialog.WaitingDialog;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

/**
 * 本地手写签名，底层是自定义view类SignaturePad
 */
public class WriteSignature extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * WritePenSignature shares this file and its keys, but it stores the width as progress + 1
     * rather than progress + 4, so the same stored number means a different setting in each
     * screen.
     */
    private static String DATASTORAGE_Preference_FILE_NAME = "preferenceTest";

    private SignaturePad mSignaturePad;
    /**
     * True while the settings bar is shown. onClick alone flips it, together with the bar's
     * animation and the toggle button's icon.
     */
    private Boolean showBool = false;
    private LinearLayout showLin;
    private RelativeLayout functionRelative;
    private TextView backImgBtn;
    private TextView cleanImgBtn;
    private TextView completeImgBtn;
    private Button functionShowBtn;
    private TextView textSize;
    private SeekBar textSizeSeekbar;
    private View color1;
    private View color2;
    private View color3;
    private View color4;
    private View color5;
    private View color6;
    private View color1_big;
    private View color2_big;
    private View color3_big;
    private View color4_big;
    private View color5_big;
    private View color6_big;

    private int paintSize;// 画笔粗细
    private int painColorFlag;// 画笔颜色标记
    private Dialog loadDialog;

    /**
     * Default 5. It is passed to setResult as the result code.
     */
    private int requestCodeSig;

    /**
     * When true, the returned bytes are scaled by writeSmall with LimitHeight in myHandler. When
     * false, they are returned as encoded.
     */
    private boolean isSDK;

    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * Height limit from the "LimitHeight" extra (default 150). It is used only when isSDK is true.
     */
    private int LimitHeight;

    SharedPreferences mPre = null;

    /**
     * Looks up every control, sends all clicks to onClick, and restores the saved width and
     * colour. mPre must be set before this runs.
     */
    private void initView() {
        mSignaturePad = (SignaturePad) findBaseViewById(R.id.signature_pad);// 签名view
        backImgBtn = (TextView) findBaseViewById(R.id.signature_back);
        cleanImgBtn = (TextView) findBaseViewById(R.id.signature_clear_button);
        completeImgBtn = (TextView) findBaseViewById(R.id.signature_completeButton);
        functionShowBtn = (Button) findBaseViewById(R.id.signature_function_show_btn);
        showLin = findViewById(R.id.signature_function_show_lin);
        functionRelative = (RelativeLayout) findBaseViewById(R.id.signature_function_bar);
        textSize = (TextView) findBaseViewById(R.id.signature_paint_size);
        textSizeSeekbar = (SeekBar) findBaseViewById(R.id.signature_paint_size_seekbar);
        color1 = (View) findBaseViewById(R.id.signature_color_1);
        color2 = (View) findBaseViewById(R.id.signature_color_2);
        color3 = (View) findBaseViewById(R.id.signature_color_3);
        color4 = (View) findBaseViewById(R.id.signature_color_4);
        color5 = (View) findBaseViewById(R.id.signature_color_5);
        color6 = (View) findBaseViewById(R.id.signature_color_6);
        color1_big = (View) findBaseViewById(R.id.signature_color_1_big);
        color2_big = (View) findBaseViewById(R.id.signature_color_2_big);
        color3_big = (View) findBaseViewById(R.id.signature_color_3_big);
        color4_big = (View) findBaseViewById(R.id.signature_color_4_big);
        color5_big = (View) findBaseViewById(R.id.signature_color_5_big);
        color6_big = (View) findBaseViewById(R.id.signature_color_6_big);
        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        color5.setOnClickListener(this);
        color6.setOnClickListener(this);
        backImgBtn.setOnClickListener(this);
        cleanImgBtn.setOnClickListener(this);
        completeImgBtn.setOnClickListener(this);
        functionShowBtn.setOnClickListener(this);
        showLin.setOnClickListener(this);

        // 签名大小
        paintSize = mPre.getInt("WriteSignature_maxSize", 9);
        // The stored value is the maximum stroke width. The label shows the width minus 3 and the
        // seek bar progress is the width minus 4. With the default 9, the label shows "6" and the
        // progress is 5.
        textSize.setText("" + (paintSize - 3));
        textSizeSeekbar.setProgress(paintSize - 4);
        textSizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 shows "1" and gives width 4. Both the label and the stored width are
                // derived from progress, so they stay 3 apart.
                textSize.setText("" + (progress + 1));
                paintSize = progress + 4;
                mPre.edit().putInt("WriteSignature_maxSize", paintSize).commit();
                // Integer division sets the minimum width to a third of the maximum, rounded down.
                // Width 4 gives 1 and width 9 gives 3.
                mSignaturePad.setMinWidth(paintSize / 3);
                mSignaturePad.setMaxWidth(paintSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 签名颜色
        painColorFlag = mPre.getInt("WriteSignature_painColorFlag", 1);
        // Restores the saved colour flag (default 1). changeColorSmall also re-saves it and
        // applies its colour to the pad.
        changeColorSmall(painColorFlag + 0);
    }

    /**
     * Shows all six small swatches and hides all six enlarged ones, then swaps the small view for
     * the enlarged one for the chosen flag and picks that flag's colour. For example, flag 5 shows
     * color5_big and sets the pen to #3366ff. Any flag outside 1–6 leaves all swatches small and
     * keeps the default colour.
     */
    private void changeColorSmall(int testInt) {
        color1.setVisibility(View.VISIBLE);
        color2.setVisibility(View.VISIBLE);
        color3.setVisibility(View.VISIBLE);
        color4.setVisibility(View.VISIBLE);
        color5.setVisibility(View.VISIBLE);
        color6.setVisibility(View.VISIBLE);
        color1_big.setVisibility(View.GONE);
        color2_big.setVisibility(View.GONE);
        color3_big.setVisibility(View.GONE);
        color4_big.setVisibility(View.GONE);
        color5_big.setVisibility(View.GONE);
        color6_big.setVisibility(View.GONE);

        // Colour for flag 1 and for any value that matches no swatch.
        String colorStr = "#000000";
        if (testInt == 1) {
            color1.setVisibility(View.GONE);
            color1_big.setVisibility(View.VISIBLE);
        } else if (testInt == 2) {
            color2.setVisibility(View.GONE);
            color2_big.setVisibility(View.VISIBLE);
            colorStr = "#fe0000";
        } else if (testInt == 3) {
            color3.setVisibility(View.GONE);
            color3_big.setVisibility(View.VISIBLE);
            colorStr = "#ff9900";
        } else if (testInt == 4) {
            color4.setVisibility(View.GONE);
            color4_big.setVisibility(View.VISIBLE);
            colorStr = "#66cc66";
        } else if (testInt == 5) {
            color5.setVisibility(View.GONE);
            color5_big.setVisibility(View.VISIBLE);
            colorStr = "#3366ff";
        } else if (testInt == 6) {
            color6.setVisibility(View.GONE);
            color6_big.setVisibility(View.VISIBLE);
            colorStr = "#999999";
        }
        // The flag is saved whether or not it matched, and the pad takes the colour at once.
        mPre.edit().putInt("WriteSignature_painColorFlag", testInt).commit();
        mSignaturePad.setPenColor(Color.parseColor(colorStr));
    }

    /**
     * Creates the waiting dialog, reads the launch extras, builds the bar animations, applies the
     * stored width and wires the signing listener. It depends on paintSize having been loaded by
     * initView.
     */
    private void initData() {
        // 初始化一个空白的dialog
        loadDialog = new Dialog(this, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(this, loadDialog);
        // 判断是否是SDK
        isSDK = getIntent().getBooleanExtra("isAZTPDFControlSDK", false);
        requestCodeSig = getIntent().getIntExtra("requestCodeSig", 5);
        LimitHeight = getIntent().getIntExtra("LimitHeight", 150);

        // Both animations last 500 ms and move the bar by one bar height along Y. Show slides down
        // from -1.0 to 0 and hide slides up from 0 to -1.0.
        mShowAction =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        mHiddenAction =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);

        // This matches the seek bar's own minimum/maximum rule, so the pad's range is the same
        // whether the width was restored or just changed.
        mSignaturePad.setMinWidth(paintSize / 3);
        mSignaturePad.setMaxWidth(paintSize);

        // The pad's callbacks enable the clear button once something has been signed and disable
        // it when the pad is cleared.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                cleanImgBtn.setEnabled(true);
            }

            @Override
            public void onClear() {
                cleanImgBtn.setEnabled(false);
            }
        });
    }

    // 清除dialog
    public void loadDialogcancel() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // 返回
        if (v.getId() == R.id.signature_back) {
            finish();
        }
        // 清除画板
        if (v.getId() == R.id.signature_clear_button) {
            mSignaturePad.clear();
        }
        if (v.getId() == R.id.signature_function_show_lin || v.getId() == R.id.signature_function_show_btn) {
            if (showBool) {
                functionShowBtn.setBackgroundResource(R.drawable.azt_signature_down_btn_setting);
                functionRelative.startAnimation(mHiddenAction);
                functionRelative.setVisibility(View.INVISIBLE);
                showBool = false;
            } else {
                functionShowBtn.setBackgroundResource(R.drawable.azt_signature_upward_btn);
                functionRelative.startAnimation(mShowAction);
                functionRelative.setVisibility(View.VISIBLE);
                showBool = true;
            }
        }
        // 完成按钮
        if (v.getId() == R.id.signature_completeButton) {
            // An empty pad gives no bitmap, so its null bytes are caught in myHandler.
            ToastUtils.showToast(WriteSignature.this, "印模制作中，请稍等");
            // The dialog stays up until myHandler receives the thread's single message, whatever
            // its outcome.
            loadDialog.show();
            new Thread() {
                @Override
                public void run() {
                    // isEmpty is checked before the bitmap is read, so an empty pad yields a null
                    // bitmap rather than a blank image.
                    Bitmap mBitmap = mSignaturePad.isEmpty() ? null : mSignaturePad.getSignatureBitmap();
                    Message msg = myHandler.obtainMessage();
                    Bundle mBundle = new Bundle();
                    msg.what = 1;
                    // Bytes are produced here at full size, and any SDK scaling happens later on
                    // the main thread. Exactly one message with what = 1 is sent per tap.
                    byte[] signatureBytes = BitmapUtils.convertBitmap2Bytes(mBitmap);
                    mBundle.putByteArray("signatureBitmap", signatureBytes);
                    msg.setData(mBundle);
                    myHandler.sendMessage(msg);
                }
            }.start();
        }
        if (v.getId() == R.id.signature_color_1) {
            changeColorSmall(1);
        }
        if (v.getId() == R.id.signature_color_2) {
            changeColorSmall(2);
        }
        if (v.getId() == R.id.signature_color_3) {
            changeColorSmall(3);
        }
        if (v.getId() == R.id.signature_color_4) {
            changeColorSmall(4);
        }
        if (v.getId() == R.id.signature_color_5) {
            changeColorSmall(5);
        }
        if (v.getId() == R.id.signature_color_6) {
            changeColorSmall(6);
        }
    }

    // 接收签名线程的结果并返回给调用方
    Handler myHandler = new Handler() {
        // Runs on the main thread for each completion message. It closes the dialog in both
        // branches before either showing the toast or returning the data.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle mBundle = msg.getData();
                byte[] signatureBytes = mBundle.getByteArray("signatureBitmap");
                if (signatureBytes == null) {
                    loadDialogcancel();
                    ToastUtils.showToast(WriteSignature.this, "没有签名，请签名");
                } else {
                    loadDialogcancel();
                    Intent data = new Intent();
                    if (isSDK) {
                        // Here writeSmall receives the encoded bytes and LimitHeight, so the
                        // scaling work runs on the main thread.
                        data.putExtra("handWrittenData", BitmapUtils.writeSmall(signatureBytes, LimitHeight));
                    } else {
                        data.putExtra("handWrittenData", signatureBytes);
                    }
                    // The caller receives "handWrittenData" with requestCodeSig as the result
                    // code, and then this screen closes.
                    setResult(requestCodeSig, data);
                    finish();
                }
            }
        }
    };

    /**
     * 屏幕适配
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AutoLayout scales the layout against a 1920×1080 design size, which must be set before
        // setContentView.
        int width = 1920;
        int height = 1080;
        /** 【屏幕适配】 */
        AutoLayoutConfig.getInstance().setDesignSize(width, height).init(this);
        setContentView(R.layout.azt_writesignature_activity);
        // Loaded before initView, because initView immediately reads the saved width and colour
        // flag.
        mPre = this.getSharedPreferences(DATASTORAGE_Preference_FILE_NAME, MODE_PRIVATE);
        initView();
        initData();
    }
}
