/*
 * Binds each Group to a card showing its cover, name, member and active counts, and intro. The
 * card also has a join control handled by ActionHelper and a click that opens the group's detail
 * screen. The joined label's layout text is cached on the view the first time it is bound, so a
 * recycled card that showed "审核中" (under review) can go back to it. The context must be an
 * AppCompatActivity, because join handling casts it.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.util.List;

public class GroupAdapter extends ActionAdapter<Group, BaseViewHolder> {
    private Context context;
    private boolean isOne = false;
    private boolean inWork = false;// 是否是作品 inWork=true 为作品使用的，默认false

    public GroupAdapter(Context context, List<Group> data) {
        super(R.layout.item_group, data);
        this.context = context;
    }


    public GroupAdapter(Context ctx, List<Group> data, int layoutId) {
        super(layoutId, data);
        this.context = ctx;
    }

    /**
     * Uses the item_group_for_work layout and sets inWork.
     */
    public GroupAdapter(Context ctx, boolean inWork, boolean isOnly, List<Group> data) {
        super(R.layout.item_group_for_work, data);
        this.context = ctx;
        this.inWork = inWork;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Group item) {
        ImageView iv_cover = holder.findView(R.id.group_image);
        // Requests a cover resized on its long edge to 500 before loading it.
        String coverUrl = ImageUtils.resizeLongEdgeUrl(item.getHeadImage(), 500);
        ImageLoader.loadImageWithPlaceholder(context, iv_cover,coverUrl, R.drawable.default_cover);

        holder.setText(R.id.group_name, item.getName());
        // Counts are joined with "" to make them strings, because BaseViewHolder.setText with a
        // bare int takes it as a string resource id.
        holder.setText(R.id.member_count, "" + item.getMemberCount());
        holder.setText(R.id.active_count, "" + item.getActiveCount());
        holder.setText(R.id.group_intro, item.getIntro());

        RoundButton joinBtn = holder.findView(R.id.join_btn);
        TextView joinedBtn = holder.findView(R.id.joined_btn);
        if (joinedBtn.getTag(R.id.joined_btn) == null) {
            joinedBtn.setTag(R.id.joined_btn, joinedBtn.getText());
        }
        // After a successful join, the listener shows the joined label. If the response data
        // reports status 0, it marks the label as under review.
        ActionHelper.handleJoinGroup((AppCompatActivity) context, joinBtn, item.isJoined(), item.getId(),
                new ActionHelper.ActionListener() {
                    @Override
                    public void onSuccess(CreateModel response) {
                        holder.findView(R.id.joined_btn).setVisibility(View.VISIBLE);
                        if (response.getData()!=null) {
                            if (response.getData().getStatus()==0) {
                                holder.setText(R.id.joined_btn, "审核中");
                            }
                        }
                    }
                });
        // The item's join state decides which of the two controls shows. A joined item shows the
        // label, as under review for join status 0 and otherwise with the cached text, and hides
        // the join button. An item that is not joined does the reverse. Restoring the cached text
        // matters because holders are reused.
        if (item.isJoined()) {
            holder.findView(R.id.joined_btn).setVisibility(View.VISIBLE);
            if (item.getJoinStatus()==0) {
                holder.setText(R.id.joined_btn, "审核中");
            } else {
                joinedBtn.setText((CharSequence) joinedBtn.getTag(R.id.joined_btn));
            }
            holder.findView(R.id.join_btn).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.joined_btn).setVisibility(View.GONE);
            holder.findView(R.id.join_btn).setVisibility(View.VISIBLE);
        }
        holder.findView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen by group id through GroupDetailNewActivity.info.
                GroupDetailNewActivity.info(context,item.getId());
            }
        });

    }

}
