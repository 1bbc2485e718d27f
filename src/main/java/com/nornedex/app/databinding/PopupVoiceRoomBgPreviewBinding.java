/*
 * Binds the popup_voice_room_bg_preview layout, whose root is a FrameLayout rather than a round
 * layout, to an image view, a RoundLinearLayout and a text view. Inflation passes the tree to
 * bind, which requires all three children before it constructs the binding.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupVoiceRoomBgPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView ivRoomBg;

    @NonNull
    public final RoundLinearLayout layoutBuy;

    @NonNull
    public final TextView tvCoinValue;

    private PopupVoiceRoomBgPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView ivRoomBg,
            @NonNull RoundLinearLayout layoutBuy, @NonNull TextView tvCoinValue) {
        this.root = root;
        this.ivRoomBg = ivRoomBg;
        this.layoutBuy = layoutBuy;
        this.tvCoinValue = tvCoinValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupVoiceRoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVoiceRoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the root its layout parameters, while attaching is left to the explicit
        // addView below. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_voice_room_bg_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVoiceRoomBgPreviewBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress. If layout_buy is missing, for example, the block is
        // left with id set to R.id.layout_buy.
        missingId: {
            id = R.id.iv_room_bg;
            ImageView ivRoomBg = (ImageView) rootView.findViewById(id);
            if (ivRoomBg == null) {
                break missingId;
            }

            id = R.id.layout_buy;
            RoundLinearLayout layoutBuy = (RoundLinearLayout) rootView.findViewById(id);
            if (layoutBuy == null) {
                break missingId;
            }

            id = R.id.tv_coin_value;
            TextView tvCoinValue = (TextView) rootView.findViewById(id);
            if (tvCoinValue == null) {
                break missingId;
            }

            // The root must be a FrameLayout here. Any other top-level type causes a
            // ClassCastException.
            return new PopupVoiceRoomBgPreviewBinding((FrameLayout) rootView, ivRoomBg, layoutBuy, tvCoinValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
