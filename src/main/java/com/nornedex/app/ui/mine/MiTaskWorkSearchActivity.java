/*
 * Hosts one search fragment, chosen by the type string passed through start, and forwards the
 * keyword from the shared search box to it. initViews reads the type from the intent. initData
 * then wires the back button, search icon, keyboard action and text watcher, and attaches the
 * matching fragment. attachSearchFragment and doSearch branch on the same type values in the same
 * order, so the fragment field doSearch calls is the one that was created.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ActivityMiTaskWorkSearchBinding;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.script.ScriptListFragment;
import com.nornedex.app.ui.script.SearchScriptFragment;
import com.nornedex.app.ui.songbook.SongbookChildFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 根据传入的搜索类型加载对应的搜索 Fragment
 */
public class MiTaskWorkSearchActivity extends BaseActivity<ActivityMiTaskWorkSearchBinding> {

    /**
     * Filled in initViews with pageSize as the string "20".
     */
    protected HashMap<String, String> params = new HashMap<>();
    private List<Work> works = new ArrayList<>();
    private List<Task> tasks = new ArrayList<>();

    private int pageNum = 0;
    private int pageSize = 20;

    private SearchMyWorkLocalFragment localWorkFragment;
    private SearchMyTaskFragment taskFragment;
    private SearchScriptFragment scriptFragment;
    private ScriptListFragment scriptListFragment;
    private SongbookChildFragment songbookFragment;
    /**
     * Intent extra key shared by start, which writes the type, and initViews, which reads it back.
     */
    private static String searchTypeKey = "param_search_type";
    /**
     * This default lasts only until initViews overwrites it with the intent extra, which is null
     * when the extra is absent.
     */
    private String searchType = "task";

    private void initListener() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivSearch.setOnClickListener(this::onSearchClick);
        binding.etSearchKey.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = binding.etSearchKey.getText().toString().trim();
                // Only a cleared box triggers a search here. It passes the empty keyword to the
                // fragment without the empty-input toast; typed text is not searched until the
                // icon or keyboard action is used.
                if (TextUtils.isEmpty(keyword)) {
                    doSearch(false);
                }
            }
        });
    }

    private void attachSearchFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A type that matches none of the first four constants gets the task fragment.
        if (TextUtils.equals(searchType, ConstantString.getSearchTypeWork())) {
            localWorkFragment = new SearchMyWorkLocalFragment();
            fragmentTransaction.add(R.id.rl_search_task_work, localWorkFragment);
        } else if (TextUtils.equals(searchType, ConstantString.getSearchTypeScript())) {
            scriptFragment = new SearchScriptFragment();
            fragmentTransaction.add(R.id.rl_search_task_work, scriptFragment);
        } else if (TextUtils.equals(searchType, ConstantString.getSearchTypeDubbing())) {
            scriptListFragment = ScriptListFragment.newInstanceForSearch(true);
            fragmentTransaction.add(R.id.rl_search_task_work, scriptListFragment);

        } else if (TextUtils.equals(searchType, ConstantString.getSearchTypeSongbook())) {
            songbookFragment = SongbookChildFragment.newSearchInstance(1, true);
            fragmentTransaction.add(R.id.rl_search_task_work, songbookFragment);
        } else {
            taskFragment = new SearchMyTaskFragment();
            fragmentTransaction.add(R.id.rl_search_task_work, taskFragment);
        }
        // commit is asynchronous, so the fragment is attached later. In this class it is only
        // called from doSearch, which runs on user input.
        fragmentTransaction.commit();
    }

    private boolean isNotTaskSearch() {
        // Compares against the literal "task" rather than a ConstantString value.
        return !TextUtils.equals(searchType, "task");
    }

    private void doSearch(boolean isShowTip) {
        String keyword = binding.etSearchKey.getText().toString().trim();
        // An empty keyword is stopped only when the tip is requested; with isShowTip false, the
        // empty keyword is passed on to the fragment.
        if (TextUtils.isEmpty(keyword) && isShowTip) {
            ToastUtil.showToastOnMain("搜索的内容不能为空");
            return;
        }
        // This chain must match attachSearchFragment branch for branch, because each call uses a
        // field that only the matching branch creates; a mismatch would call a null fragment.
        if (TextUtils.equals(searchType, ConstantString.getSearchTypeWork())) {
            localWorkFragment.searchWorks(keyword);
        } else if (TextUtils.equals(searchType, ConstantString.getSearchTypeScript())) {
            scriptFragment.search(keyword);
        } else if (TextUtils.equals(searchType, ConstantString.getSearchTypeDubbing())) {
            scriptListFragment.onKeywordChanged2(keyword);
        } else if (TextUtils.equals(searchType, ConstantString.getSearchTypeSongbook())) {
            songbookFragment.onKeywordChanged(keyword);
        } else {
            taskFragment.searchTasks(keyword);
        }
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MiTaskWorkSearchActivity.class);
        // The type string is carried under the same key that initViews reads.
        intent.putExtra(searchTypeKey, type);
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        doSearch(true);
    }

    /**
     * This only handles the search or unspecified action when no KeyEvent or a key-down comes with
     * it. Otherwise it returns false, so default editor handling goes on.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_SEARCH)
            return false;
        // A hardware Enter sends both a down and an up event. Acting only on the down, or on an
        // action with no event, runs the search once per press.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        doSearch(true);
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before initData, which uses this value to pick the fragment and to route each
        // search.
        searchType = getIntent().getStringExtra(searchTypeKey);
        params.put("pageSize", pageSize + "");
    }

    @Override
    protected void initData() {
        super.initData();
        initListener();
        attachSearchFragment();
    }

    @Override
    protected ActivityMiTaskWorkSearchBinding createBinding() {
        return ActivityMiTaskWorkSearchBinding.inflate(getLayoutInflater());
    }
}
