/*
 * Builds a home recommendation page from two network requests. initViews wires two navigation
 * taps, then fetches an IndexJson body, stores it in indexJson and passes control in turn to
 * refreshBanner, HumSing, hotActivity, subjectList and refreshBannerHotSing, each of which fills
 * one section of the layout. A second request fills recommendList, which musicRecommendation
 * splits into seven featured works (initBigDipper) and a horizontal list of the works after them
 * (refreshRecommend). Most click listeners read indexJson again at tap time instead of capturing
 * values. onResume and onPause start and stop the loop of two of the configured BannerViewPager
 * instances.
 */
package com.nornedex.app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.bean.index.Ballad;
import com.nornedex.app.bean.index.Banner;
import com.nornedex.app.bean.index.DataList;
import com.nornedex.app.bean.index.HotMusic;
import com.nornedex.app.bean.index.IndexJson;
import com.nornedex.app.databinding.FragmentRecommend2Binding;
import com.nornedex.app.event.IntHolder;
import com.nornedex.app.ui.adapter.FirstPageMusicAdapter;
import com.nornedex.app.ui.adapter.HotSingAdapter;
import com.nornedex.app.ui.adapter.HumAdapter;
import com.nornedex.app.ui.adapter.HumBanner;
import com.nornedex.app.ui.adapter.RecommendBanner;
import com.nornedex.app.ui.adapter.SpiritBanner;
import com.nornedex.app.ui.adapter.SubjectAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.group.SubjectPlazaActivity;
import com.nornedex.app.ui.mine.MineWorkLocalActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.utils.FirstPageDataManager;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.utils.LunarUtil;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.nornedex.app.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every section it renders comes from the indexJson and recommendList fields, which are filled
 * asynchronously, so each render method runs only after its request has returned data.
 */
public class Recommend2Fragment extends BaseFragment<FragmentRecommend2Binding> {

    private Call<ArrayModel<Work>> recommendCall;
    /**
     * Assigned only in the recommend request's success callback, and only when the response holds
     * a non-empty list; musicRecommendation and refreshRecommend read it from here.
     */
    private List<Work> recommendList;
    private Call<ArrayModel<ModuleItem>> bannerCall;
    /**
     * Holds the latest IndexJson body and is assigned before any render method runs. Listeners
     * created by those methods look it up again when tapped, so they see whatever object the field
     * holds at that moment.
     */
    private IndexJson indexJson;

    public static Recommend2Fragment newInstance() {
        return new Recommend2Fragment();
    }

    Handler handler = new Handler();
    BannerViewPager<Banner> bannerViewTitle;
    private int current = 0;

