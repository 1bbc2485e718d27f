/*
 * Binds each SearchUser to an item_user_search row with a resized avatar, a default-cover
 * placeholder and the nickname. Tapping the row opens that user's profile.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.SearchUser;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class UserSearchAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> {

    public UserSearchAdapter(@Nullable List<SearchUser> data) {
        super(R.layout.item_user_search, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchUser user) {
        ImageView imageView = helper.getView(R.id.group_image);
        // The avatar URL is rewritten by ImageUtils with a long-edge value of 500 before loading.
        String url = ImageUtils.resizeLongEdgeUrl(user.getHeadImgUrl(), 500);
        ImageLoader.loadImageWithPlaceholder(getContext(), imageView, url, R.drawable.ic_default_cover);
        helper.setText(R.id.tv_name, user.getNickName());
        // A fresh listener is set on each bind, capturing this user's id, so recycled rows open
        // the right profile.
        helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(getContext(), user.getUserId());
            }
        });
    }
}
