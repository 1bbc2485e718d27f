/*
 * Shows a refreshable list of WorkPublication entries fetched with getIncomeFind, under a header
 * that holds a banner, a search box and a "more" link. ListFragment receives the binding,
 * recycler, refresh layout, adapter and request from the overrides here. initViews starts two side
 * requests: the banner result fills the header built in createAdapter, and the article result is
 * cached in articleBean. That cached article is read later, when the "more" link opens the notice
 * popup. A touch listener on the recycler decides whether its parent may take over a gesture.
 */
package com.nornedex.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.ArticleBean;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.WorkPublication;
import com.nornedex.app.databinding.FragmentCopyrightPublicityBinding;
import com.nornedex.app.databinding.ItemCopyrightPublicityBinding;
import com.nornedex.app.ui.adapter.PublicationBannerAdapter;
import com.nornedex.app.ui.adapter.WordPublicityAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.ui.work.WorkPublicationActivity;
import com.nornedex.app.util.DropDownPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;

public class CopyrightPublicityFragment extends ListFragment<WorkPublication, FragmentCopyrightPublicityBinding> {

    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Header binding. It stays null until createAdapter runs, which is why the banner callback
     * checks it.
     */
    ItemCopyrightPublicityBinding binding;
    /**
     * Holds the popup built by SelectTv so that the popup's own cancel button can dismiss it; each
     * SelectTv call replaces it with a new popup.
     */
    DropDownPopup commonPopupWindow;
    /**
     * Y coordinate of the last ACTION_DOWN on the recycler, in pixels. Later ACTION_MOVE events
     * are measured against it.
     */
    private int move_y;
    /**
     * Null until getString succeeds with non-null data. Until then the popup leaves tv_notice with
     * its layout text.
     */
    private ArticleBean articleBean;
    @Override
    protected FragmentCopyrightPublicityBinding createBinding(ViewGroup container) {
        return FragmentCopyrightPublicityBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getBinding().mRecycler;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<WorkPublication> list) {
        // The blank placeholder view is hidden as soon as an adapter is built, whatever the list
        // holds.
        getBinding().viewBlank.setVisibility(View.GONE);
        WordPublicityAdapter adapter = new WordPublicityAdapter(R.layout.item_word_publicity, getActivity(), list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                // The row is read back through the adapter's own list, so the position must index
                // into getList().
                WordPublicityAdapter adapter=(WordPublicityAdapter)adapter1;
                // The detail address is AppConfig2.digitsDetailedUrl followed by the tapped row's
                // work id.
                String url=AppConfig2.digitsDetailedUrl+adapter.getList().get(position).getWorkId();
                GiftWebActivity.startActivity(getActivity(),url);
            }
        });
        // The header is created here, so the banner callback can only fill it after this line has
        // run.
        binding = ItemCopyrightPublicityBinding.inflate(getLayoutInflater());
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectTv();
            }
        });
        binding.viewSearch.search.setText("请输入作品编号和作品名称");
        binding.viewSearch.searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), WorkPublicationActivity.class);
                startActivity(intent);
            }
        });
        // The header view is added to the adapter, not to the layout, so it scrolls with the list.
        adapter.addHeaderView(binding.getRoot());
        return adapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return getBinding().refreshLayout;
    }

    @Override
    public Call<ListModel<WorkPublication>> createCall() {
        // Request parameters come from getParams in the base class, which is not overridden here.
        return apiService.getIncomeFind(getParams());
    }

    public void getBanner(){
        // Banner modules are requested with the app's version code as the only argument.
        Call<ArrayModel<ModuleItem>> call=apiService.getAdvise(AppConfig2.versionCode);
        ApiManager.getArray(call, new RequestCallBack<ArrayModel<ModuleItem>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void success(ArrayModel<ModuleItem> arrayModel) {
                if(binding==null)
                    return;
                // Each banner tap passes the item's id string straight to GiftWebActivity as the
                // page to open.
                binding.moduleAdvise.setAdapter(new PublicationBannerAdapter(getActivity(), new PublicationBannerAdapter.PublicationListen() {
                    @Override
                    public void onClick(String id) {
                        GiftWebActivity.startActivity(getActivity(),id);
                    }
                })).create(arrayModel.getData());

            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initViews() {
        // setStartEndDate runs before the base initialisation, and both banner and article
        // requests start only after it.
        setStartEndDate();
        super.initViews();
        getBanner();
        getString();
        // The listener returns false, so the RecyclerView still handles every event; it only
        // toggles whether the parent may intercept.
        getBinding().mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        move_y = (int) event.getY();
                        // Blocking the parent on touch-down keeps the parent from claiming the
                        // gesture before any movement is known.
                        getBinding().mRecycler.getParent().requestDisallowInterceptTouchEvent(true);
                        Log.e("motion_event_copy", "down   x==y  0" + " ==== " + move_y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int currentY = (int) event.getY();
                        int currentx = (int) event.getX();
                        Log.e("motion_event_copy", "move   x==y  " + currentx + " ==== " + currentY);
                        // A vertical move of at least 5 px keeps the parent blocked; a smaller one
                        // releases it. For example, after a down at y=100, a move to y=103
                        // (difference 3) lets the parent intercept, while a move to y=106
                        // (difference 6) keeps the gesture in the list.
                        if (Math.abs(currentY - move_y) >= 5) {
                            getBinding().mRecycler.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getBinding().mRecycler.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    public void setStartEndDate() {
    }


    public void SelectTv() {
        // The popup uses the dialog_notice layout, dims the background to half and closes on
        // outside touches. It is not focusable, which is why the cancel button is wired
        // explicitly.
        commonPopupWindow = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.dialog_notice)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setFocusable(false)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View contentView, int layoutResId) {
                        TextView tv_notice = contentView.findViewById(R.id.tv_notice);
                        // LinkMovementMethod makes links inside the HTML article clickable.
                        tv_notice.setMovementMethod(LinkMovementMethod.getInstance());
                        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                        if(articleBean!=null)
                            tv_notice.setText(Html.fromHtml(articleBean.getContent()));
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonPopupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOffset(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // The popup is centred on the activity's decor view, so it covers the whole window rather
        // than anchoring to the "more" link.
        commonPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 获取内容
     */
    public void getString() {
        // The article id is fixed in the request. The result is only stored, not shown, until
        // SelectTv opens the popup.
        Call<ObjectModel<ArticleBean>> call = apiService.getArticle(41);
        ApiManager.post(call, new RequestCallBack<ObjectModel<ArticleBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void success(ObjectModel<ArticleBean> arrayModel) {
                // An empty response or missing data leaves any earlier articleBean in place;
                // errors do the same, since error is empty.
                if (arrayModel == null || arrayModel.getData() == null) {
                    return;
                }
                articleBean = arrayModel.getData();
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
    public static CopyrightPublicityFragment newInstance(){
        // Creates the fragment with an empty argument bundle; no arguments are read by this class.
        CopyrightPublicityFragment fragment=new CopyrightPublicityFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
