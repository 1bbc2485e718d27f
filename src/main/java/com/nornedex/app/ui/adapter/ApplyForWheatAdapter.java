/*
 * Lists members as rows of avatar and name, each with an agree button. A click on that button
 * passes the button view and the member to the OnAgreeListener, if one is set.
 */
package com.nornedex.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ApplyForWheatAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {
    private OnAgreeListener agreeListener;

    public ApplyForWheatAdapter(@Nullable List<Member> data) {
        super(R.layout.item_apply_for_wheat, data);
    }

    public OnAgreeListener getOnAgreeListener() {
        return agreeListener;
    }

    public void setOnAgreeListener(OnAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Member item) {
        if(item == null){
            return;
        }
        ImageLoader.loadAvatar(getContext(), (ImageView) helper.getView(R.id.riv_autor), item.getAvatar());
        helper.setText(R.id.tv_nick_name, item.getName());
        helper.getView(R.id.bltv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is clicked, so setting or replacing the
                // listener after binding also affects rows already on screen. With no listener the
                // click does nothing.
                if (agreeListener != null) {
                    agreeListener.onAgree(v, item);
                }
            }
        });
    }

    public interface OnAgreeListener {
        void onAgree(View view, Member member);
    }
}
