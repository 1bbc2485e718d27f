/*
 * Binds each FollowUserBean to a row with the user's avatar and nickname. It only displays data
 * and sets no click handlers.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineFriendAdapter extends ActionAdapter<FollowUserBean,BaseViewHolder> {


    /**
     * Used only as the image-loading context in convert.
     */
    private Context context;

    public MineFriendAdapter(List<FollowUserBean> data, Context context) {
        super(R.layout.item_mine_friend, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowUserBean fans) {
        // The avatar URL is passed through resizeLongEdgeUrl with 100 before loading. The default avatar
        // drawable is given as the fallback image.
        String imgurl = ImageUtils.resizeLongEdgeUrl(fans.getHeadImgUrl(), 100);
        ImageLoader.loadImageWithPlaceholder(context,(ImageView) holder.findView(R.id.head),imgurl,R.drawable.the_default_avatar);
        // The nickname is set on each bind, so a recycled row never keeps the previous user's
        // name.
        holder.setText(R.id.tv_name,fans.getNickName());

    }
}
