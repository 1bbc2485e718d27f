/*
 * Shows searched users with avatar and nickname, and opens TheyActivity for the tapped user with
 * the user's id under the "userId" extra.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.User;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchUserAdapter extends ActionAdapter<User, BaseViewHolder> {

    private Context context;
    public SearchUserAdapter(Context context, List<User> data) {
        super(R.layout.item_search_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final User user) {
        // With a null context or user the row is left unbound, so a recycled view keeps the
        // avatar, name and click listener from its earlier binding.
        if (context == null || user == null)
            return;
        ImageLoader.loadAvatar(context, (ImageView) helper.findView(R.id.iv_user_head), user.getHeadImgUrl());
        helper.setText(R.id.tv_user_name, user.getNickName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so the stored context needs to be an
                // Activity; starting an activity from a non-Activity context requires that flag.
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", user.getId());
                context.startActivity(intent);
            }
        });
    }
}
