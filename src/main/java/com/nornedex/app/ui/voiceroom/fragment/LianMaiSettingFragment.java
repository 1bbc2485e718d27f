/*
 * Shows two switches for a voice room's mic-link settings: joining by request and joining
 * directly. They start from the VoiceRoomBean passed in the arguments. Each user toggle sends both
 * switches' current values to the server through setAllowTalk. On success it posts a
 * VoiceRoomMessage with code 114 so other parts of the room can follow the change. The listeners
 * and skip flags must be in place before the two setChecked calls at the end of initViews.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.AllowTalkBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.databinding.FragmentLianMaiSettingBinding;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LianMaiSettingFragment extends BaseFragment<FragmentLianMaiSettingBinding> {

    /**
     * Read back from the arguments in initViews; setAllowTalk takes the room id from it.
     */
    private VoiceRoomBean voiceRoomBean;
    /**
     * Holds only the latest request, because each setAllowTalk call overwrites it, so onDestroy
     * can cancel at most that one.
     */
    Call<BaseModel> talkCall;
    // When a switch starts checked, its first change callback is skipped
    private boolean skipApplyCallback;
    private boolean skipActiveCallback;

    /**
     * The bean is stored under the same "voiceRoomBean" key that initViews reads, so it comes back
     * when the fragment is recreated.
     */
    public static LianMaiSettingFragment newInstance(VoiceRoomBean voiceRoomBean) {
        LianMaiSettingFragment lianMaiSettingFragment = new LianMaiSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("voiceRoomBean", voiceRoomBean);
        lianMaiSettingFragment.setArguments(bundle);
        return lianMaiSettingFragment;
    }

    /**
     * Parameter order is active first, then apply, matching the AllowTalkBean constructor.
     */
    private void setAllowTalk(final int allowActive, final int allowApply) {
        AllowTalkBean bean = new AllowTalkBean(allowActive, allowApply, voiceRoomBean.getId());
        talkCall = DefaultApiService.instance.mediaRoomSetAllowTalk(bean);
        ApiManager.post(talkCall, new LoadingRequestCallBack<BaseModel>(getContext()) {
            @Override
            public void success(BaseModel data) {
                // The event carries apply before active, the reverse of this method's parameter
                // order.
                EventBus.getDefault().post(new VoiceRoomMessage(114, allowApply, allowActive));
            }

            @Override
            public void error(String error) {
                ToastUtil.showToastOnMain(error);
            }
        });
    }

    @Override
    protected FragmentLianMaiSettingBinding createBinding(ViewGroup parent) {
        return FragmentLianMaiSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a late reply from running its callback for a fragment that is being
        // destroyed.
        if (talkCall != null) {
            talkCall.cancel();
            talkCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        voiceRoomBean = getArguments().getParcelable("voiceRoomBean");
        // The flags must be computed before the listeners are attached and before setChecked runs.
        // A switch that starts unchecked gets false, so its first real toggle is sent.
        skipApplyCallback = voiceRoomBean.getAllowApplyTalk() == 1;
        skipActiveCallback = voiceRoomBean.getAllowActivelyTalk() == 1;
        binding.switchApplyLianMai.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (!LianMaiSettingFragment.this.skipApplyCallback) {
                    // Both values are sent, so the untouched switch keeps its shown state. For
                    // example, turning request on while direct is off sends active 0, apply 1.
                    LianMaiSettingFragment.this.setAllowTalk(LianMaiSettingFragment.this.binding.switchDirectLianMai.isChecked() ? 1 : 0, isChecked ? 1 : 0);
                } else {
                    LianMaiSettingFragment.this.skipApplyCallback = false;
                }
            }
        });
        binding.switchDirectLianMai.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (!LianMaiSettingFragment.this.skipActiveCallback) {
                    LianMaiSettingFragment.this.setAllowTalk(isChecked ? 1 : 0, LianMaiSettingFragment.this.binding.switchApplyLianMai.isChecked() ? 1 : 0);
                } else {
                    LianMaiSettingFragment.this.skipActiveCallback = false;
                }
            }
        });
        // These calls come after the listeners on purpose, so any callback they raise meets the
        // skip flags.
        binding.switchApplyLianMai.setChecked(voiceRoomBean.getAllowApplyTalk() == 1);
        binding.switchDirectLianMai.setChecked(voiceRoomBean.getAllowActivelyTalk() == 1);
    }
}
