/*
 * A test screen that pairs a local media picker grid with a bridged web view. initViews prepares
 * the shared selection config and image engine before calling super.initViews, then wires a
 * preloading grid to a PictureImageGridAdapter. It also loads a demo page into the BridgeWebView,
 * registers the bridge message handlers, and makes the button call the page's "functionInJs"
 * handler. initData lists the media folders and loads page 1 of the first one. Scrolling near the
 * bottom then calls onRecyclerViewPreloadMore, which fetches further pages while hasMore is true.
 * page and hasMore are the paging state shared by initData and loadMoveData.
 */
package com.nornedex.app.widget.jsbridge;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.databinding.ActivityWebTestBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.widget.jsbridge.handlers.MessageHandlersUtil;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.animators.SlideInBottomAnimationAdapter;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnPhotoSelectChangedListener;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.listener.OnRecyclerViewPreloadMoreListener;
import com.luck.picture.lib.model.LocalMediaPageLoader;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.List;

public class WebTestActivity extends BaseActivity<ActivityWebTestBinding>
        implements OnRecyclerViewPreloadMoreListener, OnPhotoSelectChangedListener<LocalMedia> {
    /**
     * Selection settings used by the adapter and by the grid column count; they are filled in at
     * the start of initViews, before the adapter is built.
     */
    private PictureSelectionConfig config;
    private PictureImageGridAdapter adapter;
    /**
     * 1-based page number. initData requests page 1, and loadMoveData increments it before each
     * further request, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Set from each loader result. It starts false, so a preload fired before the first page
     * arrives returns without querying.
     */
    private boolean hasMore;

    private BridgeWebView webview;

    private Button bt;
    private EditText et;

    @Override
    protected ActivityWebTestBinding createBinding() {
        return ActivityWebTestBinding.inflate(getLayoutInflater());
    }

    private RecyclerPreloadView recyclerView;

    @Override
    protected void initViews() {
        config = PictureSelectionConfig.getInstance();
        //默认图片选择张数
        config.maxSelectNum = 9;
        config.isCamera = true;

        // The engine is only created when none is set yet, so an existing one is kept; if the app
        // master returns no engine, imageEngine stays null.
        if (PictureSelectionConfig.imageEngine == null) {
            PictureSelectorEngine engine = PictureAppMaster
                    .getInstance().getPictureSelectorEngine();
            if (engine != null) {
                PictureSelectionConfig.imageEngine = engine.createEngine();
            }
        }
        super.initViews();

        et = findViewById(R.id.et);
        bt = findViewById(R.id.bt);

        recyclerView = findViewById(R.id.recycler);
        //开启预加载
        recyclerView.setEnabledLoadMore(true);
        // A non-positive imageSpanCount falls back to 4 columns. The same rule feeds the
        // decoration and the layout manager so their column counts agree: a span count of 0 gives
        // 4 columns with 2dp spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(config.imageSpanCount <= 0 ? 4 : config.imageSpanCount,
                ScreenUtils.dip2px(this, 2), false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, config.imageSpanCount > 0 ? config.imageSpanCount : 4));
        recyclerView.setReachBottomRow(2);
        // This activity is the preload listener, so reaching the bottom area of the grid runs
        // onRecyclerViewPreloadMore.
        recyclerView.setOnRecyclerViewPreloadListener(this);
        adapter = new PictureImageGridAdapter(this, config);
        adapter.setOnPhotoSelectChangedListener(this);
        recyclerView.setAdapter(new SlideInBottomAnimationAdapter(adapter));

        webview = findViewById(R.id.webview);
        // The default handler receives page messages that do not name a registered handler.
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(ApiManager.baseUrl + "h5/demo/demo6");
        // Handlers from MessageHandlersUtil are registered after loadUrl, on the same view that
        // the button later calls into.
        webview.registerHandlers(MessageHandlersUtil.getInstance().initMessageHandlers());

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the string to the page's handler named "functionInJs"; the page's reply
                // comes back in onCallBack, where it is logged and shown as a long toast.
                webview.callHandler("functionInJs", "Android调用js66", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Log.e("TAG", "onCallBack:" + data);
                        Toast.makeText(WebTestActivity.this, data, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Two nested queries: first the folder list, then page 1 of the first folder. A null or
        // empty folder list loads nothing and leaves hasMore false, so preloading stays inactive.
        LocalMediaPageLoader.getInstance(this).loadAllMedia(new OnQueryDataResultListener<LocalMediaFolder>() {
            @Override
            public void onComplete(List<LocalMediaFolder> result, int currentPage, boolean hasMore) {
                // The result can arrive after the screen begins closing; in that case it is
                // dropped.
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.size() != 0) {
                    LocalMediaFolder folder = result.get(0);
                    // A null first folder falls back to bucket id -1.
                    long bucketId = folder != null ? folder.getBucketId() : -1;
                    LocalMediaPageLoader.getInstance(WebTestActivity.this).loadPageMediaData(bucketId, page, new OnQueryDataResultListener<LocalMedia>() {
                        @Override
                        public void onComplete(List<LocalMedia> result, int currentPage, boolean hasMore) {
                            if (result != null && result.size() != 0) {
                                adapter.bindData(result);
                                // hasMore is only updated when the page had items; an empty first
                                // page leaves it false.
                                WebTestActivity.this.hasMore = hasMore;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRecyclerViewPreloadMore() {
        loadMoveData();
    }

    /**
     * load more
     */
    private void loadMoveData() {
        if (!hasMore) {
            return;
        }
        // page advances before the result is known, so an empty result does not roll it back and
        // the next call asks for the page after it.
        page++;
        LocalMediaPageLoader loader = LocalMediaPageLoader.getInstance(this);
        long bucketId = -1;
        loader.loadPageMediaData(bucketId, page, new OnQueryDataResultListener<LocalMedia>() {
            @Override
            public void onComplete(List<LocalMedia> result, int currentPage, boolean hasMore) {
                // Results are only applied when non-empty and the screen is not finishing. hasMore
                // is stored first, and the items are appended only when the loader reports that
                // more pages remain.
                if (result != null && result.size() != 0) {
                    if (isFinishing()) {
                        return;
                    }
                    WebTestActivity.this.hasMore = hasMore;
                    if (hasMore) {
                        int currentSize = result.size();
                        //有更多数据
                        if (currentSize > 0) {
                            // positionStart is the size before appending. For example, with 60
                            // items shown and 60 new ones, positionStart is 60 and the new items
                            // take positions 60 to 119.
                            int positionStart = adapter.getSize();
                            adapter.getData().addAll(result);
                            int itemRangeChanged = adapter.getItemCount();
                            adapter.notifyItemRangeChanged(positionStart, itemRangeChanged);
                        } else {
                            // 这种情况 就是筛选过滤 如果 过滤掉 一页时 继续调用一次下一页的数据
                            onRecyclerViewPreloadMore();
                        }

                        // 如果 第一页 就显示 不够一页的情况继续调用一下事件

                        if (currentSize < 10) {
                            // Re-runs the scroll check at the current offsets so the preload view
                            // can detect the bottom again and request the next page without the
                            // user scrolling.
                            recyclerView.onScrolled(recyclerView.getScrollX(), recyclerView.getScrollY());
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onTakePhoto() {
        // Only shows a toast; no camera is opened.
        ToastUtils.show("拍照");
    }

    @Override
    public void onChange(List<LocalMedia> selectData) {
        // Toasts the number of selected items.
        ToastUtils.show(String.format("已选择%s张", selectData.size()));
    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
        // Toasts the tapped item's file name; position is not used.
        ToastUtils.show(media.getFileName());
    }
}
