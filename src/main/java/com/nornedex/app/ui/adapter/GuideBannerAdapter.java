/*
 * Shows guide pages from Drawables, and only the page at position 2 responds to taps. That tap
 * goes to LoginActivity when no user is stored, to SsActivity when the stored user has no role,
 * and to MainActivity otherwise, and it then finishes the hosting activity.
 */
package com.nornedex.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nornedex.app.R;
import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.login.SsActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class GuideBannerAdapter extends BaseBannerAdapter<Drawable> {

    private Context context;

    public GuideBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<Drawable> holder, Drawable data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.banner_image);
        imageView.setImageDrawable(data);

        // The context must be an Activity, because the tap casts it to one to finish it after
        // starting the next screen.
        if (position == 2) {
            holder.findViewById(R.id.banner_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    User user = UserStatus.getUserInfo();
                    if (user == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else if (!user.isWithRole()) {
                        Intent intent = new Intent(context, SsActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        context.startActivity(intent);
                    }
                    ((Activity) context).finish();
                }
            });
        } else {
            // Holders are reused across pages, so the other pages clear any listener left from
            // position 2.
            imageView.setOnClickListener(null);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_guide_banner;
    }
}
