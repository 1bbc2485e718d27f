/*
 * Edits a room notice: a counter shows the current length against 200, and saving posts the
 * trimmed text as a StringValue on the default EventBus and closes the screen. Whatever screen
 * subscribes to StringValue receives the notice; nothing is returned through the intent.
 */
package com.nornedex.app.ui.voiceroom;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nornedex.app.databinding.ActivityVoiceRoomNoticeSetBinding;
import com.nornedex.app.event.StringValue;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

public class VoiceRoomNoticeSetActivity extends BaseActivity<ActivityVoiceRoomNoticeSetBinding> {
    public static void startNoticeSet(Context context) {
        Intent intent = new Intent(context, VoiceRoomNoticeSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the title bar's left button navigates back. Other actions are ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    onBackPressed();
            }
        });
        binding.noticeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Counts untrimmed characters, e.g. 37 typed characters show "37/200"; the counter
                // changes only after an edit.
                binding.countText.setText(String.format("%s/200", s.length()));
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before posting, so "hi " is counted as 3 above but sent as
                // "hi"; the event is posted before finish so subscribers get it while this screen
                // closes.
                EventBus.getDefault().post(new StringValue(binding.noticeEditText.getEditableText().toString().trim()));
                finish();
            }
        });
    }

    @Override
    protected ActivityVoiceRoomNoticeSetBinding createBinding() {
        return ActivityVoiceRoomNoticeSetBinding.inflate(getLayoutInflater());
    }
}
