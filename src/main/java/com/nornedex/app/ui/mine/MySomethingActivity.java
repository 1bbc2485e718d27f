/*
 * One host activity serves the follow, fans, collect, group and prize lists and the settings
 * screen. The type passed to start picks the fragment and the title, and the fragment is added to
 * the container only when the container is empty. An unknown type closes the activity.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.R;
import com.nornedex.app.databinding.ActivityMySomethingBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.base.BaseFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/***
 * 我的任意数据，筛选
 */
public class MySomethingActivity extends BaseActivity<ActivityMySomethingBinding> {

    /**
     * Type codes carried in EXTRA_TYPE. Any other value, including the default 0, makes
     * setupFragment finish the activity.
     */
    public final static int TYPE_FOLLOW = 1; //我的关注
    public final static int TYPE_FANS = 2; //我的粉丝
    public final static int TYPE_COLLECT = 3; //我的收藏
    public final static int TYPE_GROUP = 4; //我的圈子
    public final static int TYPE_PRIZE = 5; //我的奖品
    public final static int TYPE_SETTING = 6; //设置

    public final static String EXTRA_TYPE = "type_extra";
    private int currentType;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MySomethingActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Maps currentType to a title and a fragment. For example, TYPE_PRIZE (5) gives the title 我的奖品
     * and a MyPrizeFragment.
     */
    private void setupFragment() {
        BaseFragment fragment = null;
        String title = "";
        switch (currentType) {
            case TYPE_FOLLOW:
                title = "我的关注";
                fragment = MyFollowFragment.newInstance();
                break;
            case TYPE_FANS:
                title = "我的粉丝";
                fragment = MyFansFragment.newInstance();
                break;
            case TYPE_COLLECT:
                title = "我的收藏";
                fragment = MyCollectFragment.newInstance();
                break;
            case TYPE_GROUP:
                title = "我的圈子";
                fragment = MyGroupFragment.newInstance();
                break;
            case TYPE_PRIZE:
                title = "我的奖品";
                fragment = MyPrizeFragment.newInstance();
                break;
            case TYPE_SETTING:
                title = "设置";
                fragment = MySettingFragment.newInstance();
                break;
        }
        // With an unknown type there is nothing to show, so the activity closes instead of showing
        // an empty page.
        if (fragment == null) {
            finish();
            return;
        }
        binding.titleBar.getCenterTextView().setText(title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the container already holds a fragment, such as one restored after recreation, no
        // second one is added. The title is still set above.
        if (fragmentManager.findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment);
        // commitAllowingStateLoss lets the add go through even after the state has been saved, at
        // the cost of that add not being kept in the saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The type must be read before setupFragment, which switches on it.
        currentType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        setupFragment();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Action 2 goes through onBackPressed rather than finish, so normal back handling
                // applies.
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected ActivityMySomethingBinding createBinding() {
        return ActivityMySomethingBinding.inflate(getLayoutInflater());
    }
}
