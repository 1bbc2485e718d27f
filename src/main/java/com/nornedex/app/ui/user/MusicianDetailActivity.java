/*
 * Shows one musician's profile and a paged list of their works. The musician id, and optionally a
 * JSON copy of the musician, come in through the intent. bindMusician draws that copy at once, and
 * initData then fetches fresh details, which redraw the header, along with the first page of
 * works. The page counter is shared by every works request and advances only after a successful
 * load. Follow taps only send the request; the label and fan count change when a SwitchState event
 * reaches onFollowEvent.
 */
package com.nornedex.app.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.MusicianBean;
import com.nornedex.app.bean.MusicianWork;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.databinding.ActivityMusicianDetailBinding;
import com.nornedex.app.databinding.ViewTaskApplyEmptyBinding;
import com.nornedex.app.event.SwitchState;
import com.nornedex.app.ui.adapter.MusicianWorkAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.widget.AppBarOffsetListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MusicianDetailActivity extends BaseActivity<ActivityMusicianDetailBinding> {

    /**
     * Intent keys: the first carries the int id, the second the musician serialized as a JSON
     * string.
     */
    public static final String musicianIdExtra = "musician_id_extra";
    public static final String musicianExtra = "musician_extra";

    private MusicianWorkAdapter worksAdapter;
    /**
     * Kept so onDestroy can cancel the latest works and detail requests.
     */
    private Call<ListModel<MusicianWork>> worksCall;
    private Call<ObjectModel<MusicianBean>> detailCall;

    /**
     * Zero means no id was passed; initViews then falls back to the id inside the JSON copy.
     */
    private int musicianId;
    /**
     * Null until the JSON extra parses or the detail request succeeds; the click and event
     * handlers return early while it is null.
     */
    private MusicianBean musician;

    /**
     * Next works page to request, starting at 1 and incremented only after a successful response.
     */
    private int page = 1;
    private final int pageSize = 10;

    /**
     * Collapsible height of the app bar, read on the first offset callback and reused after that.
     */
    private int scrollRange;

    /**
     * Opens the screen with only an id, so the header stays empty until the detail request
     * returns.
     */
    public static void startById(Context context, int musicianId) {
        Intent intent = new Intent(context, MusicianDetailActivity.class);
        intent.putExtra(musicianIdExtra, musicianId);
        context.startActivity(intent);
    }

    /**
     * Also passes a JSON copy of the musician so the header can be drawn before the network
     * answers.
     */
    public static void startWithBean(Context context, int musicianId, String musicianJson) {
        Intent intent = new Intent(context, MusicianDetailActivity.class);
        intent.putExtra(musicianIdExtra, musicianId);
        intent.putExtra(musicianExtra, musicianJson);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        musicianId = getIntent().getIntExtra(musicianIdExtra, 0);

        // A malformed JSON string is caught here, which leaves musician null so the screen relies
        // on the detail request alone.
        try {
            if (getIntent().hasExtra(musicianExtra)) {
                musician = JSON.parseObject(getIntent().getStringExtra(musicianExtra), MusicianBean.class);
                if (musicianId == 0 && musician != null) {
                    musicianId = musician.getMusicianId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        worksAdapter = new MusicianWorkAdapter(new ArrayList<>());
        binding.recyclerWork.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerWork.setAdapter(worksAdapter);

        // Draws the header from the intent copy if there is one; it does nothing when musician is
        // null.
        bindMusician();

        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout) {
                // Cached once while still zero, so the fade always uses the same range.
                if (scrollRange == 0){
                    scrollRange = layout.getTotalScrollRange();
                }
                // Fade the top bar background in as the app bar collapses
                int alpha = (int)((-layout.getTop() * 1f / scrollRange) * 255);
                // getTop is negative while the bar collapses, so -getTop / scrollRange grows from
                // 0 to 1; with a range of 400 and a top of -200 the alpha is (int)(0.5 * 255) =
                // 127, a half-opaque white.
                binding.toolbar.setBackgroundColor(Color.argb(alpha,255,255,255));
                binding.viewTop.setBackgroundColor(Color.argb(alpha,255,255,255));
            }

            @Override
            public void onStateChanged(AppBarLayout layout, AppBarState state) {

            }
        });
        binding.navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before any musician data has loaded are ignored.
                if (musician == null) {
                    return;
                }
                // Only sends the request; the button label and fan count are updated in
                // onFollowEvent.
                if (musician.isFollowed()) {
                    InteractionApi.unfollowMusician(musician);
                } else {
                    InteractionApi.followMusician(musician);
                }
            }
        });
        // Pull-to-refresh is off, so the works list only grows through load-more, which fetches
        // the next page.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadWorks();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests run side by side and use the musicianId resolved in initViews.
        loadMusician();
        loadWorks();
    }

    private void bindMusician() {
        if (musician == null) {
            return;
        }
        // Each field falls back to a placeholder image or text when the value is missing or empty.
        ImageLoader.loadImageWithPlaceholder(this, binding.ivTopBg, musician.getBackground(), R.drawable.ic_userinfo_top_bg);
        ImageLoader.loadImageWithPlaceholder(this, binding.ivUserHead, musician.getAvatar(), R.drawable.ic_default_avatar);
        binding.tvUserName.setText(TextUtils.isEmpty(musician.getName()) ? "音乐人" : musician.getName());
        binding.tvFansCount.setText(String.valueOf(musician.getFansCount()));
        binding.tvFollow.setText(musician.isFollowed() ? "已关注" : "关注");

        binding.tvMusicianName.setText(String.format("名称：%s", !TextUtils.isEmpty(musician.getName()) ? musician.getName() : "音乐人"));
        binding.tvMusicianBirth.setText(String.format("生日：%s", TextUtils.isEmpty(musician.getBirthday()) ? "xxxx年xx月xx日" : musician.getBirthday()));
        // Null parts become empty strings. A province with a null city shows the province alone,
        // and when both are missing the placeholder text is shown.
        String province = (musician.getProvince() == null ? "" : musician.getProvince()) + (musician.getCity() == null ? "" : musician.getCity());
        binding.tvMusicianAddress.setText(String.format("地区：%s", TextUtils.isEmpty(province) ? "xxxx" : province));
        binding.tvMusicianIntro.setText(String.format("简介：%s", TextUtils.isEmpty(musician.getIntro()) ? "暂无简介" : musician.getIntro()));
        binding.labelType.setLabels(musician.getRoles());
    }

    private void loadMusician() {
        detailCall = apiService.musicianDetail(musicianId);
        ApiManager.getObject(detailCall, new NormalRequestCallBack<ObjectModel<MusicianBean>>() {
            @Override
            public void success(ObjectModel<MusicianBean> bean) {
                // Returns without change if the view is gone or the response has no data, so the
                // intent copy stays on screen.
                if (binding == null || bean == null || bean.isEmpty()) {
                    return;
                }
                musician = bean.getData();
                bindMusician();
            }
        });
    }

    private void loadWorks() {
        // Page, page size and musician id all go into the query map as strings.
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("id", "" + musicianId);

        worksCall = apiService.musicianWorks(map);
        ApiManager.getList(worksCall, new NormalRequestCallBack<ListModel<MusicianWork>>() {
            @Override
            public void error(String error) {
                // page is not advanced here, so the next load-more retries the same page.
                super.error(error);
                if (binding == null) {
                    return;
                }
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void success(ListModel<MusicianWork> listBean) {
                // An empty response ends paging; on the first page it also swaps in the
                // empty-state view.
                if (binding == null || listBean == null || listBean.isEmpty()) {
                    if (binding != null) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (page == 1 && worksAdapter != null) {
                        // This local binding shadows the activity's field, which is why the lines
                        // below use MusicianDetailActivity.this.binding.
                        ViewTaskApplyEmptyBinding binding = ViewTaskApplyEmptyBinding.inflate(getLayoutInflater());
                        binding.emptyIcon.setImageResource(R.drawable.ic_empty_song);
                        binding.emptyText.setText("这个音乐人ta很懒，暂时还没有作品哦~");
                        worksAdapter.setList(new ArrayList<>());
                        worksAdapter.setEmptyView(binding.getRoot());
                        if (MusicianDetailActivity.this.binding != null) {
                            MusicianDetailActivity.this.binding.refreshLayout.finishRefresh();
                            MusicianDetailActivity.this.binding.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                    return;
                }

                List<MusicianWork> works = listBean.getData().getList();
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                    worksAdapter.setList(works);
                } else {
                    worksAdapter.addData(works);
                }

                // A short page is taken as the last one. With a page size of 10, a response of 7
                // works stops load-more, while exactly 10 leaves it on and the next load asks for
                // the following page.
                if (works.size() < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                page++;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending requests as the screen closes and drops the references.
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        if (worksCall != null) {
            worksCall.cancel();
            worksCall = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchState event) {
        // Events that arrive before the musician is known are dropped.
        if (event == null || musician == null) {
            return;
        }
        musician.setFollowed(event.getActive());
        int count = musician.getFansCount();
        if (event.getActive()) {
            musician.setFansCount(count + 1);
        } else {
            // The local count never goes below zero: unfollowing at 0 leaves 0.
            musician.setFansCount(count > 0 ? count - 1 : 0);
        }
        binding.tvFansCount.setText(String.valueOf(musician.getFansCount()));
        binding.tvFollow.setText(event.getActive() ? "已关注" : "关注");
    }

    @Override
    protected ActivityMusicianDetailBinding createBinding() {
        return ActivityMusicianDetailBinding.inflate(getLayoutInflater());
    }
}
