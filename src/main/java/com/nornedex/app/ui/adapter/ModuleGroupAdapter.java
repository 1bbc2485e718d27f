/*
 * Binds each ModuleItem into a row of the module group layout: its head image loads with an avatar
 * placeholder, its name and intro fill two text views, and its day count becomes a short
 * relative-time label.
 */
package com.nornedex.app.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ModuleGroupAdapter extends BaseQuickAdapter<ModuleItem, BaseViewHolder> {

    private Activity context;

    public ModuleGroupAdapter(Activity context, List<ModuleItem> list) {
        super(R.layout.item_module_group, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ModuleItem module) {
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.getView(R.id.iv_cover), module.getHeadImage(), R.drawable.the_default_avatar);
        holder.setText(R.id.title, module.getName());
        holder.setText(R.id.intro, module.getIntro());
        // A day count of 0 shows a fixed label; any other value shows the number with a suffix
        // appended, so 3 gives "3" followed by that suffix.
        holder.setText(R.id.time, module.getDays() == 0 ? "最近" : module.getDays() + "天前");
    }
}