    @Override
    protected FragmentRecommend2Binding createBinding(ViewGroup container) {
        // Inflated with the fragment's own layout inflater and no parent; the container argument
        // is not used.
        return FragmentRecommend2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();


        // The fast-click check drops a tap that comes too soon after the previous one, so a double
        // tap starts only one MineWorkLocalActivity.
        binding.reIndexPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MineWorkLocalActivity.class);
                startActivity(intent);
            }
        });

        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Only posts the event. Whatever subscribes to IntHolder decides what "more"
                // does.
                EventBus.getDefault().post(new IntHolder());
            }
        });

        bannerCall = apiService.getAdvise(AppConfig2.firstPageRecommendAds);
        // The local variable reuses the type's name; it exists only to enqueue this request.
        Call<IndexJson> IndexJson = apiService.getIndexJson();
        IndexJson.enqueue(new Callback<IndexJson>() {
            @Override
            public void onResponse(Call<IndexJson> call, Response<IndexJson> response) {
                // Stored in the field first because every method called below reads indexJson
                // rather than taking it as a parameter.
                indexJson = response.body();
                if (indexJson == null) return;

                Log.d("IndexJson", "success: " + new Gson().toJson(response.body()));
                // refreshBanner, HumSing, subjectList and refreshBannerHotSing each return early
                // when their part of indexJson is null or too short, and hotActivity does so when
                // its data list is null or empty.
                refreshBanner();
                HumSing();
                hotActivity();
                subjectList();
                refreshBannerHotSing();

                // The self-recommend header is optional; when it is absent the text and image keep
                // whatever the layout shows.
                if (indexJson.getMusicSelfRecomment() != null) {
                    //我的推荐
                    binding.tvMusicRecommendation.setText(indexJson.getMusicSelfRecomment().getText());
                    ImageLoader.loadImageWithPlaceholder(getActivity(), binding.imgMusicRecommendation, indexJson.getMusicSelfRecomment().getImg(), R.drawable.the_default_avatar);
                }
            }

            @Override
            public void onFailure(Call<IndexJson> call, Throwable t) {
                Log.d("IndexJson", "success: ");

            }
        });

        recommendCall = apiService.indexSelfRecommend();
        ApiManager.getArray(recommendCall, new NormalRequestCallBack<ArrayModel<Work>>(getActivity()) {
            @Override
            public void onStart() {
                super.onStart();
                FirstPageDataManager.getInstance().setRecommendSure(false);
            }

            @Override
            public void success(ArrayModel<Work> model) {
                // Returns when binding is null, since every render step below writes into bound
                // views.
                if (binding == null) return;
                // Null, missing or empty data leaves recommendList as it was, so nothing is
                // redrawn.
                if (model != null && model.getData() != null && model.getData().size() != 0) {
                    recommendList = model.getData();
                    musicRecommendation();
                }

            }
        });

    }

    /**
     * The field is null-checked here because this method reads recommendList, not the callback's
     * argument.
     */
    private void musicRecommendation() {

        if (recommendList == null) return;
        // initBigDipper fills the seven fixed slots from indices 0 to 6, then refreshRecommend
        // shows the works that follow them.
        initBigDipper(recommendList);
        refreshRecommend();
    }


    /**
     * Needs at least seven works, one per cover image; with fewer it returns and the slots keep
     * their current content. Cover i shows lists.get(i). Work 0 also fills the header title and
     * nickname, while works 1 to 6 fill the six small labels at index i - 1, so for i = 3 the
     * title goes into singerName4.
     */
    public void initBigDipper(List<Work> lists) {
        if (lists.size() < 7) return;
        List<CircleImageView> coverImages = circleImageViewList();
        List<TextView> textViewSingName = getTextViewSingName();
        List<TextView> textViewName = getTextViewName();

        for (int i = 0; i < coverImages.size(); i++) {
            // Copied into an effectively final local so the anonymous listener can capture it; the
            // listener also holds this lists reference, so a tap plays the work from the list
            // given when the slots were bound.
            int finalI = i;
            coverImages.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    WorkPlayIntentUtil.startPlayerOrReSing(getActivity(), WorkItem.from(lists.get(finalI)));

                }
            });
            // Asks ImageUtils for a 236 by 236 scaled and cropped variant of the cover URL before
            // loading it with the default avatar as placeholder.
            String coverUrl = ImageUtils.scaleAndCropOSSImg(lists.get(i).getCoverImage(), 236, 236);
            ImageLoader.loadImageWithPlaceholder(getActivity(), coverImages.get(i), coverUrl, R.drawable.the_default_avatar);
            if (i == 0) {
                binding.recommendIdentification.singName.setText(lists.get(i).getName());
                binding.recommendIdentification.name.setText(WorkItem.from(lists.get(i)).getUserNickName());
            } else {
                textViewSingName.get(i - 1).setText(lists.get(i).getName());
                textViewName.get(i - 1).setText(WorkItem.from(lists.get(i)).getUserNickName());
            }

        }
    }


    /**
     * Shows the first hot-activity entry as the large top image and the remaining entries in a
     * horizontal HumAdapter list; both open the entry's toUrl in GiftWebActivity.
     */
    public void hotActivity() {

        if (indexJson.getHotActivity().getDataList() == null || indexJson.getHotActivity().getDataList().size() == 0)
            return;
        // Captured by the top-image listener, so that tap keeps using this entry even if indexJson
        // is replaced later.
        DataList dataList = indexJson.getHotActivity().getDataList().get(0);
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.hotActivities.activityTop, dataList.getImg(), R.drawable.the_default_avatar);
        binding.hotActivities.activityTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftWebActivity.startActivity(getActivity(), dataList.getToUrl());
            }
        });
        HumAdapter humAdapter = new HumAdapter(getActivity());
        binding.hotActivities.reHumMusic.setAdapter(humAdapter);
        binding.hotActivities.reHumMusic.setHasFixedSize(true);
        binding.hotActivities.reHumMusic.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        humAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DataList item = humAdapter.getItem(position);

                GiftWebActivity.startActivity(getActivity(), item.getToUrl());
            }
        });
        // Starts at 1 because entry 0 is already the top image; with a single entry this is
        // subList(1, 1) and the list stays empty. The sublist is a view backed by the data list.
        humAdapter.addData(indexJson.getHotActivity().getDataList().subList(1, indexJson.getHotActivity().getDataList().size()));

    }

    private void refreshBanner() {
        //banner
        if (indexJson.getBanner() == null) return;
        bannerViewTitle = binding.bannerView;
        // With exactly one banner the custom indicator is hidden. The built-in indicator is turned
        // off below in every case and binding.indicatorView is used in its place.
        if (indexJson.getBanner().size() == 1) {
            binding.indicatorView.setVisibility(View.GONE);

        }
        bannerViewTitle.setIndicatorVisibility(View.GONE).setIndicatorView(binding.indicatorView).
                setScrollDuration(800).setLifecycleRegistry(getLifecycle()).setRoundCorner(getResources()
                .getDimensionPixelOffset(R.dimen.dp_10)).setIndicatorStyle(4).setIndicatorSlideMode(4).setIndicatorSliderWidth(10, 30).setAdapter(new RecommendBanner(getActivity(),
                        R.layout.item_banner_head)).setIndicatorSliderColor(BGABaseAdapterUtil.getColor(R.color.red_normal_color), BGABaseAdapterUtil.getColor(R.color.red_normal_color)).setOnPageClickListener(
                        new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                // position indexes indexJson.getBanner() directly, the same list
                                // passed to create below.
                                Banner banner = indexJson.getBanner().get(position);
                                // Any exception while parsing the URL or starting the view intent,
                                // such as a null toUrl or no activity able to handle it, ends in
                                // the toast instead of a crash.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getToUrl()));
                                    startActivity(intent);
                                } catch (Exception ex) {
                                    ToastUtils.show("格式错误");
                                }

                            }
                        }).create(indexJson.getBanner());


        // Loop and autoplay start here once the pages exist; onPause and onResume later stop and
        // restart the loop.
        binding.bannerView.startLoop();
        binding.bannerView.setAutoPlay(true);

    }

    /**
     * Drives two banners from the same ballad list: bannerView3 autoplays and its current page's
     * title is shown in singName, while bannerHum does not autoplay and follows it. Returns at
     * once when there are no ballads.
     */
    public void HumSing() {
        if (indexJson.getBallad() == null || indexJson.getBallad().isEmpty()) return;


        // Shows the first title straight away; later titles are set by bannerView3's page-change
        // callback.
        binding.singName.setText(indexJson.getBallad().get(0).getTitle());

        binding.bannerView3.setIndicatorVisibility(View.GONE).setIndicatorView(binding.indicatorView2).
                setScrollDuration(800).setLifecycleRegistry(getLifecycle()).
                setAdapter(new HumBanner(getActivity(),
                        R.layout.item_banner_hum)).setIndicatorStyle(4).setIndicatorSlideMode
                (4).
                setIndicatorSliderWidth(10, 30).
                setIndicatorSliderColor(BGABaseAdapterUtil.getColor(R.color.red_normal_color), BGABaseAdapterUtil.getColor(R.color.red_normal_color)).
                setOnPageClickListener(
                        new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                GiftWebActivity.startActivity(getActivity(), indexJson.getBallad().get(position).getToUrl());
                            }
                        }).create(indexJson.getBallad());

        binding.singName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                // Uses bannerView3's current item, so the link opened belongs to the title being
                // shown.
                Ballad ballad = indexJson.getBallad().get(binding.bannerView3.getCurrentItem());
                GiftWebActivity.startActivity(getActivity(), ballad.getToUrl());
            }
        });
        binding.bannerView3.startLoop();
        binding.bannerView3.setAutoPlay(true);


        // Raw BannerViewPager type; pages come from SpiritBanner, autoplay is off, and it moves
        // only when swiped or when bannerView3 changes page.
        BannerViewPager bannerViewPager = binding.bannerHum;
        bannerViewPager.setIndicatorVisibility(View.GONE).
                setScrollDuration(800).setLifecycleRegistry(getLifecycle()).
                setAdapter(new SpiritBanner(getActivity())).setIndicatorStyle(4).setIndicatorSlideMode(4).setAutoPlay(false).
                setOnPageClickListener(
                        new BannerViewPager.OnPageClickListener() {

                            @Override
                            public void onPageClick(View view, int position) {
                                GiftWebActivity.startActivity(getActivity(), indexJson.getBallad().get(position).getToUrl());

                            }
                        }).create(indexJson.getBallad());

        // keep the title banner and the hum banner on the same page
        binding.bannerView3.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.singName.setText(indexJson.getBallad().get(position).getTitle());
                bannerViewPager.setCurrentItem(position);

            }


        });
        // Reverse direction of the sync: swiping bannerHum moves bannerView3, whose own callback
        // then updates singName.
        bannerViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.bannerView3.setCurrentItem(position);
            }
        });
    }

    /**
     * Needs at least four hot-music groups, one per radio button rb_title1 to rb_title4; group k's
     * data list is shown while button k + 1 is checked. The banner is created with group 0 and has
     * looping and autoplay off, so a page position is a plain index into the current group's data
     * list.
     */
    private void refreshBannerHotSing() {
        if (indexJson.getHotMusic() == null || indexJson.getHotMusic().size() < 4) return;
        BannerViewPager bannerViewPager = binding.bannerView2;

        bannerViewPager.setIndicatorVisibility(View.GONE).setLifecycleRegistry(getLifecycle()).
                setPageStyle(8).setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_0), getResources().getDimensionPixelOffset(R.dimen.dp_135)).
                setAdapter(new HotSingAdapter(getActivity())).setOnPageClickListener(
                        new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                // The checked radio button decides which group position indexes;
                                // with no button checked no case matches and the tap does nothing.
                                switch (binding.rgTip.getCheckedRadioButtonId()) {
                                    case R.id.rb_title1:
                                        WorkPlayIntentUtil.startPlayerActivity(getActivity(), indexJson.getHotMusic().get(0).getDataList().get(position).getId());
                                        break;
                                    case R.id.rb_title2:
                                        WorkPlayIntentUtil.startPlayerActivity(getActivity(), indexJson.getHotMusic().get(1).getDataList().get(position).getId());
                                        break;
                                    case R.id.rb_title3:
                                        WorkPlayIntentUtil.startPlayerActivity(getActivity(), indexJson.getHotMusic().get(2).getDataList().get(position).getId());
                                        break;
                                    case R.id.rb_title4:
                                        WorkPlayIntentUtil.startPlayerActivity(getActivity(), indexJson.getHotMusic().get(3).getDataList().get(position).getId());
                                        break;
                                }
                            }
                        }).setCanLoop(false).setAutoPlay(false).create(indexJson.getHotMusic().get(0).getDataList());


        bannerViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any exception while reading the name for this position is printed and the label
                // keeps its previous text.
                try {
                    switch (binding.rgTip.getCheckedRadioButtonId()) {
                        case R.id.rb_title1:
                            binding.tvNameSing.setText(indexJson.getHotMusic().get(0).getDataList().get(position).getName());
                            break;
                        case R.id.rb_title2:
                            binding.tvNameSing.setText(indexJson.getHotMusic().get(1).getDataList().get(position).getName());
                            break;
                        case R.id.rb_title3:
                            binding.tvNameSing.setText(indexJson.getHotMusic().get(2).getDataList().get(position).getName());
                            break;
                        case R.id.rb_title4:
                            binding.tvNameSing.setText(indexJson.getHotMusic().get(3).getDataList().get(position).getName());
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        try {
            List<RadioButton> radioButton = getRadioButton();
            // Checks the first button to match the banner, which was created with group 0's data.
            radioButton.get(0).setChecked(true);

            for (int i = 0; i < radioButton.size(); i++) {
                // first and last character of the title, one per line
                String buttonText = indexJson.getHotMusic().get(i).getTitle().charAt(0) + "\n" + indexJson.getHotMusic().get(i).getTitle().substring(indexJson.getHotMusic().get(i).getTitle().length() - 1);
                radioButton.get(i).setText(buttonText);
                int finalI = i;
                radioButton.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swaps the banner pages for this group's list and returns to page 0, then
                        // sets the label from the group's first entry; an empty group list throws
                        // at that last step.
                        binding.bannerView2.refreshData(indexJson.getHotMusic().get(finalI).getDataList());
                        bannerViewPager.setCurrentItem(0);
                        binding.tvNameSing.setText(indexJson.getHotMusic().get(finalI).getDataList().get(0).getName());
                    }
                });

            }
            binding.bannerView2.setAutoPlay(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the horizontal list of works after the seven featured ones. subList(7, max(7, size -
     * 1)) ends one before the last work: with 10 works it takes indices 7 and 8, and with 7 or 8
     * works both bounds are 7 and the list is empty. The sublist is a view backed by
     * recommendList.
     */
    private void refreshRecommend() {
        if (recommendList == null || recommendList.size() < 7) return;
        List<Work> list = recommendList.subList(7, Math.max(7, recommendList.size() - 1));
        binding.recommendIdentification.reIdentificationList.setHasFixedSize(true);
        FirstPageMusicAdapter firstPageMusicAdapter = new FirstPageMusicAdapter(getActivity(), list, R.layout.item_firstpage_music_recommend_child_1, 1);

        binding.recommendIdentification.reIdentificationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recommendIdentification.reIdentificationList.setAdapter(firstPageMusicAdapter);
    }

    /**
     * Sets the date label from a LunarUtil built for the current time, then fills a horizontal
     * SubjectAdapter whose items open SubjectPlazaActivity with the tapped item's id. Returns when
     * there is no topic data.
     */
    public void subjectList() {
        if (indexJson.getTopicOfConversation() == null) return;

        LunarUtil lunarUtil = new LunarUtil(Calendar.getInstance());
        binding.layoutSubject.tvDate.setText(lunarUtil.cyclical1() + lunarUtil.getDate());
        SubjectAdapter subjectAdapter = new SubjectAdapter(getActivity());

        binding.layoutSubject.subjectList.setHasFixedSize(true);
        binding.layoutSubject.subjectList.setAdapter(subjectAdapter);
        binding.layoutSubject.subjectList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SubjectPlazaActivity.start(getActivity(), subjectAdapter.getItem(position).getId());
            }
        });
        subjectAdapter.addData(indexJson.getTopicOfConversation().getDataList());
    }

    /**
     * Order matters: element i is the cover for work i in initBigDipper, and the seven entries
     * match its seven-work minimum.
     */
    public List<CircleImageView> circleImageViewList() {
        List<CircleImageView> list = new ArrayList<>();
        list.add(binding.recommendIdentification.img1);
        list.add(binding.recommendIdentification.img2);
        list.add(binding.recommendIdentification.img3);
        list.add(binding.recommendIdentification.img4);
        list.add(binding.recommendIdentification.img5);
        list.add(binding.recommendIdentification.img6);
        list.add(binding.recommendIdentification.img7);
        return list;
    }

    /**
     * The index in this list is the hot-music group index used in refreshBannerHotSing, in the
     * same order as the rb_title ids in its switch statements.
     */
    public List<RadioButton> getRadioButton() {
        List<RadioButton> list = new ArrayList<>();
        list.add(binding.rbTitle1);
        list.add(binding.rbTitle2);
        list.add(binding.rbTitle3);
        list.add(binding.rbTitle4);
        return list;
    }

    /**
     * Six title labels for works 1 to 6, so slot i - 1 here belongs to cover i.
     */
    public List<TextView> getTextViewSingName() {
        List<TextView> list = new ArrayList<>();
        list.add(binding.recommendIdentification.singerName2.singName);
        list.add(binding.recommendIdentification.singerName3.singName);
        list.add(binding.recommendIdentification.singerName4.singName);
        list.add(binding.recommendIdentification.singerName5.singName);
        list.add(binding.recommendIdentification.singerName6.singName);
        list.add(binding.recommendIdentification.singerName7.singName);
        return list;
    }

    /**
     * Nickname labels in the same order as getTextViewSingName, one per work 1 to 6.
     */
    public List<TextView> getTextViewName() {
        List<TextView> list = new ArrayList<>();
        list.add(binding.recommendIdentification.singerName2.name);
        list.add(binding.recommendIdentification.singerName3.name);
        list.add(binding.recommendIdentification.singerName4.name);
        list.add(binding.recommendIdentification.singerName5.name);
        list.add(binding.recommendIdentification.singerName6.name);
        list.add(binding.recommendIdentification.singerName7.name);
        return list;
    }

    public List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }



    /**
     * Paired with onPause so that bannerView and bannerView2 only loop while the fragment is
     * resumed. These calls read binding without a null check.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.bannerView.startLoop();
        binding.bannerView2.startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only logs; the banner loops are stopped in onPause, which runs before this.
        Log.d("TAG", "onStop: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bannerView.stopLoop();
        binding.bannerView2.stopLoop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
