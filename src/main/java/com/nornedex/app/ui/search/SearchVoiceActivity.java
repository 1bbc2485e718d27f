/*
 * Single-list search screen: one CommonListFragment, chosen by the "type" extra, sits in
 * containerLayout behind a landing view of saved history labels and hot groups. Keywords from
 * Enter, a history label or a hot group go through search. A non-empty keyword is sent to that one
 * fragment and saved to history; an empty one brings back the landing view. History loads off the
 * main thread and hot groups come from a network call; both handles are released in onDestroy.
 */
package com.nornedex.app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.SearchHistoryBean;
import com.nornedex.app.bean.SearchHotBean;
import com.nornedex.app.databinding.ActivitySearchVoiceBinding;
import com.nornedex.app.db.history.SearchHistoryStore;
import com.nornedex.app.ui.adapter.SearchHotAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import retrofit2.Call;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchVoiceActivity extends BaseActivity<ActivitySearchVoiceBinding> {

    /**
     * The only result list on this screen. addListFragment sets it in initViews, and search
     * forwards keywords to it.
     */
    private CommonListFragment listFragment;
    /**
     * Selects the list in addListFragment: 1 is works, 2 is groups and 3 is karaoke. It is read
     * from the "type" extra, default 1.
     */
    private int searchType = 1;
    private Disposable historyDisposable;
    private Call<ArrayModel<Group>> hotGroupCall;
    private SearchHotAdapter hotAdapter;

    private boolean expanded = false;


    /**
     * If content is null or empty, the landing scroll view shows and the container hides, and
     * nothing is sent to the list. Otherwise the container shows, the list gets the keyword and
     * the keyword is saved to history. For example, search("rock") calls
     * listFragment.onKeywordChanged("rock").
     */
    private void search(String content) {
        if (!binding.containerLayout.isShown()) {
            binding.containerLayout.setVisibility(View.VISIBLE);
        }

        if (content == null || content.length() == 0) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.GONE);
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.VISIBLE);
            listFragment.onKeywordChanged(content);
            SearchHistoryStore.uploader.save(content);
        }
    }

    /**
     * Stores searchType under "type", which initViews reads before picking the list fragment.
     */
    public static void start(Context context, int searchType) {
        Intent intent = new Intent(context, SearchVoiceActivity.class);
        intent.putExtra("type", searchType);
        context.startActivity(intent);
    }

    /**
     * Reads history titles on a new thread and shows them on the main thread. An empty list hides
     * the history section.
     */
    private void loadSearchHistory() {
        historyDisposable = Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<SearchHistoryBean> records = SearchHistoryStore.uploader.query(null);
                List<String> labels = new ArrayList<>();
                if (records.size() > 0) {
                    for (SearchHistoryBean record : records) {
                        labels.add(record.getTitle());
                    }
                }
                emitter.onNext(labels);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> labels) throws Exception {
                // A result arriving after the views are gone is dropped.
                if (binding == null) {
                    return;
                }
                if (labels == null || labels.size() <= 0) {
                    binding.layoutSearchHistory.setVisibility(View.GONE);
                } else {
                    binding.layoutSearchHistory.setVisibility(View.VISIBLE);
                    binding.historyLabels.setLabels(labels);
                }
            }
        });
    }

    /**
     * Requests 12 hot groups and maps each to a SearchHotBean of id and name. An empty result or
     * an error hides the hot section. The grid, adapter and click listener are created on the
     * first result only; later results replace the adapter's data.
     */
    private void loadHotGroups() {
        hotGroupCall = apiService.getGroupHotList(12);
        ApiManager.getList(hotGroupCall, new NormalRequestCallBack<ArrayModel<Group>>() {
            @Override
            public void success(ArrayModel<Group> model) {
                if (binding == null) {
                    return;
                }
                if (model.isEmpty()) {
                    binding.layoutHotGroup.setVisibility(View.GONE);
                } else {
                    List<SearchHotBean> searchHotBeans = new ArrayList<>();
                    for (Group group : model.getData()) {
                        SearchHotBean searchHotBean = new SearchHotBean(group.getId(), group.getName());
                        searchHotBeans.add(searchHotBean);
                    }
                    if (hotAdapter == null) {
                        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        hotAdapter = new SearchHotAdapter(searchHotBeans);
                        hotAdapter.setListener(new SearchHotAdapter.OnHotClickListener() {
                            @Override
                            public void onHotClick(SearchHotBean hotBean) {
                                // Fills the input, puts the cursor at the end and searches the
                                // group's name.
                                binding.searchKeyInput.setText(hotBean.getContent());
                                binding.searchKeyInput.setSelection(hotBean.getContent().length());
                                search(hotBean.getContent());
                            }
                        });
                        binding.recycler.setAdapter(hotAdapter);
                    } else {
                        hotAdapter.setNewInstance(searchHotBeans);
                    }

                }
            }

            @Override
            public void error(String message) {
                super.error(message);
                if (binding != null) {
                    binding.layoutHotGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected ActivitySearchVoiceBinding createBinding() {
        return ActivitySearchVoiceBinding.inflate(getLayoutInflater());
    }

    /**
     * Only the ACTION_DOWN event of Enter can search, so the matching up event does not run a
     * second search. Every Enter event is consumed, even with an empty input.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String keyword = binding.searchKeyInput.getText().toString().trim();
            if (event.getAction() == KeyEvent.ACTION_DOWN && !TextUtils.isEmpty(keyword)) {
                KeyboardUtils.hideSoftInput(this);
                search(keyword);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * searchType is read before addListFragment because it decides which list is created.
     */
    @Override
    protected void initViews() {
        super.initViews();
        searchType = getIntent().getIntExtra("type", 1);
        addListFragment();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.searchKeyInput.addTextChangedListener(new TextWatcher() {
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
        // Switches the history between three lines with a down arrow and unlimited lines (-1) with
        // an up arrow.
        binding.layoutAllHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    binding.historyLabels.setMaxLines(3);
                    binding.ivAllArrow.setImageResource(R.drawable.ic_arrow_down_gray);
                } else {
                    binding.historyLabels.setMaxLines(-1);
                    binding.ivAllArrow.setImageResource(R.drawable.ic_arrow_up_gray);
                }
                expanded = !expanded;
            }
        });
        // Reloads hot groups; the existing adapter just receives the new data.
        binding.layoutChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHotGroups();
            }
        });

        // Puts the label text in the input and searches it trimmed.
        binding.historyLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                binding.searchKeyInput.setText(label.getText());
                binding.searchKeyInput.setSelection(label.getText().length());
                search(label.getText().toString().trim());
            }
        });
        // Deletes the entry from the store and the label view, then returns true to mark the long
        // press as handled.
        binding.historyLabels.setOnLabelLongClickListener(new LabelsView.OnLabelLongClickListener() {
            @Override
            public boolean onLabelLongClick(TextView label, Object data, int position) {
                ToastUtil.showToastOnMain("delete " + label.getText());
                SearchHistoryStore.uploader.delete(label.getText().toString());
                binding.historyLabels.removeLabel(label.getText().toString());
                return true;
            }
        });

    }

    /**
     * Starts both landing-view loads. Their callbacks check for a null binding before using views.
     */
    @Override
    protected void initData() {
        super.initData();
        loadSearchHistory();
        loadHotGroups();
    }

    /**
     * Disposes the history subscription and cancels the hot-group call before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (historyDisposable != null) {
            historyDisposable.dispose();
            historyDisposable = null;
        }
        if (hotGroupCall != null) {
            hotGroupCall.cancel();
            hotGroupCall = null;
        }
        super.onDestroy();
    }


    // Adds the list fragment that matches the search type to the container
    protected void addListFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragment manager may already hold a list in the
        // container. Reusing it avoids creating a second one.
        if (listFragment == null) {
            listFragment = (CommonListFragment) getSupportFragmentManager().findFragmentById(binding.containerLayout.getId());
        }
        if (listFragment == null) {
            if (searchType == 1) {
                listFragment = WorkSearchFragment.newInstance("");
            } else if (searchType == 2) {
                listFragment = GroupSearchFragment.newInstance("");
            } else if (searchType == 3) {
                listFragment = KaraokeSearchFragment.newInstance("");
            }
        }
        // Paging is turned off on the list, so each search shows a single page.
        if (listFragment != null) {
            listFragment.setLoadMoreEnabled(false);
        }
        // The fragment is added only if it is not attached yet, tagged with its class name.
        if (!listFragment.isAdded()) {
            transaction.add(binding.containerLayout.getId(), listFragment, listFragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, without throwing.
        transaction.commitAllowingStateLoss();
    }
}
