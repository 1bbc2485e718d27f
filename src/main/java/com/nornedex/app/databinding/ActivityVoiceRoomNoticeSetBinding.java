/*
 * Binds the voice room notice editing layout, R.layout.activity_voice_room_notice_set, to its
 * LinearLayout root and four children: a save button, an edit text, a title bar and a count text.
 * Inflation goes through inflateWithParent into bind. bind looks the children up in a fixed order
 * and constructs the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityVoiceRoomNoticeSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RoundButton saveButton;

    @NonNull
    public final EditText noticeEditText;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView countText;

    /**
     * Private, so bind is the only way to build an instance, and every field it sets is non-null.
     */
    private ActivityVoiceRoomNoticeSetBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull RoundButton saveButton, @NonNull EditText noticeEditText,
                                              @NonNull CommonTitleBar titleBar, @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.noticeEditText = noticeEditText;
        this.titleBar = titleBar;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityVoiceRoomNoticeSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceRoomNoticeSetBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated LinearLayout is returned rather than the
        // parent. The parent, when given, still supplies the layout params.
        View view = inflater.inflate(R.layout.activity_voice_room_notice_set, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityVoiceRoomNoticeSetBinding bind(@NonNull View view) {
        // resId is updated before each lookup, so after a failed lookup it still names the view
        // that was not found.
        int resId = R.id.btn_save;
        RoundButton saveButton = view.findViewById(resId);
        if (saveButton != null) {
            resId = R.id.et_notice;
            EditText noticeEditText = (EditText) view.findViewById(resId);
            if (noticeEditText != null) {
                // This layout uses the id titleBar, in camel case. The withdrawal screens look up
                // titlebar in lower case, so these are different ids.
                resId = R.id.titleBar;
                CommonTitleBar titleBar = (CommonTitleBar) view.findViewById(resId);
                if (titleBar != null) {
                    resId = R.id.tv_count;
                    TextView countText = (TextView) view.findViewById(resId);
                    if (countText != null) {
                        // The root cast runs only after all four children are found. A root that
                        // is not a LinearLayout throws ClassCastException instead of the
                        // missing-view message.
                        return new ActivityVoiceRoomNoticeSetBinding((LinearLayout) view,
                                saveButton, noticeEditText, titleBar, countText);
                    }
                }
            }
        }
        // resId is the first id whose lookup returned null, e.g. "com.nornedex.app:id/et_notice"
        // when the edit text is absent.
        String missingId = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
