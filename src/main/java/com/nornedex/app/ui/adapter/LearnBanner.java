/*
 * Banner pages for a learning sequence. Each page shows its one-based number, so position 0 shows
 * 1, and any change to the page's radio group reports that page's position to the
 * LearnBannerListen given through setListen. The listener is called without a null check, so it
 * must be set before a user can make a choice.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.RadioGroup;

import com.nornedex.app.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class LearnBanner extends BaseBannerAdapter<String> {
    private Context context;
    LearnBannerListen listen;

    public LearnBannerListen getListen() {
        return listen;
    }

    public void setListen(LearnBannerListen listen) {
        this.listen = listen;
    }

    public LearnBanner(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        holder.setText(R.id.content, (position + 1) + "");

        RadioGroup radioGroup = holder.itemView.findViewById(R.id.rg_learn);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listen.next(position);
            }
        });
    }


    /**
     * next receives the zero-based position of the page whose choice changed.
     */
    public static interface LearnBannerListen {
        void next(int index);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_learn_detail;
    }
}
