/*
 * Screen for creating a task, with one tab for each creatable task type, each backed by a
 * TaskCreateFragment. The tab titles come from a string array minus its first entry, and the
 * indicator is bound to the view pager so tabs and pages stay in step. A task spec is fetched once
 * in initData and kept in taskSpec; getOps and getSpecDetails expose parts of it and return null
 * until it arrives. The right title-bar text opens PayDemoActivity.
 */
package com.nornedex.app.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.TaskOp;
import com.nornedex.app.bean.TaskSpec;
import com.nornedex.app.bean.TaskSpecDetail;
import com.nornedex.app.databinding.ActivityTaskCreateBinding;
import com.nornedex.app.pay.PayDemoActivity;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import retrofit2.Call;

public class TaskCreateActivity extends BaseActivity<ActivityTaskCreateBinding> {


    /**
     * A view over the string array without its first entry; its order must match the order of the
     * pages built in initViews.
     */
    private List<String> titles;
    /**
     * Holds the spec request so onDestroy can cancel it.
     */
    private Call<ObjectModel<TaskSpec>> call;
    private TaskSpec taskSpec;

    public static void start(Context context) {
        Intent intent = new Intent(context, TaskCreateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the tab strip; getCount falls back to 0 while titles is still null.
     */
    private void initTabs() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator sizes are given in dp and converted to pixels: a 20dp-wide,
                // 3dp-high line with rounded ends in exact-width mode.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // The index comes from the navigator within getCount, so it stays inside titles.
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and swiping the pager updates the tabs
                        // through ViewPagerHelper.bind.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void loadTaskSpec() {
        call = apiService.taskSpec();
        // A null response is ignored, and a failed request also leaves taskSpec null.
        ApiManager.getObject(call, new NormalRequestCallBack<ObjectModel<TaskSpec>>() {
            @Override
            public void success(ObjectModel<TaskSpec> data) {
                if (data == null) return;
                taskSpec = data.getData();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        String[] taskTypes = getResources().getStringArray(R.array.mine_task_type_arr);
        // the first entry of the array is not a creatable type
        titles = Arrays.asList(taskTypes).subList(1, taskTypes.length);
        // Pages pair with titles by position, so the first title after the skipped entry gets type
        // 2, the next type 1, then 5, 3 and 4; the array needs exactly six entries for tab and
        // page counts to match.
        List<Fragment> pages = new ArrayList<>();
        pages.add(TaskCreateFragment.newInstance(2));
        pages.add(TaskCreateFragment.newInstance(1));
        pages.add(TaskCreateFragment.newInstance(5));
        pages.add(TaskCreateFragment.newInstance(3));
        pages.add(TaskCreateFragment.newInstance(4));
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));
        initTabs();

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    Intent myIntent = new Intent(getActivity(), PayDemoActivity.class);
                    startActivity(myIntent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadTaskSpec();
    }

    @Override
    protected void onDestroy() {

        // Cancelling stops the spec request from completing for a destroyed screen.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null until loadTaskSpec has stored a response.
     */
    public List<TaskOp> getOps(){
        if(taskSpec!=null)
        {
            return taskSpec.getOp();
        }
        return null;
    }
    public List<TaskSpecDetail> getSpecDetails(){
        if(taskSpec!=null)
        {
            // The spec details come from the spec's getDate list.
            return taskSpec.getDate();
        }
        return null;
    }

    @Override
    protected ActivityTaskCreateBinding createBinding() {
        return ActivityTaskCreateBinding.inflate(getLayoutInflater());
    }

}
