/*
 * Binds recommended works as cards showing a cover image, the work's name and the author's
 * nickname, and opens the player for the tapped work by its id. The cover URL is first rewritten
 * by ImageUtils.scaleAndCropOSSImg with 236 for both sizes. It is then loaded with default_cover
 * as the placeholder.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.index.DataList;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelfRecommendAdapter extends ActionAdapter<DataList, BaseViewHolder> {
    private List<DataList> data;

    private Context context;

    public SelfRecommendAdapter(List<DataList> data, Context context) {
        super(R.layout.item_firstpage_music_recommend_child_1, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DataList dataList) {
        ImageView ivBg = holder.findView(R.id.iv_bg);
        String url = ImageUtils.scaleAndCropOSSImg(dataList.getImg(),236,236);

        ImageLoader.loadImageWithPlaceholder(context, ivBg,
                url, R.drawable.default_cover);
        holder.setText(R.id.tv_name, dataList.getName());
        holder.setText(R.id.tv_user, dataList.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ArrayList<>();
                // Taps that ClickUtils.isFastClick reports as too quick are dropped, which keeps a
                // double tap from starting the player twice for the same work.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                WorkPlayIntentUtil.startPlayerActivity(context, dataList.getId());
            }
        });
    }

}
