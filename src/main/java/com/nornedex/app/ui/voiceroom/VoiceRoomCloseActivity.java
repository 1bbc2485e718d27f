/*
 * Shows a summary after leaving a voice room. It reads the channel id from the launching intent
 * and sends an exit request with the current user id and that channel id. It then fills the host
 * avatar, name and four counters from the response. The request shows a loading state and is
 * cancelled in onDestroy if it is still pending.
 */
package com.nornedex.app.ui.voiceroom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.voice.VoiceRoomExitBean;
import com.nornedex.app.bean.voice.VoiceRoomRequest;
import com.nornedex.app.databinding.ActivityVoiceRoomCloseBinding;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import retrofit2.Call;

public class VoiceRoomCloseActivity extends BaseActivity<ActivityVoiceRoomCloseBinding> {

    /**
     * The key that start writes and initViews reads, so both sides always use the same name.
     */
    public static final String EXTRA_CHANNEL_ID = "channel_id_extra";

    public static void start(Context context, String channelId) {
        Intent intent = new Intent(context, VoiceRoomCloseActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        context.startActivity(intent);
    }

    private Call<ObjectModel<VoiceRoomExitBean>> exitCall;
    private String channelId;

    @Override
    protected void initViews() {
        super.initViews();
        // initData reads this field when it builds the request. If the intent carries no extra,
        // the value is null and is sent as it is.
        channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // back button
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The user id is turned into text by concatenation, so an id of 42 becomes "42".
        VoiceRoomRequest request = new VoiceRoomRequest(UserSession.getUserId() + "", channelId);
        exitCall = apiService.mediaRoomExitRoomSelect(request);
        ApiManager.post(exitCall, new LoadingRequestCallBack<ObjectModel<VoiceRoomExitBean>>(getActivity()) {
            @Override
            public void success(ObjectModel<VoiceRoomExitBean> voiceRoomDestroyBeanModel) {
                if (binding == null) return;
                // A null or empty response leaves every view as the layout defined it.
                if (voiceRoomDestroyBeanModel == null || voiceRoomDestroyBeanModel.isEmpty())
                    return;
                ObjectModel<VoiceRoomExitBean> model = voiceRoomDestroyBeanModel;

                VoiceRoomExitBean data = model.getData();
                AvatarUser avatarUser = data.getAvatarUser();
                // Avatar and name are set only when the response includes a user. The four
                // counters below are set either way.
                if (avatarUser != null) {
                    ImageLoader.loadImage(VoiceRoomCloseActivity.this.getActivity(), binding.ivUserAvatar, avatarUser.getHeadImgUrl());
                    binding.tvUserName.setText(avatarUser.getUserName());
                }
                // Each counter is the raw value followed by a unit suffix, so a duration of 15
                // shows as "15分钟".
                binding.tvRoomTime.setText(String.format("%s分钟", data.getDuration()));
                binding.tvReceivedGift.setText(String.format("%s个", data.getGiftCount()));
                binding.tvAddFans.setText(String.format("%s人", data.getFansCount()));
                binding.tvRoomMember.setText(String.format("%s人", data.getRoomMemberCount()));
            }
        });
    }

    @Override
    protected ActivityVoiceRoomCloseBinding createBinding() {
        return ActivityVoiceRoomCloseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        // Stops the exit request if it is still running and clears the field before the base
        // teardown.
        if (exitCall != null) {
            exitCall.cancel();
            exitCall = null;
        }
        super.onDestroy();
    }
}
