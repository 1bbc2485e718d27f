/*
 * Lists works as rows of an author avatar plus one line of text. That text is built from the
 * author's name, the creation time run through TimeFormatter, and the work name. A row click
 * reports the item's adapter position to the OnItemClickListener2 given to the constructor.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Work;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ActiveResingAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {
    private Context context;
    private OnItemClickListener2 listener;

    public ActiveResingAdapter(Context context, @Nullable List<Work> works, OnItemClickListener2 listener) {
        super(R.layout.item_active_resing_info, works);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Work item) {
        if (item == null) {
            return;
        }
        AvatarUser inUser = item.getUserInfo();
        // Without user info the row is reset to the default avatar, empty text and no click
        // listener, so a recycled view keeps nothing from the item it showed before.
        if (inUser == null) {
            helper.setImageResource(R.id.iv_user_head, R.drawable.ic_default_avatar);
            helper.setText(R.id.tv_content, "");
            helper.getView(R.id.layout_container).setOnClickListener(null);
            return;
        }
        ImageView avatar = helper.findView(R.id.iv_user_head);
        ImageLoader.loadImageWithPlaceholder(context, avatar, inUser.getHeadImgUrl(), R.drawable.ic_default_avatar);

        String count = TimeFormatter.format(item.getCreateTime());
        helper.setText(R.id.tv_content,inUser.getUserName()+" "+count+"哼唱了 "+item.getName());

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up when the click happens rather than captured at
                    // bind time, so it follows later inserts or removals in the data list.
                    listener.onPositionClick(getItemPosition(item));
                }
            }
        });

    }

    public interface OnItemClickListener2 {
        void onPositionClick(int position);
    }
}
