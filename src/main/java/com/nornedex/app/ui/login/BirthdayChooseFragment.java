package com.nornedex.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentBirthdayChooseBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.view.PickTimeView;

import java.text.SimpleDateFormat;

public class BirthdayChooseFragment extends BaseFragment<FragmentBirthdayChooseBinding> {

    private Context context;

    @Override
    protected FragmentBirthdayChooseBinding createBinding(ViewGroup container) {
        return FragmentBirthdayChooseBinding.inflate(getLayoutInflater());
    }

    private SimpleDateFormat sdfDate;

    @Override
    protected void initViews() {
        super.initViews();

        context = getActivity();

        // No locale is given, so the default locale is used.
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");


        binding.datePicker.setViewType(1);
        binding.datePicker.setOnSelectedChangeListener(new PickTimeView.OnSelectedChangeListener() {
            @Override
            public void onSelected(PickTimeView pickTimeView, long time) {
                // Each pick is sent to SsNewActivity as yyyy-MM-dd. Under any other host the pick
                // is only shown in the picker.
                String dateStr = sdfDate.format(time);
                if (context instanceof SsNewActivity) {
                    ((SsNewActivity) context).setBirthday(dateStr);
                }
            }
        });

        try {
            // default birthday: today, 18 years ago
            String nowDate = TimeFormatter.formatDate(new java.util.Date(), "yyyy-MM-dd");
            // Expects formatDate to return a dash-separated date with the year first. The year drops
            // by 18 while month and day stay as text, e.g. 2040 becomes 2022. On Feb 29 the
            // shifted year is never a leap year, so the string names a day that does not exist.
            String dateParts[] = nowDate.split("-");
            int year = Integer.parseInt(dateParts[0]) - 18;
            String date = String.format("%s-%s-%s", year, dateParts[1], dateParts[2]);
            // The host gets this default even if the user never touches the picker.
            if (this.context instanceof SsNewActivity) {
                ((SsNewActivity) this.context).setBirthday(date);
            }
            binding.datePicker.setTimeMillis(TimeFormatter.parseToMillis(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static BirthdayChooseFragment newInstance() {

        Bundle args = new Bundle();

        BirthdayChooseFragment fragment = new BirthdayChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
