/*
 * Shows the members of one group in one of two modes, set by type: current members, who can be
 * kicked out, or pending applicants, who can be approved. Both actions send the row's member id
 * and the group id, and when the server confirms, the row is removed from the adapter.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupMember;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;

import java.util.List;

/**
 * 群成员
 */

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {
    /**
     * Cast to AppCompatActivity for both request callbacks, so it must be one.
     */
    private Context context;
    private Group group;
    /*
    1:群成员
    其它:待审核
     */
    private int type = 1;

    /**
     * The type passed here overrides the default of 1 and decides which button each row offers.
     */
    public GroupMemberAdapter(Context context, Group group, int type, List<GroupMember> groupMemberList) {
        super(R.layout.item_group_member, groupMemberList);
        this.context = context;
        this.group = group;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMember groupItem) {
        RoundImageView headImage = helper.findView(R.id.user_head_image);
        ImageLoader.loadImageWithPlaceholder(context, headImage, groupItem.getHeadImgUrl(), R.drawable.the_default_avatar);

        helper.setText(R.id.user_nick_name, groupItem.getNickName());
        helper.setText(R.id.join_time, groupItem.getTimeStr());
        // Buttons are set up only for rows whose isGroupMaster() is true; other rows show just the
        // avatar, name and join time.
        if (groupItem.isGroupMaster()) {
            if (type == 1) {
                //踢出
                // 群主不能点踢出
                if (groupItem.getUserId() == UserStatus.getUserId()) {
                    helper.findView(R.id.kickOff).setVisibility(View.GONE);
                } else {
                    helper.findView(R.id.kickOff).setVisibility(View.VISIBLE);
                }

                helper.findView(R.id.kickOff).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The member record's id is sent along with the group id held by the
                        // adapter.
                        RequestId id = new RequestId();
                        id.setId(groupItem.getId());
                        id.setGroupId(group.getId());
                        ApiManager.post(DefaultApiService.instance.groupThrowOut(id),
                                new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {

                                    @Override
                                    public void success(CreateModel o) {
                                        ToastUtils.show("处理成功");
                                        // The position is read when the reply arrives, not when
                                        // the row was bound, so it matches the row's place after
                                        // any earlier removals.
                                        removeAt(helper.getAdapterPosition());
                                    }
                                });
                    }
                });
            } else {
                //审核通过
                helper.findView(R.id.agree).setVisibility(View.VISIBLE);
                helper.findView(R.id.agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestId id = new RequestId();
                        id.setId(groupItem.getId());
                        id.setGroupId(group.getId());
                        ApiManager.post(DefaultApiService.instance.groupPass(id),
                                new LoadingRequestCallBack<CreateModel>((AppCompatActivity) context) {

                                    @Override
                                    public void success(CreateModel o) {
                                        ToastUtils.show("同意申请");
                                        // An approved applicant leaves this pending list on
                                        // success.
                                        removeAt(helper.getAdapterPosition());
                                    }
                                });
                    }
                });
            }
        }
    }
}
