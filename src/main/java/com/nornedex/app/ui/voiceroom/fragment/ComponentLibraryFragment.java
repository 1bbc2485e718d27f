/*
 * Shows the score component and, for one type, a cut-songs switch inside
 * ManageComponentLibrariesPopup, and turns the room's scoring match on or off through the server.
 * initViews fetches the consumption info that both the enable popup and the save request need.
 * Until that info arrives, switching on shows nothing and saving does nothing. Switching off asks
 * for confirmation first. requestScoreboard then fetches the scoreboard, and submitMatchState
 * saves isMatch 0, updates room, posts a VoiceRoomMessage and closes both popups.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.GetConsumptionInfo;
import com.nornedex.app.bean.GradeOpenClose;
import com.nornedex.app.bean.ScoreboardBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.databinding.FragmentComponentLibraryBinding;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.widget.SwitchButton;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.nornedex.app.widget.popup.ManageComponentLibrariesPopup;
import com.nornedex.app.widget.popup.ScoringTipsPopup;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ComponentLibraryFragment extends BaseFragment<FragmentComponentLibraryBinding> {
    /**
     * Set only by the two-argument constructor. initViews stops early when it is null.
     */
    VoiceRoomBean room;
    private GetConsumptionInfo consumptionInfo;
    private ManageComponentLibrariesPopup popup;

    public ComponentLibraryFragment() {
    }

    public ComponentLibraryFragment(VoiceRoomBean room, ManageComponentLibrariesPopup popup) {
        this.room = room;
        this.popup = popup;
    }
    public static ComponentLibraryFragment newInstance(int type,VoiceRoomBean room, ManageComponentLibrariesPopup popup) {
        ComponentLibraryFragment fragment = new ComponentLibraryFragment(room, popup);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentComponentLibraryBinding createBinding(ViewGroup container) {
        return FragmentComponentLibraryBinding.inflate(getLayoutInflater());
    }

    private Call<BaseModel> saveCall;
    private Call<ObjectModel<GetConsumptionInfo>> consumptionCall;
    private int type;

    @Override
    public void onDestroy() {
        // Cancels the last save and consumption requests that were started, and clears both
        // fields.
        super.onDestroy();
        if(saveCall != null){
            saveCall.cancel();
            saveCall = null;
        }
        if (consumptionCall != null) {
            consumptionCall.cancel();
            consumptionCall = null;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A copy the framework makes again when the activity is recreated has no room or popup; no
        // popup shows it, so it sets nothing up.
        if (room == null) {
            return;
        }
        type = getArguments().getInt("type");
        // Type 0 shows the score component and type 1 shows it plus the cut-songs switch. Any
        // other value leaves both layouts as the layout file sets them.
        if (type == 0) {
            binding.scoreComponentLayout.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            binding.scoreComponentLayout.setVisibility(View.VISIBLE);
            binding.cutSongsLayout.setVisibility(View.VISIBLE);
        }
        binding.switchScoreComponent.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean check) {
                if (check) {
                    // Switching on only opens ScoringTipsPopup, which is handed the switch itself;
                    // this listener saves nothing. Nothing opens when the room already matches or
                    // the consumption info has not loaded.
                    if (room.getIsMatch() != 1 && consumptionInfo != null) {
                        ScoringTipsPopup.show(getActivity(), consumptionInfo, room, binding.switchScoreComponent, popup);
                    }

                } else {
                    // Asks for confirmation only while the room is matching. Otherwise the switch
                    // simply moves.
                    if (room.getIsMatch() == 1) {
                        CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), getResources().getString(R.string.em_dialog_default_title), getResources().getString(R.string.tip4)).setListener(new CustomMessageTipPopup.TipListener() {
                            @Override
                            public void onCancel(CustomMessageTipPopup pop) {
                                // isMatch is still 1 at this point, so this turns the switch back
                                // on.
                                binding.switchScoreComponent.setChecked(room.getIsMatch() == 1);
                                pop.dismiss();
                            }

                            @Override
                            public void onConfirm(CustomMessageTipPopup pop) {
                                // Confirm saves isMatch 0. The confirmation popup stays open until
                                // the save succeeds, and then submitMatchState dismisses it.
                                requestScoreboard(room.getId(), 0, pop);
                            }
                        }));
                    }

                }
            }
        });
        // The listener is attached first, yet neither state set here opens a popup. true is set
        // only when isMatch is 1, which the on-branch skips, and false only when it is not 1,
        // which the off-branch skips.
        binding.switchScoreComponent.setChecked(room.getIsMatch() == 1);
        binding.switchCutSongs.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean check) {
                if (check) {
                    // Only shows a toast. No request is made and no state is kept.
                    ToastUtil.showToastOnMain("允许手动切歌");
                } else {
                    ToastUtil.showToastOnMain("拒绝手动切歌");
                }
            }
        });

        // Kept in consumptionCall so onDestroy can cancel it. A null result leaves consumptionInfo
        // null, which blocks both the enable popup and the save.
        ApiManager.getObject(consumptionCall = DefaultApiService.instance.mediaRoomGradeGetConsumptionInfo(), new NormalRequestCallBack<ObjectModel<GetConsumptionInfo>>() {
            @Override
            public void success(ObjectModel<GetConsumptionInfo> result) {
                if (result != null) consumptionInfo = result.getData();
            }
        });
    }


    /**
     * Sends the consumption amount and type together with the room id and the new isMatch. Only a
     * code of "0" updates room and closes the popups; any other code leaves everything open and
     * unchanged. The popup parameter is the confirmation popup and shadows the field, so the field
     * is reached through ComponentLibraryFragment.this.
     */
    private void submitMatchState(int isMatch, CustomMessageTipPopup popup, String tip) {
        if (consumptionInfo != null) {
            GradeOpenClose close = new GradeOpenClose();
            close.setAmount(consumptionInfo.getAmount());
            close.setType(consumptionInfo.getType());
            close.setMediaRoomId(room.getId());
            close.setIsMatch(isMatch);
            ApiManager.getObject(saveCall = DefaultApiService.instance.mediaRoomGradeOpenClose(close), new NormalRequestCallBack<BaseModel>() {
                @Override
                public void success(BaseModel result) {
                    if ("0".equals(result.getCode())) {
                        room.setIsMatch(isMatch);
                        EventBus.getDefault().post(new VoiceRoomMessage(125, tip));
                        popup.dismiss();
                        ComponentLibraryFragment.this.popup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Fetches the scoreboard before saving. Its data, passed through com.alibaba.fastjson.JSON.toJSONString, becomes the tip
     * carried by the event. A null response ends the chain without saving.
     */
    public void requestScoreboard(int roomId, int isMatch, CustomMessageTipPopup popup) {
        ApiManager.getArray(DefaultApiService.instance.mediaRoomGradeScoreboard(roomId), new NormalRequestCallBack<ArrayModel<ScoreboardBean>>() {
            @Override
            public void success(ArrayModel<ScoreboardBean> arrayModel) {
                if (arrayModel == null) {
                    return;
                }
                submitMatchState(isMatch, popup, com.alibaba.fastjson.JSON.toJSONString(arrayModel.getData()));

            }
        });
    }
}
