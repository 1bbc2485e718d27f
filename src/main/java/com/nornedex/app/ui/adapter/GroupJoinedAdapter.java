/*
 * Shows the user's joined groups, each with a cover image, a name and a selection mark. The mark's
 * state is read from each Group's isSelected flag and is never changed here. A tap on the mark
 * only reports the row's position to the GroupSelectListener, which can update the flags and
 * refresh the list.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.view.BLImageView;

import java.util.List;

public class GroupJoinedAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    private Context context;

    /**
     * While this is null, taps on the selection mark do nothing.
     */
    public GroupSelectListener selectListener;

    public interface GroupSelectListener{
        void onGroupSelected(int position);
    }

    public void setSelectListener(GroupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public GroupJoinedAdapter(Context context, @Nullable List<Group> data) {
        super(R.layout.item_group_join, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Group group) {
        if(context == null || group==null) return;
        BLImageView iv_group_head = holder.getView(R.id.iv_group_head);
        ImageView iv_selected_group = holder.getView(R.id.iv_selected_group);


        // Set on every bind, because a recycled row may still show another group's selection.
        iv_selected_group.setSelected(group.isSelected());
        ImageLoader.loadRoundedImage(context, iv_group_head, group.getHeadImage(), 4, R.drawable.ic_default_avatar);
        holder.setText(R.id.tv_group_name, group.getName());

        iv_group_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        iv_selected_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(selectListener!=null){
                    // getItemPosition gives the group's index in the data list, not counting
                    // header views, and it is -1 when the group is no longer in the list.
                    selectListener.onGroupSelected(getItemPosition(group));
                }
            }
        });
    }
}
