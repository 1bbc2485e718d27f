/*
 * Binds String items to the item_challenge layout through ActionAdapter; convert sets no views, so
 * each row shows the layout exactly as inflated.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChallengeAdapter extends ActionAdapter<String, BaseViewHolder> {

    private Context context;

    public ChallengeAdapter(Context context) {
        super(R.layout.item_challenge);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
