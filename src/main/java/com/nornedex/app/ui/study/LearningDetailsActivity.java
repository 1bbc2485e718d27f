/*
 * Pages through a fixed list of question pages in a banner pager with previous/next buttons and an
 * "n/total" counter. initViews binds the LearnBanner adapter and registers a page-change callback
 * that keeps the buttons and counter in step, then creates the pager from getlist. The next button
 * and the adapter's next callback both move forward through setCurrentItem and both stop at the
 * last page.
 */
package com.nornedex.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.databinding.ActivityLearningDetailsBinding;
import com.nornedex.app.ui.adapter.LearnBanner;
import com.nornedex.app.ui.base.BaseActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class LearningDetailsActivity extends BaseActivity<ActivityLearningDetailsBinding> implements LearnBanner.LearnBannerListen {
    BannerViewPager<String> bannerViewTitle;
    LearnBanner banner = new LearnBanner(this);
    @Override
    protected ActivityLearningDetailsBinding createBinding() {
        return ActivityLearningDetailsBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initViews() {
        super.initViews();

        bannerViewTitle = binding.bannerView;
        banner.setListen(this);
        bannerViewTitle.setIndicatorVisibility(View.GONE)
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setAdapter(banner).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            // Page 0 hides the previous button. The last page, where position + 1 equals the data
            // size (for example 4 + 1 == 5), switches the next button to its finishing label. Any
            // other page shows the previous button and restores the next label. The counter is
            // written in every case, so page 0 of five reads "1/5".
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d("1", "onPageSelected: ");
                if (bannerViewTitle.getCurrentItem() == 0){
                    binding.leftPrevious.setVisibility(View.INVISIBLE);
                }else if (position +1 == bannerViewTitle.getData().size() ){
                    binding. rightNext.setText("完成");
                }else {
                    binding.leftPrevious.setVisibility(View.VISIBLE);
                    binding.rightNext.setText("下一题");
                }
                binding.position.setText((position +1) + "/" + bannerViewTitle.getData().size() );
            }
        })
                .setCanLoop(false)
                .setAutoPlay(false)
        .create(getlist());
        binding.leftPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bannerViewTitle.setCurrentItem(bannerViewTitle.getCurrentItem() - 1);
            }
        });
        binding.rightNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last item, for example index 4 of 5, the tap does nothing, so no index
                // past the data is ever requested.
                if (bannerViewTitle.getCurrentItem() +1 >= bannerViewTitle.getData().size()){
                    return;
                }
                bannerViewTitle.setCurrentItem(bannerViewTitle.getCurrentItem() + 1);
            }
        });

    }
    /**
     * The size of this list, five, sets the page count used by the counter and by both forward
     * bounds.
     */
    public List<String> getlist() {
        List<String> datas = new ArrayList<>();
        datas.add("1");
        datas.add("1");
        datas.add("1");
        datas.add("1");
        datas.add("1");
        return datas;
    }

    public static void from(Context context, int type) {
        Intent intent = new Intent(context, LearningDetailsActivity.class);

        context.startActivity(intent);
    }

    /**
     * Moves one page past position only if such a page exists: with five pages, next(3) goes to 4
     * and next(4) is ignored. The null check covers calls that arrive before initViews has
     * assigned the pager.
     */
    @Override
    public void next(int position) {
        if (bannerViewTitle != null && position + 1 < bannerViewTitle.getData().size()) {
            bannerViewTitle.setCurrentItem(position + 1);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
