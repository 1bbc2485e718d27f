/*
 * Bottom sheet of actions for a screenplay: share it as a web link, or open the report screen for
 * it. Both actions close the sheet, and each checks that the screenplay is non-null before using
 * it. The popup is destroyed on dismissal, so each show() builds a new one.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.bean.ShareRequestBean;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class VideoPreviewPopup extends BottomPopupView {
    /**
     * May be null; both actions then do nothing except dismiss.
     */
    private ScreenPlayList screenplay;

    public VideoPreviewPopup(@NonNull Context context, ScreenPlayList screenplay) {
        super(context);
        this.screenplay = screenplay;
    }

    public static BasePopupView show(Context context, ScreenPlayList screenplay){
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new VideoPreviewPopup(context, screenplay))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView shareView = findViewById(R.id.tv_share);
        TextView reportView = findViewById(R.id.tv_report_script);
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares only when a screenplay is set, then runs dismiss() either way. The link is
                // screenplayUrl followed by the id, e.g. id 42 gives screenplayUrl + "42".
                if(screenplay != null){
                    // The request bean carries the id as a string plus a fixed type label,
                    // alongside the link's title, description and image from the same screenplay.
                    ShareRequestBean shareRequestBean = new ShareRequestBean(screenplay.getScreenplayId()+"","剧本");
                    ShareUtils.shareWebLink(screenplay.getName(), AppConfig2.screenplayUrl+screenplay.getScreenplayId(), screenplay.getContent(), screenplay.getImage(), shareRequestBean);
                }
                dismiss();
            }
        });
        reportView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the null check, so it happens even when there is nothing to
                // report.
                dismiss();
                if(screenplay == null){
                    return;
                }
                // Passes fixed numeric arguments around the screenplay id to
                // FeedBackActivity.startReport().
                FeedBackActivity.startReport(getContext(), 2, screenplay.getScreenplayId(), 12);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_preview;
    }
}
