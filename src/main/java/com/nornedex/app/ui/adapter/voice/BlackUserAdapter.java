/*
 * Shows the users blacklisted under one source, one row each with avatar, name and a cancel
 * button. Tapping cancel posts a cancel request built from the adapter's sourceId and the row's
 * user id. When that request succeeds, the row is removed from the adapter's list.
 */
package com.nornedex.app.ui.adapter.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.BlackUserRequest;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 黑名单成员适配器
 */
public class BlackUserAdapter extends BaseQuickAdapter<AvatarUser, BaseViewHolder> {
    /**
     * Set once in the constructor and sent as the source id in every cancel request this adapter
     * makes.
     */
    private int sourceId;

    public BlackUserAdapter(int sourceId, @Nullable List<AvatarUser> data) {
        super(R.layout.item_voice_room_user, data);
        this.sourceId = sourceId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final AvatarUser item) {
        // Skips binding a null entry, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        TextView bannedTimeTv = helper.getView(R.id.tv_time);
        TextView bannedTimeUnitTv = helper.getView(R.id.tv_min);
        TextView cancelBlackBtn = helper.getView(R.id.tv_cancel_black);

        // The row layout also has ban-time views, which this list always hides. The cancel button
        // is forced visible on each bind because recycled rows may carry other visibility states.
        bannedTimeTv.setVisibility(View.GONE);
        bannedTimeUnitTv.setVisibility(View.GONE);

        cancelBlackBtn.setVisibility(View.VISIBLE);
        ImageView imageView = helper.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatar(getContext(), imageView, item.getHeadImgUrl());
        helper.setText(R.id.tv_user_name, item.getUserName());

        // The listener is replaced on every bind, so it always cancels the item currently bound to
        // this row rather than one from an earlier bind.
        cancelBlackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap is dropped, so one press does not send duplicate cancel
                // requests.
                if (ClickUtils.isFastClick()) return;
                cancelBlack(item);
            }
        });
    }

    /**
     * 取消拉黑
     */
    private void cancelBlack(AvatarUser item) {
        if (null == item) return;
        BlackUserRequest mBlackUserInfo = new BlackUserRequest();
        mBlackUserInfo.setSourceId(sourceId);
        mBlackUserInfo.setSourceType(1);
        mBlackUserInfo.setTargetId(item.getUserId());
        // remove(item) runs only from the success callback, so the row changes only after the server
        // accepts the cancel.
        ApiManager.post(DefaultApiService.instance.dangerUserCancel(mBlackUserInfo), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel baseModel) {
                remove(item);
            }
        });
    }
}
