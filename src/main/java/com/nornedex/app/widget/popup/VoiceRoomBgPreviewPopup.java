/*
 * Shows a room background full screen with its coin price and leads into the purchase sheet.
 * Tapping the image closes the preview. Tapping the buy row closes it and opens
 * VoiceBuyRoomBgPopup with the same background.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.nornedex.app.util.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class VoiceRoomBgPreviewPopup extends FullScreenPopupView {
    private VoiceRoomBg roomBg;

    public VoiceRoomBgPreviewPopup(@NonNull Context context, VoiceRoomBg roomBg) {
        super(context);
        this.roomBg = roomBg;
    }

    public static BasePopupView show(Context context, VoiceRoomBg roomBg) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new VoiceRoomBgPreviewPopup(context, roomBg)).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_room_bg = findViewById(R.id.iv_room_bg);
        TextView tv_coin_value = findViewById(R.id.tv_coin_value);
        if (roomBg != null) {
            // Prefer the preview image, fall back to the full image
            ImageLoader.loadImage(getContext(), iv_room_bg, TextUtils.isEmpty(roomBg.getPreview()) ? roomBg.getImages() : roomBg.getPreview());
            // The price is shown as the plain exchange value.
            tv_coin_value.setText(String.valueOf(roomBg.getExchangeValue()));
        }
        iv_room_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout layout_buy = findViewById(R.id.layout_buy);
        layout_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // dismiss() runs before the next popup is shown, the reverse of the order used in
                // VoiceRoomManagePopup.
                VoiceBuyRoomBgPopup.show(getContext(), roomBg);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_room_bg_preview;
    }
}
