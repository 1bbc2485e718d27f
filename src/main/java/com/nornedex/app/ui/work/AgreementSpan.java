/*
 * Makes the bracketed agreement title in the apply tip clickable. A tap opens the in-app web page
 * at the agreement URL plus the service path, started from the list fragment's activity.
 */
package com.nornedex.app.ui.work;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.ui.web.NornedexWebActivity;

class AgreementSpan extends ClickableSpan {
    final ItemClickListener listener;

    AgreementSpan(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View view) {
        NornedexWebActivity.start(listener.fragment.getActivity(), AppConfig2.userAgreementUrl + AppConfig2.servesPath);
    }
}
