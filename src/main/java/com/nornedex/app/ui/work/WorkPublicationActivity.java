/*
 * Shows a paged list of work publications, built on CommonListActivity, which runs the call from
 * createCall with the current parameter map. createAdapter inflates a header from the activity
 * layout, with the title bar, search box, banner and empty text, and adds it to the adapter. A
 * search from the keyboard sets a "keywords" parameter, goes back to page 1 and reloads. Back
 * clears that search before it leaves the screen. initData loads the banner once, and onDataLoaded
 * toggles the empty text in the header.
 */
package com.nornedex.app.ui.work;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.WorkPublication;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.ActivityWorkPublicationBinding;
import com.nornedex.app.ui.adapter.PublicationBannerAdapter;
import com.nornedex.app.ui.adapter.WordPublicityAdapter;
import com.nornedex.app.ui.base.CommonListActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import retrofit2.Call;

public class WorkPublicationActivity extends CommonListActivity<WorkPublication> {
    /**
     * publicityAdapter and headerBinding only exist after createAdapter has run, and onDataLoaded and
     * loadBanners dereference them.
     */
    WordPublicityAdapter publicityAdapter;
    ActivityWorkPublicationBinding headerBinding;
    /**
     * True after a keyboard search, until back clears it; onKeyDown uses it to decide whether back
     * resets the list or leaves the screen.
     */
    private boolean keywordSearching=false;

    private void hideKeyboard() {
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void resetPage2() {
        // Resets the inherited page counter so the next loadData fetches from the first page.
        page = 1;
    }

    public void loadBanners(){
        // On success the header banner gets an adapter whose link clicks open in the web activity.
        // error, onStart and onComplete do nothing, so a failure leaves the banner empty with no
        // message.
        ApiManager.getArray(apiService.getAdvise(AppConfig2.versionCode), new RequestCallBack<ArrayModel<ModuleItem>>() {
            @Override
            public void success(ArrayModel<ModuleItem> model) {
                headerBinding.moduleAdvise.setAdapter(new PublicationBannerAdapter(getActivity(), new PublicationBannerAdapter.LinkClickListener() {
                    @Override
                    public void onLinkClick(String link) {
                        NornedexWebActivity.start(getActivity(), link);
                    }
                })).create(model.getData());
            }

            @Override
            public void error(String message) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public Call<ListModel<WorkPublication>> createCall() {
        // Sends the current parameter map, so a "keywords" value set by the search is part of
        // every page request.
        return apiService.getIncomeFind(getParamMap());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<WorkPublication> list) {
        publicityAdapter = new WordPublicityAdapter(R.layout.item_work_publicity,getActivity(),list);
        publicityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WordPublicityAdapter wordPublicityAdapter = (WordPublicityAdapter) adapter;
                // The detail URL is the configured prefix with the clicked publication's workId
                // appended.
                String url = AppConfig2.digitsDetailedUrl + wordPublicityAdapter.getPublications().get(position).getWorkId();
                NornedexWebActivity.start(getActivity(), url);
            }
        });
        // The full activity layout is inflated a second time and used as the list header, so
        // headerBinding, not binding, holds the title bar, search box, banner and empty text.
        headerBinding= ActivityWorkPublicationBinding.inflate(getLayoutInflater());
        headerBinding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action== 2){
                    finish();
                }
            }
        });
        headerBinding.viewSearch.searchInput.setHint("请输入作品编号和作品名称");
        headerBinding.viewSearch.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search action, the page is reset and the keyword stored before loadData
                // runs. The method returns false only for search; any other action returns true
                // and is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetPage2();
                    String message = "onEditorAction: " + v.getText().toString();
                    keywordSearching=true;
                    putParam("keywords", v.getText().toString());
                    loadData(binding.refreshLayout);
                    hideKeyboard();
                    return false;
                }
                return true;
            }
        });
        publicityAdapter.addHeaderView(headerBinding.getRoot());
        return publicityAdapter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initData() {
        super.initData();
        loadBanners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears an active keyword search before leaving the screen
        if (keyCode==KeyEvent.KEYCODE_BACK){
            // With a search active, the keyword is cleared, page 1 is reloaded and the key is
            // consumed so the screen stays open; a second back then closes it.
            if (keywordSearching){
                resetPage2();
                putParam("keywords", "");
                loadData(binding.refreshLayout);
                keywordSearching=false;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // A null list hides the empty text, an empty list shows it, and any loaded item hides it
        // again.
        if (publicityAdapter.getPublications()==null){
            headerBinding.emptyText.setVisibility(View.GONE);
            return;
        }
        if (publicityAdapter.getPublications().size()==0){
            headerBinding.emptyText.setVisibility(View.VISIBLE);
        }else{
            headerBinding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
