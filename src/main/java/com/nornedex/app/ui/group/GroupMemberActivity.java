/*
 * Shows a group's header (cover, avatar, intro, name) above two tabbed member lists, with a menu
 * to leave or dismiss the group. The group comes from a JSON "group" extra when present; otherwise
 * only its id is known and initData fetches the detail first. Both paths end in loadCounter, whose
 * success stores counter and only then calls updateViews. The header, tabs and pager are therefore
 * built only after both the group and its counter have loaded, and updateViews reads both without
 * null checks.
 */
package com.nornedex.app.ui.group;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.bean.GroupCounter;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityGroupNewMemberBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;

public class GroupMemberActivity extends BaseActivity<ActivityGroupNewMemberBinding> {

    /**
     * Set in initViews from the extra, or later in the detail callback of initData; still null at
     * that point when only an id was passed.
     */
    private Group group;

    /**
     * Id used for both the detail and counter requests; 0 means no id was found, and initData then
     * closes the activity.
     */
    private int groupId = 0;

    /**
     * Supplies the counts in the tab titles; set only by a successful loadCounter.
     */
    private GroupCounter counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume so the light status bar mode is reapplied whenever the activity
        // comes back to the foreground.
        StatusBarUtils.setLightMode(this);
    }

    /**
     * A deep-link query "id" takes precedence over the int extra "id", and the result is 0 when
     * neither is present. A non-numeric query value also gives 0.
     */
    private int getId() {
        Uri data = getIntent().getData();
        String idArg = data == null ? null : data.getQueryParameter("id");
        try {
            return idArg != null ? Integer.parseInt(idArg) : getIntent().getIntExtra("id", 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void initViews() {
        // A serialized group in the extra takes precedence over any id; its id goes straight to
        // loadCounter, so no detail request is made.
        String group = getIntent().getStringExtra("group");
        if (group != null) {
            this.group = JSON.parseObject(group, Group.class);
            this.groupId = this.group.getId();
        } else {
            this.groupId = getId();
        }
        super.initViews();
    }

    @Override
    protected ActivityGroupNewMemberBinding createBinding() {
        return ActivityGroupNewMemberBinding.inflate(getLayoutInflater());
    }

    private void updateViews() {
        ImageLoader.loadImageWithPlaceholder(this, binding.background, group.getBackgroundImage(), R.drawable.default_cover);
        ImageLoader.loadImageWithPlaceholder(this, binding.head, group.getHeadImage(), R.drawable.the_default_avatar);
        binding.intro.setText(group.getIntro());
        // The name starts in the nav title as well; the offset listener below clears it while the
        // header is expanded.
        binding.navTitle.setText(group.getName());
        binding.name.setText(group.getName());
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses; with a content height of 400, an offset of -200 or lower hides info
                // and shows the name in the nav bar. The isShown checks keep views from being
                // reset on every offset callback.
                if (verticalOffset <= - (binding.content.getHeight()/2)) {
                    if (binding.info.isShown()) {
                        binding.info.setVisibility(View.GONE);
                        binding.navTitle.setText(group.getName());
                    }
                } else {
                    if (!binding.info.isShown()) {
                        binding.info.setVisibility(View.VISIBLE);
                        binding.navTitle.setText("");
                    }
                }
            }
        });

        ViewPager2 viewPager = binding.viewpager;
        TabLayout tabs = binding.tabs;
        //TabLayout修改选中颜色
        tabs.setTabTextColors(getResources().getColor(R.color.textColorPrimary), getResources().getColor(R.color.themePrimary));
        // Each title is the label followed directly by its count: getS1 for the type-1 page and
        // getS0 for the type-2 page. For example, an s1 of 12 puts 12 right after the first label.
        String[] titles = new String[]{"成员" + counter.getS1(), "新申请" + counter.getS0()};
        // Both fragments are built once and returned by position in createFragment, so titles[i]
        // and pageList[i] must stay in the same order.
        Fragment[] pageList = new Fragment[]{GroupMemberFragment.newInstance(group, 1), GroupMemberFragment.newInstance(group, 2)};
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With only two pages, a limit of 2 keeps both pages attached once they have been created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return pageList[position];
            }

            @Override
            public int getItemCount() {
                return pageList.length;
            }
        });
        //这里是TabLayout 和 ViewPager2 绑定时候的用法
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, viewPager, true, (tab, position) -> {
            tab.setText(titles[position]);
        });
        mediator.attach();

        //根据选中状态切换标签文字样式
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom text layout is attached lazily on the first select or unselect.
                // Selected tabs then use TabLayoutTextSize and unselected tabs use
                // TabLayoutTextSize_two.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextAppearance(GroupMemberActivity.this, R.style.TabLayoutTextSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextAppearance(GroupMemberActivity.this, R.style.TabLayoutTextSize_two);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.navBack.setOnClickListener(v -> {
            finish();
        });
        binding.navMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] menuItems;
                // The owner (user id equals masterId) gets only the dismiss item, a joined
                // non-owner gets exit and report, and anyone else gets only report.
                if (UserStatus.getUserId() == group.getMasterId()) {
                    menuItems = new String[]{"解散圈子"};
                } else {
                    if (group.isJoined()) {
                        menuItems = new String[]{"退出圈子", "举报"};
                    } else {
                        menuItems = new String[]{"举报"};
                    }
                }
                BottomMenu.show(GroupMemberActivity.this, menuItems, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Items are matched by their text, so these literals must equal those in
                        // menuItems; the report item has no branch and does nothing.
                        if (text.equals("退出圈子")) {
                            GroupAddRequest requestId = new GroupAddRequest();
                            requestId.setId(group.getId());
                            // Leaving posts a GroupAddRequest carrying the group id; success only
                            // shows a toast and changes neither the screen nor group.
                            ApiManager.post(apiService.groupExit(requestId), new LoadingRequestCallBack<BaseModel>(GroupMemberActivity.this) {
                                @Override
                                public void success(BaseModel data) {
                                    ToastUtils.show("退出成功");
                                }
                            });
                        } else if (text.equals("解散圈子")) {
                            RequestId requestId = new RequestId();
                            requestId.setId(group.getId());
                            // Dismissing posts a RequestId with the group id and expects a
                            // CreateModel; success likewise only shows a toast.
                            ApiManager.post(apiService.groupDismiss(requestId), new LoadingRequestCallBack<CreateModel>(GroupMemberActivity.this) {
                                @Override
                                public void success(CreateModel data) {
                                    ToastUtils.show("解散成功");
                                }
                            });
                        }

                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        if (group == null) {
            // Reached when there is no extra and no usable id, including a non-numeric deep-link
            // id; shows an error toast and finishes.
            if (groupId == 0) {
                ToastUtils.show("参数错误");
                finish();
                return;
            }
            // The detail and counter requests are chained rather than parallel, so group is set
            // before updateViews can run.
            ApiManager.getObject(apiService.getGroupDetail(groupId), new LoadingRequestCallBack<ObjectModel<Group>>(this) {
                @Override
                public void success(ObjectModel<Group> data) {
                    group = data.getData();
                    loadCounter();
                }
            });
        } else {
            loadCounter();
        }
    }

    private void loadCounter() {
        ApiManager.getObject(apiService.groupCounter(groupId), new LoadingRequestCallBack<ObjectModel<GroupCounter>>(this) {
            @Override
            public void success(ObjectModel<GroupCounter> data) {
                // An empty counter response leaves counter null and skips updateViews, so the
                // header and tabs stay unfilled.
                if (data != null && data.getData() != null) {
                    counter = data.getData();
                    updateViews();
                }
            }
        });
    }
}
