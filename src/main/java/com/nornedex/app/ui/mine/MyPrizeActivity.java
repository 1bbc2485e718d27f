/*
 * Shows the user's prizes, filters the loaded list by gift name, and sets delivery addresses. It
 * also announces by speech when a prize has been verified. Data flows from getMinePrize, with
 * activityId fixed at "0", into PrizeAdapter. A search replaces the adapter's list in memory, and
 * the back key then reloads page 1 instead of leaving. The adapter reports an address through
 * onReceive, which posts it and refreshes. A MyPrizeRefreshEvent delivered on the main thread
 * speaks a message ending in a phone or user-id suffix and then refreshes.
 */
package com.nornedex.app.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.PrizeBean;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityMyPrizeBinding;
import com.nornedex.app.databinding.ItemEmpty2Binding;
import com.nornedex.app.event.MyPrizeRefreshEvent;
import com.nornedex.app.ui.adapter.PrizeAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.utils.TextToSpeechUtils;
import com.nornedex.app.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyPrizeActivity extends ListActivity<PrizeBean, ActivityMyPrizeBinding> implements PrizeAdapter.PrizeListen {
    private PrizeAdapter adapter;
    /**
     * True after a search, so the next back press restores the full list rather than closing the
     * screen.
     */
    private boolean isSearch = false;

    private TextToSpeechUtils textToSpeech;
    /**
     * Holds the latest call built by createCall so onDestroy can cancel it.
     */
    private Call<ListModel<PrizeBean>> call;

    private String phone;

    @Override
    protected ActivityMyPrizeBinding createBinding() {
        return ActivityMyPrizeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // When the extra is missing, phone stays null, which refreshPrizeList treats like an empty
        // string. startPrizeActivity always puts the extra, so a null phone passed there also
        // gives hasExtra true and a null phone.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
        }

        super.initViews();
        getWindow().setBackgroundDrawable(null);
        textToSpeech = new TextToSpeechUtils();
        putParam("activityId", "0");
        binding.includePrize.searchInput.setHint("我的奖品");
        binding.includePrize.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for search lets the editor's default handling continue, while
                // returning true for every other action consumes and ignores it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    String name = v.getText().toString();
                    searchItem(name);
                    isSearch = true;
                    KeyboardUtils.hideSoftInput(MyPrizeActivity.this);
                    return false;
                }
                return true;
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Filters whatever the adapter currently holds with a case-sensitive substring match, so a
     * second search narrows the first one's results. For example, "Cup" and "Cap" searched with
     * "Cu" leave only "Cup", and an empty name keeps every item.
     */
    public void searchItem(String name) {
        List<PrizeBean> items = new ArrayList<>();
        for (PrizeBean item : adapter.getData()) {
            if (item.getGiftName().contains(name)) {
                items.add(item);
            }
        }
        adapter.setList(items);
    }

    @Override
    public RecyclerView getRecyclerView() {

        return binding.mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<PrizeBean> list) {
        adapter = new PrizeAdapter(R.layout.item_prize, getActivity());
        adapter.setListen(this);
        return adapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {

        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<PrizeBean>> createCall() {
        call = apiService.getMinePrize(getParamMap());
        return call;
    }

    public void setAddress(int id, String address) {
        // Only the id, the new address and an empty delivery info are sent. On success the list
        // refreshes to show the saved address.
        PrizeBean prizeBean = new PrizeBean();
        prizeBean.setId(id);
        prizeBean.setDeliveryAddress(address);
        prizeBean.setDeliveryInfo("");

        ApiManager.post(apiService.setDeliveryAddress(prizeBean), new LoadingRequestCallBack<CreateModel>(this) {
            @Override
            public void success(CreateModel data) {
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back while searching keeps the screen open. The filtered data is dropped,
        // paging restarts at 1 with load more re-enabled, and the full list loads again.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearch) {
            isSearch = false;
            adapter.getData().clear();
            page = 1;
            binding.refreshLayout.setEnableLoadMore(true);
            loadData(binding.refreshLayout);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if (adapter == null || adapter.getData().size() == 0) {
            ItemEmpty2Binding emptyBinding = ItemEmpty2Binding.inflate(getLayoutInflater());
            setEmptyView(emptyBinding.getRoot());
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onReceive(int id, String address) {
        setAddress(id, address);
    }

    @Override
    protected void onDestroy() {
        if (call != null)
            call.cancel();
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrizeList(MyPrizeRefreshEvent prizeRefreshEvent) {
        if (null == prizeRefreshEvent) return;
        // Events arriving while ClickUtils.isFastClick returns true are dropped, so a quick burst
        // speaks and refreshes once.
        if (ClickUtils.isFastClick()) {
            return;
        }
        String suffix;
        // The suffix is the user id when no phone was given; otherwise it is the last four
        // characters of the phone, or the whole phone if shorter. For example, "13812345678" gives
        // "5678" and "12" stays "12".
        if (TextUtils.isEmpty(phone)) {
            suffix = UserStatus.getUserId() + "";
        } else {
            if (phone.length() >= 4) {
                suffix = phone.substring(phone.length() - 4);
            } else {
                suffix = phone;
            }
        }
        String text = String.format("尾号%s已成功核销", suffix);
        textToSpeech.speech(text);
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public Activity getActivity() {
        return MyPrizeActivity.this;
    }

    public static void startPrizeActivity(Context context, String phone) {
        Intent intent = new Intent(context, MyPrizeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }
}
