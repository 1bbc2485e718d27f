/*
 * Declares a list adapter whose rows use the item_voice_column layout, created without initial
 * data and holding the given context.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VoiceColumnAdapter extends ActionAdapter<String, BaseViewHolder> {

    private Context context;

    public VoiceColumnAdapter(Context context) {
        super(R.layout.item_voice_column);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
