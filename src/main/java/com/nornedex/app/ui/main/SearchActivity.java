/*
 * Hosts a keyword-search screen whose result list is chosen by the type extra, next to a panel of
 * search history and server-supplied hot keywords. onCreate reads the launch extras, then
 * initFragment adds the matching list fragment to layoutContainer. initViews and initData wire up
 * the search box, the history labels and the hot-keyword grid. Every search path (editor action,
 * history label, hot keyword) goes through doSearch, which switches between the panel and the
 * results, passes the keyword to the fragment and records it in history. The runWith helpers build
 * the intents whose extras onCreate expects.
 */
package com.nornedex.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.Label;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivitySearchBinding;
import com.nornedex.app.ui.adapter.SearchAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.search.GroupMemberSearchFragment;
import com.nornedex.app.ui.search.GroupSearchFragment;
import com.nornedex.app.ui.search.RewardWorkSearchFragment;
import com.nornedex.app.ui.search.TaskSearchFragment;
import com.nornedex.app.ui.search.TopicSearchFragment;
import com.nornedex.app.ui.search.UserSearchFragment;
import com.nornedex.app.ui.search.WorkSearchFragment;
import com.nornedex.app.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nornedex.app.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Replaced by the server list in initData. The hot-keyword click handler reads this field when
     * the click happens, so positions map onto the same list the adapter was built from.
     */
    private List<Label> hotKeywords = new ArrayList<>();

    /**
     * Selects the fragment in initFragment. onCreate overwrites this initial 1, and a missing
     * extra reads as 0 there.
     */
    private int type = 1;

    /**
     * Created once in initFragment and then reused. doSearch casts it to TaskSearchFragment or
     * CommonListFragment to pass keywords.
     */
    private ListFragment fragment;

    /**
     * Search-box hint. It falls back to the built-in prompt when the extra is absent or empty.
     */
    private String hint;

    /**
     * Set only when the group extra is present. For type 8 it is handed to the group-member
     * fragment.
     */
    private Group group;

    /**
     * Passed only to the reward-work fragment for type 4, and stays 0 when the extra is absent.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setDarkMode(this);
        // The extras are read before super.onCreate, so the fields are already set for anything
        // the base class runs during creation. initFragment runs afterwards because it reads
        // binding.layoutContainer.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        hint = getIntent().getStringExtra("hint");
        if (hint == null || hint.length() == 0) {
            hint = "请输入关键词";
        }
        // The group arrives as a fastjson string written by the runWith overload that takes a
        // Group, and is parsed back into a Group here.
        String groupJson = getIntent().getStringExtra("group");
        if (groupJson != null) {
            group = JSON.parseObject(groupJson, Group.class);
        }
        super.onCreate(savedInstanceState);
        initFragment();
    }

    protected void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The null check stops an existing fragment from being rebuilt if this method runs again.
        if (fragment == null) {
            if (type == 1) {
                fragment = WorkSearchFragment.newInstance("");
            } else if (type == 3) {
                fragment = GroupSearchFragment.newInstance("");
            } else if (type == 2) {
                fragment = TopicSearchFragment.newInstance("");
            } else if (type == 4) {
                fragment = RewardWorkSearchFragment.newInstance("", id);
            } else if (type == 5) {
                // Types 5, 6 and 7 all use the task fragment and differ only in the second
                // argument, which is 1, 2 or 3.
                fragment = TaskSearchFragment.newInstance("", 1);
            } else if (type == 6) {
                fragment = TaskSearchFragment.newInstance("", 2);
            } else if (type == 7) {
                fragment = TaskSearchFragment.newInstance("", 3);
            } else if (type == 8) {
                fragment = GroupMemberSearchFragment.newInstance("", group);
            } else if (type == 9) {
                fragment = UserSearchFragment.newInstance("");
            } else if (type == 10) {
                // Type 10 reuses the works fragment with an extra argument of 1. Like type 1, it
                // keeps the keyword panel visible (see initViews).
                fragment = WorkSearchFragment.newInstance("", 1);
            }
        }
        if (fragment != null) {
            // Auto refresh is off, so results come from fragment.onKeywordChanged() in doSearch.
            fragment.setLoadMoreEnabled(false);
        }
        // The fragment is tagged with its class name. commitAllowingStateLoss lets the add go
        // through even after state has been saved.
        transaction.add(binding.layoutContainer.getId(), fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {
        // Only types 1 and 10 keep the history and hot-keyword panel at start. For example, type 3
        // hides it and type 10 does not.
        if (type > 1 && type != 10) {
            binding.llScrollView.setVisibility(View.GONE);
        }
        binding.etSearchKey.setHint(hint);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Returns false so the editor's default action handling still runs. An empty box brings
        // the panel back instead of starting a search.
        binding.etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (textView.getText().toString().length() == 0) {
                    binding.llScrollView.setVisibility(View.VISIBLE);
                    binding.layoutContainer.setVisibility(View.GONE);
                } else {
                    doSearch(textView.getText().toString());
                }
                return false;
            }
        });
        // The search icon calls doSearch with an empty string, which clears the box rather than
        // searching the typed text.
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch("");
            }
        });
        // Deletes the stored history and empties the label view at once, so the screen matches
        // storage.
        binding.ivAllArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserStatus.deleteAllHistoryKeywords();
                binding.labelHistory.setLabels(new ArrayList<>());
            }
        });
    }

    /**
     * Single entry point for searches. For example, doSearch("piano") hides the panel, shows the
     * results, sends piano to the fragment and saves it to history. doSearch("") only clears the
     * box, and for type 1 also swaps back to the panel.
     */
    private void doSearch(String keywords) {
        // Makes the results container visible before branching. The empty-keyword branch may hide
        // it again for type 1.
        if (!binding.layoutContainer.isShown()) {
            binding.layoutContainer.setVisibility(View.VISIBLE);
        }
        if (keywords == null || keywords.length() == 0) {
            if (type == 1) {
                binding.llScrollView.setVisibility(View.VISIBLE);
                binding.layoutContainer.setVisibility(View.GONE);
            }
            binding.etSearchKey.setText("");
        } else {
            binding.llScrollView.setVisibility(View.GONE);
            binding.layoutContainer.setVisibility(View.VISIBLE);
            // Task fragments take keywords through applyKeywords. Every other fragment is cast to
            // CommonListFragment.
            if (fragment instanceof TaskSearchFragment) {
                ((TaskSearchFragment) fragment).applyKeywords(keywords);
            } else {
                ((CommonListFragment) fragment).onKeywordChanged(keywords);
            }
            // Only non-empty keywords are recorded, and only after the fragment has received them.
            UserStatus.addHistoryKeywords(keywords);
        }
    }

    @Override
    protected void initData() {
        List<String> historyKeywords = UserStatus.getHistoryKeywords();
        binding.labelHistory.setLabels(historyKeywords);
        // Tapping a history label searches its text and copies it into the box. doSearch runs
        // first, so the box is filled after the search is dispatched.
        binding.labelHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object o, int i) {
                doSearch(textView.getText().toString());
                binding.etSearchKey.setText(textView.getText().toString());
            }
        });
        // The hot-keyword grid is built only when the response carries data. Otherwise the
        // recycler is left without an adapter.
        ApiManager.getArray(apiService.hotKeywords(), new LoadingRequestCallBack<ArrayModel<Label>>(this) {
            @Override
            public void success(ArrayModel<Label> model) {
                if (model != null && model.getData() != null) {
                    hotKeywords = model.getData();
                    SearchAdapter searchAdapter = new SearchAdapter(SearchActivity.this, hotKeywords);
                    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            doSearch(hotKeywords.get(position).getName());
                            binding.etSearchKey.setText(hotKeywords.get(position).getName());
                        }
                    });
                    // With a horizontal staggered grid the span count of 2 counts rows, so
                    // keywords fill two rows that scroll sideways.
                    binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
                    binding.recycler.setAdapter(searchAdapter);
                }
            }
        });
    }

    @Override
    protected ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Starts a search with no id or group extras, so id reads as 0 and group stays null.
     */
    public static void runWith(Context context, int type, String hint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("hint", hint);
        context.startActivity(intent);
    }

    /**
     * Adds the id extra, which only the type-4 fragment uses.
     */
    public static void runWith(Context context, int type, String hint, int id) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("hint", hint);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Serialises group with fastjson for onCreate to parse back. It is needed for type 8, which
     * passes the group to the member fragment.
     */
    public static void runWith(Context context, int type, Group group, String hint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("group", JSON.toJSONString(group));
        intent.putExtra("hint", hint);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
