/*
 * Binds the work certificate layout, R.layout.activity_work_certificate_show, to its LinearLayout
 * root, a certificate ImageView and a title bar. bind looks up the image first and then the title
 * bar. It builds the binding only if both are found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkCertificateShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView certificateImage;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Private, so bind is the only caller and both child fields are non-null.
     */
    private ActivityWorkCertificateShowBinding(@NonNull LinearLayout rootLayout,
                                               @NonNull ImageView certificateImage, @NonNull CommonTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.certificateImage = certificateImage;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWorkCertificateShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkCertificateShowBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the LinearLayout root, not the
        // parent. The parent is still used for layout params.
        View view = inflater.inflate(R.layout.activity_work_certificate_show, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWorkCertificateShowBinding bind(@NonNull View view) {
        // Lookup order matters for the message: when both views are missing, resId is still
        // R.id.iv_certificate, so the message names the certificate image.
        int resId = R.id.iv_certificate;
        ImageView certificateImage = view.findViewById(resId);
        if (certificateImage != null) {
            resId = R.id.titlebar;
            // A view with id titlebar that is not a CommonTitleBar throws ClassCastException here.
            CommonTitleBar titleBar = (CommonTitleBar) view.findViewById(resId);
            if (titleBar != null) {
                // The root cast to LinearLayout runs only after both lookups succeed. A different
                // root type throws ClassCastException.
                return new ActivityWorkCertificateShowBinding((LinearLayout) view,
                        certificateImage, titleBar);
            }
        }
        // For example, if only the title bar is missing, resId is still R.id.titlebar here and the
        // message ends in "com.nornedex.app:id/titlebar".
        String missingId = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
