/*
 * Shows a banner of arena cards with a side peek, plus two buttons that open the details and hum
 * screens. The title bar closes the screen on action 2 and opens a full-screen rules dialog on
 * action 4. The dialog field is shared between title bar taps so that only one rules dialog stays
 * open.
 */
package com.nornedex.app.ui.arena;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityArenaBannerListBinding;
import com.nornedex.app.ui.adapter.arenaBanner;
import com.nornedex.app.ui.base.BaseActivity;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class ArenaBannerListActivity extends BaseActivity<ActivityArenaBannerListBinding> {

    BannerViewPager<String> bannerViewTitle;
    /**
     * Holds the most recently shown rules dialog, so a repeat tap can dismiss it before opening
     * another.
     */
    private CustomDialog dialog;

    @Override
    protected ActivityArenaBannerListBinding createBinding() {
        return ActivityArenaBannerListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen and action 4 opens the rules; any other action does
                // nothing.
                if (action == 2) {
                    finish();
                } else if (4 == action) {
                    // Dismisses a rules dialog left open by an earlier tap, so repeated taps do
                    // not stack dialogs.
                    if (dialog != null) {
                        dialog.doDismiss();
                    }
                    // Inflates dialog_sports_rule full screen; the view with id view inside it
                    // closes the dialog.
                    dialog = CustomDialog.show(ArenaBannerListActivity.this, R.layout.dialog_sports_rule, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            v.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This dialog is the one passed to onBind, so a tap closes the
                                    // dialog this layout belongs to.
                                    dialog.doDismiss();
                                }
                            });
                        }
                    }).setAlign(BaseDialog.ALIGN.DEFAULT).setFullScreen(true);
                }
            }
        });

        bannerViewTitle = binding.bannerView;
        // The indicator is hidden, pages scroll over 800 ms, and the banner follows the Activity
        // lifecycle. Reveal widths of 0 and 40 let the next card peek in from one side. create
        // builds the pages from getlist's four entries.
        bannerViewTitle
                .setIndicatorVisibility(View.GONE)
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(4)
                .setRevealWidth(0, 40).setAdapter(new arenaBanner(ArenaBannerListActivity.this))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                    }
                })
                .create(getlist());
        bannerViewTitle.startLoop();
        bannerViewTitle.setAutoPlay(false);
        binding.contest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contest button opens the arena details screen.
                ArenaDetailsActivity.from(getActivity());
            }
        });
        binding.challenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The challenger button opens the hum screen.
                ArenaHumActivity.from(getActivity());
            }
        });


    }

    public static void from(Context context) {
        Intent intent = new Intent(context, ArenaBannerListActivity.class);
        context.startActivity(intent);

    }


    /**
     * Returns a new list of four placeholder strings on each call; it serves as the banner's page
     * data.
     */
    public List<String> getlist() {
        List<String> ais = new ArrayList<String>();
        ais.add("1");
        ais.add("2");
        ais.add("3");
        ais.add("4");
        return ais;
    }
}
