/*
 * Shows the user's points summary with a three-tab history below it. initViews requests the totals
 * once and, when the reply and its data are non-null, writes the total, this month's gain and this
 * month's consumption into three text views. The request is kept so onDestroy can cancel it.
 * setUpPage builds one MinePointsFragment per table type, in the order all, gain, consume, and
 * ties them to tabs through ViewPager2 and TabLayoutMediator, so tab labels and fragments must
 * stay in the same index order.
 */
package com.nornedex.app.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.PointsTotalBean;
import com.nornedex.app.databinding.ActivityMinePointsBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MinePointsActivity extends BaseActivity<ActivityMinePointsBinding> {

    private Call<ObjectModel<PointsTotalBean>> call;
    private MinePointsFragment commentsFragment;

    @Override
    protected ActivityMinePointsBinding createBinding() {
        return ActivityMinePointsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                // The left title-bar button closes the screen with finish; other actions are
                // ignored.
                finish();
            }
        });

        call = apiService.getIntegralTotal();
        ApiManager.post(call, new LoadingRequestCallBack<ObjectModel<PointsTotalBean>>(this) {
            @Override
            public void success(ObjectModel<PointsTotalBean> result) {
                if (result != null && result.getData() != null) {
                    // Prefixing an empty string turns each value into text whatever the getter's
                    // type, so setText never receives a bare int, which it would read as a
                    // resource id.
                    binding.total.setText("" + result.getData().getTotal());
                    binding.monthGain.setText("" + result.getData().getMonthGain());
                    binding.monthConsume.setText("" + result.getData().getMonthConsume());
                }
            }
        });

        //设置viewPage
        setUpPage();
    }

    private void setUpPage() {
        ViewPager2 viewPager = binding.viewPager;
        TabLayout tabLayout = binding.tabs;

        // The first color is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.textColorSecondary));

        // Raw list of tab labels; onConfigureTab casts each entry back to CharSequence, and entry
        // i must label fragments entry i.
        List tabNames = new ArrayList();
        List<Fragment> fragments = new ArrayList<>();
        tabNames.add("全部");
        commentsFragment = MinePointsFragment.newInstance(MinePointsFragment.TABLE_TYPE_ALL);
        fragments.add(commentsFragment);

        tabNames.add("获取");
        fragments.add(MinePointsFragment.newInstance(MinePointsFragment.TABLE_TYPE_GAIN));

        tabNames.add("消耗");
        fragments.add(MinePointsFragment.newInstance(MinePointsFragment.TABLE_TYPE_CONSUME));


        //默认横向滑页
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        //设置缓存
        viewPager.setOffscreenPageLimit(fragments.size());

        //设置数据适配器
        viewPager.setAdapter(new FragmentStateAdapter(this) {

            // Hands back the instances built above instead of creating new ones. Because the
            // offscreen limit equals the page count (3), all pages fall within the range
            // ViewPager2 keeps.
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        //用TabLayoutMediator关联tab和viewPager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Labels are looked up by the same position the adapter uses, so position 1 gets
                // the gain label and the gain fragment.
                tab.setText((CharSequence) tabNames.get(position));
            }
        });

        // attach must run after setAdapter, because TabLayoutMediator requires the ViewPager2 to
        // already have an adapter. The true flag passed above also makes it rebuild the tabs when
        // the adapter's data changes.
        mediator.attach();
    }

    @Override
    public void onDestroy() {
        // Cancels the totals request if it is still held, before the base class tears down.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }
}
