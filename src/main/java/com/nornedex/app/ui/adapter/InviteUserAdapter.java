package com.nornedex.app.ui.adapter;

import android.content.Context;

import com.nornedex.app.R;
import com.nornedex.app.bean.MineInviteUser;
import com.nornedex.app.util.TextHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Lists invited users with the phone number masked by maskPhone and the invite time. Null
 * items are left unbound.
 */
public class InviteUserAdapter extends ActionAdapter<MineInviteUser, BaseViewHolder> {
    public InviteUserAdapter(Context context, List<MineInviteUser> data) {
        super(R.layout.item_mine_invite_user, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineInviteUser item) {
        if (null == item) return;
        holder.setText(R.id.tv_user_phone, TextHelper.maskPhone(item.getPhone()));
        holder.setText(R.id.tv_invite_time, item.getCreateTime());
    }
}
