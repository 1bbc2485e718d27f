/*
 * Builds the task landing screen: three auto-looping banners, four shortcut buttons into
 * TaskTableTypeActivity, links to the topic and recommendation lists, a statistics block and a
 * ranking list. initViews only styles the banners and attaches click handlers. initData2 then
 * makes one getOriginalityJson request, and its response fills everything else. The response's
 * special topics are shared between two views: the paged topic banner, in groups of five, and a
 * horizontal list holding whatever follows the first five. Tapping a topic in that list passes it
 * as JSON to TaskTopicDetailActivity.
 */
package com.nornedex.app.ui.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.bean.index.Banner;
import com.nornedex.app.bean.originality.DemandStatistics;
import com.nornedex.app.bean.originality.OriginalityJson;
import com.nornedex.app.bean.originality.RankList;
import com.nornedex.app.bean.originality.Recomment;
import com.nornedex.app.databinding.FragmentTaskThirdBinding;
import com.nornedex.app.ui.adapter.PengfengTopicAdapter;
import com.nornedex.app.ui.adapter.RecommendBanner;
import com.nornedex.app.ui.adapter.TaskRankAdapter;
import com.nornedex.app.ui.adapter.TaskRecommendBannerAdapter;
import com.nornedex.app.ui.adapter.TaskTopicAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.utils.SizeUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskThirdFragment extends BaseFragment<FragmentTaskThirdBinding> {

    private TaskTopic pfTopic0;
    private TaskTopic pfTopic1;
    private TaskTopic pfTopic2;
    private TaskTopic pfTopic3;
    private TaskTopic pfTopic4;

    @Override
    protected FragmentTaskThirdBinding createBinding(ViewGroup viewGroup) {
        return FragmentTaskThirdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // All three banners get the same indicator setup. The built-in indicator is hidden in
        // favour of a separate indicator view from the layout, sized from the dp_2 and dp_10
        // dimensions, with both slider states in one color.
        binding.bannerTask
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(this.binding.indicatorTask)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(SizeUtils.dp2px(MusicApp.getAppContext2(),2f))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_2))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_2), getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.banner_button), getResources().getColor(R.color.banner_button));

        binding.bannerTaskRecommend
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(this.binding.indicatorTaskRecommend)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(SizeUtils.dp2px(MusicApp.getAppContext2(),2f))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_2))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_2), getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.banner_button), getResources().getColor(R.color.banner_button));

        binding.bannerTaskPingFeng
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(this.binding.indicatorTaskPingFeng)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(SizeUtils.dp2px(MusicApp.getAppContext2(),2f))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_2))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_2), getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.banner_button), getResources().getColor(R.color.banner_button));

        // The four shortcut buttons open TaskTableTypeActivity with types 1 to 4, the same codes
        // that screen uses to pick its title.
        binding.ivTaskBegLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(1);
            }
        });
        binding.ivTaskBegComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(2);
            }
        });
        binding.ivTaskBegSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(3);
            }
        });
        binding.ivTaskBegSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(4);
            }
        });

        binding.layoutTaskTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TaskTopicActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutTaskRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TaskRecommendActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Copy of the response's special topics, kept after onResponse returns.
     */
    private ArrayList<TaskTopic> topics;

    @Override
    protected void initData2() {
        super.initData2();

        apiService.getOriginalityJson().enqueue(new Callback<OriginalityJson>() {
            @Override
            public void onResponse(Call<OriginalityJson> call, Response<OriginalityJson> response) {
                // The request may complete after the view is destroyed, when binding is null, so
                // every view update stops there. An empty body also skips the whole update.
                if(binding == null) return;
                if(response.body() == null) return;
                // The click handler reads the banner list from the response at click time, so each
                // position indexes the same list that is passed to create below.
                binding.bannerTask.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        Banner bannerInfo = response.body().getBanner().get(position);
                        // An ACTION_VIEW intent for the banner's URL is tried first. If starting
                        // it throws, for example when no app handles the link, the URL opens in
                        // GiftWebActivity instead.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerInfo.getToUrl()));
                            startActivity(intent);
                        }catch (Exception e){
                            GiftWebActivity.startActivity(getActivity(), bannerInfo.getToUrl());
                        }
                    }
                });
                binding.bannerTask.setAdapter(new RecommendBanner(getActivity(),R.layout.item_firsttask_banner)).create(response.body().getBanner());
                binding.bannerTask.startLoop();
                binding.bannerTask.setAutoPlay(true);

                // Topics are processed only when the special list is present. The statistics,
                // recommendations and ranking below are filled either way.
                if(response != null && response.body().getSpecial() != null) {
                    if(binding == null) return;
                    // With 12 topics the small list gets items 5 through 11. With 5 or fewer,
                    // Math.min makes its subList empty instead of out of range.
                    topics = new ArrayList<>(response.body().getSpecial());
                    initPingFeng(topics);

                    // topics after the first five go to the small horizontal list
                    TaskTopicAdapter adapter = new TaskTopicAdapter(R.layout.item_task_topic_small, getActivity(), topics.subList(Math.min(5, topics.size()), topics.size()), (view, data) -> {
                        goToTaskTopicActivity(data);
                    });
                    binding.recyclerTopicSmall.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
                    binding.recyclerTopicSmall.setAdapter(adapter);
                }

                initDemandStatistics(response.body().getDemandStatistics());
                initTaskRecommendData(response.body().getRecomment());
                initTaskRank(response.body().getRankList());
            }

            @Override
            public void onFailure(Call<OriginalityJson> call, Throwable t) {
                // A failed request only logs, so nothing on the screen is filled in.
                Log.d("CircleJson", "success: ");
            }
        });
    }

    /**
     * Splits the topics into banner pages of at most five, rounding the page count up so a partial
     * last page is kept. With 12 topics, count is 12 / 5 = 2, plus 1 for the remainder of 2,
     * giving ranges 0-5, 5-10 and 10-12. An empty list yields no pages.
     */
    private void initPingFeng(ArrayList<TaskTopic> topics){
        if(topics == null) return;
        List<ArrayList<TaskTopic>> pingFengTopics = new ArrayList<>();
        int count = topics.size() / 5;
        if((topics.size() % 5) > 0) {
            count ++;
        }

        for(int i=0; i<count; i++){
            int start = i * 5;
            int end = start + 5;
            if(end > topics.size()){
                end = topics.size();
            }
            // Each page is copied out of subList, which is only a view of the backing list.
            ArrayList<TaskTopic> taskTopics = new ArrayList<>(topics.subList(start, end));
            pingFengTopics.add(taskTopics);
        }
        // binding is used here without a null check, so this must only run while the view exists,
        // as onResponse ensures.
        binding.bannerTaskPingFeng.setAdapter(new PengfengTopicAdapter(getActivity()))
                .create(pingFengTopics);
        binding.bannerTaskPingFeng.startLoop();
        binding.bannerTaskPingFeng.setAutoPlay(true);
    }

    /**
     * The topic reaches the detail screen as a JSON string in the taskTopic extra.
     */
    private void goToTaskTopicActivity(TaskTopic taskTopic){
        Intent intent = new Intent(getActivity(), TaskTopicDetailActivity.class);
        intent.putExtra("taskTopic", JSON.toJSONString(taskTopic));
        startActivity(intent);
    }

    private void goToTaskTableTypeActivity(int type) {
        Intent intent = new Intent(getActivity(), TaskTableTypeActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static TaskThirdFragment newInstance() {
        TaskThirdFragment fragment = new TaskThirdFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same paging as initPingFeng, but with three recommendations per banner page. For 7
     * items, count is 7 / 3 = 2, plus 1 for the remainder, giving pages of 3, 3 and 1. A null list
     * leaves the banner unset.
     */
    private void initTaskRecommendData(List<Recomment> recommends) {
        if(recommends == null) return;
        List<ArrayList<Recomment>> recommendPages = new ArrayList<>();

        int count = recommends.size() / 3;
        if((recommends.size() % 3) > 0) {
            count ++;
        }

        for (int i=0; i<count; i++){
            int start = i * 3;
            int end = start + 3;
            if(end > recommends.size()) {
                end = recommends.size();
            }
            ArrayList<Recomment> subList = new ArrayList<>(recommends.subList(start, end));
            recommendPages.add(subList);
        }

        binding.bannerTaskRecommend.setAdapter(new TaskRecommendBannerAdapter(getActivity()))
                .create(recommendPages);

        binding.bannerTaskRecommend.startLoop();
        binding.bannerTaskRecommend.setAutoPlay(true);
    }

    /**
     * Fills a vertical list with the ranking entries exactly as received from the response.
     */
    private void initTaskRank(List<RankList> list) {
        binding.recyclerTaskRank.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerTaskRank.setAdapter(new TaskRankAdapter(getActivity(), list));
    }

    /**
     * A null statistics object leaves every counter at its layout value. Otherwise each field is
     * shown as text: totalAmount through string concatenation, the rest through String.valueOf.
     */
    private void initDemandStatistics(DemandStatistics demandStatistics) {
        if(demandStatistics == null) return;
        binding.tvTaskCount.setText(String.valueOf(demandStatistics.getTotal()));
        binding.tvGYCount.setText(String.valueOf(demandStatistics.getGYCount()));
        binding.tvTaskCountXuqiu.setText(String.valueOf(demandStatistics.getPayCount()));
        binding.tvTotalAmount.setText(""+demandStatistics.getTotalAmount());
        binding.tvGYStart.setText(String.valueOf(demandStatistics.getGYStart()));
        binding.tvGYEnd.setText(String.valueOf(demandStatistics.getGYEnd()));
        binding.tvPayEnd.setText(String.valueOf(demandStatistics.getPayEnd()));
        binding.partakeNumber.setText(String.valueOf(demandStatistics.getPartakeNumber()));
        binding.commentCount.setText(String.valueOf(demandStatistics.getCommentCount()));
    }

}
