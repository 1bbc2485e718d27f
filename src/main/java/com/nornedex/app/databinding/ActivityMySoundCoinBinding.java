/*
 * Binds the activity_my_sound_coin layout, rooted in a LinearLayout, to nine typed final fields
 * for its buttons and text views. The static inflate methods build the view tree and pass its root
 * to bind. bind looks up each id in a fixed order and builds the instance only when all are
 * present; otherwise it throws, naming the first id it could not find. No state is kept besides
 * these view references and the root.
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
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * This class implements {@link ViewBinding} for the layout file
 * {@code activity_my_sound_coin.xml}.
 */
public final class ActivityMySoundCoinBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from btn_save, which must be a BLButton; a plain Button under that id throws
     * ClassCastException in bind.
     */
    @NonNull
    public final BLButton btnSave;

    @NonNull
    public final LinearLayout llRecharge;

    /**
     * Bound from rtv_invited_now as a RoundTextView.
     */
    @NonNull
    public final RoundTextView rtvInvitedNow;

    /**
     * Bound from title_bar, with an underscore.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvGive;

    /**
     * Declared as a BLTextView even though its name ends in Btn; it is looked up under
     * tv_recharge_btn.
     */
    @NonNull
    public final BLTextView tvRechargeBtn;

    @NonNull
    public final TextView tvRechargeNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; reached only from bind after all nine lookups return non-null.
     */
    private ActivityMySoundCoinBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnSave,
            @NonNull LinearLayout llRecharge, @NonNull RoundTextView rtvInvitedNow,
            @NonNull CommonTitleBar titleBar, @NonNull TextView tvCoin, @NonNull TextView tvGive,
            @NonNull BLTextView tvRechargeBtn, @NonNull TextView tvRechargeNum,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.llRecharge = llRecharge;
        this.rtvInvitedNow = rtvInvitedNow;
        this.titleBar = titleBar;
        this.tvCoin = tvCoin;
        this.tvGive = tvGive;
        this.tvRechargeBtn = tvRechargeBtn;
        this.tvRechargeNum = tvRechargeNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind.
        return rootView;
    }

    @NonNull
    public static ActivityMySoundCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must place the returned root in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMySoundCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root, not parent; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_my_sound_coin, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMySoundCoinBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each miss breaks out of this labeled block, skipping the return, so the throw below runs
        // only on failure.
        missingId: {
            // Lookups stop at the first miss: if btn_save and tv_title are both absent, only
            // btn_save is reported.
            id = R.id.btn_save;
            BLButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ll_recharge;
            LinearLayout llRecharge = rootView.findViewById(id);
            if (llRecharge == null) {
                break missingId;
            }

            id = R.id.rtv_invited_now;
            RoundTextView rtvInvitedNow = rootView.findViewById(id);
            if (rtvInvitedNow == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_give;
            TextView tvGive = rootView.findViewById(id);
            if (tvGive == null) {
                break missingId;
            }

            id = R.id.tv_recharge_btn;
            BLTextView tvRechargeBtn = rootView.findViewById(id);
            if (tvRechargeBtn == null) {
                break missingId;
            }

            id = R.id.tv_recharge_num;
            TextView tvRechargeNum = rootView.findViewById(id);
            if (tvRechargeNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityMySoundCoinBinding((LinearLayout) rootView, btnSave, llRecharge,
                    rtvInvitedNow, titleBar, tvCoin, tvGive, tvRechargeBtn, tvRechargeNum,
                    tvTitle);
        }
        // id holds the id of the failed lookup, resolved here to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get a full binding or this exception, never a partial instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
