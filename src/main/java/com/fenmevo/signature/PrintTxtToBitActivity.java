/*
 * Screen where the user types annotation text, picks its colour and size, and gets it back as an
 * image. Two wheel pickers change the colour (four choices) and size (12 to 29); each change
 * restyles the edit box at once and stores the chosen index in preferences, so the next visit
 * reopens with it. Confirm renders the trimmed text to a bitmap at four times the chosen size and
 * returns its bytes under "handWrittenData" with result code 5. Cancel returns the same key
 * holding null. Touches outside the edit box hide the soft keyboard.
 */
package com.fenmevo.signature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.BitmapUtils;
import com.fenmevo.tool.BtnClikTimeUtil;
import com.fenmevo.tool.SettingSharedPreferencesTools;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.tool.TxtToBitUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yqt.autolayout.AutoLayoutActivity;

import java.util.ArrayList;

public class PrintTxtToBitActivity extends AutoLayoutActivity implements View.OnClickListener {


    private TextView tvTxtColor;
    private TextView tvTxtSize;
    private LinearLayout linTxtColor;
    private LinearLayout linTxtSize;
    private LinearLayout linParent;
    private EditText editTxtContent;
    private Button btnCancel;
    private Button btnConfirm;
    private View txtColorHint;//颜色提示

    private OptionsPickerView txtColorPicker;
    private OptionsPickerView txtSizePicker;//条件选择器

