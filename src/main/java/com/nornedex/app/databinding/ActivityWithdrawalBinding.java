/*
 * Binds the withdrawal layout, R.layout.activity_withdrawal, to its LinearLayout root and ten
 * children. These are an amount edit text, card image and text, a card selection row, a title bar,
 * three text views and two RoundTextViews. inflate and inflateWithParent inflate the layout and
 * hand it to bind. bind looks up each id in a fixed order and builds the binding only once all ten
 * are found. Otherwise it throws a NullPointerException naming the first id that came back null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWithdrawalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All public fields are final and set once by the private constructor. Because bind calls that
     * constructor only after every lookup succeeds, none of them is null.
     */
    @NonNull
    public final TextView callPhoneText;

    @NonNull
    public final EditText moneyEditText;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final RelativeLayout selectCardLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView allMoneyText;

    @NonNull
    public final TextView cardText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final RoundTextView tipButton;

    @NonNull
    public final RoundTextView withdrawalButton;

    /**
     * Four TextView parameters and two RoundTextView parameters sit side by side, so the argument
     * order in bind must match this list exactly. A swap would compile and silently bind the wrong
     * views.
     */
    private ActivityWithdrawalBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull TextView callPhoneText, @NonNull EditText moneyEditText, @NonNull ImageView cardImage,
                                      @NonNull RelativeLayout selectCardLayout, @NonNull CommonTitleBar titleBar,
                                      @NonNull TextView allMoneyText, @NonNull TextView cardText, @NonNull TextView moneyText,
                                      @NonNull RoundTextView tipButton, @NonNull RoundTextView withdrawalButton) {
        this.rootLayout = rootLayout;
        this.callPhoneText = callPhoneText;
        this.moneyEditText = moneyEditText;
        this.cardImage = cardImage;
        this.selectCardLayout = selectCardLayout;
        this.titleBar = titleBar;
        this.allMoneyText = allMoneyText;
        this.cardText = cardText;
        this.moneyText = moneyText;
        this.tipButton = tipButton;
        this.withdrawalButton = withdrawalButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout itself, which bind casts. A
        // non-null parent is still used for the layout params.
        View view = inflater.inflate(R.layout.activity_withdrawal, parent, false);
        // A true attachToParent with a null parent fails here, when addView is called on null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View view) {
        // Ten lookups follow, each behind its own null check. resId is reassigned before each one
        // so that the message after the nesting names the first missing view.
        int resId = R.id.call_phone;
        TextView callPhoneText = view.findViewById(resId);
        if (callPhoneText != null) {
            resId = R.id.ed_money;
            // A view with id ed_money that is not an EditText throws ClassCastException here, not
            // the missing-view message.
            EditText moneyEditText = (EditText) view.findViewById(resId);
            if (moneyEditText != null) {
                resId = R.id.img_card;
                ImageView cardImage = (ImageView) view.findViewById(resId);
                if (cardImage != null) {
                    resId = R.id.rl_select_card;
                    RelativeLayout selectCardLayout = (RelativeLayout) view.findViewById(resId);
                    if (selectCardLayout != null) {
                        resId = R.id.titlebar;
                        CommonTitleBar titleBar = (CommonTitleBar) view.findViewById(resId);
                        if (titleBar != null) {
                            // The id keeps its mixed case, tv_all_Money, as it is declared in the
                            // resources. Resource ids are case-sensitive, so it has to match that
                            // spelling exactly.
                            resId = R.id.tv_all_Money;
                            TextView allMoneyText = (TextView) view.findViewById(resId);
                            if (allMoneyText != null) {
                                resId = R.id.tv_card;
                                TextView cardText = (TextView) view.findViewById(resId);
                                if (cardText != null) {
                                    resId = R.id.tv_money;
                                    TextView moneyText = (TextView) view.findViewById(resId);
                                    if (moneyText != null) {
                                        resId = R.id.tv_tip;
                                        // tipButton and withdrawalButton are both RoundTextView.
                                        // The cast checks only the type, so the id alone decides
                                        // which view ends up in which field.
                                        RoundTextView tipButton = (RoundTextView) view.findViewById(resId);
                                        if (tipButton != null) {
                                            resId = R.id.tv_withdrawal;
                                            RoundTextView withdrawalButton = (RoundTextView) view.findViewById(resId);
                                            if (withdrawalButton != null) {
                                                // The root cast runs last, after all ten children
                                                // are found. A top view that is not a LinearLayout
                                                // throws ClassCastException.
                                                return new ActivityWithdrawalBinding((LinearLayout) view, callPhoneText,
                                                        moneyEditText, cardImage, selectCardLayout, titleBar, allMoneyText,
                                                        cardText, moneyText, tipButton, withdrawalButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rl_select_card is missing, the message is "Missing required view with ID:
        // com.nornedex.app:id/rl_select_card".
        String missingId = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
