/*
 * Binds each AppreciateListBean to an item_appreciate_list row. When nobody has joined, the row
 * hides its joined-info block; otherwise it shows the count and gives an AvatarListLayout a
 * callback that loads the bean's avatar URLs into the layout's round image views. Tapping a row
 * toasts the bean's name and opens AppreciatePageActivity with the bean's id.
 */
package com.nornedex.app.ui.adapter.appreciate;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.nornedex.app.R;
import com.nornedex.app.bean.AppreciateListBean;
import com.nornedex.app.ui.adapter.ActionAdapter;
import com.nornedex.app.ui.appreciate.AppreciatePageActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.AvatarListLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;

import java.util.List;

public class AppreciateListAdapter extends ActionAdapter<AppreciateListBean, BaseViewHolder> {
    private Context context;

    public AppreciateListAdapter(Context context, List<AppreciateListBean> data) {
        super(R.layout.item_appreciate_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppreciateListBean appreciateListBean) {
        // Without a context or a bean the row is left as it was, with no listeners rebound for
        // this position.
        if (context == null || appreciateListBean == null) {
            return;
        }
        //已加入的人数信息
        LinearLayout layoutJoinedInfo = holder.findView(R.id.layout_joined_info);
        // Rows are recycled, so both branches set visibility; otherwise a reused row could keep a
        // joined block from an earlier bean.
        if (appreciateListBean.getJoinedCount() <= 0) {
            layoutJoinedInfo.setVisibility(View.GONE);
        } else {
            layoutJoinedInfo.setVisibility(View.VISIBLE);
            // For example, 12 joiners yields the text "共12人参与".
            holder.setText(R.id.tv_join_count, String.format("共%s人参与", appreciateListBean.getJoinedCount()));
            AvatarListLayout avatarListLayout = holder.findView(R.id.avatar_list);
            avatarListLayout.setAvatarListListener(new AvatarListLayout.ShowAvatarListener() {
                @Override
                public void showImageView(List<RoundImageView> imageViews) {
                    // The avatar list is read when the layout calls back, not when the row is
                    // bound.
                    List<String> avatarList = appreciateListBean.getAvatars();
                    if (imageViews == null || avatarList == null) {
                        return;
                    }
                    try {
                        // count walks down as avatars are walked forward, so avatars land in
                        // reverse. With 3 avatars and 4 views, avatar 0 goes to view 2, avatar 1
                        // to view 1 and avatar 2 to view 0. The view at the last index is never
                        // filled.
                        int count = avatarList.size() - 1;
                        for (String avatarUrl : appreciateListBean.getAvatars()) {
                            // Avatars whose count is not below imageViews.size() - 1 are skipped.
                            // With 5 avatars and 4 views, the first two are dropped and the rest
                            // fill views 2, 1 and 0.
                            if (count < imageViews.size() - 1) {
                                RoundImageView imageView = imageViews.get(count);
                                imageView.setVisibility(View.VISIBLE);
                                //显示头像
                                ImageLoader.loadImageWithPlaceholder(context, imageView, avatarUrl, R.drawable.the_default_avatar);
                            }
                            // The last avatar has count 0, so the loop stops before count would go
                            // negative. An empty list never enters the loop.
                            if (count == 0) {
                                break;
                            }
                            count--;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // The listener is reset on each bind so a recycled row opens the bean it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(appreciateListBean.getName());
                AppreciatePageActivity.start(context, appreciateListBean.getId());
            }
        });
    }
}