    /**
     * Position in this list is the index that showTxtColor branches on and that is saved to
     * preferences, so the order must match those branches.
     */
    private ArrayList<String> txtColors = new ArrayList<>();
    /**
     * Sizes are kept as strings and parsed back when used, so each entry must stay numeric.
     */
    private ArrayList<String> txtSize = new ArrayList<>();
    /**
     * Hex colour used both for the edit box preview and for the rendered bitmap; black until
     * showTxtColor runs.
     */
    private String txtChooseColor = "#000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azt_print_txt_bit_activity);
        // Views must exist before initData, because initData calls showTxtColor and showTxtSize,
        // which write to them.
        initView();
        initData();
        initOptionPicker();

    }


    private void initData() {
        txtColors.add("黑色");
        txtColors.add("灰色");
        txtColors.add("红色");
        txtColors.add("蓝色");

        // Eighteen entries from "12" to "29": index 0 is 12 and index 17 is 29.
        for (int i = 12; i < 30; i++) {
            txtSize.add(i + "");
        }

        // Saved indexes go straight into list lookups, so a stored value outside 0–3 or 0–17
        // throws here.
        showTxtColor(SettingSharedPreferencesTools.getTxtColor(PrintTxtToBitActivity.this));
        showTxtSize(SettingSharedPreferencesTools.getTxtSize(PrintTxtToBitActivity.this));

    }

    private void initOptionPicker() {
        // The choice is applied through the change listener while the wheel scrolls, so the select
        // callback has nothing left to do and cancelling keeps whatever was scrolled to.
        txtColorPicker = new OptionsPickerBuilder(PrintTxtToBitActivity.this, (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                }).setOptionsSelectChangeListener((options1, options2, options3) -> showTxtColor(options1))
                .setItemVisibleCount(5).setSelectOptions(SettingSharedPreferencesTools.getTxtColor(PrintTxtToBitActivity.this))
                .setLayoutRes(R.layout.azt_txt_picker_item, v -> {
                    TextView title = v.findViewById(R.id.tv_pick_item_title);
                    LinearLayout okLinear = v.findViewById(R.id.lin_pick_ok);
                    LinearLayout cancelLinear = v.findViewById(R.id.lin_pick_no);
                    title.setText("选择批注文字颜色");

                    okLinear.setOnClickListener(view -> {
                        txtColorPicker.returnData();
                        txtColorPicker.dismiss();
                    });
                    cancelLinear.setOnClickListener(view -> txtColorPicker.dismiss());
                }).build();

        // The lists are handed over after build, so initData must already have filled them.
        txtColorPicker.setPicker(txtColors);//条件选择器数据

        // Same scheme as the colour picker, applied to the size list.
        txtSizePicker = new OptionsPickerBuilder(PrintTxtToBitActivity.this, (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                }).setOptionsSelectChangeListener((options1, options2, options3) -> showTxtSize(options1))
                .setItemVisibleCount(5).setSelectOptions(SettingSharedPreferencesTools.getTxtSize(PrintTxtToBitActivity.this))
                .setLayoutRes(R.layout.azt_txt_picker_item, v -> {
                    TextView title = v.findViewById(R.id.tv_pick_item_title);
                    LinearLayout okLinear = v.findViewById(R.id.lin_pick_ok);
                    LinearLayout cancelLinear = v.findViewById(R.id.lin_pick_no);
                    title.setText("选择批注文字大小");

                    okLinear.setOnClickListener(view -> {
                        txtSizePicker.returnData();
                        txtSizePicker.dismiss();
                    });
                    cancelLinear.setOnClickListener(view -> txtSizePicker.dismiss());
                }).build();

        txtSizePicker.setPicker(txtSize);//条件选择器数据
    }

    private void initView() {
        txtColorHint = findViewById(R.id.view_txt_color);
        tvTxtColor = findViewById(R.id.tv_txt_color);
        tvTxtSize = findViewById(R.id.tv_txt_size);
        linTxtColor = findViewById(R.id.lin_choose_txt_color);
        linTxtSize = findViewById(R.id.lin_choose_txt_size);
        linParent = findViewById(R.id.lin_print_parent);
        editTxtContent = findViewById(R.id.et_txt_content);
        btnCancel = findViewById(R.id.btn_txt_cancel);
        btnConfirm = findViewById(R.id.btn_txt_confirm);

        linTxtColor.setOnClickListener(this);
        linTxtSize.setOnClickListener(this);
        linParent.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }


    /**
     * Maps an index to a swatch and a hex value. For example, index 2 shows "红色", the color_2
     * swatch and "#fe0000". Every call also saves the index, so each scroll step is persisted.
     */
    private void showTxtColor(int index) {
        tvTxtColor.setText(txtColors.get(index));
        if (index == 0) {
            txtColorHint.setBackgroundResource(R.drawable.azt_signature_shape_color_1);
            txtChooseColor = "#000000";
        } else if (index == 1) {
            txtColorHint.setBackgroundResource(R.drawable.azt_signature_shape_color_6);
            txtChooseColor = "#999999";
        } else if (index == 2) {
            txtColorHint.setBackgroundResource(R.drawable.azt_signature_shape_color_2);
            txtChooseColor = "#fe0000";
        } else if (index == 3) {
            txtColorHint.setBackgroundResource(R.drawable.azt_signature_shape_color_5);
            txtChooseColor = "#3366ff";
        }
        editTxtContent.setTextColor(Color.parseColor(txtChooseColor));
        SettingSharedPreferencesTools.saveTxtColor(this, index);
    }


    /**
     * For example, index 3 gives the label "15" and a preview text size of 15 sp.
     */
    private void showTxtSize(int index) {
        tvTxtSize.setText(txtSize.get(index));
        editTxtContent.setTextSize(Integer.parseInt(txtSize.get(index)));
        SettingSharedPreferencesTools.saveTxtSize(this, index);
    }


    /**
     * On ACTION_DOWN, the keyboard is hidden when BtnClikTimeUtil.isClickEt returns true for the
     * focused view, then normal dispatch runs. Other actions go to the window and fall back to
     * onTouchEvent, as the default Activity path does but without onUserInteraction.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (BtnClikTimeUtil.isClickEt(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_choose_txt_color) {
            ToastUtils.hintKeyBoard(PrintTxtToBitActivity.this);
            txtColorPicker.show();
        } else if (v.getId() == R.id.lin_choose_txt_size) {
            ToastUtils.hintKeyBoard(PrintTxtToBitActivity.this);
            txtSizePicker.show();
        } else if (v.getId() == R.id.btn_txt_cancel) {
            // Cancel uses the same result code 5 as confirm, so the caller tells the two apart by
            // the null byte array.
            Intent intent = new Intent();
            intent.putExtra("handWrittenData", (byte[]) null);
            setResult(5, intent);
            finish();
        } else if (v.getId() == R.id.btn_txt_confirm) {
            // Trimming means whitespace-only input is rejected like empty input.
            String txt = editTxtContent.getText().toString().trim();
            if (txt.isEmpty()) {
                ToastUtils.showToast(PrintTxtToBitActivity.this, "请填写签批内容");
                return;
            }
            // The size is read back from the label, not the saved index, and multiplied by 4. For
            // example, "20" becomes 80 passed to txtToBit.
            Bitmap txtBit = TxtToBitUtils.txtToBit(PrintTxtToBitActivity.this, (Integer.parseInt(tvTxtSize.getText().toString()) * 4), txtChooseColor, txt);
            byte[] bmpByte = BitmapUtils.convertBitmap2Bytes(txtBit);
            Intent intent = new Intent();
            intent.putExtra("handWrittenData", bmpByte);
            setResult(5, intent);
            finish();
        } else if (v.getId() == R.id.lin_print_parent) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
