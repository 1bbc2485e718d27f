/*
 * Shows room members as avatars with a badge: the first row is labelled with the lord string on
 * app_red, and every other row with its 1-based position. One member can be selected by user id,
 * which shows two marks on that row. Taps toggle the selection only when a listener is set, report
 * it (null when cleared) and rebind every row.
 */
package com.nornedex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundTextView;

import java.util.List;

public class GiftListAvatarAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {
    private MemberSelectListener listener;

    private Member selectedMember;

    /**
     * The context argument is not kept; binding uses getContext().
     */
    public GiftListAvatarAdapter(@Nullable Context context, List<Member> memberList, GiftListAvatarAdapter.MemberSelectListener listener) {
        super(R.layout.item_gift_list_avatar, memberList);
        this.listener = listener;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Member item) {

        RoundTextView rtvLord = helper.getView(R.id.rtv_lord);
        // A null row hides the badge and returns before any other view is bound.
        if (item == null) {
            rtvLord.setVisibility(View.INVISIBLE);
            return;
        }

        ImageView imgHead = helper.getView(R.id.img_head);

        ImageView img_select_all = helper.getView(R.id.img_select_all);

        ImageLoader.loadAvatar(getContext(), imgHead, item.getAvatar());

        // Position comes from scanning the data. Index 0 is the lord; others show their 1-based
        // rank, so index 2 shows "3".
        if (getItemPosition(item) == 0) {
            rtvLord.setBackgroundColor(getContext().getResources().getColor(R.color.app_red));
            rtvLord.setText(getContext().getResources().getString(R.string.lord));
            rtvLord.setVisibility(View.VISIBLE);
            img_select_all.setVisibility(View.GONE);

        } else {
            rtvLord.setBackgroundColor(getContext().getResources().getColor(R.color.textColorSecondary));

            img_select_all.setVisibility(View.GONE);

            rtvLord.setVisibility(View.VISIBLE);

            rtvLord.setText("" + (getItemPosition(item) + 1));
        }

        // 根据选中状态更新选中标记
        helper.setVisible(R.id.img_select_all, selectedMember != null && selectedMember.getUserId().equals(item.getUserId()));
        helper.setVisible(R.id.iv_complete, selectedMember != null && selectedMember.getUserId().equals(item.getUserId()));


        // 点击事件处理
        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onClick(View v) {
                // Without a listener a tap changes nothing.
                if (listener != null) {
                    // 如果点击的是已选中项，取消选择
                    if (selectedMember != null && selectedMember.getUserId().equals(item.getUserId())) {
                        selectedMember = null;
                    } else {
                        selectedMember = item;
                    }
                    listener.onMemberSelected(selectedMember);
                    // Rebinds every row so the previously selected member loses its marks.
                    notifyDataSetChanged();

                }
            }
        });
    }

    // 定义房间成员选择回调接口
    public interface MemberSelectListener {
       void onMemberSelected(Member member) ;
    }
}
