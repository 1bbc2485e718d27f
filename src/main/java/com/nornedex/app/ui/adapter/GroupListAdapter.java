/*
 * Lists groups with a cover, name, member and active counts, an intro and a join control, and
 * opens a group's detail page when its row is tapped. Join status 3 shows a joined label, 2 shows
 * a pending-review label, and any other value or a missing status shows the join button. Tapping
 * join calls InteractionApi.joinGroup; on success the local status becomes 2 and the row is drawn
 * again.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupJoinStatus;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.ui.group.GroupDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundButton;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
    public GroupListAdapter(@Nullable List<Group> data) {
        super(R.layout.item_group_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Group group) {

        ImageView ivGroupImage = holder.getView(R.id.group_image);

        // The cover URL goes through resizeLongEdgeUrl with 500, and the default cover shows until
        // it loads.
        String imageUrl = ImageUtils.resizeLongEdgeUrl(group.getHeadImage(), 500);
        ImageLoader.loadImageWithPlaceholder(getContext(), ivGroupImage, imageUrl, R.drawable.ic_default_cover);

        holder.setText(R.id.group_name, group.getName());
        // Counts are joined to an empty string so setText gets text rather than a number.
        holder.setText(R.id.member_count, ""+group.getMemberCount());
        holder.setText(R.id.active_count, ""+group.getActiveCount());
        holder.setText(R.id.group_intro, group.getIntro());

        RoundButton joinedBtn = holder.getView(R.id.joined_btn);
        RoundButton joinBtn = holder.getView(R.id.join_btn);

        GroupJoinStatus joinState = group.getJoinState();

        // Both buttons get their visibility set in every case, because a recycled row may still
        // carry another group's state.
        if(joinState!=null){
            if(joinState.getJoinStatus()==3){
                joinedBtn.setVisibility(View.VISIBLE);
                joinBtn.setVisibility(View.GONE);
                joinedBtn.setText("已加入");
            }
            else if(joinState.getJoinStatus()==2){
                joinedBtn.setVisibility(View.VISIBLE);
                joinBtn.setVisibility(View.GONE);
                joinedBtn.setText("审核中");
            }
            else{
                joinedBtn.setVisibility(View.GONE);
                joinBtn.setVisibility(View.VISIBLE);
            }
        }
        else{
            joinedBtn.setVisibility(View.GONE);
            joinBtn.setVisibility(View.VISIBLE);
        }

        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InteractionApi.joinGroup(group.getId(), new InteractionApi.GroupJoinCallback() {
                    @Override
                    public void onSuccess(int status) {
                        // After a successful join, the group's status becomes 2 whatever status
                        // comes back, and its row, wherever it is shown now, is drawn again with
                        // the "审核中" label.
                        GroupJoinStatus pending = group.getJoinState() != null ? group.getJoinState() : new GroupJoinStatus();
                        pending.setJoinStatus(2);
                        group.setJoinState(pending);
                        // getItemPosition is the index in the data list, and header rows come
                        // before it in the RecyclerView, so their count is added. Example: data
                        // index 2 with one header refreshes adapter position 3. A group no longer
                        // in the list returns -1, and nothing is refreshed.
                        int position = getItemPosition(group);
                        if (position != -1) {
                            notifyItemChanged(position + getHeaderLayoutCount());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });


        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap anywhere on the row's container opens the group's detail page by its id.
                GroupDetailActivity.start(getContext(), group.getId());
            }
        });
    }
}
