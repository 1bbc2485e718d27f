/*
 * Centered popup that shows a lyric string passed to the constructor in a text view, with a close
 * icon that dismisses it; showPopup builds a new instance that is destroyed on dismiss.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class LyricShowPopup extends CenterPopupView {
    /**
     * Set only in the constructor and shown once in onCreate, so showing other text needs a new
     * popup.
     */
    private String lyric;

    public LyricShowPopup(@NonNull Context context, String lyric) {
        super(context);
        this.lyric = lyric;
    }

    public static BasePopupView showPopup(Context ctx, String lyric) {
        return new XPopup.Builder(ctx)
                .isDestroyOnDismiss(true)
                .asCustom(new LyricShowPopup(ctx, lyric))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView closeBtn = findViewById(R.id.iv_close);
        TextView contentView = findViewById(R.id.tv_content);

        // A null lyric leaves the text view empty.
        contentView.setText(lyric);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is the only view in this class that calls dismiss().
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_lyric_show;
    }

}
