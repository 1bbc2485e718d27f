/*
 * Shows a refreshable list of work publications under a header that holds a banner carousel, a
 * search box and a notice link, and opens detail pages in the in-app web activity. initViews does
 * the list setup first, then requests the banners and the notice text. The banner callback fills
 * the header binding that createAdapter creates, so banners that arrive before that header exists
 * are dropped. The notice is cached in a field and read only when the user opens the notice popup,
 * and a touch listener on the list decides on each move whether the parent layout may take over
 * the gesture.
 */
package com.nornedex.app.ui.work;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.ArticleBean;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.WorkPublication;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.FragmentCopyrightPublicityBinding;
import com.nornedex.app.databinding.ItemCopyrightPublicityBinding;
import com.nornedex.app.ui.adapter.PublicationBannerAdapter;
import com.nornedex.app.ui.adapter.WordPublicityAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.DropDownPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;

public class CopyrightPublicityFragment extends ListFragment<WorkPublication, FragmentCopyrightPublicityBinding> {
    /**
     * Replaced on every showNoticeDialog call; the cancel button dismisses whichever popup is
     * stored here when it is tapped.
     */
    DropDownPopup noticeDialog;
    /**
     * Null until createAdapter inflates the header; loadBanners checks for that before using it.
     */
    ItemCopyrightPublicityBinding headerBinding;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Y position of the last ACTION_DOWN on the list, compared against each ACTION_MOVE.
     */
    private int downY;

    /**
     * Set by loadNotice only on a successful response with data; while null, the popup keeps its
     * layout's default text.
     */
    private ArticleBean notice;

    /**
     * Attaches an empty arguments bundle, so getArguments() returns non-null for this fragment.
     */
    public static CopyrightPublicityFragment newInstance() {
        CopyrightPublicityFragment instance = new CopyrightPublicityFragment();
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public Call<ListModel<WorkPublication>> createCall() {
        // getParams() supplies the query parameters for the publication list request.
        return apiService.getIncomeFind(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<WorkPublication> data) {
        binding.blankView.setVisibility(View.GONE);
        WordPublicityAdapter baseQuickAdapter = new WordPublicityAdapter(R.layout.item_work_publicity, getActivity(), data);
        baseQuickAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) -> {
            WordPublicityAdapter adap = (WordPublicityAdapter)adapter;
            // The detail URL is the configured prefix with the tapped item's work id appended;
            // getData() is read at click time, so it follows later data changes.
            String url = AppConfig2.digitsDetailedUrl + adap.getData().get(position).getWorkId();
            NornedexWebActivity.start(getActivity(), url);
        });
        // A fresh header is inflated for each adapter and stored in the field, so the banner
        // callback and the notice link act on the header that is currently attached.
        headerBinding = ItemCopyrightPublicityBinding.inflate(getLayoutInflater());
        headerBinding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeDialog();
            }
        });
        headerBinding.viewSearch.search.setText("请输入作品编号和作品名称");
        headerBinding.viewSearch.searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search box opens WorkPublicationActivity instead of taking text on
                // this screen.
                Intent intent = new Intent(getActivity(), WorkPublicationActivity.class);
                startActivity(intent);
            }
        });
        baseQuickAdapter.addHeaderView(headerBinding.getRoot());
        return baseQuickAdapter;
    }

    public void loadBanners() {
        // Requests the banner modules for the current versionCode; error, start and completion are
        // ignored, so a failed request leaves the carousel empty.
        ApiManager.getArray(apiService.getAdvise(AppConfig2.versionCode), new RequestCallBack<ArrayModel<ModuleItem>>() {
            @Override
            public void success(ArrayModel<ModuleItem> result) {
                // The response can arrive before createAdapter has inflated the header; in that
                // case the banners are discarded and not requested again.
                if (headerBinding == null) {
                    return;
                }
                // Each banner link opens in the in-app web activity; create() fills the carousel
                // with the returned modules.
                headerBinding.moduleAdvise.setAdapter(new PublicationBannerAdapter(getActivity(), new PublicationBannerAdapter.LinkClickListener() {
                    @Override
                    public void onLinkClick(String url) {
                        NornedexWebActivity.start(getActivity(), url);
                    }
                })).create(result.getData());
            }

            @Override
            public void error(String message) {}

            @Override
            public void onComplete() {}

            @Override
            public void onStart() {}
        });
    }

    public void loadNotice() {
        // Only a successful, non-empty response replaces the cached notice; failures keep the
        // previous value.
        ApiManager.post(apiService.getArticle(41), new RequestCallBack<ObjectModel<ArticleBean>>() {
            @Override
            public void success(ObjectModel<ArticleBean> result) {
                if (result != null && result.getData() != null) {
                    notice = result.getData();
                }
            }

            @Override
            public void error(String message) {}

            @Override
            public void onComplete() {}

            @Override
            public void onStart() {}
        });
    }

    @Override
    protected FragmentCopyrightPublicityBinding createBinding(ViewGroup container) {
        return FragmentCopyrightPublicityBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds a dimmed popup from dialog_notice and centers it on the activity window; its content
     * is bound in the show listener, which receives the inflated popup view.
     */
    public void showNoticeDialog() {
        noticeDialog = new DropDownPopup.PopupBuilder(getActivity()).setContentResId(R.layout.dialog_notice).setDimAmount(0.5f)
                .setOutsideTouchable(true).setFocusable(false).setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int popupViewWidth) {
                        TextView tvNotice = view.findViewById(R.id.tv_notice);
                        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
                        TextView tvCancel = view.findViewById(R.id.tv_cancel);
                        if (notice != null) {
                            // The notice is HTML, and links in it are tappable through the
                            // movement method set above; if the fetch has not finished or has
                            // failed, this step is skipped.
                            tvNotice.setText(Html.fromHtml(notice.getContent()));
                        }
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                            }
                        });
                    }
                }).setOffset(-1, -2).create();
        noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // onBeforeLoad runs before the base class setup; banners and the notice are requested
        // after it.
        onBeforeLoad();
        super.initViews();
        loadBanners();
        loadNotice();
        binding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downY = (int) event.getY();
                        // On touch-down the parent is told not to intercept, so the list receives
                        // the start of every gesture.
                        binding.recycler.getParent().requestDisallowInterceptTouchEvent(true);
                        String down = "down   x==y  0 ==== " + downY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveY = (int) event.getY();
                        String move = "move   x==y  " + (int) event.getX() + " ==== " + moveY;
                        // A vertical drift of 5 px or more keeps the parent out, and a smaller
                        // drift lets it intercept; for example, down at y=100 and a move to 103
                        // gives 3, so the parent may intercept, while a move to 106 gives 6 and
                        // the list keeps the gesture.
                        if (Math.abs(moveY - downY) >= 5) {
                            binding.recycler.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            binding.recycler.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false leaves the event to the RecyclerView's own scrolling.
                return false;
            }
        });
    }

    /**
     * Empty hook called at the start of initViews; a subclass can override it to prepare state
     * before the list loads.
     */
    public void onBeforeLoad() {

    }
}
