/*
 * Lets the user pick roles and music styles, both after registration and from an edit flow
 * signalled by fromEdit. initData chains two requests: the available roles and styles, then the
 * user's current picks, converted from ids to list positions for the label view and style adapter.
 * Picks are held as positions, roleSets for roles and styleMaps per rank filled by adapter
 * callbacks. Submit converts both back to ids, posts them, and marks the stored user as having a
 * role.
 */
package com.nornedex.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.StyleLabel;
import com.nornedex.app.bean.StyleAndRole;
import com.nornedex.app.bean.StyleAndRoleHolder;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivitySsBinding;
import com.nornedex.app.ui.adapter.StyleAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.utils.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class SsActivity extends BaseActivity<ActivitySsBinding> implements StyleAdapter.OnStyleSelectListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. initViews uses it to hide the back button, and submit uses
        // it to choose between finish and MainActivity.
        fromEdit = getIntent().getBooleanExtra("fromEdit", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivitySsBinding createBinding() {
        return ActivitySsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Outside the edit flow the back button is hidden, so the user cannot leave without
        // submitting.
        if (!fromEdit) {
            binding.titleBar.getLeftImageButton().setVisibility(View.GONE);
        }
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left back button
                if (action == 2) {
                    finish();
                }
            }
        });

        binding.roleGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Deselecting the only selected role is refused, so at least one role stays
                // selected; tapping another role adds it.
                if (roleSets.size() == 1 && roleSets.get(0) == position) {
                    ToastUtils.show("最少选择设置一个");
                    return;
                }

                StyleHolder.togglePosition(roleSets, position);
                binding.roleGroup.setSelects(roleSets);
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts individual styles across all ranks: a rank whose style list is empty
                // does not count here.
                boolean hasStyle = false;
                for (List<Integer> rankStyles : styleMaps.values()) {
                    if (rankStyles != null && !rankStyles.isEmpty()) {
                        hasStyle = true;
                        break;
                    }
                }
                if (!hasStyle) {
                    ToastUtils.show("请至少选择一个曲风");
                    return;
                }

                // Checked after styles, so with nothing chosen the style message is shown first.
                if (roleSets.size() == 0) {
                    ToastUtils.show("请至少选择一个角色");
                    return;
                }

                StyleAndRole styleAndRole = new StyleAndRole();

                // Positions map back to ids through the lists loaded in initData, so these lists
                // must still match the ones the positions came from.
                styleAndRole.setRole(StyleHolder.positionToIds(roleSets, roles));

                styleAndRole.setStyle(StyleHolder.positionToIds(styleMaps, styles));

                ApiManager.post(apiService.roleAndStyleSet(styleAndRole), new RequestCallBack<CreateModel>() {
                    @Override
                    public void success(CreateModel data) {
                        // A failure updating the local user is ignored; navigation still happens.
                        try {
                            User user = UserStatus.getUserInfo();
                            user.setWithRole(true);
                            UserStatus.saveUserInfo(user);
                        } catch (Exception e) {

                        }
                        // The edit flow returns to its caller; the first-time flow opens
                        // MainActivity without finishing this screen.
                        if (fromEdit) {
                            finish();
                        } else {
                            Intent intent = new Intent(SsActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
            }
        });
    }

    @Override
    public void onSelectChanged(int rankId, List<Integer> styleList) {
        // Replaces the whole list for that rank; an empty list stays in the map but does not count
        // as a pick on submit.
        styleMaps.put(rankId, styleList);
    }

    private List<StyleHolder> styles = new ArrayList<>();
    /**
     * Key is a rank id, value the selected style positions. The loaded selection replaces the
     * whole map.
     */
    private HashMap<Integer, List<Integer>> styleMaps = new HashMap<>();
    private List<StyleLabel> roles = new ArrayList<>();
    private List<Integer> roleSets = new ArrayList<>();
    private boolean fromEdit = false;

    @Override
    protected void initData() {
        super.initData();
        // Call objects are kept in fields so onDestroy can cancel them.
        roleAndStyleGet = apiService.roleAndStyleGet();
        mineRoleAndStyle = apiService.mineRoleAndStyle();
        ApiManager.getObject(roleAndStyleGet, new LoadingRequestCallBack<ObjectModel<StyleAndRoleHolder>>(this) {
            @Override
            public void success(ObjectModel<StyleAndRoleHolder> data) {
                // If the data or either list is missing, the screen stays empty and the second
                // request is never made.
                if (data.getData() == null) {
                    return;
                }
                roles = data.getData().getRoles();
                styles = data.getData().getStyles();
                if (roles == null || styles == null) {
                    return;
                }

                binding.roleGroup.setLabels(roles, (label, position, role) -> role.getName());

                ApiManager.getObject(mineRoleAndStyle, new LoadingRequestCallBack<ObjectModel<StyleAndRole>>(SsActivity.this) {
                    @Override
                    public void success(ObjectModel<StyleAndRole> roleAndStyle) {
                        // Without a stored selection, the adapter still gets the empty map, so the
                        // user starts with nothing picked.
                        if (roleAndStyle != null && roleAndStyle.getData() != null) {
                            roleSets = StyleHolder.idsToPositionList(roleAndStyle.getData().getRole(), roles);
                            binding.roleGroup.setSelects(roleSets);

                            styleMaps = StyleHolder.parsePositionMap(roleAndStyle.getData().getStyle(), styles);
                        }

                        // The adapter reports changes back through onSelectChanged, which writes
                        // into styleMaps.
                        binding.styleList.setAdapter(new StyleAdapter(SsActivity.this, styles, styleMaps, SsActivity.this));

                    }
                });
            }
        });
    }

    private Call<ObjectModel<StyleAndRoleHolder>> roleAndStyleGet;
    private Call<ObjectModel<StyleAndRole>> mineRoleAndStyle;

    @Override
    protected void onDestroy() {
        // Cancels requests still in flight when the screen is destroyed; fields are nulled so this
        // runs once per call.
        if (roleAndStyleGet != null){
            roleAndStyleGet.cancel();
            roleAndStyleGet = null;
        }

        if (mineRoleAndStyle != null){
            mineRoleAndStyle.cancel();
            mineRoleAndStyle = null;
        }
        super.onDestroy();
    }
}
