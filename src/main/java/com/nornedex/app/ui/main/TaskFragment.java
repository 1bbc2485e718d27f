/*
 * Shows a task list split into six pager pages of child fragments under a tab strip, with a
 * horizontal strip of topics fetched from the server above it. The sort panel, the search field
 * and incoming EventBus filter events all act only on the child at the pager's current position,
 * handing it either the sortType and filterState pair, a keyword or five filter values. Topics
 * load in initData2 and again when the refresh label is tapped; the pending request is kept in
 * topicCall so onDestroy can cancel it. initViews registers with EventBus and onDestroy
 * unregisters, so StringGroup events are only received between the two.
 */
package com.nornedex.app.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.databinding.FragmentTaskBinding;
import com.nornedex.app.event.StringGroup;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.adapter.TaskTopicAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.task.TaskChildFragment;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;
import com.nornedex.app.widget.popup.TaskMainSearchSiftPopup;
import com.nornedex.app.widget.popup.TaskTopicListPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TaskFragment extends BaseFragment<FragmentTaskBinding> {

    /**
     * Tab labels read from a string array resource; tapping tab i selects pager page i, so the
     * array order has to follow the order of childFragments.
     */
    private List<String> titles;
    /**
     * Full topic list from the last successful load, null until one succeeds; the strip shows at
     * most the first ten, while the "more" popup gets the whole list.
     */
    private List<TaskTopic> topics;
    /**
     * Pages in pager order; every handler casts the entry at the current pager item to
     * TaskChildFragment before calling it.
     */
    private List<Fragment> childFragments;
    /**
     * 0:不排序
     * 1~3:当前选中的排序项
     */
    private int sortType = 0;

    /**
     * Created on the first open of the sift panel and reused afterwards through show().
     */
    private BasePopupView siftPopup;
    /**
     * 0:未选中
     * 1、2:当前排序项的两种状态
     */
    private int filterState = 0;

    /**
     * Each loadTopics call overwrites this, so onDestroy cancels only the most recent request.
     */
    private Call<ArrayModel<TaskTopic>> topicCall;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. onSearchEvent below receives StringGroup
        // events on the main thread.
        EventBus.getDefault().register(this);

        binding.includeTopic.recyclerTopic.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        titles = Arrays.asList(getResources().getStringArray(R.array.mine_task_type_arr));
        childFragments = new ArrayList<>();
        // The type codes are not in page order: positions 0 to 5 carry codes 0, 2, 1, 5, 3, 4, so
        // a page index cannot be used as the code.
        childFragments.add(TaskChildFragment.newInstance(0));
        childFragments.add(TaskChildFragment.newInstance(2));
        childFragments.add(TaskChildFragment.newInstance(1));
        childFragments.add(TaskChildFragment.newInstance(5));
        childFragments.add(TaskChildFragment.newInstance(3));
        childFragments.add(TaskChildFragment.newInstance(4));
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        binding.includeTask.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), childFragments));
        // Runs after titles and the pager adapter exist, because initTabs reads titles and binds
        // the indicator to this pager.
        initTabs();

        binding.includeTopic.tvTopicRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is disabled while loading so repeated taps cannot stack requests;
                // loadTopics hides it on success or re-enables it with the retry text on failure.
                binding.includeTopic.tvTopicRefresh.setText("加载中");
                binding.includeTopic.tvTopicRefresh.setTextColor(getResources().getColor(R.color.textColorForth));
                binding.includeTopic.tvTopicRefresh.setEnabled(false);
                loadTopics();
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();

        loadTopics();

        binding.includeTopic.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the full list, which is still null if no load has succeeded yet.
                TaskTopicListPopup.show(activity, topics);
            }
        });

        binding.includeTask.ivOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort panel is toggled here and ivOrder's selected flag is kept equal to its
                // visibility; isShown is false also when an ancestor is hidden.
                if (binding.includeTask.includeSearchOrder.layoutRoot.isShown()) {
                    binding.includeTask.ivOrder.setSelected(false);
                    binding.includeTask.includeSearchOrder.layoutRoot.setVisibility(View.GONE);
                } else {
                    binding.includeTask.ivOrder.setSelected(true);
                    binding.includeTask.includeSearchOrder.layoutRoot.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.includeTask.includeSearchOrder.layoutHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a different item first clears all six arrows and resets filterState to
                // 0, so the new item always starts at state 1. Example: hot is at state 2 and
                // money is tapped; sortType becomes 2, filterState drops to 0, the else branch
                // sets it to 1 and highlights ivMoneyUp.
                if (sortType != 1) {
                    sortType = 1;
                    resetFilterColors();
                }
                // Further taps on the same item go 1 to 2, lighting only the down arrow, then 2 to
                // 0, clearing both arrows and setting sortType back to 0 for no sort.
                if (filterState == 1) {
                    filterState = 2;
                    binding.includeTask.includeSearchOrder.ivHotUp.setColorFilter(getResources().getColor(R.color.translucent));
                    binding.includeTask.includeSearchOrder.ivHotDown.setColorFilter(getResources().getColor(R.color.background_red));
                } else if (filterState == 2) {
                    filterState = 0;
                    sortType = 0;
                    binding.includeTask.includeSearchOrder.ivHotUp.setColorFilter(getResources().getColor(R.color.translucent));
                    binding.includeTask.includeSearchOrder.ivHotDown.setColorFilter(getResources().getColor(R.color.translucent));
                } else {
                    filterState = 1;
                    binding.includeTask.includeSearchOrder.ivHotUp.setColorFilter(getResources().getColor(R.color.background_red));
                    binding.includeTask.includeSearchOrder.ivHotDown.setColorFilter(getResources().getColor(R.color.translucent));
                }
                // Only the visible page receives the new pair; other pages keep what they last
                // got.
                refreshChildFilter();
            }
        });

        binding.includeTask.includeSearchOrder.layoutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same three-state cycle as the hot handler, applied to the money arrows.
                if (sortType != 2) {
                    sortType = 2;
                    resetFilterColors();
                }
                if (filterState == 1) {
                    filterState = 2;
                    binding.includeTask.includeSearchOrder.ivMoneyUp.setColorFilter(getResources().getColor(R.color.translucent));
                    binding.includeTask.includeSearchOrder.ivMoneyDown.setColorFilter(getResources().getColor(R.color.background_red));
                } else if (filterState == 2) {
                    filterState = 0;
                    sortType = 0;
                    binding.includeTask.includeSearchOrder.ivMoneyUp.setColorFilter(getResources().getColor(R.color.translucent));
                    binding.includeTask.includeSearchOrder.ivMoneyDown.setColorFilter(getResources().getColor(R.color.translucent));
                } else {
                    filterState = 1;
                    binding.includeTask.includeSearchOrder.ivMoneyUp.setColorFilter(getResources().getColor(R.color.background_red));
                    binding.includeTask.includeSearchOrder.ivMoneyDown.setColorFilter(getResources().getColor(R.color.translucent));
                }
                refreshChildFilter();
            }
        });

        binding.includeTask.includeSearchOrder.layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same three-state cycle as the hot handler, applied to the time arrows.
                if (sortType != 3) {
                    sortType = 3;
                    resetFilterColors();
                }
                if (filterState == 1) {
                    filterState = 2;
                    binding.includeTask.includeSearchOrder.ivTimeUp.setColorFilter(getResources().getColor(R.color.translucent));
                    binding.includeTask.includeSearchOrder.ivTimeDown.setColorFilter(getResources().getColor(R.color.background_red));
                } else if (filterState == 2) {
                    filterState = 0;
                    sortType = 0;
                    binding.includeTask.includeSearchOrder.ivTimeUp.setColorFilter(getResources().getColor(R.color.translucent));
                    binding.includeTask.includeSearchOrder.ivTimeDown.setColorFilter(getResources().getColor(R.color.translucent));
                } else {
                    filterState = 1;
                    binding.includeTask.includeSearchOrder.ivTimeUp.setColorFilter(getResources().getColor(R.color.background_red));
                    binding.includeTask.includeSearchOrder.ivTimeDown.setColorFilter(getResources().getColor(R.color.translucent));
                }
                refreshChildFilter();
            }
        });

        // ivSift's selected flag tracks whether the sift popup is open.
        binding.includeTask.ivSift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.includeTask.ivSift.isSelected()) {
                    binding.includeTask.ivSift.setSelected(false);
                    if (siftPopup != null) {
                        siftPopup.dismiss();
                    }
                } else {
                    binding.includeTask.ivSift.setSelected(true);
                    // The dismiss callback clears the selected flag, so the icon stays in step
                    // when the popup closes by any route other than this button.
                    if (siftPopup == null) {
                        siftPopup = TaskMainSearchSiftPopup.show(getActivity(), new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                binding.includeTask.ivSift.setSelected(false);
                            }
                        });
                    } else {
                        siftPopup.show();
                    }
                }
            }
        });

        // swallows clicks so they don't reach the views below the panel
        binding.includeTask.includeSearchOrder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.includeTask.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard is hidden on every editor action, even one that the fast-click
                // check then drops.
                KeyboardUtils.hideSoftInput(activity);
                // isFastClick throttles repeated actions; returning true consumes the action
                // whether or not a search ran.
                if (!ClickUtils.isFastClick()) {
                    int pos = binding.includeTask.viewPager.getCurrentItem();
                    // The size check keeps the cast and get within range if the pager position
                    // exceeds the page list.
                    if (childFragments != null && childFragments.size() > pos) {
                        ((TaskChildFragment) childFragments.get(pos)).searchByKeyword(binding.includeTask.etSearch.getEditableText().toString().trim());
                    }
                }
                return true;
            }
        });
        binding.includeTask.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the field becomes empty or only whitespace, the current page is searched
                // again with an empty string at once, without waiting for the editor action.
                if (editable != null && editable.toString().trim().equals("")) {
                    int pos = binding.includeTask.viewPager.getCurrentItem();
                    if (childFragments != null && childFragments.size() > pos) {
                        ((TaskChildFragment) childFragments.get(pos)).searchByKeyword(binding.includeTask.etSearch.getEditableText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * Clears filterState and all six arrows but leaves sortType alone; the click handlers set
     * sortType before calling this.
     */
    private void resetFilterColors() {
        filterState = 0;
        binding.includeTask.includeSearchOrder.ivHotDown.setColorFilter(getResources().getColor(R.color.translucent));
        binding.includeTask.includeSearchOrder.ivHotUp.setColorFilter(getResources().getColor(R.color.translucent));
        binding.includeTask.includeSearchOrder.ivTimeDown.setColorFilter(getResources().getColor(R.color.translucent));
        binding.includeTask.includeSearchOrder.ivTimeUp.setColorFilter(getResources().getColor(R.color.translucent));
        binding.includeTask.includeSearchOrder.ivMoneyDown.setColorFilter(getResources().getColor(R.color.translucent));
        binding.includeTask.includeSearchOrder.ivMoneyUp.setColorFilter(getResources().getColor(R.color.translucent));
    }

    /**
     * Sends the current sortType and filterState pair to the visible page only.
     */
    private void refreshChildFilter() {
        int pos = binding.includeTask.viewPager.getCurrentItem();
        if (childFragments != null && childFragments.size() > pos) {
            ((TaskChildFragment) childFragments.get(pos)).applySort(sortType, filterState);
        }
    }

    private void loadTopics() {
        // A new call is built for every load, replacing the previous reference.
        topicCall = apiService.taskTopic();
        ApiManager.getArray(topicCall, new NormalRequestCallBack<ArrayModel<TaskTopic>>() {
            @Override
            public void success(ArrayModel<TaskTopic> musicArrayModel) {
                // Updates are skipped while binding is null; a null or empty result is handled
                // like a failure, showing the retry text and re-enabling the label.
                if (binding != null && musicArrayModel != null && !musicArrayModel.isEmpty()) {
                    binding.includeTopic.tvTopicRefresh.setVisibility(View.GONE);
                    topics = musicArrayModel.getData();
                    TaskTopicAdapter adapter = null;
                    // The strip is capped at ten: with 14 topics, subList(0, 10) shows entries 0
                    // to 9 as a view backed by topics, and the rest are reachable only through the
                    // "more" popup.
                    if (topics.size() > 10) {
                        adapter = new TaskTopicAdapter(0, topics.subList(0, 10));
                    } else {
                        adapter = new TaskTopicAdapter(0, topics);
                    }
                    binding.includeTopic.recyclerTopic.setAdapter(adapter);
                } else {
                    if (binding != null) {
                        binding.includeTopic.tvTopicRefresh.setVisibility(View.VISIBLE);
                        binding.includeTopic.tvTopicRefresh.setText("数据走丢了，点击刷新");
                        binding.includeTopic.tvTopicRefresh.setTextColor(getResources().getColor(R.color.blue_658a98));
                        binding.includeTopic.tvTopicRefresh.setEnabled(true);
                    }
                }
            }

            @Override
            public void error(String result) {
                super.error(result);
                if (binding != null) {
                    binding.includeTopic.tvTopicRefresh.setVisibility(View.VISIBLE);
                    binding.includeTopic.tvTopicRefresh.setText("数据走丢了，点击刷新");
                    binding.includeTopic.tvTopicRefresh.setTextColor(getResources().getColor(R.color.blue_658a98));
                    binding.includeTopic.tvTopicRefresh.setEnabled(true);
                }
            }
        });
    }

    /**
     * 初始化tabs
     */
    private void initTabs() {
        // getCount follows titles, each title tap moves the pager, and ViewPagerHelper.bind
        // forwards pager scrolling to the indicator so the highlight follows swipes.
        binding.includeTask.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with a fixed width draws a 20dp line under the selected title
                // regardless of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView title = new ScaleTransitionPagerTitleView(context);
                title.setText(titles.get(index));
                title.setTextSize(16f);
                title.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                title.setSelectedColor(Color.BLACK);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.includeTask.viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });
        binding.includeTask.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.includeTask.magicIndicator, binding.includeTask.viewPager);
    }

    @Override
    protected FragmentTaskBinding createBinding(ViewGroup container) {
        // Inflated without the container argument, so the root is not attached to a parent here.
        return FragmentTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // The pending topic request is cancelled and its reference dropped before the parent
        // teardown.
        if (topicCall != null) {
            topicCall.cancel();
            topicCall = null;
        }
        super.onDestroy();
        // Balances the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and passes the five event values to applyFilter on the visible page
     * only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(StringGroup event) {
        if (event == null) return;
        int pos = binding.includeTask.viewPager.getCurrentItem();
        if (childFragments != null && childFragments.size() > pos) {
            ((TaskChildFragment) childFragments.get(pos)).applyFilter(event.getFirst(), event.getSecond(), event.getThird(), event.getFourth(), event.getFifth());
        }
        // Copies the fifth value into the search field; setText fires afterTextChanged, which
        // searches the current page again with an empty keyword if that value is blank.
        if (event.getFifth() != null)
            binding.includeTask.etSearch.setText(event.getFifth());
    }
}
