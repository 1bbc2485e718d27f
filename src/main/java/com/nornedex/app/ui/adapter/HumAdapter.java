/*
 * Shows each DataList entry as a cover image, with the default cover as its placeholder, and the
 * entry's title. The context given at construction is the one used to load every image.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.index.DataList;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HumAdapter extends ActionAdapter<DataList, BaseViewHolder> {

    private Context context;

    public HumAdapter(Context context) {
        super(R.layout.item_hum_music);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataList ballad) {
        ImageView iv = holder.findView(R.id.bg);
        ImageLoader.loadImageWithPlaceholder(context, iv, ballad.getImg(), R.drawable.default_cover);
        holder.setText(R.id.title, ballad.getTitle());

    }
}
