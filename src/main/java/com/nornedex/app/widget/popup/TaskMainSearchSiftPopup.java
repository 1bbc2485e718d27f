/*
 * Full-screen filter panel for task search, covering a price range and a day range that are posted
 * together over EventBus on confirm. Price uses two linked inputs: the three preset buttons write
 * fixed numbers into the low and high fields, and text watchers on both fields map typed text back
 * to a preset, so priceRange and the fields stay in step in both directions. The day presets are
 * toggle buttons that feed dayRange. The confirm handler checks low against high, turns dayRange
 * into a pair of day values, posts a StringGroup and dismisses. Tapping the blank area dismisses
 * without posting.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.event.StringGroup;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import org.greenrobot.eventbus.EventBus;

public class TaskMainSearchSiftPopup extends FullScreenPopupView {

    private EditText lowPriceEdit;
    private EditText highPriceEdit;

    private TextView fiveThousandWithin;
    private TextView fiveToTenThousand;
    private TextView tenThousandOver;
    /**
     * 0 means no preset matches. 1 is 0 to 5000, 2 is 5000 to 10000, and 3 is 10000 with an open
     * top.
     */
    private int priceRange;

    private TextView sevenDayWithin;
    private TextView fourteenDayWithin;
    private TextView thirtyDayWithin;
    private TextView sixtyDayWithin;

    /**
     * 0 means no day filter. Values 1 to 4 select the 0-7, 7-14, 14-30 and 30-60 day pairs built
     * in the confirm handler.
     */
    private int dayRange;

    public TaskMainSearchSiftPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The text watchers call this with updateContent false, so it only restyles the buttons,
     * because writing the fields from a watcher would fire the watchers again. With true it also
     * writes the preset's numbers, leaves high empty for the open top of range 3, empties both
     * fields for 0, and moves each cursor to the end of its text.
     */
    private void updatePriceSelection(boolean updateContent) {
        fiveThousandWithin.setSelected(priceRange == 1);
        fiveToTenThousand.setSelected(priceRange == 2);
        tenThousandOver.setSelected(priceRange == 3);
        if (!updateContent) return;
        // Each setText below fires a watcher that recomputes priceRange from both fields. For
        // range 1, writing low 0 may briefly map to 0 while high still holds its old text. Writing
        // high 5000 then maps the pair 0 and 5000 back to 1, so the final state matches the
        // clicked button.
        if (priceRange == 1) {
            lowPriceEdit.setText(String.valueOf(0));
            highPriceEdit.setText(String.valueOf(5000));
        } else if (priceRange == 2) {
            lowPriceEdit.setText(String.valueOf(5000));
            highPriceEdit.setText(String.valueOf(10000));
        } else if (priceRange == 3) {
            lowPriceEdit.setText(String.valueOf(10000));
            highPriceEdit.setText("");
        } else {
            lowPriceEdit.setText("");
            highPriceEdit.setText("");
        }
        highPriceEdit.setSelection(highPriceEdit.getEditableText().length());
        lowPriceEdit.setSelection(lowPriceEdit.getEditableText().length());
    }

    private void updateDaySelection() {
        sevenDayWithin.setSelected(dayRange == 1);
        fourteenDayWithin.setSelected(dayRange == 2);
        thirtyDayWithin.setSelected(dayRange == 3);
        sixtyDayWithin.setSelected(dayRange == 4);
    }

    /**
     * autoOpenSoftInput is off, so the keyboard does not open for the price fields when the panel
     * appears. The callback receives show and dismiss events.
     */
    public static BasePopupView show(Context context, com.lxj.xpopup.interfaces.XPopupCallback listener) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(Boolean.FALSE)
                .setPopupCallback(listener)
                .asCustom(new TaskMainSearchSiftPopup(context))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View blankView = findViewById(R.id.view_blank);
        TextView sureView = findViewById(R.id.tv_sure);

        lowPriceEdit = findViewById(R.id.et_low_price);
        highPriceEdit = findViewById(R.id.et_high_price);

        fiveThousandWithin = findViewById(R.id.tv_five_thousand_within);
        fiveToTenThousand = findViewById(R.id.tv_five_to_ten_thousand);
        tenThousandOver = findViewById(R.id.tv_ten_thousand_over);

        sevenDayWithin = findViewById(R.id.tv_seven_day_within);
        fourteenDayWithin = findViewById(R.id.tv_fourteen_day_within);
        thirtyDayWithin = findViewById(R.id.tv_thirty_day_within);
        sixtyDayWithin = findViewById(R.id.tv_sixty_day_within);

        lowPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both trimmed fields are matched against the preset pairs. Range 3 only requires
                // low to be 10000, so any high value, including empty, still counts as that
                // preset.
                String lowPrice = s.toString().trim();
                String highPrice = highPriceEdit.getEditableText().toString().trim();
                if ("0".equals(lowPrice) && "5000".equals(highPrice)) {
                    priceRange = 1;
                } else if ("5000".equals(lowPrice) && "10000".equals(highPrice)) {
                    priceRange = 2;
                } else if ("10000".equals(lowPrice)) {
                    priceRange = 3;
                } else {
                    priceRange = 0;
                }
                updatePriceSelection(false);
            }
        });
        highPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same mapping as the low field's watcher, so typing in either field
                // reselects or clears a preset.
                String lowPrice = lowPriceEdit.getEditableText().toString().trim();
                String highPrice = s.toString().trim();

                if ("0".equals(lowPrice) && "5000".equals(highPrice)) {
                    priceRange = 1;
                } else if ("5000".equals(lowPrice) && "10000".equals(highPrice)) {
                    priceRange = 2;
                } else if ("10000".equals(lowPrice)) {
                    priceRange = 3;
                } else {
                    priceRange = 0;
                }
                updatePriceSelection(false);
            }
        });
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The price presets always select and are never cleared by a second click, unlike the day
        // buttons.
        fiveThousandWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceRange = 1;
                updatePriceSelection(true);
            }
        });
        fiveToTenThousand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceRange = 2;
                updatePriceSelection(true);
            }
        });
        tenThousandOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceRange = 3;
                updatePriceSelection(true);
            }
        });
        sevenDayWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected day button clears it to 0, and clicking any other day
                // button switches to it.
                if (dayRange == 1) dayRange = 0;
                else dayRange = 1;
                updateDaySelection();
            }
        });
        fourteenDayWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayRange == 2) dayRange = 0;
                else dayRange = 2;
                updateDaySelection();
            }
        });
        thirtyDayWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayRange == 3) dayRange = 0;
                else dayRange = 3;
                updateDaySelection();
            }
        });
        sixtyDayWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayRange == 4) dayRange = 0;
                else dayRange = 4;
                updateDaySelection();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw, untrimmed field text is what gets posted.
                String low = lowPriceEdit.getEditableText().toString();
                String high = highPriceEdit.getEditableText().toString();
                // The order check runs only when both fields have text, so a single bound is
                // accepted as it is.
                if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(high)) {
                    if (TextHelper.toIntSafe(low) > TextHelper.toIntSafe(high)) {
                        ToastUtil.showToastOnMain("最低价不能大于最高价!");
                        return;
                    }
                }
                // Each day branch overwrites both defaults. For dayRange 0 the else branch clears
                // highDay, so both day values are posted empty. For dayRange 3 the posted pair is
                // 14 and 30.
                String lowDay = "";
                String highDay = "30";
                if (dayRange == 1) {
                    lowDay = "0";
                    highDay = "7";
                } else if (dayRange == 2) {
                    lowDay = "7";
                    highDay = "14";
                } else if (dayRange == 3) {
                    lowDay = "14";
                    highDay = "30";
                } else if (dayRange == 4) {
                    lowDay = "30";
                    highDay = "60";
                } else {
                    highDay = "";
                }
                // The last StringGroup argument is null, and the event is posted before the popup
                // is dismissed.
                EventBus.getDefault().post(new StringGroup(low, high, lowDay, highDay, null));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_main_search_sift;
    }
}
