/*
 * Small menu anchored to a view that offers share and report actions for one group. open()
 * positions it at the target without a dimmed background, and onCreate binds the two rows to the
 * group passed to the constructor.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

public class GroupMoreAttachPopup extends AttachPopupView {
    /**
     * Read on every tap, so it must not be null when either row is clicked.
     */
    private Group group;

    public GroupMoreAttachPopup(@NonNull Context context, Group group) {
        super(context);
        this.group = group;
    }

    public static void open(Context context, View target, Group group){
        XPopup.Builder builder = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .atView(target)
                .isViewMode(true)
                .hasShadowBg(Boolean.FALSE);
        GroupMoreAttachPopup groupMoreAttachPopup =  new GroupMoreAttachPopup(context,group);
        builder.asCustom(groupMoreAttachPopup).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final TextView shareView = findViewById(R.id.tv_share);
        final TextView reportView = findViewById(R.id.tv_report);
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a web link whose URL is GROUP_SHARE_URL followed by the group id. The
                // link is titled with the group name, uses the group's intro and head image, and
                // null is passed as the last argument.
                ShareUtils.shareWebLink(group.getName(), AppConfig2.GROUP_SHARE_URL+group.getId(), group.getIntro(), group.getHeadImage(), null);
            }
        });
        reportView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the report screen for this group with the fixed arguments 2 and 3. Neither
                // row dismisses the menu.
                FeedBackActivity.startReport(getContext(),2, group.getId(), 3);
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_group_detail_more;
    }
}
