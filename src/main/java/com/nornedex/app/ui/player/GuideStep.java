/*
 * Fills in one guide popup's content when it appears and links its buttons back to
 * PlayerActivity.showGuide. The step number picks the images: step 0 gets a background image, and
 * steps 1 to 3 get a hand image. Step 2 also gets a view that ends the guide. Every step's next
 * text advances the guide by one.
 */
package com.nornedex.app.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.ImageLoader;

class GuideStep implements DropDownPopup.OnPopupShowListener {
    final  PlayerActivity activity;
    final int step ;

    GuideStep(PlayerActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onShow(View contentView, int width) {
        // Images are loaded in onShow because the popup's content view exists only once it is
        // shown. Each step's layout must contain the ids looked up for that step.
        if (step == 0) {
            ImageView imgBg = contentView.findViewById(R.id.img_bg);
            LinearLayout llNext = contentView.findViewById(R.id.ll_next);
            ImageLoader.loadResourceDirect(activity.getActivity(), imgBg, R.drawable.ic_work_guild_seekbar_bg);
        } else if (step == 1) {
            ImageView imgHand = contentView.findViewById(R.id.img_hand);
            ImageLoader.loadResourceDirect(activity.getActivity(), imgHand, R.drawable.ic_work_right_hand);
        } else if (step == 2) {
            ImageView imgHand = contentView.findViewById(R.id.img_hand);
            ImageLoader.loadResourceDirect(activity.getActivity(), imgHand, R.drawable.ic_work_right_hand);
            contentView.findViewById(R.id.view_1).setOnClickListener(new DismissClickListener(this));
        }
        // This check is separate from the chain above, but it cannot overlap with it, because step
        // 3 matches none of the earlier branches.
        if (step == 3) {
            ImageView imgHand = contentView.findViewById(R.id.img_hand);
            ImageLoader.loadResourceDirect(activity.getActivity(), imgHand, R.drawable.ic_work_top_hand);
        }

        ((TextView) contentView.findViewById(R.id.tv_next)).setOnClickListener(new NextClickListener(this));
    }
}
