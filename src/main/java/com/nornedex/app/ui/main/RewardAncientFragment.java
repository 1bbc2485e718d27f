/*
 * A reward page built from one network response: a banner carousel, whose selected page drives a
 * top-three ranking and a row of member avatars, and a three-tab monthly section, whose selected
 * tab drives an activity list and a horizontal list of competing works, plus a list of circle
 * activities. initViews sets up the carousel with a placeholder page and then requests a
 * RewardJson asynchronously. When the body is non-null it fills the banner, the tab section and
 * the circle list in turn. The stored response is shared by every later click and page callback.
 * The list adapters are created on first use and only have their data replaced afterwards.
 */
package com.nornedex.app.ui.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.nornedex.app.R;
import com.nornedex.app.bean.reward.Banner;
import com.nornedex.app.bean.reward.CircleActity;
import com.nornedex.app.bean.reward.CompeteWork;
import com.nornedex.app.bean.reward.DataList;
import com.nornedex.app.bean.reward.RankList;
import com.nornedex.app.bean.reward.RewardJson;
import com.nornedex.app.databinding.FragmentRewardAncientBinding;
import com.nornedex.app.databinding.ItemRewardSingBinding;
import com.nornedex.app.ui.adapter.HeadSingAdapter;
import com.nornedex.app.ui.adapter.RewardActivityAdapter;
import com.nornedex.app.ui.adapter.RewardBannerAdapter;
import com.nornedex.app.ui.adapter.RewardGroupActivityAdapter;
import com.nornedex.app.ui.adapter.RewardHeadAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardAncientFragment extends BaseFragment<FragmentRewardAncientBinding> {
    /**
     * Created by the first headList call and reused afterwards, so banner page changes swap its
     * data instead of rebuilding the RecyclerView.
     */
    private RewardHeadAdapter rewardHeadAdapter;
    private HeadSingAdapter headSingAdapter;
    private RewardActivityAdapter rewardActivityAdapter;
    /**
     * The tab currently shown at the enlarged text size, so the checked-change listener can shrink
     * it back before enlarging the new one.
     */
    private RadioButton button;
    /**
     * Null until a successful response with a body arrives; the banner click handler checks for
     * null because it can fire before then.
     */
    private RewardJson rewardJson;
    BannerViewPager<Banner> rewardBanner;

    public static RewardAncientFragment newInstance() {
        return new RewardAncientFragment();
    }

    @Override
    protected FragmentRewardAncientBinding createBinding(ViewGroup inflater) {
        // Inflates through the fragment's own layout inflater with no parent, so the view is not
        // attached here.
        return FragmentRewardAncientBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initViews() {
        super.initViews();
        // A single empty Banner gives the carousel one page to render before the request returns;
        // rewardBanner() later calls create again with the real list.
        List<Banner> banners = new ArrayList<>();
        banners.add(new Banner());
        rewardBanner = binding.rewardBanner;
        rewardBanner
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(binding.indicatorView)
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setRoundCorner(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorStyle(4)
                .setIndicatorSliderRadius(10)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderWidth(10, 30)
                .setAdapter(new RewardBannerAdapter(getActivity()))
                .setIndicatorSliderColor(BGABaseAdapterUtil.getColor(R.color.red_normal_color), BGABaseAdapterUtil.getColor(R.color.red_normal_color))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {

                        // While only the placeholder page is shown, rewardJson is null and the tap
                        // is ignored; the size check also rejects positions past the end of the
                        // real banner list.
                        if (rewardJson != null && rewardJson.getBanner() != null && rewardJson.getBanner().size() > position) {
                            GiftWebActivity.startActivity(getContext(), rewardJson.getBanner().get(position).getToUrl());
                        }
                    }
                })
                .create(banners);
        // The callback runs later, after initViews has returned; each of the three fill methods
        // checks its own part of the response, so a missing section leaves only that part of the
        // page empty.
        apiService.getRewardJson().enqueue(new Callback<RewardJson>() {
            @Override
            public void onResponse(Call<RewardJson> call, Response<RewardJson> response) {
                // Retrofit gives a null body for non-success responses, in which case nothing on
                // the page is updated.
                rewardJson = response.body();
                Log.d("TAG", "onResponse: " + new Gson().toJson(rewardJson));
                if (rewardJson == null) {
                    return;
                }
                rewardBanner();
                initRadioGroup();
                groupActivity();
            }

            @Override
            public void onFailure(Call<RewardJson> call, Throwable t) {
                // A failure is only logged, and the placeholder carousel stays in place.
                Log.d("CircleJson", "success:RewardJson ");
            }
        });
    }

    /**
     * The three radio buttons map to list indexes 0, 1 and 2, so any count other than exactly
     * three leaves the whole tab section unfilled.
     */
    private void initRadioGroup() {
        if (rewardJson.getMonthActivity() == null || rewardJson.getMonthActivity().getDataList() == null) {
            return;
        }
        if (rewardJson.getMonthActivity().getDataList().size() != 3) {
            return;
        }
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.imgStyle, rewardJson.getMonthActivity().getImg(), R.drawable.default_cover);
        // The first entry is loaded directly because the listener below is attached after rb1 is
        // checked and does not run for this initial selection.
        rewardActivity(rewardJson.getMonthActivity().getDataList().get(0));
        headSingList(rewardJson.getMonthActivity().getDataList().get(0).getCompeteWork());
        binding.rb1.setVisibility(rewardJson.getMonthActivity().getDataList().get(0).getIsshow() ? View.VISIBLE : View.GONE);
        // The indicator uses INVISIBLE rather than GONE, so hiding it keeps its space and the tabs
        // do not shift.
        binding.rbImg1.setVisibility(rewardJson.getMonthActivity().getDataList().get(0).getIsshow() ? View.VISIBLE : View.INVISIBLE);
        binding.rb2.setVisibility(rewardJson.getMonthActivity().getDataList().get(1).getIsshow() ? View.VISIBLE : View.GONE);
        binding.rb3.setVisibility(rewardJson.getMonthActivity().getDataList().get(2).getIsshow() ? View.VISIBLE : View.GONE);
        binding.tvMonth.setText(rewardJson.getMonthActivity().getTitle());
        // This must be set before the listener is attached, because the listener calls setTextSize
        // on the previous button as its first step.
        button = binding.rb1;
        binding.rb1.setChecked(true);
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Every indicator is reset first and only the chosen tab's is shown again. For
                // example, switching from rb_1 to rb_3 returns rb1 to size 13, hides rbImg1, shows
                // rbImg3, sets rb3 to 16 and loads the lists from index 2.
                button.setTextSize(13);
                binding.rbImg1.setVisibility(View.INVISIBLE);
                binding.rbImg2.setVisibility(View.INVISIBLE);
                binding.rbImg3.setVisibility(View.INVISIBLE);
                switch (checkId) {
                    case R.id.rb_1:
                        binding.rbImg1.setVisibility(View.VISIBLE);
                        binding.rb1.setTextSize(16);
                        button = binding.rb1;
                        rewardActivity(rewardJson.getMonthActivity().getDataList().get(0));
                        headSingList(rewardJson.getMonthActivity().getDataList().get(0).getCompeteWork());
                        break;
                    case R.id.rb_2:
                        binding.rbImg2.setVisibility(View.VISIBLE);
                        binding.rb2.setTextSize(16);
                        button = binding.rb2;
                        rewardActivity(rewardJson.getMonthActivity().getDataList().get(1));
                        headSingList(rewardJson.getMonthActivity().getDataList().get(1).getCompeteWork());
                        break;
                    case R.id.rb_3:
                        binding.rbImg3.setVisibility(View.VISIBLE);
                        binding.rb3.setTextSize(16);
                        button = binding.rb3;
                        rewardActivity(rewardJson.getMonthActivity().getDataList().get(2));
                        headSingList(rewardJson.getMonthActivity().getDataList().get(2).getCompeteWork());
                        break;
                }
            }
        });
    }

    /**
     * The first banner's details are filled immediately, because the page-change callback is
     * registered only after create and may not report the initial page.
     */
    public void rewardBanner() {

        if (rewardJson.getBanner() == null || rewardJson.getBanner().size() == 0) {
            return;
        }

        initRewardWork(rewardJson.getBanner().get(0));
        headList(rewardJson.getBanner().get(0));
        rewardBanner.create(rewardJson.getBanner());
        rewardBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The guard skips any selected position that has no matching entry in the banner
                // list.
                if (rewardJson.getBanner().size() > position) {
                    initRewardWork(rewardJson.getBanner().get(position));
                    headList(rewardJson.getBanner().get(position));
                }
            }
        });
    }

    /**
     * The first call creates the adapter and its vertical layout manager; later calls only replace
     * the rows. The click listener is set again on each call so that it reads the list of the tab
     * just selected.
     */
    public void rewardActivity(DataList data) {
        if (data == null) {
            return;
        }
        if (rewardActivityAdapter == null) {
            rewardActivityAdapter = new RewardActivityAdapter(getActivity());
            binding.reActivityHu.setAdapter(rewardActivityAdapter);
            binding.reActivityHu.setLayoutManager(new LinearLayoutManager(getActivity()));
            rewardActivityAdapter.addData(data.getActivity());
        } else {
            rewardActivityAdapter.replaceData(data.getActivity());
        }
        rewardActivityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes data.getActivity() from the DataList this call received.
                GiftWebActivity.startActivity(getContext(), data.getActivity().get(position).getToUrl());
            }
        });
    }

    /**
     * A fresh adapter is built on every call; in the shown code this happens once per successful
     * response.
     */
    public void groupActivity() {
        if (rewardJson.getCircleActity() == null) {
            return;
        }
        RewardGroupActivityAdapter adapter = new RewardGroupActivityAdapter(getActivity());
        binding.reGroupHu.setAdapter(adapter);
        binding.reGroupHu.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.addData(rewardJson.getCircleActity());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read back from the adapter rather than from a captured list, so the
                // clicked row and its URL always match.
                CircleActity item = (CircleActity) adapter.getItem(position);
                GiftWebActivity.startActivity(getContext(), item.getToUrl());
            }
        });
    }

    public void headList(Banner item) {
        if (item == null || item.getMemberList() == null) {
            return;
        }
        if (rewardHeadAdapter == null) {
            rewardHeadAdapter = new RewardHeadAdapter(getActivity());
            binding.reListHead.setAdapter(rewardHeadAdapter);
            // The true flag reverses the horizontal layout, so items fill from the end side of the
            // row.
            binding.reListHead.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
            rewardHeadAdapter.addData(item.getMemberList());
        } else {
            rewardHeadAdapter.replaceData(item.getMemberList());
        }

        // The listener is set again on each call so that it reads the member list of the banner
        // now selected.
        rewardHeadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Clicks at positions outside the member list are ignored.
                if (item.getMemberList().size() <= position) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TheyActivity.class);
                intent.putExtra("userId", item.getMemberList().get(position).getUserId());
                startActivity(intent);
            }
        });

        // The counts are shown with a fixed suffix appended, built by string concatenation.
        binding.tvJoin.setText(item.getMemberCount() + "+人参加");
        binding.tvWork.setText(item.getWorkCount() + "+个作品");
    }

    /**
     * Uses the same create-or-replace pattern as rewardActivity, with a reversed horizontal row
     * like the avatar list.
     */
    public void headSingList(List<CompeteWork> list) {
        if (headSingAdapter == null) {
            headSingAdapter = new HeadSingAdapter(getActivity());
            binding.reActivitySing.setAdapter(headSingAdapter);
            binding.reActivitySing.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
            headSingAdapter.addData(list);
        } else {
            headSingAdapter.replaceData(list);
        }
    }

    /**
     * Fills one of the three rank slots from a RankList entry; a null entry leaves the slot
     * showing whatever it held before.
     */
    public void setReward(ItemRewardSingBinding viewBinding, RankList data) {
        if (data == null) {
            return;
        }

        viewBinding.Singname.setText(data.getName());
        viewBinding.name.setText(data.getNikeName());
        viewBinding.singAudio.setData(data.getAudio());
        // The avatar URL is passed through resizeLongEdgeUrl with 150, and default_cover is shown
        // until the image loads.
        ImageLoader.loadImageWithPlaceholder(getActivity(), viewBinding.headImg, ImageUtils.resizeLongEdgeUrl(data.getHeadImageUrl(), 150), R.drawable.default_cover);
        // Adding an empty string turns the count into text; passing an int to setText would be
        // read as a string resource id.
        viewBinding.likeCount.setText(data.getLikeCount() + "");
        viewBinding.commentCount.setText(data.getCommentCount() + "");
        // Tapping the avatar opens TheyActivity for this entry's user, passed as the "userId"
        // extra.
        viewBinding.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TheyActivity.class);
                intent.putExtra("userId", data.getUserId());
                startActivity(intent);
            }
        });
    }

    public void initRewardWork(Banner banner) {
        if (banner == null) {
            return;
        }
        // Position labels are set for all three slots whatever the rank count, since visibility
        // alone decides which slots appear.
        binding.itemReward1.position.setText(StringUtil.getParseTag(0));
        binding.itemReward2.position.setText(StringUtil.getParseTag(1));
        binding.itemReward3.position.setText(StringUtil.getParseTag(2));

        // The slot count is the rank list size, capped at 3. For example, 3 or more entries fill
        // three slots, and no entries hide all three.
        switch (Math.min(banner.getRankList().size(), 3)) {
            case 0:
                binding.itemReward1.getRoot().setVisibility(View.GONE);
                binding.itemReward2.getRoot().setVisibility(View.GONE);
                binding.itemReward3.getRoot().setVisibility(View.GONE);
                break;
            // Hidden slots use GONE so the remaining slots close up. With one ranked entry, only
            // the first slot is filled and shown.
            case 1:
                binding.itemReward1.getRoot().setVisibility(View.VISIBLE);
                binding.itemReward2.getRoot().setVisibility(View.GONE);
                binding.itemReward3.getRoot().setVisibility(View.GONE);
                setReward(binding.itemReward1, banner.getRankList().get(0));
                break;
            case 2:
                binding.itemReward1.getRoot().setVisibility(View.VISIBLE);
                binding.itemReward2.getRoot().setVisibility(View.VISIBLE);
                binding.itemReward3.getRoot().setVisibility(View.GONE);
                setReward(binding.itemReward1, banner.getRankList().get(0));
                setReward(binding.itemReward2, banner.getRankList().get(1));
                break;
            // Entries past the third are not shown, because the switch value is capped at 3.
            case 3:
                binding.itemReward1.getRoot().setVisibility(View.VISIBLE);
                binding.itemReward2.getRoot().setVisibility(View.VISIBLE);
                binding.itemReward3.getRoot().setVisibility(View.VISIBLE);
                setReward(binding.itemReward1, banner.getRankList().get(0));
                setReward(binding.itemReward2, banner.getRankList().get(1));
                setReward(binding.itemReward3, banner.getRankList().get(2));
                break;
        }

    }


    /**
     * Builds a new list of four empty strings on each call.
     */
    public List<String> getList() {
        List<String> dataList = new ArrayList<>();
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        return dataList;
    }
}
