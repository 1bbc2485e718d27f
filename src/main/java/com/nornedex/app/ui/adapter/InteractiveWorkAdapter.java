/*
 * Shows interactive works in a staggered grid as half-screen-wide cards with a square cover, the
 * work's name and date, and a like button. Each bind wires up three actions: the like control
 * through ActionHelper, a delete button that posts the removal of the interaction and drops the
 * item once the server reports success, and a card tap that opens the player for the work. The
 * delete request's loading callback casts the context to AppCompatActivity.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.InteractWorkBean;
import com.nornedex.app.bean.Like;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class InteractiveWorkAdapter extends ActionAdapter<InteractWorkBean, BaseViewHolder> {
    private Context context;

    public InteractiveWorkAdapter(List<InteractWorkBean> data, Context context) {
        super(R.layout.item_interactive_work, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, InteractWorkBean task) {
        LinearLayout ll_container = holder.findView(R.id.container);
        StaggeredGridLayoutManager.LayoutParams ps = (StaggeredGridLayoutManager.LayoutParams) ll_container.getLayoutParams();
        int width = SizeUtils.getScreenWidth();

        // The card is half the screen width, for example 540px on a 1080px screen. The cast
        // requires StaggeredGridLayoutManager layout params, so this adapter fits only a staggered
        // grid.
        ps.width = width / 2;
        ll_container.setLayoutParams(ps);

        ImageView iv = holder.findView(R.id.image);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // The cover is made square at the card width, and that width is also passed to
        // resizeLongEdgeUrl.
        layoutParams.height = ps.width;
        layoutParams.width = ps.width;
        iv.setLayoutParams(layoutParams);
        String coverImage = ImageUtils.resizeLongEdgeUrl(task.getCoverImage(), layoutParams.width);
        ImageLoader.loadImageWithPlaceholder(context, iv, coverImage, R.drawable.default_cover);

        holder.setText(R.id.work_name, task.getName());
        holder.setText(R.id.date, task.getCreateTime());

        Like like = new Like();
        // The liked value is used as the like id, so a value above 0 starts the button in the
        // liked state. The work id serves as both task id and target id.
        like.setId(task.getLiked());
        like.setTaskId(task.getId());
        like.setTargetId(task.getId());
        ActionHelper.handleThumbLikeAction(context, (DrawableTextView) holder.findView(R.id.btn_like), Like.TYPE.WORK, like, like.getId() > 0, false);
        // With no likes, the label is cleared, so a recycled row does not keep another work's count.
        if (task.getLikeCount() > 0) {
            holder.setText(R.id.btn_like, task.getLikeCount() + "");
        } else {
            holder.setText(R.id.btn_like, "");
        }
        holder.findView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Deletion sends the interaction id, not the work id. The row is removed locally
                // only in success, so a failed request leaves the list unchanged.
                ApiManager.post(DefaultApiService.instance.getInteractDel(task.getInteractId()), new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {
                    @Override
                    public void success(CreateModel createModel) {
                        remove(task);
                    }
                });

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //前往作品播放页
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("id", task.getId());
                context.startActivity(intent);
            }
        });
    }
}
