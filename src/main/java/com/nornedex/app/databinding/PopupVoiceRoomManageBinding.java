/*
 * Wraps the popup_voice_room_manage layout: a LinearLayout root holding a RoundLinearLayout and
 * four text views, all required. Both inflate variants hand the new tree to bind. bind checks the
 * children in declaration order and stops at the first missing one, so a binding is built only
 * when all five are present. getRoot returns the outer LinearLayout, not the RoundLinearLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupVoiceRoomManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RoundLinearLayout rllLayout;

    @NonNull
    public final TextView tvComponentLibrary;

    @NonNull
    public final TextView tvLianmaiManage;

    @NonNull
    public final TextView tvRoomPassword;

    @NonNull
    public final TextView tvRoomSetting;

    private PopupVoiceRoomManageBinding(@NonNull LinearLayout root, @NonNull RoundLinearLayout rllLayout,
            @NonNull TextView tvComponentLibrary, @NonNull TextView tvLianmaiManage, @NonNull TextView tvRoomPassword,
            @NonNull TextView tvRoomSetting) {
        this.root = root;
        this.rllLayout = rllLayout;
        this.tvComponentLibrary = tvComponentLibrary;
        this.tvLianmaiManage = tvLianmaiManage;
        this.tvRoomPassword = tvRoomPassword;
        this.tvRoomSetting = tvRoomSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupVoiceRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVoiceRoomManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is held back during inflation so it happens only on request. Requesting it
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.popup_voice_room_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVoiceRoomManageBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored before its lookup, so an early break carries the failing ID to the
        // error path. For example, if tv_room_password is absent, the three views before it are
        // found and id ends as R.id.tv_room_password.
        missingId: {
            id = R.id.rll_layout;
            RoundLinearLayout rllLayout = (RoundLinearLayout) rootView.findViewById(id);
            if (rllLayout == null) {
                break missingId;
            }

            id = R.id.tv_component_library;
            TextView tvComponentLibrary = (TextView) rootView.findViewById(id);
            if (tvComponentLibrary == null) {
                break missingId;
            }

            id = R.id.tv_lianmai_manage;
            TextView tvLianmaiManage = (TextView) rootView.findViewById(id);
            if (tvLianmaiManage == null) {
                break missingId;
            }

            id = R.id.tv_room_password;
            TextView tvRoomPassword = (TextView) rootView.findViewById(id);
            if (tvRoomPassword == null) {
                break missingId;
            }

            id = R.id.tv_room_setting;
            TextView tvRoomSetting = (TextView) rootView.findViewById(id);
            if (tvRoomSetting == null) {
                break missingId;
            }

            // This point is reached only when all five lookups succeeded. The root must be a
            // LinearLayout for the cast to pass.
            return new PopupVoiceRoomManageBinding((LinearLayout) rootView, rllLayout, tvComponentLibrary,
                    tvLianmaiManage, tvRoomPassword, tvRoomSetting);
        }
        // Converting the ID to its resource name puts a readable view name into the exception
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
