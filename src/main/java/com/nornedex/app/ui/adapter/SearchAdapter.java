/*
 * Binds search labels into a staggered grid where each row is set to half the screen width and
 * shows its one-based position next to the label's name.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.bean.Label;
import com.nornedex.app.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    private Context context;
    public SearchAdapter(Context context, List<Label> data) {
        super(R.layout.item_search, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        LinearLayout container = helper.findView(R.id.container);
        // Precondition: the RecyclerView must use a StaggeredGridLayoutManager, because the row's
        // params are cast to that type before the width is changed.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) container.getLayoutParams();
        params.width = SizeUtils.getScreenWidth() / 2;
        container.setLayoutParams(params);
        // Position 0 shows "1" and position 4 shows "5"; the number is built into a string so it
        // is set as text.
        helper.setText(R.id.index,(helper.getAdapterPosition() + 1)+"");
        helper.setText(R.id.label,item.getName());
    }
}
