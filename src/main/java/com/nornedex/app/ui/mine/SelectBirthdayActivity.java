/*
 * Lets the user pick a birthday and returns it as "yyyy-MM-dd" text. The picker starts at the
 * "DateLong" extra, or 18 years before now when that extra is missing or 0, and every change in
 * the picker rewrites selectedDate. The confirm action writes selectedDate into the launching
 * intent under "date" and finishes with RESULT_OK. The back action finishes without setting a
 * result.
 */
package com.nornedex.app.ui.mine;

import android.view.View;

import com.nornedex.app.databinding.ActivitySelectBirthdayBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.PickTimeView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SelectBirthdayActivity extends BaseActivity<ActivitySelectBirthdayBinding> {

    /**
     * Both branches of the start-up setup assign it, and the picker listener updates it, so it
     * always has a value before confirm can be tapped.
     */
    private String selectedDate;
    private SimpleDateFormat dateFormat;

    @Override
    protected void initViews() {
        super.initViews();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        binding.datePicker.setViewType(1);
        binding.datePicker.setOnSelectedChangeListener(new PickTimeView.OnSelectedChangeListener() {
            @Override
            public void onSelected(PickTimeView view, long millseconds) {
                // The millisecond value is passed straight to format, since
                // DateFormat.format(Object) accepts a Number as epoch millis.
                selectedDate = dateFormat.format(millseconds);
            }
        });
        // With no usable extra, the picker opens on today's day and month, 18 years earlier; for
        // example, day D of year Y becomes day D of year Y−18.
        if (getBirthdayMillis() == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -18);
            binding.datePicker.setTimeMillis(calendar.getTimeInMillis());
            selectedDate = dateFormat.format(calendar.getTime());
        } else {
            binding.datePicker.setTimeMillis(getBirthdayMillis());
            selectedDate = dateFormat.format(getBirthdayMillis());
        }
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 3 confirms the selected date, action 2 goes back
                if (action == 3) {
                    // Returns early when isFastClick reports true, so a rapid second tap does not
                    // set the result and finish again.
                    if (ClickUtils.isFastClick()) return;
                    // The result goes back in the same intent that started this activity, so the
                    // caller also gets its original extras, such as DateLong.
                    getIntent().putExtra("date", selectedDate);
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * A missing extra reads as 0, and an explicit 0 is handled the same way, so both fall back to
     * the 18-years-ago default.
     */
    public long getBirthdayMillis() {
        return getIntent().getLongExtra("DateLong", 0L);
    }

    @Override
    protected ActivitySelectBirthdayBinding createBinding() {
        return ActivitySelectBirthdayBinding.inflate(getLayoutInflater());
    }
}
