/*
 * Runs a voice chat room screen: it joins a room's audio channel, shows its seats, chat list and
 * gift animations, and turns taps and bus events into calls on the shared VoiceRoomManager.
 * Joining is a chain: initData fetches an RTC token, then an RTM token, then checks audio
 * permissions and joins the channel; when the manager reports the room ready, the room detail is
 * fetched and the loading popup closes, and any failure along the way ends in exitRoom. Manager
 * callbacks arrive through RoomEventListener and are moved to the UI thread before they touch
 * views. Seats, members, messages and the gift queue live in the manager's ChannelData, while
 * roomBean holds the room settings and the user's role. A floating window service can be bound
 * when the user shrinks the room, and it is unbound whenever the activity comes back to the front.
 */
package com.nornedex.app.ui.voiceroom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.BlackUserRequest;
import com.nornedex.app.bean.ScoreboardBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.VoiceRoomGiftBean;
import com.nornedex.app.bean.voice.AgoraTokenBean;
import com.nornedex.app.bean.voice.AllowApplyMicMsg;
import com.nornedex.app.bean.voice.ChannelData;
import com.nornedex.app.bean.voice.GiftMessageContent;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.bean.voice.Message;
import com.nornedex.app.bean.voice.Seat;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.bean.voice.VoiceRoomRequest;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityVoiceRoomMainBinding;
import com.nornedex.app.event.CountHolder;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.service.FloatMediaWindowService;
import com.nornedex.app.ui.adapter.voice.MessageListAdapter;
import com.nornedex.app.ui.adapter.voice.VoiceRoomSeatAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.voiceroom.manager.RoomEventListener;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.task.TaskSwitcher;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.AppManager;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.nornedex.app.widget.popup.GiftListPopup;
import com.nornedex.app.widget.popup.InputMessagePopup;
import com.nornedex.app.widget.popup.ScoreBoardPopup;
import com.nornedex.app.widget.popup.VoiceRoomManagePopup;
import com.nornedex.app.widget.popup.VoiceRoomMorePopup;
import com.nornedex.app.widget.popup.VoiceRoomNoticePopup;
import com.nornedex.app.widget.popup.VoiceRoomRecommendPopup;
import com.nornedex.app.widget.popup.VoiceRoomUserInfoPopup;
import com.nornedex.app.widget.popup.VoiceRoomUserListPopup;
import com.ctetin.expandabletextviewlibrary.model.StatusType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * Serves both as the seat click listener of VoiceRoomSeatAdapter and as the manager's
 * RoomEventListener; it is registered with the manager in initManager and removed from it in
 * onDestroy.
 */
public class VoiceRoomMainActivity extends BaseActivity<ActivityVoiceRoomMainBinding> implements VoiceRoomSeatAdapter.OnSeatClickListener, RoomEventListener
{
    /**
     * Intent extra key under which startRoom puts the VoiceRoomBean; initViews and onNewIntent
     * read it back as a Parcelable.
     */
    public static final String EXTRA_ROOM_BEAN = "room_bean_extra";
    
    /**
     * Shared manager obtained in initManager; its ChannelData is the source of seats, members,
     * messages and queued gift animations.
     */
    private VoiceRoomManager roomManager;
    /**
     * Room settings and the current user's role; replaced by fetchRoomDetail's response and by
     * onNewIntent, and patched in place by system messages and popup events.
     */
    private VoiceRoomBean roomBean;
    /**
     * Copied from roomBean whenever the bean is replaced; used for API requests, popups and the
     * rank URL.
     */
    private int roomId;
    /**
     * Channel used for the RTC token request, joinRtcChannel and admin requests.
     */
    private String channelId;
    private VoiceRoomSeatAdapter seatAdapter;
    private MessageListAdapter messageAdapter;
    /**
     * Set to false when a system message of type 6 targets this user; blocks the chat input, the @
     * reply and seat applications until resetSpeaker runs on a room switch.
     */
    private boolean canSpeak = true;
    /**
     * True while gift effects are switched off by event 126: new gift messages are dropped and a
     * finishing animation does not advance the queue.
     */
    private boolean giftsPaused = false;
    /**
     * Local speaker mute flag flipped by the speaker icon; the icon image is kept in step with it.
     */
    private boolean speakerOff = false;
    /**
     * Holds the return value of bindService, so unbindService is only called after a successful
     * bind and at most once per bind.
     */
    private boolean serviceBound = false;
    /**
     * Becomes true once startFloatWindow gets past TaskSwitcher and is not cleared afterwards;
     * bindFloatService does nothing until then, so coming back from the background never shows the
     * window for a user who did not shrink the room.
     */
    private boolean floatWindowRequested = false;
    /**
     * Makes releaseRoom run only once, whichever of a finishing onPause or onDestroy reaches it
     * first.
     */
    private boolean released;
    
    /**
     * Chat input popup kept so showInputPopup can reuse it when no prefilled text is needed.
     */
    private BasePopupView inputPopup;
    /**
     * Last user list popup shown; unblockUser dismisses it after a successful unblock.
     */
    private BasePopupView userListPopup;
    /**
     * Cached more popup built with the roomBean current at that time, which is why onNewIntent
     * drops it when the room changes.
     */
    private BasePopupView morePopup;
    /**
     * Created in initViews; shown by fetchAgoraToken and dismissed on any join failure or once the
     * room detail arrives.
     */
    private LoadingPopupView loadingPopup;
    
    /**
     * Kept so onDestroy can cancel a detail request that is still in flight.
     */
    private Call<ObjectModel<VoiceRoomBean>> roomDetailCall;
    /**
     * Subscription to the runtime permission request made in joinChannel; disposed in onDestroy.
     */
    private Disposable permissionDisposable;
    
    /**
     * Opens the system overlay permission screen; its callback checks the permission again and
     * starts the floating window only if it is now granted.
     */
    ActivityResultLauncher<Intent> overlayPermissionLauncher;
    
