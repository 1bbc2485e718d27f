/*
 * Binds WorkPublication records to a layout chosen by the caller. Each row shows the author's name
 * and avatar, the work title, the registration code and time, the intro, the cover, and a label
 * naming which parts the work has. getTypeLabel builds that label from the non-zero ids and is
 * static, so it can be used without an adapter. The publications field is a reference separate
 * from the adapter's data; setPublications changes only that field, not what is displayed.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.WorkPublication;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 作品公示列表
 */

public class WordPublicityAdapter extends BaseQuickAdapter<WorkPublication, BaseViewHolder> {
    private Context context;
    private List<WorkPublication> publications;
    public WordPublicityAdapter(int layoutResId, Context context, List<WorkPublication> data) {
        super(layoutResId, data);
        // Images below load with this stored context rather than getContext().
        this.context=context;
        this.publications=data;
    }

    /**
     * 返回类型标签
     */
    public static String getTypeLabel(WorkPublication workPublication){
        // Each part present adds a '+' and its character, in the order lyric, composition, sing.
        StringBuilder label = new StringBuilder();
        if(workPublication.getLyricId()!=0){
            label.append("+词");
        }
        if(workPublication.getCompositionId()!=0){
            label.append("+曲");
        }

        if(workPublication.getSingId()!=0){
            label.append("+唱");
        }

        // The leading '+' is dropped: lyric and sing ids set give "+词+唱", which becomes "词+唱".
        // With all three ids at 0 the builder is empty and the result is "".
        return label.toString().length()>1?label.substring(1):"";
    }

    public void setPublications(List<WorkPublication> publications){
        this.publications=publications;
    }
    @Override
    protected void convert(@NotNull BaseViewHolder holder, WorkPublication workPublication) {
        holder.setText(R.id.tv_user_name, workPublication.getUserNickName());
        holder.setText(R.id.tv_work_name, workPublication.getWorkName());
        holder.setText(R.id.tv_number,"登记编号："+workPublication.getWorkCode());
        holder.setText(R.id.tv_registerTime,"登记时间："+workPublication.getRegisterTime());
        // Concatenating with "" turns the intro into a String whatever its type.
        holder.setText(R.id.tv_brief,""+workPublication.getWorkIntro());
        holder.setText(R.id.tv_type,getTypeLabel(workPublication));
        // The avatar is resized with long edge 100 and the cover with 300, each with its own
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.img_head),
                ImageUtils.resizeLongEdgeUrl(workPublication.getUserHeadImgUrl(),100)
                , R.drawable.ic_default_avatar);
        ImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.findView(R.id.img_title),
              ImageUtils.resizeLongEdgeUrl(workPublication.getWorkCoverImage(),300), R.drawable.ic_default_cover);
    }

    public List<WorkPublication> getPublications() {
        return publications;
    }
}
