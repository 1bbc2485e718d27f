/*
 * Shows one group's detail screen. It reads the group id from a deep-link "id" query parameter or
 * from the int extra, hands it to the embedded feed fragment, then fetches the group and fills the
 * header from the stored group field. The join button's text is the state that drives it:
 * bindGroupInfo sets it from the group's role and join status, and the click handler picks join or
 * exit by comparing that text. Join and exit both post an IndexHolder carrying the group id on
 * EventBus, and exit also closes the screen. A Group received through onDefaultEvent rebinds the
 * header without a new request.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.bean.GroupJoinStatus;
import com.nornedex.app.databinding.ActivityGroupDetailBinding;
import com.nornedex.app.event.IndexHolder;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.GroupMoreAttachPopup;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class GroupDetailActivity extends BaseActivity<ActivityGroupDetailBinding> {
    /**
     * Intent extra key, read in initViews only when the launching intent has no data URI with an
     * "id" parameter.
     */
    public static final String EXTRA_GROUP_ID = "group_id_extra";
    private int groupId;
    /**
     * Null until the detail request succeeds or a Group event arrives; the more, edit and QR click
     * handlers pass whatever value it holds at click time.
     */
    private Group group;
    /**
     * Kept so onDestroy can cancel the request while it is still in flight.
     */
    private Call<ObjectModel<Group>> groupDetailCall;
    private Call<BaseModel> oneClickJoinCall;
    private Call<BaseModel> exitGroupCall;
    private int unusedCount;

    /**
     * Sends the group id wrapped in a GroupAddRequest to the exit endpoint. On success it shows a
     * toast, posts an IndexHolder whose position is set to the group id rather than a list index,
     * and finishes the activity.
     */
    private void exitGroup() {
        GroupAddRequest request = new GroupAddRequest();
        request.setId(groupId);
        exitGroupCall = apiService.groupExit(request);

        ApiManager.post(exitGroupCall, new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel data) {
                ToastUtil.showToastOnMain("退出圈子成功");
                IndexHolder indexHolder = new IndexHolder();
                indexHolder.setPosition(groupId);
                EventBus.getDefault().post(indexHolder);
                finish();
            }
        });
    }

    /**
     * Launches the screen for the given group id through the extra; the deep-link path uses the
     * intent data's "id" query parameter instead.
     */
    public static void start(Context context, int groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    /**
     * Fetches the group by groupId. An empty model, or a callback arriving after the binding is
     * gone, leaves group and the header unchanged.
     */
    private void loadGroupDetail() {
        groupDetailCall = apiService.getGroupDetail(groupId);
        ApiManager.post(groupDetailCall, new LoadingRequestCallBack<ObjectModel<Group>>(this) {
            @Override
            public void success(ObjectModel<Group> model) {
                if (!model.isEmpty() && binding != null) {
                    group = model.getData();
                    bindGroupInfo();
                }
            }
        });
    }

    private void openPublish(View view) {
        GroupPublishActivity.start(getActivity(), groupId);
    }

    @Override
    protected ActivityGroupDetailBinding createBinding() {
        return ActivityGroupDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Sends a one-element id array to the join endpoint. On success it toasts the apply string,
     * posts the same IndexHolder event as exitGroup and switches the button to the pending label,
     * but the screen stays open.
     */
    private void joinGroup() {
        oneClickJoinCall = apiService.oneClickJoinGroup(new int[]{groupId});

        ApiManager.post(oneClickJoinCall, new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel data) {
                ToastUtil.showToastOnMain(getResources().getString(R.string.main_group_join_apply));
                IndexHolder indexHolder = new IndexHolder();
                indexHolder.setPosition(groupId);
                EventBus.getDefault().post(indexHolder);
                if (binding != null) {
                    // The pending label differs from "加入圈子" and "退出圈子", so the next tap on this
                    // button does nothing.
                    binding.tvJoinGroup.setText("审核中");
                }
            }
        });

    }

    /**
     * Masters see the edit button while the join button is hidden; everyone else sees the join
     * button. Only a non-null join status equal to 3 gets the exit label, and any other status,
     * including null, gets the join label. INVISIBLE rather than GONE keeps the hidden button's
     * layout space.
     */
    private void bindGroupInfo() {
        if (group == null) {
            return;
        }
        if (group.isMaster()) {
            binding.tvEditorGroup.setVisibility(View.VISIBLE);
            binding.tvJoinGroup.setVisibility(View.INVISIBLE);
        } else {
            GroupJoinStatus status = group.getJoinState();
            if (status != null && status.getJoinStatus() == 3) {
                binding.tvEditorGroup.setVisibility(View.INVISIBLE);
                binding.tvJoinGroup.setVisibility(View.VISIBLE);
                binding.tvJoinGroup.setText("退出圈子");
            } else {
                binding.tvEditorGroup.setVisibility(View.INVISIBLE);
                binding.tvJoinGroup.setVisibility(View.VISIBLE);
                binding.tvJoinGroup.setText("加入圈子");
            }

        }

        ImageLoader.loadImage(this, binding.ivBackground, group.getBackgroundImage());
        ImageLoader.loadBlurred(this,binding.ivBlurBackground, group.getBackgroundImage());
        ImageLoader.loadAvatar(this, binding.ivGroupHead, group.getHeadImage());
        binding.tvGroupName.setText(group.getName());
        binding.tvGroupIntro.setText(group.getIntro());
        // String.valueOf is needed because passing the int straight to setText would look it up as
        // a string resource id.
        binding.tvMemberCount.setText(String.valueOf(group.getMemberCount()));
        binding.tvActiveCount.setText(String.valueOf(group.getActiveCount()));
        binding.tvWorkCount.setText(String.valueOf(group.getWorkCount()));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A data URI with an "id" query parameter takes priority over the extra.
        Uri data = getIntent().getData();
        String id = data == null ? null : data.getQueryParameter("id");
        if (id != null) {
            // A non-numeric or empty "id" falls back to 0.
            try {
                groupId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                groupId = 0;
            }
        } else {
            // Also 0 when the extra is absent, so a launch with neither source requests group 0.
            groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        }
        ((GroupDynamicFragment) binding.fragmentContainer.getFragment()).setSource(GroupDynamicFragment.TYPE_GROUP, groupId);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the current group, which is null if neither the request nor an event
                // has supplied one yet.
                GroupMoreAttachPopup.open(GroupDetailActivity.this, binding.layoutMore, group);
            }
        });
        binding.tvEditorGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupCreateActivity.startForEdit(GroupDetailActivity.this, group);
            }
        });
        binding.tvJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The action depends only on the button text. "加入圈子" joins, "退出圈子" exits,
                // and the pending label does nothing.
                if (TextUtils.equals(binding.tvJoinGroup.getText().toString(), "加入圈子")) {
                    joinGroup();
                } else if (TextUtils.equals(binding.tvJoinGroup.getText().toString(), "退出圈子")) {
                    exitGroup();
                }


            }
        });
        binding.ivGroupQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GroupQRCodeActivity.start(GroupDetailActivity.this, group);
            }
        });
        // Opens the publish screen for this groupId.
        binding.feedCreate.setOnClickListener(this::openPublish);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the header data for the groupId set in initViews.
        loadGroupDetail();
    }

    @Override
    public void onDefaultEvent(Object t) {
        super.onDefaultEvent(t);
        // Other event types go only to the base class; a Group replaces the stored one and rebinds
        // the header.
        if (t instanceof Group) {
            group = (Group) t;
            bindGroupInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending detail and join requests and drops the references.
        if (groupDetailCall != null) {
            groupDetailCall.cancel();
            groupDetailCall = null;
        }
        if (oneClickJoinCall != null) {
            oneClickJoinCall.cancel();
            oneClickJoinCall = null;
        }
        super.onDestroy();
    }
}
