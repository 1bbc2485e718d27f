/*
 * Exposes the nine required child views of the popup_voice_buy_pretty_no layout as typed final
 * fields, with a RoundLinearLayout root that getRoot returns. Inflation goes through inflate,
 * which defers to bind. bind looks up every child by ID in a fixed order and either returns a
 * complete binding or throws when the first missing ID is reached. A binding is never built with
 * some of its views unset. Callers that already have the view tree can go straight to bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupVoiceBuyPrettyNoBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout root;

    @NonNull
    public final RoundButton btnBuy;

    @NonNull
    public final ImageView ivBuySuccess;

    @NonNull
    public final RoundLinearLayout layoutPrettyNoInfo;

    @NonNull
    public final LinearLayout layoutSoundCoin;

    @NonNull
    public final TextView tvBuySuccess;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvRoomNo;

    @NonNull
    public final TextView tvSoundCoin;

    @NonNull
    public final TextView tvVoiceCoin;

    private PopupVoiceBuyPrettyNoBinding(@NonNull RoundLinearLayout root, @NonNull RoundButton btnBuy,
            @NonNull ImageView ivBuySuccess, @NonNull RoundLinearLayout layoutPrettyNoInfo,
            @NonNull LinearLayout layoutSoundCoin, @NonNull TextView tvBuySuccess, @NonNull TextView tvRecharge,
            @NonNull TextView tvRoomNo, @NonNull TextView tvSoundCoin, @NonNull TextView tvVoiceCoin) {
        this.root = root;
        this.btnBuy = btnBuy;
        this.ivBuySuccess = ivBuySuccess;
        this.layoutPrettyNoInfo = layoutPrettyNoInfo;
        this.layoutSoundCoin = layoutSoundCoin;
        this.tvBuySuccess = tvBuySuccess;
        this.tvRecharge = tvRecharge;
        this.tvRoomNo = tvRoomNo;
        this.tvSoundCoin = tvSoundCoin;
        this.tvVoiceCoin = tvVoiceCoin;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupVoiceBuyPrettyNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVoiceBuyPrettyNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is not attached during inflation even when a parent is supplied; the parent
        // only shapes the root's layout parameters. Adding to the parent happens afterwards, and
        // with a null parent and attachToParent true it throws a NullPointerException.
        View root = inflater.inflate(R.layout.popup_voice_buy_pretty_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVoiceBuyPrettyNoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order the fields are declared. A null result breaks out with id still
        // set to that lookup's ID, so only the first absent view is reported. For example, a
        // layout lacking both tv_recharge and tv_room_no reports tv_recharge.
        missingId: {
            id = R.id.btn_buy;
            // findViewById searches the root and its descendants. The cast throws a
            // ClassCastException if the view with this ID has a different type, which is separate
            // from the null check that follows.
            RoundButton btnBuy = (RoundButton) rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.iv_buy_success;
            ImageView ivBuySuccess = (ImageView) rootView.findViewById(id);
            if (ivBuySuccess == null) {
                break missingId;
            }

            id = R.id.layout_pretty_no_info;
            RoundLinearLayout layoutPrettyNoInfo = (RoundLinearLayout) rootView.findViewById(id);
            if (layoutPrettyNoInfo == null) {
                break missingId;
            }

            id = R.id.layout_sound_coin;
            LinearLayout layoutSoundCoin = (LinearLayout) rootView.findViewById(id);
            if (layoutSoundCoin == null) {
                break missingId;
            }

            id = R.id.tv_buy_success;
            TextView tvBuySuccess = (TextView) rootView.findViewById(id);
            if (tvBuySuccess == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = (TextView) rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_room_no;
            TextView tvRoomNo = (TextView) rootView.findViewById(id);
            if (tvRoomNo == null) {
                break missingId;
            }

            id = R.id.tv_sound_coin;
            TextView tvSoundCoin = (TextView) rootView.findViewById(id);
            if (tvSoundCoin == null) {
                break missingId;
            }

            id = R.id.tv_voice_coin;
            TextView tvVoiceCoin = (TextView) rootView.findViewById(id);
            if (tvVoiceCoin == null) {
                break missingId;
            }

            // This point is reached only after all nine lookups have returned a non-null view. The
            // root itself must be a RoundLinearLayout or the cast fails.
            return new PopupVoiceBuyPrettyNoBinding((RoundLinearLayout) rootView, btnBuy, ivBuySuccess,
                    layoutPrettyNoInfo, layoutSoundCoin, tvBuySuccess, tvRecharge, tvRoomNo, tvSoundCoin,
                    tvVoiceCoin);
        }
        // The numeric ID is turned into its resource name so the message names the view. The
        // exception type is NullPointerException even though the cause is a layout that lacks the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
