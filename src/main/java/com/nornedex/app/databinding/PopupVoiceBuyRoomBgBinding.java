/*
 * Binds the popup_voice_buy_room_bg layout: a RoundLinearLayout root plus eight required children,
 * including a RoundImageView for the room background. inflate creates the tree without attaching
 * it, optionally adds it to a parent, and then calls bind. bind resolves the children one by one
 * and constructs the binding only once every lookup has succeeded. Callers reach the top view
 * through getRoot.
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
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupVoiceBuyRoomBgBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout root;

    @NonNull
    public final RoundButton btnBuy;

    @NonNull
    public final ImageView ivBuySuccess;

    @NonNull
    public final RoundImageView ivRoomBg;

    @NonNull
    public final LinearLayout layoutSoundCoin;

    @NonNull
    public final TextView tvBuySuccess;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvSoundCoin;

    @NonNull
    public final TextView tvVoiceCoin;

    private PopupVoiceBuyRoomBgBinding(@NonNull RoundLinearLayout root, @NonNull RoundButton btnBuy,
            @NonNull ImageView ivBuySuccess, @NonNull RoundImageView ivRoomBg, @NonNull LinearLayout layoutSoundCoin,
            @NonNull TextView tvBuySuccess, @NonNull TextView tvRecharge, @NonNull TextView tvSoundCoin,
            @NonNull TextView tvVoiceCoin) {
        this.root = root;
        this.btnBuy = btnBuy;
        this.ivBuySuccess = ivBuySuccess;
        this.ivRoomBg = ivRoomBg;
        this.layoutSoundCoin = layoutSoundCoin;
        this.tvBuySuccess = tvBuySuccess;
        this.tvRecharge = tvRecharge;
        this.tvSoundCoin = tvSoundCoin;
        this.tvVoiceCoin = tvVoiceCoin;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupVoiceBuyRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVoiceBuyRoomBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets the parent provide layout parameters without
        // adding the view. The explicit addView below runs only when requested and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.popup_voice_buy_room_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVoiceBuyRoomBgBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a shared exit. Any failed lookup jumps to the code after it
        // with id left at the failing ID. For example, if iv_room_bg is missing, btn_buy and
        // iv_buy_success were found first and the error names iv_room_bg.
        missingId: {
            id = R.id.btn_buy;
            RoundButton btnBuy = (RoundButton) rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.iv_buy_success;
            ImageView ivBuySuccess = (ImageView) rootView.findViewById(id);
            if (ivBuySuccess == null) {
                break missingId;
            }

            id = R.id.iv_room_bg;
            // The view registered under iv_room_bg must be a RoundImageView. A plain ImageView
            // with this ID makes the cast throw a ClassCastException instead of producing the
            // missing-view error.
            RoundImageView ivRoomBg = (RoundImageView) rootView.findViewById(id);
            if (ivRoomBg == null) {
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

            // Reached only when all eight children were found. The root view is cast to
            // RoundLinearLayout, so the layout's top element must have that type.
            return new PopupVoiceBuyRoomBgBinding((RoundLinearLayout) rootView, btnBuy, ivBuySuccess, ivRoomBg,
                    layoutSoundCoin, tvBuySuccess, tvRecharge, tvSoundCoin, tvVoiceCoin);
        }
        // The resource name in the message identifies which required view the layout lacks, rather
        // than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
