/*
 * Binds the views of the include_work_income_apply layout: a submit button and two text views
 * under a LinearLayout root. inflate creates the tree and hands it to bind, which resolves the
 * children by id and builds the binding through the private constructor. The root is stored twice,
 * as rootView and as layoutRoot.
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
import com.torrilor.roundview.RoundButton;

public final class IncludeWorkIncomeApplyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton btnSubmit;

    /**
     * Same object as the root. bind takes it from the cast rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvExplain;

    private IncludeWorkIncomeApplyBinding(@NonNull LinearLayout rootView,
            @NonNull RoundButton btnSubmit, @NonNull LinearLayout layoutRoot,
            @NonNull TextView tvAgree, @NonNull TextView tvExplain) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.layoutRoot = layoutRoot;
        this.tvAgree = tvAgree;
        this.tvExplain = tvExplain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWorkIncomeApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWorkIncomeApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind receives the layout's own root. A true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.include_work_income_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWorkIncomeApplyBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_submit;
            RoundButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Cast after btn_submit is found and before tv_agree, so a root that is not a
            // LinearLayout fails here with ClassCastException once the button lookup has
            // succeeded.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = rootView.findViewById(id);
            if (tvExplain == null) {
                break missingId;
            }

            // Reached only after all three lookups succeeded.
            return new IncludeWorkIncomeApplyBinding((LinearLayout) rootView, btnSubmit, layoutRoot,
                    tvAgree, tvExplain);
        }
        // id is the value of the lookup that broke out, so the message names tv_agree, tv_explain
        // or btn_submit, whichever was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
