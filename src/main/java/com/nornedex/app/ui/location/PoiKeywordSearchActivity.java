/*
 * Lets the user pick a place. Once a single location fix arrives, an empty search box lists places
 * within NEARBY_RADIUS of that point, and a typed keyword searches inside the fix's city. Every
 * edit of the box starts a new asynchronous AMap search, and a sequence number lets only the
 * newest search's reply reach onPoiSearched, which refills poiList in place for the adapter.
 * finishWithAddress returns the choice both as a Parcelable and as its fastjson string, then
 * closes the screen.
 */
package com.nornedex.app.ui.location;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nornedex.app.bean.PoiAddressBean;
import com.nornedex.app.databinding.ActivityPoiKeywordSearchBinding;
import com.nornedex.app.ui.adapter.PoiKeywordSearchAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.LocationHelper;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点选择：先按当前位置列出附近地点，输入关键字后在当前城市内搜索。选中的地点以
 * "result_address"（Parcelable）和 "data"（JSON）返回。
 */
public class PoiKeywordSearchActivity extends BaseActivity<ActivityPoiKeywordSearchBinding>
        implements PoiSearch.OnPoiSearchListener {
    /**
     * Radius of the bound placed around myPoint for the nearby (empty keyword) search.
     */
    private static final int NEARBY_RADIUS = 3000;

    /**
     * Shared with the adapter, so it is cleared and refilled in place and never replaced.
     */
    private final List<PoiAddressBean> poiList = new ArrayList<>();
    private PoiKeywordSearchAdapter adapter;
    /**
     * Starts as the "result_address" extra the caller passed, if there is one; finishWithAddress
     * overwrites it.
     */
    private PoiAddressBean selectedAddress;
    /**
     * Null until a successful fix; while it is null, empty-keyword searches are skipped.
     */
    private LatLonPoint myPoint;
    /**
     * Stays empty until a fix, so keyword searches made before then are not tied to a city.
     */
    private String city = "";
    /**
     * Bumped by each search; a reply whose captured number no longer matches this field is
     * dropped.
     */
    private int searchSeq;

    @Override
    protected ActivityPoiKeywordSearchBinding createBinding() {
        return ActivityPoiKeywordSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        selectedAddress = getIntent().getParcelableExtra("result_address");
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Either left control closes the page without setting a result.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        adapter = new PoiKeywordSearchAdapter(this, poiList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so quick typing starts many searches; the sequence check
                // keeps only the last reply.
                search(s.toString().trim());
            }
        });
        // The fix arrives through onLocated, which stops location at once, so only one fix is
        // used.
        LocationHelper.getInstance().startLocation(this, location -> onLocated(location));
    }

    private void onLocated(AMapLocation location) {
        LocationHelper.getInstance().stopLocation();
        // On failure myPoint stays null, so the list stays empty until a keyword is typed.
        if (location == null || location.getErrorCode() != 0) {
            ToastUtil.showToastOnMain("定位失败，请输入关键字搜索");
            return;
        }
        myPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        city = location.getCity();
        // Re-runs whatever is in the box now that city and myPoint are known; for example, a
        // keyword typed before the fix is searched again, this time within the city.
        search(binding.searchBox.getText().toString().trim());
    }

    /** An empty keyword lists the places near the current position; a keyword searches the city. */
    private void search(String keyword) {
        // Taken before the early return below, so even a skipped nearby search makes the replies
        // of earlier in-flight searches stale.
        final int seq = ++searchSeq;
        // The city is left empty for the nearby search, because the bound set below limits the
        // area instead.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", keyword.isEmpty() ? "" : city);
        // Only the first page of up to 30 places is ever fetched.
        query.setPageSize(30);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        if (keyword.isEmpty()) {
            if (myPoint == null) {
                return;
            }
            poiSearch.setBound(new PoiSearch.SearchBound(myPoint, NEARBY_RADIUS));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Compares with the field at reply time: typing "ab" starts searches 1 and 2, and
                // if search 1 answers last, 1 != 2 and its reply is ignored.
                if (seq == searchSeq) {
                    PoiKeywordSearchActivity.this.onPoiSearched(result, rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A reply that arrives after the page started closing is ignored.
        if (isFinishing()) {
            return;
        }
        poiList.clear();
        // The list is cleared either way, so a failed search (any rCode other than 1000, or a null
        // result) leaves an empty list plus a toast with the code.
        if (rCode == 1000 && result != null) {
            for (PoiItem item : result.getPois()) {
                poiList.add(new PoiAddressBean(item.getTitle(), item.getSnippet(), item.getProvinceName(),
                        item.getCityName(), item.getAdName(), item.getLatLonPoint().getLatitude(),
                        item.getLatLonPoint().getLongitude()));
            }
        } else {
            ToastUtil.showToastOnMain("搜索失败：" + rCode);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    public PoiAddressBean getSelectedAddress() {
        return selectedAddress;
    }

    public void finishWithAddress(PoiAddressBean address) {
        selectedAddress = address;
        Intent data = new Intent();
        data.putExtra("result_address", address);
        // Both extras carry the same address, so a caller can read either form.
        data.putExtra("data", JSON.toJSONString(address));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates if the page closes before a fix arrived.
        LocationHelper.getInstance().stopLocation();
        super.onDestroy();
    }
}
