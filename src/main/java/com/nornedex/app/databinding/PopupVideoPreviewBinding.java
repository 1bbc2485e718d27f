/*
 * Gives typed access to the two text views and the RoundLinearLayout root of the
 * popup_video_preview layout. The inflate overloads create the tree and hand it to bind, which
 * checks each child in turn and builds the binding. A caller holding an already inflated tree can
 * call bind directly.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupVideoPreviewBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout root;

    @NonNull
    public final TextView tvReportScript;

    @NonNull
    public final TextView tvShare;

    private PopupVideoPreviewBinding(@NonNull RoundLinearLayout root, @NonNull TextView tvReportScript,
            @NonNull TextView tvShare) {
        this.root = root;
        this.tvReportScript = tvReportScript;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching while the parent still supplies layout
        // parameters. Attaching is then done only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when the block is left early the error message
        // below can name the missing view, for example tv_share when only tv_report_script was
        // found.
        missingId: {
            id = R.id.tv_report_script;
            TextView tvReportScript = (TextView) rootView.findViewById(id);
            if (tvReportScript == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = (TextView) rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            return new PopupVideoPreviewBinding((RoundLinearLayout) rootView, tvReportScript, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