    /**
     * Binding callback for FloatMediaWindowService: once connected, the service's binder is told
     * to start; disconnection is ignored.
     */
    private ServiceConnection floatServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            ((FloatMediaWindowService.FloatServiceBinder) service).start();
        }
        
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
        }
    };
    
    /**
     * Redraws one seat after the manager reports a change at that index, which must be valid for
     * ChannelData's seat array. An occupied seat removes its user from the pending apply list, and
     * if that user is the current one, the bottom mic button is refreshed with their mute state.
     */
    private void refreshSeat(int seatIndex)
    {
        seatAdapter.notifyItemChanged(seatIndex);
        Seat seat = roomManager.getChannelData().getSeatArray()[seatIndex];
        if (seat != null)
        {
            roomManager.getChannelData().removeApplySeatMember(seat.getUserId());
            if (UserSession.isCurrentUserId(seat.getUserId()))
            {
                updateMicButton(roomManager.getChannelData().isUserMuted(UserSession.getUserId() + ""));
            }
        }
    }
    
    /**
     * Applies a mute change: only the current user's mic button reflects it, while the seat's
     * speaking indicator is reset for whichever user changed.
     */
    private void updateMicState(String userId, Boolean muted)
    {
        if (UserSession.isCurrentUserId(userId))
        {
            updateMicButton(muted);
        }
        seatAdapter.setSeatSpeaking(userId, false);
    }
    
    /**
     * Asks the server for a random room and opens it through startRoom. A result with the same id
     * as the current room is ignored without a message; an empty result shows a toast that no room
     * was matched.
     */
    private void joinRandomRoom()
    {
        ApiManager.getObject(apiService.mediaRoomRandom(), new LoadingRequestCallBack<ObjectModel<VoiceRoomBean>>(getActivity())
        {
            @Override
            public void success(ObjectModel<VoiceRoomBean> response)
            {
                if (response != null && !response.isEmpty())
                {
                    if (roomBean.getId() != response.getData().getId())
                    {
                        startRoom(VoiceRoomMainActivity.this.getActivity(), response.getData());
                    }
                }
                else
                {
                    ToastUtil.showToastOnMain("未匹配到房间");
                }
            }
        });
    }
    
    /**
     * Plays the head of ChannelData's gift queue once. It returns while an animation is running,
     * so only one plays at a time, and returns on an empty queue. Each finish hides the view,
     * removes the head and calls this again, so three queued gifts play one after another and the
     * view ends hidden.
     */
    private void playNextGift()
    {
        if (binding.svgaImage.isAnimating())
        {
            return;
        }
        if (roomManager.getChannelData().getGiftMsgList().size() == 0)
        {
            return;
        }
        
        binding.svgaImage.setVisibility(View.VISIBLE);
        binding.svgaImage.setLoops(1);
        binding.svgaImage.setCallback(new SVGACallback()
        {
            @Override
            public void onPause()
            {
            
            }
            
            @Override
            public void onFinished()
            {
                binding.svgaImage.setVisibility(View.GONE);
                // While gifts are paused the finished entry is kept and the chain stops here;
                // event 126 empties the queue itself.
                if (giftsPaused)
                {
                    return;
                }
                roomManager.getChannelData().removeFirstGift();
                playNextGift();
            }
            
            @Override
            public void onRepeat()
            {
            
            }
            
            @Override
            public void onStep(int i, double v)
            {
            
            }
        });
        binding.svgaImage.setVideoItem(roomManager.getChannelData().getGiftMsgList().get(0));
        binding.svgaImage.startAnimation();
    }
    
    /**
     * Restores the per-room local flags and the speaker icon to their defaults when onNewIntent
     * switches to another room.
     */
    private void resetSpeaker()
    {
        canSpeak = true;
        giftsPaused = false;
        speakerOff = false;
        binding.roomSpeakerIcon.setImageResource(R.drawable.ic_speaker_open);
    }
    
    /**
     * Builds a gift payload for the target user and sends it through the manager as fastjson text.
     * The sender's name and avatar come from the member record in ChannelData, each falling back
     * on its own to the logged-in user's profile when empty; a null gift sends nothing.
     */
    private void sendGiftMessage(String userId, String userName, VoiceRoomGiftBean giftBean)
    {
        if (giftBean == null)
        {
            return;
        }
        GiftMessageContent giftMessageContent = new GiftMessageContent();
        Member member = roomManager.getChannelData().getMember(UserSession.getUserId() + "");
        String sendName = member != null ? member.getName() : null;
        String sendAvatar = member != null ? member.getAvatar() : null;
        if (TextUtils.isEmpty(sendName))
        {
            User currentUser = UserManager.getInstance().getCurrentUser();
            if (currentUser != null)
            {
                sendName = currentUser.getNickName();
            }
        }
        if (TextUtils.isEmpty(sendAvatar))
        {
            User currentUser = UserManager.getInstance().getCurrentUser();
            if (currentUser != null)
            {
                sendAvatar = currentUser.getHeadImgUrl();
            }
        }
        giftMessageContent.setSendId(UserSession.getUserId() + "");
        giftMessageContent.setSendName(sendName);
        giftMessageContent.setSendImage(sendAvatar);
        
        giftMessageContent.setGiftImage(giftBean.getImage());
        giftMessageContent.setEffectImage(giftBean.getEffectImage());
        giftMessageContent.setGiftName(giftBean.getName());
        
        giftMessageContent.setReceiveName(userName);
        giftMessageContent.setReceiveId(userId);
        
        // onGiftReceived parses this same GiftMessageContent shape back and plays its effect
        // image.
        roomManager.sendGift(com.alibaba.fastjson.JSON.toJSONString(giftMessageContent));
    }
    
    /**
     * Makes the user an admin on the server and, only after success, sends signal 7 with the user
     * id, which handleSystemMessage on the target's side turns into role 2.
     */
    private void setAdmin(VoiceRoomRequest request)
    {
        ApiManager.post(apiService.mediaRoomAdminSet(request), new NormalRequestCallBack<BaseModel>()
        {
            @Override
            public void success(BaseModel response)
            {
                roomManager.sendSignal(7, request.getUserId());
            }
        });
    }
    
    /**
     * Sets the label shown for this task in the system's recent apps list.
     */
    private void setTaskTitle()
    {
        ActivityManager.TaskDescription description = new ActivityManager.TaskDescription("示例语音房");
        setTaskDescription(description);
    }
    
    /**
     * Asks the invited user to confirm taking a seat; on confirm the first empty seat is taken,
     * and -1 from that lookup means every seat is occupied.
     */
    private void showInviteToSeatTip()
    {
        CustomMessageTipPopup popup = new CustomMessageTipPopup(getActivity(),
                "",
                "房主邀请你上麦一起聊天")
                .setListener(new CustomMessageTipPopup.TipListener()
                {
                    @Override
                    public void onCancel(CustomMessageTipPopup popup)
                    {
                        popup.dismiss();
                    }
                    
                    @Override
                    public void onConfirm(CustomMessageTipPopup popup)
                    {
                        popup.dismiss();
                        int index = roomManager.getChannelData().firstIndexOfEmptySeat();
                        if (index == -1)
                        {
                            ToastUtil.showToastOnMain("麦位已满");
                            return;
                        }
                        roomManager.takeSeat(UserSession.getUserId() + "", index);
                    }
                });
        CustomMessageTipPopup.showTipPopup(getActivity(), popup);
    }
    
    private void showInputPopup(String content)
    {
        if (inputPopup != null && TextUtils.isEmpty(content))
        {
            inputPopup.show();
            return;
        }
        inputPopup = InputMessagePopup.showPopup(getActivity(),
                new InputMessagePopup(getActivity())
                        .setText(content)
                        .setListener(new InputMessagePopup.OnSendListener()
                {
                    @Override
                    public void onSend(InputMessagePopup popup, String content)
                    {
                        roomManager.sendTextMessage(content);
                        popup.dismiss();
                    }
                }));
    }
    
    /**
     * Handles a wish to sit down, where -1 means any seat. Muted users and rooms with
     * allowApplyTalk 0 are refused with a toast. With allowActivelyTalk 1 the user takes the seat
     * at once and is unmuted, -1 resolving to the first empty seat; otherwise a confirmation popup
     * sends signal 9 with the user's id and no seat is taken here.
     */
    private void applyForSeat(int seatIndex)
    {
        if (!canSpeak)
        {
            ToastUtil.showToastOnMain("你已被禁言");
            return;
        }
        if (roomBean.getAllowApplyTalk() == 0)
        {
            ToastUtil.showToastOnMain("该房间已设置禁止上麦");
            return;
        }
        if (roomBean.getAllowActivelyTalk() == 1)
        {
            if (seatIndex == -1)
            {
                seatIndex = roomManager.getChannelData().firstIndexOfEmptySeat();
            }
            if (seatIndex == -1)
            {
                ToastUtil.showToastOnMain("麦位已满");
                return;
            }
            roomManager.takeSeat(UserSession.getUserId() + "", seatIndex);
            roomManager.setMuted(UserSession.getUserId() + "", false);
            return;
        }
        CustomMessageTipPopup popup = new CustomMessageTipPopup(getActivity(),
                "",
                "向房主发起上麦申请？")
                .setShowTitle(false)
                .setListener(new CustomMessageTipPopup.TipListener()
                {
                    @Override
                    public void onCancel(CustomMessageTipPopup popup)
                    {
                        popup.dismiss();
                    }
                    
                    @Override
                    public void onConfirm(CustomMessageTipPopup popup)
                    {
                        popup.dismiss();
                        //申请
                        roomManager.sendSignal(9, UserSession.getUserId() + "");
                    }
                });
        CustomMessageTipPopup.showTipPopup(getActivity(), popup);
    }
    
    /**
     * Brings TaskSwitcher's task to the front, then binds the floating window service; if bringing
     * the task forward fails, the room is exited instead.
     */
    private void startFloatWindow()
    {
        if (!TaskSwitcher.getInstance().bringTaskToFront())
        {
            exitRoom();
            return;
        }
        floatWindowRequested = true;
        bindFloatService();
    }
    
    /**
     * Shows the text for going on mic when the mute state is unknown (null) or the user holds no
     * seat; otherwise shows the mic icon in its muted or open image.
     */
    private void updateMicButton(Boolean muted)
    {
        if (muted == null || roomManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") == -1)
        {
            binding.upMicText.setVisibility(View.VISIBLE);
            binding.micIcon.setVisibility(View.GONE);
            return;
        }
        binding.upMicText.setVisibility(View.GONE);
        binding.micIcon.setVisibility(View.VISIBLE);
        if (muted)
        {
            binding.micIcon.setImageResource(R.drawable.ic_voice_bottom_mic_close);
        }
        else
        {
            binding.micIcon.setImageResource(R.drawable.ic_voice_bottom_mic_open);
        }
    }
    
    /**
     * Copies roomBean onto the header views; it returns early when the binding or bean is missing,
     * so it can run from initViews as well as after each detail fetch.
     */
    private void refreshRoomInfo()
    {
        if (binding == null || roomBean == null)
        {
            return;
        }
        if (roomBean.getBackground() != null)
        {
            ImageLoader.loadImage(getActivity(), binding.roomBgImage, roomBean.getBackground().getImages());
        }
        binding.roomNameText.setText(roomBean.getName());
        binding.roomNoText.setText(String.format("房号%s", roomBean.getRoomNo()));
        // Only the first system notice is shown; the bold span covers the five characters of the
        // prefix "系统公告：".
        if (roomBean.getSystemNotices() != null && roomBean.getSystemNotices().size() > 0)
        {
            binding.systemNoticeLayout.setVisibility(View.VISIBLE);
            String content = "系统公告：" + roomBean.getSystemNotices().get(0);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            builder.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.systemNoticeText.setContent(builder.toString());
            binding.systemNoticeText.setCurrStatus(StatusType.STATUS_EXPAND);
        }
        else
        {
            binding.systemNoticeLayout.setVisibility(View.GONE);
        }
        // Role 1 gets the manage icon and no room switch button; every other role gets the switch
        // button instead.
        if (roomBean.getRole() == 1)
        {
            //房主
            binding.bottomMoreIcon.setVisibility(View.VISIBLE);
            binding.changeRoomButton.setVisibility(View.GONE);
        }
        else
        {
            binding.bottomMoreIcon.setVisibility(View.GONE);
            binding.changeRoomButton.setVisibility(View.VISIBLE);
        }
        
        // INVISIBLE rather than GONE keeps the button's space in the layout while no match runs.
        binding.scoreBoardButton.setVisibility(roomBean.getIsMatch() == 1 ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * Counterpart of setAdmin: after the server accepts, signal 8 goes out, which
     * handleSystemMessage on the target's side turns into role 3.
     */
    private void cancelAdmin(VoiceRoomRequest request)
    {
        ApiManager.post(apiService.mediaRoomAdminCancel(request), new NormalRequestCallBack<BaseModel>()
        {
            @Override
            public void success(BaseModel response)
            {
                roomManager.sendSignal(8, request.getUserId());
            }
        });
    }
    
    /**
     * Removes a user from the block list; the request carries source type 1 with the room id as
     * source and the user as target. The open user list is dismissed after success.
     */
    private void unblockUser(int userId)
    {
        BlackUserRequest request = new BlackUserRequest();
        request.setSourceId(roomId);
        request.setSourceType(1);
        request.setTargetId(userId);
        ApiManager.post(apiService.dangerUserCancel(request), new NormalRequestCallBack<BaseModel>()
        {
            @Override
            public void success(BaseModel response)
            {
                ToastUtil.showToastOnMain("已取消拉黑");
                if (userListPopup != null)
                {
                    userListPopup.dismiss();
                }
            }
        });
    }
    
    /**
     * Adds a user to the block list with the same request shape as unblockUser; event 108 pairs it
     * with signal 11, which makes the target close the room.
     */
    private void blockUser(int userId)
    {
        BlackUserRequest request = new BlackUserRequest();
        request.setSourceId(roomId);
        request.setSourceType(1);
        request.setTargetId(userId);
        ApiManager.post(apiService.dangerUserCreate(request), new NormalRequestCallBack<BaseModel>()
        {
            @Override
            public void success(BaseModel response)
            {
                ToastUtil.showToastOnMain("已拉黑该用户");
            }
        });
    }
    
    /**
     * Tears the room down once: stops and clears the gift animation, gives up the user's seat
     * unless they are the anchor, leaves the channel and unbinds the floating service.
     */
    private void releaseRoom()
    {
        if (released)
        {
            return;
        }
        if (binding != null)
        {
            binding.svgaImage.stopAnimation();
            binding.svgaImage.clear();
        }
        // The anchor keeps their seat on leaving; any other seated user is taken off their seat
        // before the channel is left.
        if (roomManager != null && !roomManager.getChannelData().isAnchorMyself() && roomManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") > -1)
        {
            roomManager.leaveSeat(UserSession.getUserId() + "", null);
        }
        if (roomManager != null)
        {
            roomManager.leaveChannel();
        }
        // Set before unbinding, so a second call, such as onDestroy after a finishing onPause,
        // skips the whole teardown.
        released = true;
        if (serviceBound)
        {
            unbindService(floatServiceConnection);
            serviceBound = false;
        }
    }
    
    /**
     * Finishes the screen and asks TaskSwitcher to bring its task forward.
     */
    private void closeRoom()
    {
        finish();
        TaskSwitcher.getInstance().bringTaskToFront();
    }
    
    /**
     * Entry point for opening a room: any KaraokeRoomMainActivity instances are finished first,
     * then this activity starts with the bean as extra. When the intent reaches an existing
     * instance, onNewIntent performs the switch.
     */
    public static void startRoom(Context context, VoiceRoomBean roomBean)
    {
        AppManager.getInstance().finishActivitiesOfClass(KaraokeRoomMainActivity.class);
        Intent intent = new Intent(context, VoiceRoomMainActivity.class);
        intent.putExtra(EXTRA_ROOM_BEAN, roomBean);
        context.startActivity(intent);
    }
    
    /**
     * Called when the manager has joined the channel. Calls while ClickUtils.isFastClick() returns
     * true, and reconnects, are ignored; a first join fetches the room detail after a one second
     * delay, posted on the root view.
     */
    @Override
    public void onRoomReady(String channelId, boolean reconnected)
    {
        if (ClickUtils.isFastClick())
        {
            return;
        }
        if (reconnected)
        {
            return;
        }
        if (binding != null)
        {
            binding.getRoot().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    fetchRoomDetail();
                }
                
            }, 1000);
        }
    }
    
    /**
     * Registers this activity as the manager's event listener and then builds the message list,
     * which needs the manager's ChannelData.
     */
    private void initManager()
    {
        roomManager = VoiceRoomManager.getInstance(this);
        roomManager.setRoomEventListener(this);
        initMessageList();
    }
    
    /**
     * The adapter is built on ChannelData's message list, so appendMessage trims and adds through
     * that same list.
     */
    private void initMessageList()
    {
        binding.messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageListAdapter(this, roomManager.getChannelData().getMessageList());
        binding.messageRecycler.setAdapter(messageAdapter);
        
        // Every message row gets a bottom gap of R.dimen.dp_15 pixels and no other offset.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        binding.messageRecycler.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, padding);
            }
        });
        messageAdapter.setMessageClickListener(new MessageListAdapter.MessageClickListener()
        {
            @Override
            public void onMessageClick(Message message)
            {
                String userId = message.getSendId();
                VoiceRoomUserInfoPopup.show(getActivity(), roomId, roomBean.getRole(), userId, true);
            }
        });
    }
    
    /**
     * Takes a View only so that this::checkOverlayPermission fits View.OnClickListener. From
     * Android M on, a missing overlay permission sends the user to the system settings and the
     * launcher callback continues from there; older versions and granted cases start the floating
     * window at once.
     */
    private void checkOverlayPermission(View anchorView)
    {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (!Settings.canDrawOverlays(getApplicationContext()))
            {
                Intent permission = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                overlayPermissionLauncher.launch(permission);
                return;
            }
        }
        startFloatWindow();
    }
    
    /**
     * Joins the RTC channel directly when record audio and external storage write are both
     * granted. Otherwise RxPermissions asks for both and onPermissionResult receives a single true
     * only when every one was granted.
     */
    private void joinChannel()
    {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms))
        {
            roomManager.joinRtcChannel(channelId);
        }
        else
        {
            permissionDisposable = new RxPermissions(this)
                    .request(perms)
                    .subscribe(this::onPermissionResult);
        }
    }
    
    /**
     * Declared to throw Throwable to match RxJava 3's Consumer, so it can be passed as a method
     * reference. Denial shows a toast and exits the room.
     */
    private void onPermissionResult(Boolean granted) throws Throwable
    {
        if (!granted)
        {
            ToastUtil.showToastOnMain("加入房间失败，未开启相关权限!");
            exitRoom();
        }
        else
        {
            roomManager.joinRtcChannel(channelId);
        }
    }
    
    /**
     * Reads the room bean, registers the overlay launcher, builds the loading popup and seat grid,
     * then sets up the manager and every click handler. The activity result library needs
     * registerForActivityResult called before the activity reaches STARTED. A missing extra leaves
     * roomId at 0 and channelId null.
     */
    @Override
    protected void initViews()
    {
        super.initViews();
        roomBean = getIntent().getParcelableExtra(EXTRA_ROOM_BEAN);
        if (roomBean != null)
        {
            roomId = roomBean.getId();
            channelId = roomBean.getChannelId();
        }
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        overlayPermissionLauncher = registerForActivityResult(contract, new ActivityResultCallback<ActivityResult>()
        {
            @Override
            public void onActivityResult(ActivityResult result)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if (Settings.canDrawOverlays(getApplicationContext()))
                    {
                        startFloatWindow();
                    }
                }
            }
        });
        refreshRoomInfo();
        loadingPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .isLightNavigationBar(true)
                .asLoading();
        // Change animations are off so notifyItemChanged calls, such as refreshSeat's, redraw a
        // seat without a crossfade.
        binding.seatRecycler.setHasFixedSize(true);
        RecyclerView.ItemAnimator animator = binding.seatRecycler.getItemAnimator();
        if (animator instanceof SimpleItemAnimator)
        {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Seats are laid out four per row.
        binding.seatRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL));
        seatAdapter = new VoiceRoomSeatAdapter(getActivity());
        seatAdapter.setOnSeatClickListener(this);
        binding.seatRecycler.setAdapter(seatAdapter);
        initManager();
        // Non-owners see a read-only notice, or a placeholder text when none is set; role 1 gets
        // VoiceRoomNoticePopup for the room id.
        binding.noticeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (roomBean.getRole() != 1)
                {
                    CustomMessageTipPopup tipPopup = new CustomMessageTipPopup(getActivity(),
                            "公告",
                            TextUtils.isEmpty(roomBean.getNoticeContent()) ? "暂无公告" : roomBean.getNoticeContent())
                            .setShowOpera(false);
                    CustomMessageTipPopup.showTipPopup(getActivity(), tipPopup);
                }
                else
                {
                    VoiceRoomNoticePopup.show(getActivity(), roomBean.getId());
                }
            }
        });
        // The more popup is built once and then reused; onNewIntent nulls it so a new room gets a
        // fresh one.
        binding.moreIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (morePopup == null)
                {
                    morePopup = VoiceRoomMorePopup.show(getActivity(), roomBean);
                }
                else
                {
                    morePopup.show();
                }
            }
        });
        binding.roomSpeakerIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //扬声器是否禁音
                speakerOff = !speakerOff;
                if (speakerOff)
                {
                    binding.roomSpeakerIcon.setImageResource(R.drawable.ic_speaker_close);
                }
                else
                {
                    binding.roomSpeakerIcon.setImageResource(R.drawable.ic_speaker_open);
                }
                roomManager.setSpeakerMuted(speakerOff);
            }
        });
        // Opens the rank page at roomRankUrl plus "/" and the room id, so room 42 gives
        // roomRankUrl + "/42".
        binding.rankButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NornedexWebActivity.start(getActivity(), AppConfig2.roomRankUrl + "/" + roomId);
            }
        });
        // The popup is kept in userListPopup so unblockUser can close it later.
        binding.roomUserButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                userListPopup = VoiceRoomUserListPopup.show(getActivity(), roomId, channelId, roomBean.getRole());
            }
        });
        binding.sendMessageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (canSpeak)
                {
                    showInputPopup("");
                }
                else
                {
                    ToastUtil.showToastOnMain("你已被禁言！");
                }
            }
        });
        // Off a seat, the bottom mic area applies for any seat (-1); on a seat, it flips the
        // user's mute state through the manager.
        binding.micOperaLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                boolean isOnSeat = roomManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") != -1;
                if (!isOnSeat)
                {
                    applyForSeat(-1);
                }
                else
                {
                    boolean isMuted = roomManager.getChannelData().isUserMuted(UserSession.getUserId() + "");
                    if (isMuted)
                    {
                        roomManager.setMuted(UserSession.getUserId() + "", false);
                    }
                    else
                    {
                        roomManager.setMuted(UserSession.getUserId() + "", true);
                    }
                }
            }
        });
        binding.bottomMoreIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (roomBean != null)
                {
                    VoiceRoomManagePopup.show(getActivity(), roomBean, VoiceRoomMainActivity.this);
                }
            }
        });
        // Opens the gift list for the room with no preselected member; event 113 opens it with
        // one.
        binding.sendGiftIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                GiftListPopup.open(getActivity(), VoiceRoomMainActivity.this, roomManager, roomBean, false, null);
            }
        });
        binding.zoomSmallIcon.setOnClickListener(this::checkOverlayPermission);
        binding.changeRoomButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                joinRandomRoom();
            }
        });
        binding.scoreBoardButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ScoreBoardPopup.show(getActivity(), roomId);
            }
        });
        setTaskTitle();
    }
    
    /**
     * First step of joining: shows the loading popup and fetches an RTC token for channelId.
     * Success stores the token and moves on to fetchRtmToken; an empty response or an error
     * dismisses the popup and exits. On success the popup stays up until fetchRoomDetail answers.
     * loadingPopup must already exist, so initViews has to have run.
     */
    private void fetchAgoraToken()
    {
        loadingPopup.show();
        ApiManager.getObject(apiService.agoraUserToken(channelId, 1), new NormalRequestCallBack<ObjectModel<AgoraTokenBean>>()
        {
            @Override
            public void success(ObjectModel<AgoraTokenBean> response)
            {
                if (response == null || response.isEmpty())
                {
                    loadingPopup.dismiss();
                    ToastUtil.showToastOnMain("加入房间失败，请重试！");
                    exitRoom();
                }
                else
                {
                    roomManager.setRtcToken(response.getData().getToken());
                    fetchRtmToken();
                }
            }
            
            @Override
            public void error(String errorMsg)
            {
                super.error(errorMsg);
                loadingPopup.dismiss();
                exitRoom();
            }
        });
    }
    
    /**
     * Second step: fetches the RTM token, stores it and continues to joinChannel, with the same
     * failure handling as fetchAgoraToken.
     */
    private void fetchRtmToken()
    {
        ApiManager.getObject(apiService.agoraUserRtmToken(), new NormalRequestCallBack<ObjectModel<AgoraTokenBean>>()
        {
            @Override
            public void success(ObjectModel<AgoraTokenBean> response)
            {
                if (response == null || response.isEmpty())
                {
                    loadingPopup.dismiss();
                    ToastUtil.showToastOnMain("加入房间失败，请重试！");
                    exitRoom();
                }
                else
                {
                    roomManager.setRtmToken(response.getData().getToken());
                    joinChannel();
                }
            }
            
            @Override
            public void error(String errorMsg)
            {
                super.error(errorMsg);
                loadingPopup.dismiss();
                exitRoom();
            }
        });
    }
    
    /**
     * Last step, run from onRoomReady: replaces roomBean with the server copy, refreshes the
     * header and makes sure ChannelData has a member for the current user. The call is stored so
     * onDestroy can cancel it.
     */
    private void fetchRoomDetail()
    {
        roomDetailCall = apiService.mediaRoomDetail(roomId);
        ApiManager.getObject(roomDetailCall, new NormalRequestCallBack<ObjectModel<VoiceRoomBean>>()
        {
            @Override
            public void success(ObjectModel<VoiceRoomBean> response)
            {
                loadingPopup.dismiss();
                if (response == null || response.isEmpty())
                {
                    ToastUtil.showToastOnMain("加入房间失败，请重试!");
                    exitRoom();
                    return;
                }
                roomBean = response.getData();
                refreshRoomInfo();
                Member member = roomManager.getChannelData().getMember(UserSession.getUserId() + "");
                // A user not yet in ChannelData gets a new member built from the session user, or
                // "匿名" with an empty avatar when there is no session user.
                if (member == null)
                {
                    User currentUser = UserSession.getCurrentUser();
                    member = new Member(UserSession.getUserId() + "",
                            currentUser != null ? currentUser.getNickName() : "匿名",
                            currentUser != null ? currentUser.getHeadImgUrl() : "");
                }
                // A role above 0 from the server overrides the member's role; 0 or less leaves it
                // as it was.
                if (roomBean.getRole() > 0)
                {
                    member.setRole(roomBean.getRole());
                }
                roomManager.getChannelData().addOrUpdateMember(member);
                // Announces the user with a chat message of type 4 carrying the name, falling back
                // to UserManager's nickname when the member's name is empty.
                roomManager.sendChatMessage(4, TextUtils.isEmpty(member.getName()) ? UserManager.getInstance().getCurrentUser().getNickName() : member.getName());
                updateMicButton(roomManager.getChannelData().isUserMuted(UserSession.getUserId() + ""));
                if (seatAdapter != null)
                {
                    seatAdapter.setSeatSpeaking(member.getUserId() + "", false);
                }
            }
            
            @Override
            public void error(String errorMsg)
            {
                super.error(errorMsg);
                loadingPopup.dismiss();
                exitRoom();
            }
        });
    }
    
    /**
     * Closes the room 800 ms later when there is a root view to post to, otherwise at once; every
     * join failure path goes through here.
     */
    private void exitRoom()
    {
        if (binding != null)
        {
            binding.getRoot().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    closeRoom();
                }
            }, 800);
        }
        else
        {
            closeRoom();
        }
    }
    
    /**
     * Starts the join chain; every further step is driven by request and manager callbacks.
     */
    @Override
    protected void initData()
    {
        super.initData();
        fetchAgoraToken();
    }
    
    /**
     * Fetches the scoreboard for the given id and broadcasts it as a chat message of type 25 with
     * the list as JSON. Type 25 is also the type handleMatchMessage treats as the end of match
     * mode. A null response sends nothing.
     */
    public void loadScoreboard(int id)
    {
        ApiManager.getArray(DefaultApiService.instance.mediaRoomGradeScoreboard(id), new NormalRequestCallBack<ArrayModel<ScoreboardBean>>()
        {
            @Override
            public void success(ArrayModel<ScoreboardBean> response)
            {
                if (response == null)
                {
                    return;
                }
                roomManager.sendChatMessage(25, com.alibaba.fastjson.JSON.toJSONString(response.getData()));
            }
        });
    }
    
    /**
     * The callback's content is used as a user id to reset speaking state; the label shows the
     * member list size, so 12 members read "在线：12".
     */
    private void updateOnlineCount(String userId)
    {
        seatAdapter.setSeatSpeaking(userId, false);
        List<Member> memberList = roomManager.getChannelData().getMemberList();
        binding.roomUserButton.setText(String.format("在线：%s", memberList.size()));
    }
    
    /**
     * Turns a volume into a bar height on a log scale: log10 of the volume, at least 1, times 20
     * dp in pixels. Volume 100 gives 2 × 20 dp = 40 dp, 10 gives 20 dp, and 0 or 1 give 0.
     */
    private void updateVolume(int volume, String userId)
    {
        float height = (float) Math.log10(Math.max(1, volume)) * SizeUtils.dp2px(getActivity(), 20.0F);
        seatAdapter.setSeatVolume(userId, height);
    }
    
    /**
     * Type 22 turns match mode on and shows the scoreboard button; type 25 turns it off and hides
     * the button; other types change nothing.
     */
    private void handleMatchMessage(Message message)
    {
        if (message.getMessageType() == 22)
        {
            roomBean.setIsMatch(1);
            binding.scoreBoardButton.setVisibility(View.VISIBLE);
        }
        else if (message.getMessageType() == 25)
        {
            roomBean.setIsMatch(0);
            binding.scoreBoardButton.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Adds a chat line and scrolls to it. A type 10 message carries new notice text, which is also
     * stored on roomBean; event 115 sends this type.
     */
    private void appendMessage(Message message)
    {
        if (message.getMessageType() == 10)
        {
            roomBean.setNoticeContent(message.getContent());
        }
        // When the list holds exactly 1000 messages, the entries in its first 400 positions are
        // removed before adding and the adapter is told of a 400-item removal at the top, so 1000
        // becomes 600, then 601 after the add.
        if (roomManager.getChannelData().getMessageList().size() == 1000)
        {
            roomManager.getChannelData().getMessageList().removeAll(roomManager.getChannelData().getMessageList().subList(0, 400));
            messageAdapter.notifyItemRangeRemoved(0, 400);
        }
        messageAdapter.addData(message);
        binding.messageRecycler.smoothScrollToPosition(messageAdapter.getItemPosition(message));
    }
    
    /**
     * Applies room control signals. For most types the content is the targeted user's id and only
     * that user reacts; type 14 closes the room for everyone and type 12 carries mic settings as
     * JSON. The types match signals sent in this class: 5 from event 107, 6 from 106, 7 from
     * setAdmin, 8 from cancelAdmin, 11 from 108, 12 from 114, 13 from 101 and 14 from 119.
     */
    private void handleSystemMessage(Message message)
    {
        int messageType = message.getMessageType();
        String userId = message.getContent();
        if (messageType == 14)
        {
            //收到关闭直播间消息
            ToastUtil.showToastOnMain("直播已结束！");
            closeRoom();
            return;
        }
        if (messageType == 12)
        {
            // A payload that fails to parse is printed and ignored, leaving the current mic
            // settings in place.
            AllowApplyMicMsg msg = null;
            try
            {
                msg = com.alibaba.fastjson.JSON.parseObject(userId, AllowApplyMicMsg.class);
                if (msg != null)
                {
                    roomBean.setAllowApplyTalk(msg.getAllowApplyTalk());
                    roomBean.setAllowActivelyTalk(msg.getAllowActivelyTalk());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return;
        }
        if (!UserSession.isCurrentUserId(userId))
        {
            return;
        }
        switch (messageType)
        {
            case 6:
                ToastUtil.showToastOnMain("你已被禁言");
                // Being muted also takes the user off their seat.
                canSpeak = false;
                roomManager.leaveSeat(userId, null);
                break;
            case 11:
                ToastUtil.showToastOnMain("你已被加入黑名单");
                closeRoom();
                break;
            case 7:
                ToastUtil.showToastOnMain("你已被设置为管理员");
                roomBean.setRole(2);
                break;
            case 8:
                ToastUtil.showToastOnMain("你的管理权限被取消");
                roomBean.setRole(3);
                break;
            case 5:
                ToastUtil.showToastOnMain("你已被踢出房间");
                closeRoom();
                break;
            case 13:
                //被邀请上麦
                showInviteToSeatTip();
                break;
        }
    }
    
    /**
     * Routes a seat tap. On a closed seat the anchor gets nothing, while others carry on as for an
     * empty seat. A seat whose user is online opens that user's info popup. Otherwise roles 1 and
     * 2 open the user list, regular users cannot apply for seat 0, and any other index goes to
     * applyForSeat.
     */
    @Override
    public void onSeatClick(View v, int seatIndex, Seat seat)
    {
        ChannelData data = roomManager.getChannelData();
        boolean isAnchor = data.isAnchorMyself();
        if (seat != null)
        {
            if (seat.isClosed())
            {
                if (isAnchor)
                {
                    return;
                }
            }
            else
            {
                if (data.isUserOnline(seat.getUserId()))
                {
                    String userId = seat.getUserId();
                    VoiceRoomUserInfoPopup.show(getActivity(), roomId, roomBean.getRole(), userId, true);
                    return;
                }
            }
        }
        if (roomBean.getRole() == 1 || roomBean.getRole() == 2)
        {
            userListPopup = VoiceRoomUserListPopup.show(getActivity(), roomId, channelId, roomBean.getRole());
            return;
        }
        if (seatIndex == 0)
        {
            return;
        }
        applyForSeat(seatIndex);
    }
    
    /**
     * Unbinds the floating window service if it is bound; repeated calls do nothing.
     */
    public void unbindFloatService()
    {
        if (serviceBound)
        {
            unbindService(floatServiceConnection);
            serviceBound = false;
        }
    }
    
    /** Called by MusicApp when the app comes back to the front with this room running behind: the floating window shows again. */
    public void onEnterForeground()
    {
        if (!serviceBound)
        {
            bindFloatService();
        }
    }
    
    /** Called by MusicApp when the app goes to the background: the floating window goes until the app is back. */
    public void onEnterBackground()
    {
        unbindFloatService();
    }
    
    /**
     * Binds FloatMediaWindowService with the room's background image and type, but only after
     * startFloatWindow has set floatWindowRequested; roomBean must be non-null by then.
     */
    public void bindFloatService()
    {
        if (floatWindowRequested)
        {
            Intent intent = new Intent(this, FloatMediaWindowService.class);
            intent.putExtra("imageurl", roomBean.getBackground() != null ? roomBean.getBackground().getImages() : null);
            intent.putExtra("flag", roomBean.getType());
            serviceBound = bindService(intent, floatServiceConnection, BIND_AUTO_CREATE);
        }
    }
    
    /**
     * These RoomEventListener callbacks move their work onto the UI thread with runOnUiThread,
     * since it touches views and adapters.
     */
    @Override
    public void onMessageReceived(Message message)
    {
        runOnUiThread(() -> appendMessage(message));
    }
    
    @Override
    public void onOnlineChanged(String content)
    {
        runOnUiThread(() -> updateOnlineCount(content));
    }
    
    @Override
    public void onVolumeChanged(String userId, int volume)
    {
        runOnUiThread(() -> updateVolume(volume, userId));
    }
    
    @Override
    public void onMatchMessage(Message message)
    {
        runOnUiThread(() -> handleMatchMessage(message));
    }
    
    @Override
    public void onMicStateChanged(String userId, Boolean muted)
    {
        runOnUiThread(() -> updateMicState(userId, muted));
    }
    
    @Override
    public void onSeatChanged(int position)
    {
        runOnUiThread(() -> refreshSeat(position));
    }
    
    @Override
    public void onCustomMessage(Message message)
    {
    }
    
    @Override
    public void onSystemMessage(Message message)
    {
        runOnUiThread(() -> handleSystemMessage(message));
    }
    
    /**
     * Queues a gift animation. Messages arriving while gifts are paused, and empty ones, are
     * dropped. The content is parsed as GiftMessageContent and its effect URL is decoded by
     * SVGAParser; on completion the entity joins ChannelData's queue and playNextGift starts it if
     * nothing is playing. Parse and URL errors are printed, and decode errors are ignored.
     */
    @Override
    public void onGiftReceived(Message message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (giftsPaused)
                {
                    return;
                }
                if (message == null || TextUtils.isEmpty(message.getContent()))
                {
                    return;
                }
                try
                {
                    GiftMessageContent gift = com.alibaba.fastjson.JSON.parseObject(message.getContent(), GiftMessageContent.class);
                    SVGAParser parser = new SVGAParser(getActivity());
                    parser.decodeFromURL(new URL(gift.getEffectImage()), new SVGAParser.ParseCompletion()
                    {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity)
                        {
                            roomManager.getChannelData().addGiftMsg(svgaVideoEntity);
                            playNextGift();
                        }
                        
                        @Override
                        public void onError()
                        {
                        }
                    }, null);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    
    @Override
    public void onConnectionChanged(boolean connected)
    {
    
    }
    
    @Override
    public void onConnectionStateChanged(int state, int reason)
    {
    }
    
    @Override
    protected ActivityVoiceRoomMainBinding createBinding()
    {
        return ActivityVoiceRoomMainBinding.inflate(getLayoutInflater());
    }
    
    /**
     * Back does not leave directly: a recommendation popup is shown and the room closes only from
     * its exit callback.
     */
    @Override
    public void onBackPressed()
    {
        VoiceRoomRecommendPopup.show(getActivity(), new VoiceRoomRecommendPopup.ExitListener()
        {
            @Override
            public void onExit(VoiceRoomRecommendPopup popup)
            {
                closeRoom();
            }
        });
    }
    
    /**
     * Cancels pending permission and detail work before tearing the room down, then detaches from
     * AppManager and clears the manager's listener so later manager events no longer reach this
     * activity.
     */
    @Override
    protected void onDestroy()
    {
        if (permissionDisposable != null)
        {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
        if (roomDetailCall != null)
        {
            roomDetailCall.cancel();
            roomDetailCall = null;
        }
        releaseRoom();
        if (loadingPopup != null && loadingPopup.isShow())
        {
            loadingPopup.dismiss();
        }
        super.onDestroy();
        AppManager.getInstance().removePrimaryActivity(this);
        VoiceRoomManager.getInstance(getApplicationContext()).setRoomEventListener(null);
    }
    
    /**
     * Switches to another room inside this activity; a missing bean or the same id leaves
     * everything as is. Otherwise local flags reset, the cached more popup is dropped, ids are
     * replaced, the user leaves seat and channel, the seat grid redraws and the join chain starts
     * again from fetchAgoraToken.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        LogUtils.logMessage("onNewIntent " + this.getClass().getSimpleName());
        if (intent.hasExtra(EXTRA_ROOM_BEAN))
        {
            VoiceRoomBean roomBean = intent.getParcelableExtra(EXTRA_ROOM_BEAN);
            if (roomBean != null && roomBean.getId() != this.roomBean.getId())
            {
                resetSpeaker();
                morePopup = null;
                this.roomBean = roomBean;
                roomId = roomBean.getId();
                channelId = roomBean.getChannelId();
                // Unlike releaseRoom, this also takes the anchor off their seat.
                if (roomManager != null && roomManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") > -1)
                {
                    roomManager.leaveSeat(UserSession.getUserId() + "", null);
                }
                if (roomManager != null)
                {
                    roomManager.leaveChannel();
                }
                if (seatAdapter != null)
                {
                    seatAdapter.notifyDataSetChanged();
                }
                fetchAgoraToken();
            }
        }
    }
    
    /**
     * The released flag keeps the later onDestroy from running the teardown a second time.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        if (isFinishing())
        {
            //只有被完全关闭的时候才释放
            releaseRoom();
        }
    }
    
    /**
     * Returning to the activity removes the floating window.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        unbindFloatService();
    }
    
    /**
     * Registers this activity in AppManager's primary stack, which onDestroy undoes, and removes
     * any floating window.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        AppManager.getInstance().addToPrimaryStack(this);
        unbindFloatService();
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
    }
    
    /**
     * EventBus handler on the main thread: the CountHolder's count is taken as a user id, and the
     * info popup is told whether that user holds a seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserClickEvent(CountHolder countHolder)
    {
        if (countHolder == null)
        {
            return;
        }
        VoiceRoomUserInfoPopup.show(getActivity(),
                roomId,
                roomBean.getRole(),
                countHolder.getCount() + "",
                roomManager.getChannelData().indexOfSeatArray(countHolder.getCount() + "") > -1);
    }
    
    /**
     * EventBus handler on the main thread for actions chosen in popups. Each type maps to a
     * manager call, an API request or a popup; several send signals that handleSystemMessage
     * handles on the receiving side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOperaEvent(VoiceRoomMessage msg)
    {
        if (msg == null)
        {
            return;
        }
        switch (msg.getType())
        {
            // Inviting oneself takes the first empty seat directly; anyone else is sent signal 13,
            // which shows them the invite tip.
            case 101:
            {
                //发送邀请上麦的消息
                if (UserSession.isCurrentUserId(msg.getContent()))
                {
                    //不用发消息了
                    roomManager.takeSeat(msg.getContent(), roomManager.getChannelData().firstIndexOfEmptySeat());
                    break;
                }
                roomManager.sendSignal(13, msg.getContent());
            }
            break;
            // Takes the user off their seat and posts a chat message of type 26 with the event's
            // extra text.
            case 102:
            {
                roomManager.leaveSeat(msg.getContent(), null);
                roomManager.sendChatMessage(26, msg.getExtra());
            }
            break;
            case 103:
            {
                setAdmin(new VoiceRoomRequest(msg.getContent(), channelId));
            }
            break;
            case 104:
            {
                cancelAdmin(new VoiceRoomRequest(msg.getContent(), channelId));
            }
            break;
            // Opens the input prefilled with an @ mention, using the extra as display name when
            // present: extra "Alice" gives "@Alice ".
            case 105:
            {
                if (!canSpeak)
                {
                    ToastUtil.showToastOnMain("你已被禁言！");
                    break;
                }
                String name = TextUtils.isEmpty(msg.getExtra()) ? msg.getContent() : msg.getExtra();
                showInputPopup("@" + name + " ");
            }
            break;
            case 106:
            {
                roomManager.sendSignal(6, msg.getContent());
            }
            break;
            case 107:
            {
                roomManager.sendSignal(5, msg.getContent());
            }
            break;
            // Blocks on the server and sends signal 11 right away, without waiting for the
            // request's result.
            case 108:
            {
                blockUser(TextHelper.toIntSafe(msg.getContent()));
                roomManager.sendSignal(11, msg.getContent());
            }
            break;
            case 109:
            {
                FeedBackActivity.startReport(getActivity(), 2, roomBean.getId(), 11);
            }
            break;
            // Applies the pinned flag to the speaker mute without changing speakerOff or the
            // speaker icon.
            case 110:
            {
                roomManager.setSpeakerMuted(msg.getPinned());
            }
            break;
            // Role 1 closes immediately; others go through the recommendation popup of
            // onBackPressed.
            case 111:
            {
                if (roomBean.getRole() == 1)
                {
                    closeRoom();
                }
                else
                {
                    onBackPressed();
                }
            }
            break;
            case 112:
            {
                sendGiftMessage(msg.getContent(), msg.getExtra(), msg.getGift());
            }
            break;
            case 113:
            {
                Member member = roomManager.getChannelData().getMember(msg.getContent());
                GiftListPopup.open(getActivity(), this, roomManager, roomBean, true, member);
            }
            break;
            // The new switches arrive in level and rank and are broadcast as JSON with signal 12,
            // which other clients apply in handleSystemMessage.
            case 114:
            {
                //修改了麦位的开关
                roomBean.setAllowApplyTalk(msg.getLevel());
                roomBean.setAllowActivelyTalk(msg.getRank());
                AllowApplyMicMsg applyMicMsg = new AllowApplyMicMsg(roomBean.getAllowApplyTalk(), roomBean.getAllowActivelyTalk());
                roomManager.sendSignal(12, com.alibaba.fastjson.JSON.toJSONString(applyMicMsg));
            }
            break;
            // Stores the new notice and sends it as a type 10 chat message, which appendMessage
            // uses to update the notice text.
            case 115:
            {
                //修改公告
                if (msg.getNotice() != null)
                {
                    roomBean.setNoticeId(msg.getNotice().getId());
                    roomBean.setNoticeContent(msg.getNotice().getContent());
                    roomManager.sendChatMessage(10, msg.getNotice().getContent());
                }
            }
            break;
            case 116:
            {
                unblockUser(TextHelper.toIntSafe(msg.getContent()));
            }
            break;
            // Unbinds the floating window before closing.
            case 117:
            {
                unbindFloatService();
                closeRoom();
            }
            break;
            case 118:
            {
                roomManager.takeSeat(msg.getContent(), roomManager.getChannelData().firstIndexOfEmptySeat());
            }
            break;
            // On confirm, signal 14 goes out, which makes receivers close the room; then
            // VoiceRoomCloseActivity starts for the channel and this screen closes.
            case 119:
            {
                //房主解散房间前的确认
                CustomMessageTipPopup tipPopup = new CustomMessageTipPopup(getActivity(), "提示", "确定要解散吗？")
                        .setListener(new CustomMessageTipPopup.TipListener()
                {
                    @Override
                    public void onCancel(CustomMessageTipPopup popup)
                    {
                        popup.dismiss();
                    }
                    
                    @Override
                    public void onConfirm(CustomMessageTipPopup popup)
                    {
                        popup.dismiss();
                        roomManager.sendSignal(14, "");
                        VoiceRoomCloseActivity.start(getActivity(), channelId);
                        closeRoom();
                    }
                });
                CustomMessageTipPopup.showTipPopup(getActivity(), tipPopup);
            }
            break;
            // Cases 122 to 125 forward match events as chat messages of types 22 to 25; 22 and 25
            // are the types handleMatchMessage turns into match start and end.
            case 122:
            {
                roomManager.sendChatMessage(22, "比赛模式已开始");
            }
            break;
            case 123:
            {
                roomManager.sendChatMessage(23, msg.getContent());
            }
            break;
            case 124:
            {
                roomManager.sendChatMessage(24, msg.getContent());
            }
            break;
            case 125:
            {
                roomManager.sendChatMessage(25, msg.getContent());
            }
            break;
            // A false locked flag only lets new gifts in again; gifts dropped while paused are not
            // replayed.
            case 126:
            {
                //礼物效果开关
                boolean f = msg.getLocked();
                this.giftsPaused = f;
                //如果要关闭礼物动画，直接在这里关闭
                if (f && binding != null)
                {
                    //正在播的直接关掉
                    binding.svgaImage.stopAnimation();
                    binding.svgaImage.clear();
                    //移除所有的礼物动画
                    roomManager.getChannelData().removeAllGift();
                }
            }
            break;
            default:
                break;
        }
    }
}
