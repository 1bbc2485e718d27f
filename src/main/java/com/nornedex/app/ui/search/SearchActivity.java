/*
 * Search screen that switches between a landing view (saved history labels and hot groups) and a
 * tabbed pager of six result fragments. A keyword can come from the launching intent, the Enter
 * key, a tapped history label or a tapped hot group. Each of these paths ends in search, which
 * hands the keyword to every result fragment, swaps which area is visible and saves non-empty
 * keywords to the history store. History is read off the main thread and hot groups come from a
 * network call; both handles are kept in fields so onDestroy can release them. initViews must
 * build the fragments before the indicator, because the indicator's tab count reads the titles
 * that initFragments loads.
 */
package com.nornedex.app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.SearchHistoryBean;
import com.nornedex.app.bean.SearchHotBean;
import com.nornedex.app.databinding.ActivitySearchBinding;
import com.nornedex.app.db.history.SearchHistoryStore;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.adapter.SearchHotAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.LabelsView;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import retrofit2.Call;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    private CommonListFragment listFragment;
    /**
     * Initial pager page. It is read from the "type" extra (default 1) and applied by
     * setCurrentItem at the end of initViews.
     */
    private int searchType = 1;
    private GroupSearchFragment groupSearchFragment;
    private WorkSearchFragment workSearchFragment;
    private UserSearchFragment userSearchFragment;
    private VoiceRoomSearchFragment voiceRoomSearchFragment;
    private TaskSearchFragment taskSearchFragment;
    private AllSearchFragment allSearchFragment;
    /**
     * Down time of the last Enter event that started a search. The starting value -1 means no
     * search has run yet.
     */
    private long searchKeyDownTime = -1;
    /**
     * Subscription for the history load, kept so onDestroy can dispose it.
     */
    private Disposable historyDisposable;
    /**
     * Latest hot-group request, kept so onDestroy can cancel it. Each reload overwrites it with
     * the newer call.
     */
    private Call<ArrayModel<Group>> hotGroupCall;
    /**
     * Created on the first non-empty hot-group result. Later results only replace its data.
     */
    private SearchHotAdapter hotAdapter;

    /**
     * True while the history labels show every line instead of three. It is flipped by the
     * layoutAllHistory click handler.
     */
    private boolean expanded = false;

    private List<String> titles;

    /**
     * Pager pages in order: all, user, group, work, task, voice room. The tab at index i shows
     * titles.get(i) over fragments.get(i), so the string array and this list must stay in the same
     * order.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Loads the tab titles and builds every result fragment with an empty keyword, so each starts
     * with no query until search runs. The titles are read later by the indicator adapter in
     * initIndicator.
     */
    private void initFragments() {
        titles = Arrays.asList(getResources().getStringArray(R.array.home_search_type_arr));
        allSearchFragment = AllSearchFragment.newInstance("");
        userSearchFragment = UserSearchFragment.newInstance("");
        groupSearchFragment = GroupSearchFragment.newInstance("");
        workSearchFragment = WorkSearchFragment.newInstance("");
        taskSearchFragment= TaskSearchFragment.newInstance("");
        voiceRoomSearchFragment = VoiceRoomSearchFragment.newInstance("");
        fragments.add(allSearchFragment);
        fragments.add(userSearchFragment);
        fragments.add(groupSearchFragment);
        fragments.add(workSearchFragment);
        fragments.add(taskSearchFragment);
        fragments.add(voiceRoomSearchFragment);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments).setDestroyItemEnabled(true);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
    }

    /**
     * Pushes the keyword to all six fragments, empty or not, then sets the final visibility. If
     * content is null or empty, the landing scroll view shows and the tabs hide. Any other content
     * hides the landing view, shows the tabs and saves the keyword to history. For example,
     * search("cat") leaves the pager visible and stores "cat"; search("") returns to history and
     * hot groups.
     */
    private void search(String content) {
        if(!binding.viewPager.isShown()){
            binding.magicIndicator.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
        }
        allSearchFragment.setKeyword(content);
        userSearchFragment.onKeywordChanged(content);
        groupSearchFragment.onKeywordChanged(content);
        workSearchFragment.onKeywordChanged(content);
        taskSearchFragment.applyKeywords(content);
        voiceRoomSearchFragment.onKeywordChanged(content);

        // This check decides the final state, whatever the block above just made visible.
        if (content == null || content.length() == 0) {
            binding.llScrollView.setVisibility(View.VISIBLE);
            binding.magicIndicator.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
        } else {
            binding.llScrollView.setVisibility(View.GONE);
            binding.magicIndicator.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
            SearchHistoryStore.uploader.save(content);
        }
    }

    /**
     * Opens the screen on the page index given by searchType. initViews reads it back from the
     * "type" extra.
     */
    public static void start(Context context, int searchType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", searchType);
        context.startActivity(intent);
    }

    /**
     * The keyword fills the input field and is searched at once.
     */
    public static void startWithKeyword(Context context, int searchType,String key) {
        // The "keyword" extra is only searched in initViews when it is non-empty; a null or empty
        // key opens the landing view.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", searchType);
        intent.putExtra("keyword", key);
        context.startActivity(intent);
    }

    /**
     * Queries the history store on a new thread and maps each record to its title. The list is
     * delivered on the main thread, where an empty list hides the history section and a non-empty
     * one fills the label view.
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
                // The result can arrive after the views are gone; a null binding drops it.
                if (binding == null) {
                    return;
                }
                if (labels == null || labels.size() <= 0) {
                    binding.layoutSearchHistory.setVisibility(View.GONE);
                } else {
                    binding.layoutSearchHistory.setVisibility(View.VISIBLE);
                    binding.labelHistory.setLabels(labels);
                }
            }
        });
    }

    /**
     * Requests 12 hot groups and turns each one into a SearchHotBean of its id and name. An empty
     * result or an error hides the hot section. This is called from initData and again from the
     * layoutChange click, each time replacing hotGroupCall.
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
                    binding.layoutHotGroup.setVisibility(View.VISIBLE);
                    // The two-column staggered grid and the click listener are set up only on the
                    // first result; later results just swap the adapter data.
                    if (hotAdapter == null) {
                        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        hotAdapter = new SearchHotAdapter(searchHotBeans);
                        hotAdapter.setListener(new SearchHotAdapter.OnHotClickListener() {
                            @Override
                            public void onHotClick(SearchHotBean hotBean) {
                                // Fills the input, moves the cursor to the end of the text and
                                // runs the search with the hot group's name.
                                binding.etSearchKey.setText(hotBean.getContent());
                                binding.etSearchKey.setSelection(hotBean.getContent().length());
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
                // Hides the hot section on failure after the base callback's own error handling
                // runs.
                super.error(message);
                if (binding != null) {
                    binding.layoutHotGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds one scaling title per entry in titles, with a red line indicator 22dp wide and 3dp
     * high. Tapping a title moves the pager to that index. ViewPagerHelper.bind keeps the
     * indicator following pager swipes.
     */
    private void initIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // If titles is still null, the indicator gets no tabs instead of failing;
                // initFragments sets it before this adapter is attached.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // An unselected title shrinks to 78% of the selected size.
                simplePagerTitleView.setMinScale(0.78f);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColorThird));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 22.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }


    /**
     * Every Enter event is consumed and returns true, even when the input is empty, so Enter never
     * reaches default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String keyword = binding.etSearchKey.getText().toString().trim();
            // A press sends a down and an up with the same down time; only the first of them searches.
            if (event.getDownTime() != searchKeyDownTime && !TextUtils.isEmpty(keyword)) {
                // Example: the down event with down time 5000 searches and stores 5000. The up
                // event of the same press also carries 5000, so it is skipped.
                searchKeyDownTime = event.getDownTime();
                com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(binding.etSearchKey);
                search(keyword);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Order matters here: fragments and titles first, then the indicator, then the intent extras.
     * search touches the fragments, and the final setCurrentItem needs the adapter set.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initFragments();
        initIndicator();
        searchType = getIntent().getIntExtra("type", 1);

        // A keyword passed by startWithKeyword is placed in the input and searched at once, which
        // skips the landing view.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("keyword"))) {
            binding.etSearchKey.setText(getIntent().getStringExtra("keyword"));
            search(getIntent().getStringExtra("keyword"));
        }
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

        binding.etSearchKey.addTextChangedListener(new TextWatcher() {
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
        // Toggles the history between three lines with a down arrow and unlimited lines (-1) with
        // an up arrow.
        binding.layoutAllHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    binding.labelHistory.setMaxLines(3);
                    binding.ivAllArrow.setImageResource(R.drawable.ic_arrow_down_gray);
                } else {
                    binding.labelHistory.setMaxLines(-1);
                    binding.ivAllArrow.setImageResource(R.drawable.ic_arrow_up_gray);
                }
                expanded = !expanded;
            }
        });
        // Fetches a fresh hot-group list. The adapter already exists, so only its data is
        // replaced.
        binding.layoutChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHotGroups();
            }
        });

        // Fills the input with the label and searches its trimmed text, which also saves it to
        // history again.
        binding.labelHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                binding.etSearchKey.setText(label.getText());
                binding.etSearchKey.setSelection(label.getText().length());
                search(label.getText().toString().trim());
            }
        });
        // Removes the entry from both the store and the label view. Returning true marks the long
        // press as handled.
        binding.labelHistory.setOnLabelLongClickListener(new LabelsView.OnLabelLongClickListener() {
            @Override
            public boolean onLabelLongClick(TextView label, Object data, int position) {
                String content = label.getText().toString();
                ToastUtil.showToastOnMain("已删除");
                SearchHistoryStore.uploader.delete(content);
                binding.labelHistory.removeLabel(content);
                return true;
            }
        });

        binding.viewPager.setCurrentItem(searchType);
    }

    /**
     * Starts both landing-view loads once the views exist. Both callbacks check for a null binding
     * before touching views.
     */
    @Override
    protected void initData() {
        super.initData();
        loadSearchHistory();
        loadHotGroups();
    }

    /**
     * Releases the history subscription and the hot-group call before the base teardown, and nulls
     * the fields so neither is released twice.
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
}
