/*
 * Shows a searchable, refreshable list of tasks and opens each tapped one in a detail or
 * secondary-creation screen. The list request is built from the fragment's parameter map, which
 * always carries type and carries keywords only while a search term is active. The search field
 * writes that map and triggers a refresh, and clearing it removes the term and refreshes again.
 * Music playback from the rows is paused when the fragment pauses, and an event bus subscription
 * redraws the row whose composition is playing.
 */
package com.nornedex.app.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.IdeaBean;
import com.nornedex.app.bean.Task;
import com.nornedex.app.databinding.FragmentIdeaBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.idea.IdeaAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.idea.IdeaDetailActivity;
import com.nornedex.app.ui.idea.SecondaryCreationActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class IdeaFragment extends ListFragment<Task, FragmentIdeaBinding> {
    private IdeaAdapter ideaAdapter;
    /**
     * Last submitted search term; reset to empty when the search box is cleared.
     */
    private String keywords = "";
    private HashMap<String, String> params2 = new HashMap<>();
    /**
     * Sent to the server as the string "2" under the "type" parameter.
     */
    private int type = 2;

    /**
     * Type 3 tasks open the detail screen by id; every other type is copied into an IdeaBean, with
     * music URL and lyrics added only when present and non-empty.
     */
    private void openTask(Task task) {
        if (task.getType() == 3) {
            IdeaDetailActivity.start(getActivity(), task.getId());
        } else {
            IdeaBean ideaBean = new IdeaBean();
            ideaBean.setIdeaBg(task.getImage());
            ideaBean.setUserNickName(task.getName());
            ideaBean.setUserIcon(task.getUserInfo().getHeadImgUrl());
            if (task.getWorkInfo() != null && !TextUtils.isEmpty(task.getWorkInfo().getPlayUrl()))
                ideaBean.setMusicUrl(task.getWorkInfo().getPlayUrl());
            if (task.getWorkInfo() != null && task.getWorkInfo().getLyricResource() != null && !TextUtils.isEmpty(task.getWorkInfo().getLyricResource().getContent())) {
                ideaBean.setSongWord(task.getWorkInfo().getLyricResource().getContent());
            }
            SecondaryCreationActivity.launch(getActivity(), ideaBean);
        }
    }

    /**
     * Handles the search key or a hardware enter (IME_NULL with a non-null event). It stores the
     * text as the keywords parameter and refreshes, returning true to consume the action. Repeated
     * fast presses are dropped, but the keyboard is hidden either way.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtils.hideSoftInput(activity);
        if (ClickUtils.isFastClick()) {
            return false;
        }
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                //获取EditText的文字
                keywords = binding.etSearch.getText().toString();
                putParam("keywords", keywords);
                refreshLayout.autoRefresh();
                return true;
            }
        }
        return false;
    }

    public static IdeaFragment newInstance() {
        return new IdeaFragment();
    }

    private void initListener() {
        ideaAdapter.setOnTaskClickListener(this::openTask);
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing alone never searches. Only an emptied box resets the filter, removing the
            // keywords parameter and refreshing to the unfiltered list.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    keywords = "";
                    getParams().remove("keywords");
                    refreshLayout.autoRefresh();
                }
            }
        });

    }

    @Override
    public Call<ListModel<Task>> createCall() {
        // Reads the shared parameter map on every call, so the current type and keywords are in
        // each request.
        return apiService.getTaskList(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Task> data) {
        // Kept in a field because the click listener, onPause and the event handler need
        // IdeaAdapter-specific methods.
        ideaAdapter = new IdeaAdapter(data);
        return ideaAdapter;
    }

    @Override
    protected FragmentIdeaBinding createBinding(ViewGroup parent) {
        return FragmentIdeaBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.rvIdea;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both the shared player and the adapter's own playing state, so no row keeps
        // showing playback after leaving.
        MusicPlayer.getInstance().pause();
        ideaAdapter.stopMusic();
    }

    @Override
    protected void initViews() {
        // Registers for events and sets the type parameter before the base setup. initListener
        // runs last because it uses ideaAdapter, which exists only after createAdapter.
        putParam("type", type + "");
        EventBus.getDefault().register(this);
        super.initViews();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMusicDuration(ChorusUpdateEvent event) {
        // Only type 16 events matter. The first task whose composition URL matches the player's
        // current URL is redrawn, and the scan stops there.
        if (event.getType() == 16) {
            List<Task> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                Task task = data.get(i);
                if (MusicPlayer.getInstance().isCurrentUrl(task.getCompositionUrl())) {
                    ideaAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
