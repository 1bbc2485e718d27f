/*
 * Binds each comment row with the author's nickname, an avatar resized to a 200 long edge, a floor
 * number, the content, the date, the like count and a like toggle handled by ActionHelper.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Like;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

public class AlbumCommentAdapter extends ActionAdapter<Comment, BaseViewHolder> {
    private Context context;
    SimpleDateFormat simpleDateFormat;

    public AlbumCommentAdapter(Context context) {
        super(R.layout.item_album_comment);
        this.context = context;
        // The format shows month, day, hour and minute in the device's default locale.
        simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Comment item) {
        baseViewHolder.setText(R.id.tv_name, item.getUserNickName());

        ImageLoader.loadImageWithPlaceholder(context, (ImageView) baseViewHolder.findView(R.id.img_head),
                ImageUtils.resizeLongEdgeUrl(item.getUserHeadImgUrl(), 200), R.drawable.the_default_avatar);

        // The addition runs before the string concatenation, so position 0 shows "1楼".
        baseViewHolder.setText(R.id.tv_position, getItemPosition(item) + 1 + "楼");

        baseViewHolder.setText(R.id.tv_content, item.getContent());

        baseViewHolder.setText(R.id.tv_date, simpleDateFormat.format(TextHelper.parseDate(item.getCreateTime())));

        final DrawableTextView dtv_like = baseViewHolder.findView(R.id.tv_group_circle_like);
        // A zero or negative count leaves the text empty rather than showing 0.
        if (item.getLikeCount() <= 0) {
            dtv_like.setText("");
        } else {
            dtv_like.setText(String.valueOf(item.getLikeCount()));
        }

        ///点赞
        Like like = new Like();
        like.setId(item.getLikeId());
        like.setTargetId(item.getId());
        // The liked state comes from the comment's like id: any positive id counts as already
        // liked.
        ActionHelper.handleThumbLikeAction(
                context, dtv_like, Like.TYPE.COMMENT, like, like.getId() > 0, true);

    }
}
