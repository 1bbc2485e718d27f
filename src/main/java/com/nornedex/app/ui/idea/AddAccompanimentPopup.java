/*
 * Shows a full-screen list of accompaniment entries, lets the user mark one, and hands the marked
 * entry to a listener when confirm is tapped. The static show builds the popup through the XPopup
 * builder. onCreate then finds the views, hands the adapter the same list object the popup keeps,
 * fills that list with ten entries and binds the listeners last. Item taps only store a position
 * in the adapter, and confirm reads that position back as an index into the shared list, so the
 * list and adapter must stay in step. Back, confirm and any other close all go through the
 * overridden dismiss, which pauses the shared player and hides the keyboard first.
 */
package com.nornedex.app.ui.idea;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.AccompanimentBean;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.idea.AdapterAccompaniment;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.noober.background.view.BLEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 伴奏选择弹窗。
 */
public class AddAccompanimentPopup extends FullScreenPopupView {

    /**
     * 伴奏选中回调。
     */
    public interface AccompanimentSelectListener {
        /**
         * Called once with the entry at the adapter's selected position, just before the popup
         * closes through dismiss().
         */
        void onAccompanimentSelected(AccompanimentBean accompaniment);
    }

    private static final String TAG = "AddAccompanimentPopup";
    private BLEditText searchEditText;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter built in onCreate, so adding entries here and notifying
     * the adapter is how rows appear, and the adapter's selected position indexes straight into
     * this list.
     */
    private List<AccompanimentBean> accompanimentList = new ArrayList<>();
    private AdapterAccompaniment accompanimentAdapter;
    private AccompanimentSelectListener selectListener;
    private int sourceType;

    public AddAccompanimentPopup(@NonNull Context context, int sourceType, AccompanimentSelectListener listener) {
        super(context);
        this.context = context;
        this.sourceType = sourceType;
        this.selectListener = listener;
        accompanimentList.clear();
    }

    /**
     * A negative selected position means nothing has been picked, so a confirm tap then does
     * nothing and the popup stays open. With a picked row it dismisses even if no listener was
     * given.
     */
    private void confirmSelection() {
        if (accompanimentAdapter.getSelectedPosition() >= 0) {
            if (selectListener != null) {
                // The listener runs before dismiss(), while the popup is still showing.
                selectListener.onAccompanimentSelected(accompanimentList.get(accompanimentAdapter.getSelectedPosition()));
            }
            dismiss();
        }
    }

    private void bindListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClicked);
        searchEditText.setOnEditorActionListener(this::onSearchAction);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        confirmSelection();
    }

    /**
     * Every editor action hides the soft input first, even a fast repeat; the cast requires the
     * popup's context to be an Activity. It returns true, consuming the action, only when the tap
     * is not a fast repeat, the action is unspecified or search, and a key event came with it;
     * otherwise it returns false and the editor handles the action itself.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        KeyboardUtils.hideSoftInput((Activity) context);
        if (!ClickUtils.isFastClick()) {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索
                if (event != null) {
                    LogUtils.log(TAG, "searchKey : " + searchEditText.getText().toString().trim());
                    return true;
                }
            }
        }
        return false;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Selection is only recorded here; nothing is delivered until confirmSelection reads this
        // position back.
        accompanimentAdapter.setSelectedPosition(position);
    }

    /**
     * Destroy-on-dismiss means the view is freed after closing, so each call builds a fresh popup
     * with an empty list. Turning off auto-open and auto-focus keeps the keyboard hidden until the
     * user taps the search box.
     */
    public static BasePopupView show(Context context, int sourceType, AccompanimentSelectListener listener) {
        return new com.lxj.xpopup.XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(new AddAccompanimentPopup(context, sourceType, listener))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_accompaniment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        searchEditText = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.rv_accompaniment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created while the list is still empty; the loop below fills it and
        // notifyDataSetChanged redraws.
        accompanimentAdapter = new AdapterAccompaniment(accompanimentList);
        accompanimentAdapter.setOnItemClickListener(this::onItemClicked);
        recyclerView.setAdapter(accompanimentAdapter);

        // Indexes 0 to 3 get their own values; indexes 4 to 9 all fall into the else branch, so
        // six rows carry identical data.
        for (int i = 0; i < 10; i++) {
            AccompanimentBean item = new AccompanimentBean();
            if (i == 0) {
                item.setMusicAuthorName("周杰伦");
                item.setMusicTitleName("告白气球");
                item.setMusicUseCount("999+");
                item.setMusicUrl("http://media.example/resing/28/2022/19/16519342269690_28.wav");
                item.setMusicIcon("http://t13.baidu.com/it/u=2296451345,460589639&fm=224&app=112&f=JPEG?w=500&h=500");
            } else if (i == 1) {
                item.setMusicAuthorName("进入分搞怪");
                item.setMusicTitleName("搞怪");
                item.setMusicUseCount("99");
                item.setMusicUrl("https://media.example/work/48164/2022/1/12142105348510_48164.mp3");
                item.setMusicIcon("https://img2.baidu.com/it/u=748136705,2233530524&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            } else if (i == 2) {
                item.setMusicAuthorName("今日");
                item.setMusicTitleName("倒退");
                item.setMusicUseCount("99");
                item.setMusicUrl("http://media.example/%E6%98%8E%E6%97%A5%E6%9D%A5%E7%94%9F.wav");
                item.setMusicIcon("https://img1.baidu.com/it/u=672347980,1207046361&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            } else if (i == 3) {
                item.setMusicAuthorName("美");
                item.setMusicTitleName("倒");
                item.setMusicUseCount("99+");
                item.setMusicUrl("http://media.example/work/%23useId/%23date/2021271754752974482");
                item.setMusicIcon("https://img1.baidu.com/it/u=3307419457,3351408155&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400");
            } else {
                item.setMusicAuthorName("打工的");
                item.setMusicTitleName("打工");
                item.setMusicUseCount("99");
                item.setMusicUrl("http://media.example/%E4%BA%BA%E9%97%B4%E6%98%9F%E5%85%89.wav");
                item.setMusicIcon("https://img1.baidu.com/it/u=3307419457,3351408155&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400");
            }
            accompanimentList.add(item);
        }
        accompanimentAdapter.notifyDataSetChanged();

        // Runs last because the listeners use searchEditText, which is only found at the top of
        // onCreate.
        bindListeners();
    }

    @Override
    public void dismiss() {
        // MusicPlayer is a single shared instance, so this pauses whatever it is playing,
        // including playback started on other screens.
        MusicPlayer.getInstance().pause();
        KeyboardUtils.hideSoftInputFromApp(searchEditText);
        super.dismiss();
    }
}
