/*
 * Hosts a karaoke voice room. It reads the room from the launch intent, fetches an RTC token and
 * then an RTM token, and joins the audio channel once the recording and storage permissions are
 * held. It then reloads the room details each time the room manager calls onRoomReady. Room events
 * from the manager come in through the RoomEventListener callbacks, which move onto the UI thread
 * and update seats, chat, gift animations and the song queue kept in the manager's channel data.
 * KaraokePlayer callbacks drive the lyrics, the progress and the step to the next song, and local
 * popup actions arrive as EventBus events that mostly become signals or chat messages for other
 * members. Leaving runs release at most once, and a floating-window service can be bound while
 * another task is brought to the front.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.nornedex.app.bean.KaraokeSongBean;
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
import com.nornedex.app.databinding.ActivityKaraokeRoomMainBinding;
import com.nornedex.app.event.CountHolder;
import com.nornedex.app.event.EmptyMarker;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.service.FloatMediaWindowService;
import com.nornedex.app.ui.adapter.voice.KaraokeRoomSeatAdapter;
import com.nornedex.app.ui.adapter.voice.MessageListAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.voiceroom.manager.KaraokePlayer;
import com.nornedex.app.ui.voiceroom.manager.RoomEventListener;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.AppManager;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.task.TaskSwitcher;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.nornedex.app.widget.popup.GiftListPopup;
import com.nornedex.app.widget.popup.InputMessagePopup;
import com.nornedex.app.widget.popup.ScoreBoardPopup;
import com.nornedex.app.widget.popup.SongPopup;
import com.nornedex.app.widget.popup.TuniPopup;
import com.nornedex.app.widget.popup.VoiceRoomManagePopup;
import com.nornedex.app.widget.popup.VoiceRoomMorePopup;
import com.nornedex.app.widget.popup.VoiceRoomNoticePopup;
import com.nornedex.app.widget.popup.VoiceRoomRecommendPopup;
import com.nornedex.app.widget.popup.VoiceRoomUserInfoPopup;
import com.nornedex.app.widget.popup.VoiceRoomUserListPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.agora.lrcview.LrcLoadUtils;
import io.agora.lrcview.bean.LrcData;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * Serves as its own seat click listener, room event listener and karaoke player listener, so every
 * callback below shares the same fields. Each room event callback forwards its work through
 * runOnUiThread before it touches views or adapters.
 */
public class KaraokeRoomMainActivity extends BaseActivity<ActivityKaraokeRoomMainBinding> implements KaraokeRoomSeatAdapter.OnSeatClickListener, RoomEventListener, KaraokePlayer.KaraokePlayerListener {

    /**
     * Intent key for the parcelable VoiceRoomBean. launch writes it, and initViews and onNewIntent
     * read it back.
     */
    public static final String EXTRA_ROOM_BEAN = "room_bean_extra";

    /**
     * Cleared when a type 6 system message names the current user. While it is false, the chat
     * button, the @-mention action and seat requests only show a toast. resetRoomState sets it
     * back to true when the room changes.
     */
    private boolean canChat = true;
    /**
     * Decides whether playNextSong reports the head song as finished to the server and pops it
     * from the local queue. The code clears it just before skipping a song whose requester's songs
     * were already removed, so the next playNextSong does not report or pop a second time.
     * playNextSong sets it back to true every time it runs.
     */
    private boolean shouldReportFinish = true;
    /**
     * Set when onConnectionStateChanged reports reason 2, and cleared after the queued-song list
     * loads. While it is set, a failed room detail request leaves the room open instead of closing
     * it.
     */
    private boolean networkError=false;
    /**
     * Set from event 126. While it is true, incoming gift messages are dropped and a finished
     * animation does not move on to the next queued gift.
     */
    private boolean giftsBlocked =false;
    /**
     * Local speaker state. Each tap of the speaker button flips it, swaps the icon to match and
     * hands the value to the manager.
     */
    private boolean speakerMuted = false;
    /**
     * Holds the return value of bindService, so unbindFloatService only unbinds after a bind the
     * system accepted. Unbinding a connection that is not bound throws IllegalArgumentException.
     */
    private boolean isServiceBound = false;
    private boolean shouldShowFloatWindow = false; // 是否显示浮窗

    /**
     * roomId and channelId are copied from room in initViews and onNewIntent and used by the API
     * calls and popups. loadRoomDetail replaces room but does not refresh these two copies.
     */
    private int roomId;
    private String channelId;
    /**
     * Registered in initViews. It opens the system overlay settings and, when the user returns,
     * starts the floating window only if overlays are now allowed.
     */
    ActivityResultLauncher<Intent> overlayPermissionLauncher;
    // 浮窗Service连接
    private ServiceConnection floatServiceConnection = new ServiceConnection() {
        // Starts the floating window as soon as the bind completes. The cast assumes the service
        // returns its own FloatServiceBinder.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((FloatMediaWindowService.FloatServiceBinder) service).start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Current room as this screen knows it. It comes first from the intent, is then replaced by
     * the server copy in loadRoomDetail, and is changed in place by system messages and events
     * (role, notice, mic rules, match flag).
     */
    private VoiceRoomBean room;
    /**
     * Obtained from VoiceRoomManager.getInstance. Its channel data holds the seats, members,
     * messages, song queue and gift queue that most handlers below read and change.
     */
    private VoiceRoomManager channelManager;
    private KaraokeRoomSeatAdapter seatAdapter;
    private MessageListAdapter messageAdapter;
    /**
     * Built on the manager's RTC engine in initManagers; release sets it to null.
     */
    private KaraokePlayer karaokePlayer;

    /**
     * Shown when the token fetch starts, and dismissed on any failure in the join chain or when
     * the room details arrive.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Created on first use by showTuniPopup and reused after that. The track button and
     * uncheckAcousticSwitch only reach into its switch when it exists.
     */
    private BasePopupView tuniPopup;
    private BasePopupView morePopup;
    /**
     * Reused only when opened with an empty prefill. An @-mention builds a new popup that replaces
     * this reference.
     */
    private BasePopupView inputPopup;
    /**
     * Cached by showUserList and reset to null in resetRoomState, so the first open after a room
     * switch builds a list for the new room.
     */
    private BasePopupView userListPopup;

    // 权限请求订阅，在onDestroy中取消
    private Disposable permissionDisposable;
    // 房间详情请求，在onDestroy中取消
    private Call<ObjectModel<VoiceRoomBean>> roomDetailCall;

    // 是否已释放，防止重复调用release
    private boolean isReleased = false;

    @Override
    protected ActivityKaraokeRoomMainBinding createBinding() {
        return ActivityKaraokeRoomMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // When the extra is missing, roomId stays 0 and channelId stays null.
        room = getIntent().getParcelableExtra(EXTRA_ROOM_BEAN);
        if (room != null) {
            roomId = room.getId();
            channelId = room.getChannelId();
        }

        // Must be registered during creation, because registerForActivityResult throws once the
        // activity has reached STARTED.
        overlayPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The overlay permission only exists from API 23 on.
                        // checkOverlayPermission never launches this contract on older versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(getApplicationContext())) {
                                // 权限已授予，尝试启动浮动窗口
                                tryStartFloatWindow();
                            }
                        }
                    }
                });

        // Fills the header from the intent's room before any network call. loadRoomDetail runs it
        // again with the server copy.
        updateRoomInfo();
        // The lyric view cannot be dragged; its position comes only from the onProgress updates.
        binding.lrcView.setEnableDrag(false);
        // Back cannot dismiss the loader, so it stays up until the join chain succeeds or fails.
        loadingPopup = new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).isDestroyOnDismiss(true).isLightNavigationBar(true).asLoading();

        // 设置列表
        binding.recyclerSeat.setHasFixedSize(true);
        // Lays the seats out four to a row.
        binding.recyclerSeat.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        this.seatAdapter = new KaraokeRoomSeatAdapter(getActivity());
        this.seatAdapter.setSeatClickListener(this);
        binding.recyclerSeat.setAdapter(seatAdapter);

        // Creates channelManager and karaokePlayer, which the click handlers below and the token
        // fetch in initData use.
        initManagers();

        // 公告按钮
        binding.tvNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 1 gets the notice editor. Every other role sees a read-only tip holding the
                // current notice, or a placeholder when the notice is empty.
                if (room.getRole() != 1) {
                    CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), "公告", TextUtils.isEmpty(room.getNoticeContent()) ? "暂无公告" : room.getNoticeContent()).setShowOpera(false));
                } else {
                    VoiceRoomNoticePopup.show(getActivity(), room.getId());
                }
            }
        });

        // 更多按钮
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first tap with the room as it is at that moment, and only shown
                // again on later taps.
                if (morePopup == null) {
                    morePopup = VoiceRoomMorePopup.show(getActivity(), room);
                } else {
                    morePopup.show();
                }
            }
        });

        binding.ivRoomSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the local state and the icon first, then applies the new value through the
                // manager.
                speakerMuted = !speakerMuted;
                if (speakerMuted) {
                    binding.ivRoomSpeaker.setImageResource(R.drawable.ic_speaker_close);
                } else {
                    binding.ivRoomSpeaker.setImageResource(R.drawable.ic_speaker_open);
                }
                channelManager.setSpeakerMuted(speakerMuted);
            }
        });

        binding.tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rank page address is the configured base, a slash and the room id; room 42
                // gives base + "/42".
                NornedexWebActivity.start(getActivity(), AppConfig2.roomRankUrl + "/" + roomId);
            }
        });

        binding.tvRoomUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserList();
            }
        });

        binding.tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canChat) {
                    showInputPopup("");
                } else {
                    ToastUtil.showToastOnMain("你已被禁言！");
                }
            }
        });

        // 上麦按钮
        binding.layoutMicOpera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index -1 means the user is not seated, so the button asks for a seat and passes
                // -1 to let requestMicSeat pick the first empty one. A seated user toggles local
                // mute instead.
                if (channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") == -1) {
                    requestMicSeat(-1);
                } else {
                    // The volume is chosen from the state before the flip: a muted user gets
                    // recording volume 360 back and an unmuted user gets 0. Then the flag is
                    // inverted and the mic icon is redrawn from the new value.
                    if (channelManager.getChannelData().isLocalMute()) {
                        karaokePlayer.setRecordingVolume(360);
                    } else {
                        karaokePlayer.setRecordingVolume(0);
                    }
                    channelManager.getChannelData().setLocalMute(!channelManager.getChannelData().isLocalMute());
                    updateMicState(channelManager.getChannelData().isLocalMute());
                }
            }
        });

        binding.ivBottomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only role 1 sees this button (see updateRoomInfo). The null check still guards
                // the popup.
                if (room != null) {
                    VoiceRoomManagePopup.show(getActivity(), room, KaraokeRoomMainActivity.this);
                }
            }
        });

        binding.ivSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false and null open the gift list with no preset receiver. Event 113 passes true
                // and a member to target one user.
                GiftListPopup.open(getActivity(), KaraokeRoomMainActivity.this, channelManager, room, false, null);
            }
        });

        binding.ivZoomSmall.setOnClickListener(this::onFloatButtonClick);

        // updateMicState sets this button's label. While the user is seated it leaves the seat;
        // otherwise it asks the server for a random room.
        binding.tvChangeRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") > -1) {
                    channelManager.leaveSeat(UserSession.getUserId() + "", null);
                } else {
                    joinRandomRoom();
                }
            }
        });

        // 原声/伴唱切换
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switchTrack flips the player's track. Track 0 is labelled as the original vocal
                // with the darker background, and any other index as accompaniment. The tuning
                // popup's switch is kept in step when the popup exists.
                karaokePlayer.switchTrack();
                int index = karaokePlayer.getAudioTrack();
                binding.tvType.setText(index == 0 ? "原声" : "伴唱");
                binding.tvType.setBackgroundColor(getResources().getColor(index == 0 ? R.color.app_color_A6000000 : R.color.app_color_33000000));
                if (tuniPopup != null) {
                    ((TuniPopup) tuniPopup).originalSwitch.setChecked(index == 0);
                }
            }
        });

        binding.ivKaraokeConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTuniPopup();
            }
        });

        binding.layoutNumberSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongPopup.show(getActivity(), room);
            }
        });

        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a song is queued, tapping the cover opens the profile of whoever requested
                // the head song. An empty queue, or a head song with no requester, opens the song
                // picker instead.
                if (channelManager.getChannelData().getMusicPlayList().size() > 0) {
                    KaraokeSongBean song = channelManager.getChannelData().getMusicPlayList().get(0);
                    if (song != null && song.getAvatarUser() != null) {
                        VoiceRoomUserInfoPopup.show(getActivity(), roomId, room.getRole(), song.getAvatarUser().getUserId() + "", true);
                        return;
                    }
                }

                SongPopup.show(getActivity(), room);
            }
        });

        binding.ivKaraokePause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is read from isPlaying after the toggle, so while playing it shows
                // pause, the action of the next tap.
                karaokePlayer.togglePlay();
                if (karaokePlayer.isPlaying()) {
                    binding.ivKaraokePause.setImageResource(R.drawable.ic_karaoke_pause);
                } else {
                    binding.ivKaraokePause.setImageResource(R.drawable.ic_karaoke_play);
                }
            }
        });

        binding.ivKaraokeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the user confirms: if a song is playing, skipSong ends it with the finish
                // report enabled; if nothing plays, playNextSong moves the queue on directly.
                CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), "提示", "确定要切歌吗？").setShowTitle(false).setListener(new CustomMessageTipPopup.TipListener() {
                            @Override
                            public void onCancel(CustomMessageTipPopup popup) {
                                popup.dismiss();
                            }

                            @Override
                            public void onConfirm(CustomMessageTipPopup popup) {
                                popup.dismiss();
                                if (karaokePlayer.isPlaying()) {
                                    shouldReportFinish = true;
                                    karaokePlayer.skipSong();
                                } else {
                                    playNextSong();
                                }
                            }
                        })
                );
            }
        });

        binding.layoutScoreBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreBoardPopup.show(getActivity(), roomId);
            }
        });

        // Sets the label shown for this task in the recent-apps screen.
        setTaskTitle();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the join chain: RTC token, then RTM token, then joinChannel. Each step starts
        // only from the previous step's success callback.
        fetchAgoraToken();
    }

    private void onFloatButtonClick(View v) {
        checkOverlayPermission();
    }

    private void setTaskTitle() {
        ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription("星河语音房");
        setTaskDescription(taskDescription);
    }

    /**
     * Finishes any VoiceRoomMainActivity that AppManager tracks, then starts this screen with the
     * room attached as a parcelable extra.
     */
    public static void launch(Context ctx, VoiceRoomBean room) {
        AppManager.getInstance().finishActivitiesOfClass(VoiceRoomMainActivity.class);
        Intent intent = new Intent(ctx, KaraokeRoomMainActivity.class);
        intent.putExtra(EXTRA_ROOM_BEAN, room);
        ctx.startActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("onNewIntent " + this.getClass().getSimpleName());
        // Only a room with a different id triggers a switch. The same room, or an intent without
        // the extra, leaves the current session as it is.
        if (intent.hasExtra(EXTRA_ROOM_BEAN)) {
            VoiceRoomBean room = intent.getParcelableExtra(EXTRA_ROOM_BEAN);
            if (room != null && room.getId() != this.room.getId()) {
                // Resets the per-room flags before swapping the room. Then it leaves the old seat
                // and channel and reruns the token chain for the new channel id, which ends in
                // joinChannel again.
                resetRoomState();
                this.room = room;
                roomId = room.getId();
                channelId = room.getChannelId();
                // Runs before leaveChannel, so the seat is released while the old channel is still
                // joined.
                if (channelManager != null && channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") > -1) {
                    channelManager.leaveSeat(UserSession.getUserId() + "", null);
                }

                if (channelManager != null) {
                    channelManager.leaveChannel();
                }

                if (seatAdapter != null) {
                    seatAdapter.notifyDataSetChanged();
                }
                fetchAgoraToken();
            }
        }
    }

    /**
     * Resets the room-bound flags and the speaker icon. isReleased is cleared as well, so release
     * is not skipped later for the new room.
     */
    private void resetRoomState() {
        //房间相关的，切房间后需要 reset

        canChat = true;
        giftsBlocked = false;
        speakerMuted = false;
        shouldReportFinish = true;
        networkError = false;
        isReleased=false;
        // Dropping the cached list makes the next showUserList build one for the new roomId and
        // channelId.
        userListPopup = null;
        binding.ivRoomSpeaker.setImageResource(R.drawable.ic_speaker_open);
    }

    private void updateRoomInfo() {
        // Does nothing until both binding and room exist, so it can run before or after the room
        // details arrive.
        if (binding != null && room != null) {
            if (room.getBackground() != null) {
                ImageLoader.loadImage(getActivity(), binding.ivRoomBg, room.getBackground().getImages());
            }
            binding.tvRoomName.setText(room.getName());
            binding.tvRoomNo.setText(String.format("房号%s", room.getRoomNo()));
            //系统公告
            if (room.getSystemNotices() != null && room.getSystemNotices().size() > 0) {
                // Only the first system notice is shown.
                binding.layoutSystemNotice.setVisibility(View.VISIBLE);
                SpannableStringBuilder content = new SpannableStringBuilder("系统公告：" + room.getSystemNotices().get(0));
                // Bold covers characters 0 to 5, which is exactly the five-character label in
                // front of the notice text.
                content.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.tvSystemNotice.setContent(content.toString());
                binding.tvSystemNotice.setCurrStatus(com.ctetin.expandabletextviewlibrary.model.StatusType.STATUS_EXPAND);
            } else {
                binding.layoutSystemNotice.setVisibility(View.GONE);
            }

            // Role 1 gets the manage button in place of the change-room button; every other role
            // gets the reverse.
            if (room.getRole() == 1) {
                binding.ivBottomMore.setVisibility(View.VISIBLE);
                binding.tvChangeRoom.setVisibility(View.GONE);
            } else {
                binding.ivBottomMore.setVisibility(View.GONE);
                binding.tvChangeRoom.setVisibility(View.VISIBLE);
            }

            // Without a match the scoreboard entry becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout. handleMatchState toggles the same view later.
            binding.layoutScoreBoard.setVisibility(room.getIsMatch() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * ClickUtils.isFastClick acts as a debounce here, so a second ready callback inside its window
     * is dropped. The room detail load then starts one second after the accepted call, on the main
     * thread through the root view.
     */
    @Override
    public void onRoomReady(String channelId, boolean isReconnect) {
        // 防抖检查，防止快速重复调用
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (binding != null) {
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRoomDetail(isReconnect);
                }
            }, 1000);
        }
    }

    /**
     * channelId is read when the call is made, which is why onNewIntent sets the new channel id
     * before calling this.
     */
    private void fetchAgoraToken() {
        loadingPopup.show();
        ApiManager.getObject(apiService.agoraUserToken(channelId, 1), new NormalRequestCallBack<ObjectModel<AgoraTokenBean>>() {
            @Override
            public void success(ObjectModel<AgoraTokenBean> data) {
                // A null or empty body ends the join: the loader is hidden, a toast is shown and
                // exitRoomWithDelay closes the room 800 ms later.
                if (data == null || data.isEmpty()) {
                    loadingPopup.dismiss();
                    ToastUtil.showToastOnMain("加入房间失败，请重试！");
                    exitRoomWithDelay();
                    return;
                }

                // Stores the RTC token on the manager before the RTM fetch, so both tokens are set
                // by the time joinChannel runs.
                channelManager.setRtcToken(data.getData().getToken());
                fetchRtmToken();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                loadingPopup.dismiss();
                exitRoomWithDelay();
            }
        });
    }

    /**
     * The RTM token request takes no channel id. Its success stores the token and moves on to
     * joinChannel; any failure closes the room the same way the RTC step does.
     */
    private void fetchRtmToken() {
        ApiManager.getObject(apiService.agoraUserRtmToken(), new NormalRequestCallBack<ObjectModel<AgoraTokenBean>>() {
            @Override
            public void success(ObjectModel<AgoraTokenBean> data) {
                if (data == null || data.isEmpty()) {
                    loadingPopup.dismiss();
                    ToastUtil.showToastOnMain("加入房间失败，请重试！");
                    exitRoomWithDelay();
                    return;
                }

                LogUtils.e("getRTMToken success");
                channelManager.setRtmToken(data.getData().getToken());
                joinChannel();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                loadingPopup.dismiss();
                exitRoomWithDelay();
            }
        });
    }

    /**
     * Posts exitRoom 800 ms later through the root view's queue. Without a binding it exits at
     * once.
     */
    private void exitRoomWithDelay() {
        if (binding != null) {
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitRoom();
                }
            }, 800);
        } else {
            exitRoom();
        }
    }

    /**
     * Keeps the Call in roomDetailCall so onDestroy can cancel it. Each load overwrites the
     * previous reference.
     */
    private void loadRoomDetail(boolean isReconnect) {
        // 保存请求以便在onDestroy中取消
        ApiManager.getObject(roomDetailCall = apiService.mediaRoomDetail(this.roomId), new NormalRequestCallBack<ObjectModel<VoiceRoomBean>>() {
            @Override
            public void success(ObjectModel<VoiceRoomBean> data) {
                loadingPopup.dismiss();
                if (data == null || data.isEmpty()) {
                    ToastUtil.showToastOnMain("加入房间失败，请重试!");
                    exitRoomWithDelay();
                    return;
                }
                // Replaces room with the server copy, including the role that later checks read.
                room = data.getData();

                // Loads the queued songs. If this user requested the head song, they are seated
                // (on their current seat, else on the first empty one) and the song loads with
                // them as singer. Otherwise any local playback is stopped, the song loads in
                // listener mode and the singing controls are hidden.
                channelManager.getChannelData().getKaraokeRoomClickedList(room.getId(), UserSession.getUserId(), new ChannelData.KaraokeCallBack() {
                    @Override
                    public void success(List<KaraokeSongBean> data) {
                        if (data != null && data.size() > 0) {
                            KaraokeSongBean item = data.get(0);
                            if (item.getAvatarUser() != null && UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + "")) {
                                int seatIndex = channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "");
                                if (seatIndex == -1) {
                                    seatIndex = channelManager.getChannelData().firstIndexOfEmptySeat();
                                }
                                channelManager.takeSeat(UserSession.getUserId() + "", seatIndex);
                            } else if (karaokePlayer.isPlaying()) {
                                karaokePlayer.stop();
                            }
                            //下载文件
                            item.setFileMusic(AudioDownloader.getLocalFilePath(item.getId(), item.getName(), item.getPlayUrl(), ".mp3"));


                            karaokePlayer.loadSong(item, item.getAvatarUser() != null && UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + ""));
                            //如果顶部用户不是当前用户，则隐藏歌词，时间，进度条
                            if (item.getAvatarUser() == null || !UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + "")) {
                                setSingingVisible(false);
                            }
                            updateSongCount();
                        }
                        // Cleared after the queue loads, even when the queue is empty.
                        networkError = false;
                    }
                });

                updateRoomInfo();

                // 添加用户
                Member self = channelManager.getChannelData().getMember(UserSession.getUserId() + "");
                if (self == null) {
                    User user = UserSession.getCurrentUser();
                    self = new Member(String.valueOf(UserSession.getUserId()), user != null ? user.getNickName() : "匿名", user != null ? user.getHeadImgUrl() : "");
                }
                // Only a positive role from the server overwrites the member's role.
                if (room.getRole() > 0) {
                    self.setRole(room.getRole());
                }

                channelManager.getChannelData().addOrUpdateMember(self);

                // 发送加入房间事件
                if (!isReconnect) {
                    // The join chat message goes out only on first entry, not after a reconnect.
                    // The name falls back to UserManager's current user when the member has none.
                    channelManager.sendChatMessage(4, TextUtils.isEmpty(self.getName()) ? UserManager.getInstance().getCurrentUser().getNickName() : self.getName());
                }

                // Resets this user's speaking indicator on the seat grid.
                if (seatAdapter != null)
                    seatAdapter.setSeatSpeaking(String.valueOf(self.getUserId()), false);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                //当前网络断开
                if (networkError) return;
                // Only reached when networkError is false: the loader closes and the room exits
                // after 800 ms. While networkError is set, the room stays open.
                loadingPopup.dismiss();
                exitRoomWithDelay();
            }
        });
    }

    /**
     * Registers this activity as the manager's room event listener; onDestroy sets the listener
     * back to null.
     */
    private void initManagers() {
        channelManager = VoiceRoomManager.getInstance(this);
        channelManager.setRoomEventListener(this);

        //初始化播放器
        karaokePlayer = new KaraokePlayer(this, channelManager.getRtcEngine());
        karaokePlayer.setListener(this);

        initMessageList();
    }

    private void initMessageList() {
        binding.recyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the channel data's message list, which appendTextMessage trims once
        // it reaches its cap.
        messageAdapter = new MessageListAdapter(this, channelManager.getChannelData().getMessageList());
        binding.recyclerMessage.setAdapter(messageAdapter);

        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        // Adds dp_15 of space below every message row.
        binding.recyclerMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, padding);
            }
        });

        messageAdapter.setMessageClickListener(new MessageListAdapter.MessageClickListener() {
            @Override
            public void onMessageClick(Message msg) {
                String userId = msg.getSendId();
                VoiceRoomUserInfoPopup.show(getActivity(), roomId, room.getRole(), userId, true);
            }
        });
    }

    /**
     * RECORD_AUDIO and WRITE_EXTERNAL_STORAGE must both be held. When they already are, the
     * channel is joined at once; otherwise RxPermissions asks, and the subscription is kept so
     * onDestroy can dispose it.
     */
    private void joinChannel() {
        String[] PERMISSIONS_JOIN = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_JOIN)) {
            channelManager.joinRtcChannel(channelId);
            karaokePlayer.setRecordingVolume(360);
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            permissionDisposable = rxPermissions.request(PERMISSIONS_JOIN).subscribe(this::onJoinPermissionResult);
        }
    }

    /**
     * RxPermissions emits true only when every requested permission was granted. Any denial shows
     * a toast and closes the room after 800 ms.
     */
    private void onJoinPermissionResult(Boolean aBoolean) throws Throwable {
        if (!aBoolean) {
            ToastUtil.showToastOnMain("加入房间失败，未开启相关权限!");
            exitRoomWithDelay();
        } else {
            channelManager.joinRtcChannel(channelId);
            karaokePlayer.setRecordingVolume(360);
        }
    }

    @Override
    public void onMicStateChanged(String userId, Boolean isLocalMicMuted) {
        runOnUiThread(() -> onSeatMuteChanged(userId, isLocalMicMuted));
    }

    /**
     * Only the current user's mic button is redrawn. The changed user's speaking indicator is
     * reset in both cases.
     */
    private void onSeatMuteChanged(String userId, Boolean isLocalMicMuted) {
        if (UserSession.isCurrentUserId(userId)) {
            updateMicState(isLocalMicMuted);
        }
        seatAdapter.setSeatSpeaking(userId, false);
    }

    @Override
    public void onOnlineChanged(String userId) {
        runOnUiThread(() -> onUserOnlineChanged(userId));
    }

    /**
     * Refreshes the online count from the member list, then deletes the songs of a user who went
     * offline. The anchor's client does the deleting. When the anchor is not in the member list,
     * the client whose user is first in that list does it, and every other client skips it.
     */
    private void onUserOnlineChanged(String userId) {
        seatAdapter.setSeatSpeaking(userId, false);
        // 设置在线人数
        List<Member> members = channelManager.getChannelData().getMemberList();
        binding.tvRoomUser.setText(String.format("在线：%s", members.size()));

        // Cleanup runs only when the user is now offline and still has queued songs.
        if (channelManager.getChannelData().isAnchorMyself()) {
            //如果当前用户是主播，再判断该用户是否在线，如果不在线，则删除用户点歌列表
            if (!channelManager.getChannelData().isUserOnline(userId)) {
                //遍历一下删除此用户的歌曲，
                if (channelManager.getChannelData().hasMusicByUserId(TextHelper.toIntSafe(userId))) {
                    removeUserSongs(TextHelper.toIntSafe(userId));
                }
            }
        } else {

            //判断当前主播是否在此，如果主播不在，则权重最高的用户负责删除歌曲，如果主播在，则主播负责删除歌曲
            if (channelManager.getChannelData().indexOfMemberList(channelManager.getChannelData().getAnchorId()) < 0) {
                //主播不在房间，则权重最大的用户负责删除歌曲
                boolean isCanDeleteSongByUserId = channelManager.getChannelData().getMemberList().size() > 0 && TextUtils.equals(channelManager.getChannelData().getMemberList().get(0).getUserId(), UserSession.getUserId() + "");
                // Example: the anchor is absent, the member list is [7, 3] and user 5 with queued
                // songs goes offline; only user 7's client calls removeUserSongs(5).
                LogUtils.e("isCanDeleteSongByUserId : " + isCanDeleteSongByUserId);
                if (isCanDeleteSongByUserId) {

                    if (!channelManager.getChannelData().isUserOnline(userId)) {
                        //遍历一下删除此用户的歌曲，
                        if (channelManager.getChannelData().hasMusicByUserId(TextHelper.toIntSafe(userId))) {
                            removeUserSongs(TextHelper.toIntSafe(userId));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMessageReceived(Message msg) {
        runOnUiThread(() -> appendTextMessage(msg));
    }

    private void appendTextMessage(Message msg) {
        // A type 10 message carries the new notice text, which is copied into room so the notice
        // button shows it.
        if (msg.getMessageType() == 10) {
            room.setNoticeContent(msg.getContent());
        }

        // Example: with 1000 stored messages, the first 400 are removed and the adapter is told
        // about positions 0 to 399. That leaves 600 before the new message arrives as the 601st.
        // The trim fires only at exactly 1000 entries.
        if (channelManager.getChannelData().getMessageList().size() == 1000) {
            channelManager.getChannelData().getMessageList().removeAll(channelManager.getChannelData().getMessageList().subList(0, 400));
            messageAdapter.notifyItemRangeRemoved(0, 400);
        }

        messageAdapter.addData(msg);
        // Scrolls to where the adapter placed the new message.
        binding.recyclerMessage.smoothScrollToPosition(messageAdapter.getItemPosition(msg));
    }

    @Override
    public void onSystemMessage(Message msg) {
        runOnUiThread(() -> handleSystemMessage(msg));
    }

    /**
     * Types 14 and 12 apply to every client. Every other type applies only when the content equals
     * the current user's id, and is ignored otherwise.
     */
    private void handleSystemMessage(Message msg) {
        int messageType = msg.getMessageType();
        String content = msg.getContent();
        if (messageType == 14) {
            ToastUtil.showToastOnMain("直播已结束！");
            exitRoom();
            return;
        }

        if (messageType == 12) {
            try {
                // Type 12 carries both mic rules as JSON. A parse error is printed and the old
                // rules stay in place.
                AllowApplyMicMsg item = com.alibaba.fastjson.JSON.parseObject(content, AllowApplyMicMsg.class);
                if (item != null) {
                    room.setAllowApplyTalk(item.getAllowApplyTalk());
                    room.setAllowActivelyTalk(item.getAllowActivelyTalk());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (!UserSession.isCurrentUserId(content)) {
            return;
        }

        switch (messageType) {
            // Type 5 shows a toast and closes the room.
            case 5: // 被踢出房间
                ToastUtil.showToastOnMain("你已被踢出房间");
                exitRoom();
                break;

            case 6: // 被禁言
                ToastUtil.showToastOnMain("你已被禁言");
                canChat = false;
                // Besides turning chat off, type 6 takes the muted user off their seat and deletes
                // all their queued songs.
                channelManager.leaveSeat(content, null);
                removeUserSongs(TextHelper.toIntSafe(content));
                break;

            case 13://邀请上麦
                showInviteSeatTip();
                break;

            case 7: // 设置为管理员
                ToastUtil.showToastOnMain("你已被设置为管理员");
                // Types 7 and 8 only change the local role, to 2 or 3; checks that read the role
                // later, such as onSeatClick, use the new value.
                room.setRole(2);
                break;

            case 8: // 取消管理员
                ToastUtil.showToastOnMain("你的管理权限被取消");
                room.setRole(3);
                break;

            case 11: // 添加到黑名单
                ToastUtil.showToastOnMain("你已被加入黑名单");
                exitRoom();
                break;
        }
    }

    /**
     * Finishes first, then brings another task to the front. The result of bringTaskToFront is
     * ignored here, unlike in tryStartFloatWindow.
     */
    private void exitRoom() {
        finish();
        TaskSwitcher.getInstance().bringTaskToFront();
    }

    /**
     * A different room goes through launch. If the server returns the current room, nothing
     * happens and no toast is shown.
     */
    private void joinRandomRoom() {
        ApiManager.getObject(apiService.mediaRoomRandom(), new LoadingRequestCallBack<ObjectModel<VoiceRoomBean>>(getActivity()) {
            @Override
            public void success(ObjectModel<VoiceRoomBean> data) {
                if (data != null && !data.isEmpty()) {
                    if (room.getId() != data.getData().getId()) {
                        launch(KaraokeRoomMainActivity.this.getActivity(), data.getData());
                    }
                    return;
                }
                ToastUtil.showToastOnMain("未匹配到房间");
            }
        });
    }

    /**
     * Checks run in this order. A closed seat tapped by the anchor does nothing, while a closed
     * seat tapped by anyone else falls through. An open seat whose user is online opens that
     * profile. Roles 1 and 2 then get the user list. Otherwise seat 0 cannot be requested, and any
     * other index goes to requestMicSeat. Example: a role 3 user tapping empty seat 2 reaches
     * requestMicSeat(2).
     */
    @Override
    public void onSeatClick(View view, int index, Seat seat) {

        ChannelData channelData = channelManager.getChannelData();

        boolean isAnchor = channelData.isAnchorMyself();

        if (seat != null) {
            if (seat.isClosed()) {
                //麦位关闭的情况
                if (isAnchor) {
                    return;
                }
            } else {
                if (channelData.isUserOnline(seat.getUserId())) {
                    String user = seat.getUserId();
                    VoiceRoomUserInfoPopup.show(getActivity(), roomId, room.getRole(), user, true);
                    return;
                }
            }
        }

        if (room.getRole() == 1 || room.getRole() == 2) {
            //房主、管理员显示麦位用户列表
            showUserList();
            return;
        }

        if (index == 0) {
            return;
        }

        requestMicSeat(index);
    }

    /**
     * Checks run in order: chat ban, then seat requests turned off (allowApplyTalk 0). When
     * allowActivelyTalk is 1, the seat is taken at once; -1 picks the first empty seat, and -1
     * after that means every seat is taken. Any other value asks for confirmation and then sends
     * signal 9 with the user's id instead of taking a seat.
     */
    private void requestMicSeat(int seatIndex) {
        if (!canChat) {
            ToastUtil.showToastOnMain("你已被禁言");
            return;
        }

        if (room.getAllowApplyTalk() == 0) {
            ToastUtil.showToastOnMain("该房间已设置禁止上麦");
            return;
        }

        if (room.getAllowActivelyTalk() == 1) {
            if (seatIndex == -1) {
                seatIndex = channelManager.getChannelData().firstIndexOfEmptySeat();
            }
            if (seatIndex == -1) {
                ToastUtil.showToastOnMain("麦位已满");
                return;
            }
            channelManager.takeSeat(String.valueOf(UserSession.getUserId()), seatIndex);
            return;
        }

        CustomMessageTipPopup popup = new CustomMessageTipPopup(getActivity(), "", "向房主发起上麦申请？").setShowTitle(false).setListener(new CustomMessageTipPopup.TipListener() {
            @Override
            public void onCancel(CustomMessageTipPopup popup) {
                popup.dismiss();
            }

            @Override
            public void onConfirm(CustomMessageTipPopup popup) {
                popup.dismiss();
                channelManager.sendSignal(9, UserSession.getUserId() + "");
            }
        });

        CustomMessageTipPopup.showTipPopup(getActivity(), popup);
    }

    /**
     * Accepting takes the first empty seat, or shows a toast when none is left.
     */
    private void showInviteSeatTip() {
        CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), "", "房主邀请你上麦一起聊天").setListener(new CustomMessageTipPopup.TipListener() {
                    @Override
                    public void onCancel(CustomMessageTipPopup popup) {
                        popup.dismiss();
                    }

                    @Override
                    public void onConfirm(CustomMessageTipPopup popup) {
                        popup.dismiss();
                        int index = channelManager.getChannelData().firstIndexOfEmptySeat();
                        if (index == -1) {
                            ToastUtil.showToastOnMain("麦位已满");
                            return;
                        }
                        channelManager.takeSeat(UserSession.getUserId() + "", index);
                    }
                })
        );
    }

    private void showInputPopup(String defaultValue) {
        // An empty prefill reopens the cached popup. Any prefill builds a new popup with that text
        // and caches it, so later plain opens reuse that one.
        if (inputPopup != null && TextUtils.isEmpty(defaultValue)) {
            inputPopup.show();
            return;
        }
        inputPopup = InputMessagePopup.showPopup(getActivity(), new InputMessagePopup(getActivity()).setText(defaultValue).setListener(new InputMessagePopup.OnSendListener() {
            @Override
            public void onSend(InputMessagePopup popup, String text) {
                channelManager.sendTextMessage(text);
                popup.dismiss();
            }
        }));
    }

    /**
     * Posts an EmptyMarker on the default EventBus after each queue change, so any subscriber can
     * reload the song list.
     */
    public void postSongListRefresh() {
        EventBus.getDefault().post(new EmptyMarker());
    }

    /**
     * Unchecks only the popup's switch; the track button's text and colour are left as they are.
     */
    public void uncheckAcousticSwitch() {
        if (tuniPopup != null) {
            ((TuniPopup) tuniPopup).originalSwitch.setChecked(false);
        }
    }

    /** One user list for the room: opening it again shows the same one. */
    private void showUserList() {
        // Only resetRoomState sets the field back to null, so the list keeps the roomId, channelId
        // and role it was built with until the room changes.
        userListPopup = userListPopup == null ? VoiceRoomUserListPopup.show(getActivity(), roomId, channelId, room.getRole()) : userListPopup.show();
    }

    /**
     * Built once on the player; its acoustic-switch listener copies the text and colour it reports
     * onto the track button.
     */
    private void showTuniPopup() {
        if (tuniPopup == null) {
            tuniPopup = TuniPopup.show(getActivity(), karaokePlayer);
            ((TuniPopup) tuniPopup).setOnAcousticSwitchListener(new TuniPopup.AcousticSwitchListener() {
                @Override
                public void onAcousticSwitch(String text, int bgColor) {
                    binding.tvType.setText(text);
                    binding.tvType.setBackgroundColor(bgColor);
                }
            });
        } else {
            tuniPopup.show();
        }

    }

    /**
     * The seated view needs both a non-null flag and the user on a seat. A null flag, or a user
     * not seated, shows the up-mic label and the change-room text.
     */
    private void updateMicState(Boolean isLocalMicMuted) {
        if (isLocalMicMuted != null && channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") != -1) {
            binding.tvChangeRoom.setText("下麦");
            binding.tvUpMic.setVisibility(View.GONE);
            binding.ivMic.setVisibility(View.VISIBLE);
            if (isLocalMicMuted) {
                binding.ivMic.setImageResource(R.drawable.ic_voice_bottom_mic_close);
            } else {
                binding.ivMic.setImageResource(R.drawable.ic_voice_bottom_mic_open);
            }
        } else {
            binding.tvUpMic.setVisibility(View.VISIBLE);
            binding.ivMic.setVisibility(View.GONE);
            binding.tvChangeRoom.setText("换房间");
        }
    }

    @Override
    public void onCustomMessage(Message msg) {
        // A null message is dropped before moving to the UI thread.
        if (msg == null) {
            return;
        }

        runOnUiThread(() -> handleSongMessage(msg));
    }

    /**
     * Keeps the song queue in step with other clients. The whole body sits in a try block, so a
     * bad JSON payload or any other exception is printed instead of crashing.
     */
    private void handleSongMessage(Message item) {
        try {
            int action = item.getMessageType();
            if (action == 21) {
                // For type 21 the content is a user id. removeMusicByUserId reports whether
                // anything was removed locally, and only then are playback and the list refreshed.
                if (channelManager.getChannelData().removeMusicByUserId(TextHelper.toIntSafe(item.getContent()))) {
                    //被删除的用户是当前用户并且正在播放，切到下一首
                    if (UserSession.isCurrentUserId(item.getContent()) && karaokePlayer.isPlaying()) {
                        // The songs were already removed locally, so the skip runs without a
                        // finish report, to avoid popping the queue a second time.
                        shouldReportFinish = false;
                        karaokePlayer.skipSong();
                        uncheckAcousticSwitch();
                    }

                    postSongListRefresh();
                    updateSongCount();
                }
                return;
            }

            // Types 15, 17 and 18 also appear in the chat list before they are applied.
            if(action == 15||action==17||action==18){
                messageAdapter.addData(item);
                binding.recyclerMessage.smoothScrollToPosition(messageAdapter.getItemPosition(item));
            }

            // For the remaining types the content is parsed as a song. Empty content leaves music
            // null.
            KaraokeSongBean music = null;
            if (!TextUtils.isEmpty(item.getContent())) {
                music = com.alibaba.fastjson.JSON.parseObject(item.getContent(), KaraokeSongBean.class);
            }

            switch (action) {
                case 15:
                    // The empty check runs before addMusic, so it sees the queue as it was.
                    // Example: with 0 songs queued, the new song loads in listener mode and
                    // becomes entry 0; with 2 queued, it is only appended.
                    if (channelManager.getChannelData().getMusicPlayList().size() == 0) {
                        karaokePlayer.loadSong(music, false);
                    }
                    channelManager.getChannelData().addMusic(music);
                    postSongListRefresh();
                    updateSongCount();
                    break;

                case 16: {
                    // Resets playback and drops the local head only when it differs from the
                    // announced song, which avoids popping twice when the local head already
                    // matches. It then loads the song as singer if this user requested it (seating
                    // them first if needed), or else as listener with the singing controls hidden.
                    karaokePlayer.resetPlayback();
                    KaraokeSongBean currentMusic = channelManager.getChannelData().getFirstMusic();
                    if (!channelManager.getChannelData().isTheSameMusic(currentMusic, music)) {
                        channelManager.getChannelData().removeFirstMusic();
                    }

                    if (music != null && music.getAvatarUser() != null && UserSession.isCurrentUserId(music.getAvatarUser().getUserId() + "")) {
                        if (channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") < 0) {
                            channelManager.takeSeat(UserSession.getUserId() + "", channelManager.getChannelData().firstIndexOfEmptySeat());
                        }
                        karaokePlayer.loadSong(music, true);
                    } else {
                        karaokePlayer.loadSong(music, false);
                        setSingingVisible(false);
                    }
                    postSongListRefresh();
                    uncheckAcousticSwitch();
                    updateSongCount();
                    break;
                }

                case 17:
                    if (music != null) {
                        // Moves the announced song to the top of the local queue.
                        channelManager.getChannelData().changeTopPosition(music);
                        postSongListRefresh();
                    }
                    break;

                case 18:
                    channelManager.getChannelData().removeMusic(music);
                    postSongListRefresh();
                    updateSongCount();
                    break;

                case 19:
                    // Type 19 stops playback, empties the whole local queue and returns the screen
                    // to its idle state.
                    karaokePlayer.stop();
                    channelManager.getChannelData().getMusicPlayList().clear();
                    updateSongCount();
                    setSingingVisible(false);
                    uncheckAcousticSwitch();
                    break;

                case 20:
                    // Only the requester of the announced song acts on type 20: a playing song is
                    // skipped with the finish report, and otherwise the queue moves on directly.
                    // removeSongOfOfflineUser sends this type when that requester is online.
                    if (music != null && music.getAvatarUser() != null && music.getAvatarUser().getUserId() == UserSession.getUserId()) {
                        if (karaokePlayer.isPlaying()) {
                            //结束当前演唱并切到下一首
                            shouldReportFinish = true;
                            karaokePlayer.skipSong();
                        } else {
                            playNextSong();
                        }
                    }
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGiftReceived(Message msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While gifts are blocked, incoming gifts are dropped before any parsing or
                // download.
                if (giftsBlocked) return;
                if (msg != null && !TextUtils.isEmpty(msg.getContent())) {
                    try {
                        // Parses the gift JSON, downloads and decodes its effect with SVGAParser,
                        // queues the decoded entity in channel data, then tries to start playback.
                        GiftMessageContent gift = com.alibaba.fastjson.JSON.parseObject(msg.getContent(), GiftMessageContent.class);
                        //礼物动画下载、播放
                        SVGAParser p = new SVGAParser(getActivity());
                        // new URL throws on a malformed effect address, and the catch below prints
                        // it. A failed decode is silent.
                        p.decodeFromURL(new URL(gift.getEffectImage()), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                channelManager.getChannelData().addGiftMsg(svgaVideoEntity);
                                playNextGift();
                            }

                            @Override
                            public void onError() {

                            }
                        }, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only reason 2 is acted on. It sets networkError, so a failing room detail
                // request will not close the room, and tells the player the connection is gone.
                if (reason == 2) {
                    networkError = true;
                    ToastUtil.showToastOnMain("网络连接异常");
                    karaokePlayer.onConnectionLost();
                }
            }
        });
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {

    }

    private void playNextGift() {
        // Plays gifts one at a time. It returns while an animation runs or when the queue is
        // empty, so a gift that arrives mid-animation waits its turn.
        if (binding.ivSvg.isAnimating()) return;
        if (channelManager.getChannelData().getGiftMsgList().size() == 0) return;

        binding.ivSvg.setVisibility(View.VISIBLE);
        binding.ivSvg.setLoops(1);
        binding.ivSvg.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                binding.ivSvg.setVisibility(View.GONE);
                // The head gift is removed only after its animation finishes, and the chain
                // continues by recursion. When gifts are blocked, the chain stops here.
                if(giftsBlocked)return;
                channelManager.getChannelData().removeFirstGift();
                playNextGift();
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });
        // Plays the head of the gift queue once.
        binding.ivSvg.setVideoItem(channelManager.getChannelData().getGiftMsgList().get(0));
        binding.ivSvg.startAnimation();
    }

    /**
     * Moves to the next song. It hides the singing controls and, when reporting is on, reports the
     * head as finished and pops it locally without waiting for the callback. Then it turns
     * reporting back on, loads the new head and broadcasts signal 16 with its JSON, or signal 19
     * when the queue is empty. Example: with queue [A by me, B by user 9], A is reported and
     * popped, B loads in listener mode and signal 16 carries B.
     */
    private void playNextSong() {
        setSingingVisible(false);
        if (shouldReportFinish) {
            channelManager.getChannelData().karaokeRoomSingFinished(channelManager.getChannelData().getFirstMusic(), new ChannelData.KaraokeCallBack() {
                @Override
                public void success(List<KaraokeSongBean> data) {
                    postSongListRefresh();
                    uncheckAcousticSwitch();
                }
            });
            channelManager.getChannelData().removeFirstMusic();
        }
        shouldReportFinish = true;

        KaraokeSongBean item = channelManager.getChannelData().getFirstMusic();
        if (item != null) {
            // When the new head belongs to this user and they hold no seat, they take the first
            // empty one before singing.
            if (item.getAvatarUser() != null && UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + "") && channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") < 0) {
                channelManager.takeSeat(UserSession.getUserId() + "", channelManager.getChannelData().firstIndexOfEmptySeat());
            }
            boolean isMePlay = item.getAvatarUser() != null && UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + "");
            karaokePlayer.loadSong(item, isMePlay);
            channelManager.sendSignal(16, com.alibaba.fastjson.JSON.toJSONString(item));
        } else {
            channelManager.sendSignal(19, "");
        }
        updateSongCount();
    }

    /**
     * Sends the scoreboard as chat type 25, and skips a null response. Type 25 is also the value
     * handleMatchState treats as the end of a match.
     */
    public void loadScoreboard(int roomId) {
        ApiManager.getArray(DefaultApiService.instance.mediaRoomGradeScoreboard(roomId), new NormalRequestCallBack<ArrayModel<ScoreboardBean>>() {
            @Override
            public void success(ArrayModel<ScoreboardBean> data) {
                if (data == null) return;
                channelManager.sendChatMessage(25, com.alibaba.fastjson.JSON.toJSONString(data.getData()));
            }
        });
    }

    @Override
    public void onMatchMessage(Message msg) {
        runOnUiThread(() -> handleMatchState(msg));
    }

    private void handleMatchState(Message msg) {
        // Type 22 turns match mode on and shows the scoreboard entry, and type 25 turns it off.
        // Any other type changes nothing.
        if (msg.getMessageType() == 22) {
            room.setIsMatch(1);
            binding.layoutScoreBoard.setVisibility(View.VISIBLE);
        } else if (msg.getMessageType() == 25) {
            room.setIsMatch(0);
            binding.layoutScoreBoard.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSeatChanged(int seatIndex) {
        runOnUiThread(() -> refreshSeat(seatIndex));
    }

    /**
     * index must be a valid position in the seat array. When the seat is occupied, its user is
     * taken off the seat-apply list, and the mic button is redrawn if that user is the current
     * one.
     */
    private void refreshSeat(int index) {
        seatAdapter.notifyItemChanged(index);
        Seat seat = channelManager.getChannelData().getSeatArray()[index];
        if (seat != null) {
            channelManager.getChannelData().removeApplySeatMember(seat.getUserId());
            if (UserSession.isCurrentUserId(seat.getUserId())) {
                updateMicState(channelManager.getChannelData().isLocalMute());
            }
        }
    }

    @Override
    public void onVolumeChanged(String userId, int progress) {
        runOnUiThread(() -> updateSeatVolume(userId, progress));
    }

    private void updateSeatVolume(String userId, int volume) {
        // Muted users keep their current level display.
        if (channelManager.getChannelData().isUserMuted(userId)) {
            return;
        }
        // Example: volume 100 gives log10 = 2, so twice 20 dp in pixels (40 dp); volume 10 gives
        // 20 dp. Volume 0 or 1 gives 0, because max(1, v) avoids log10 of zero.
        float level = (float) Math.log10(Math.max(1, volume)) * SizeUtils.dp2px(getActivity(), 20.0F);
        seatAdapter.setSeatVolume(userId, level);
    }

    private void setAdmin(VoiceRoomRequest request) {
        // The admin signal goes out only after the server accepts the change; the same holds for
        // cancelAdmin.
        ApiManager.post(apiService.mediaRoomAdminSet(request), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel data) {
                channelManager.sendSignal(7, request.getUserId());
            }
        });
    }

    private void cancelAdmin(VoiceRoomRequest request) {
        ApiManager.post(apiService.mediaRoomAdminCancel(request), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel data) {
                channelManager.sendSignal(8, request.getUserId());
            }
        });
    }

    /**
     * INVISIBLE keeps the controls' space, so hiding them does not move the lyric area.
     */
    private void setSingingVisible(boolean visible) {
        if (visible) {
            binding.layoutMusicOpera.setVisibility(View.VISIBLE);
        } else {
            binding.layoutMusicOpera.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSongStart(@NonNull KaraokeSongBean song) {
        binding.lrcView.reset();
        binding.lrcView.setVisibility(View.VISIBLE);
        binding.layoutLrcTip.setVisibility(View.GONE);

        // Prefers a lyric file that exists on disk, and otherwise parses the lyric text held in
        // the song bean.
        if (!TextUtils.isEmpty(song.getFileLrc()) && FileUtils.exists(song.getFileLrc())) {
            LrcData data = LrcLoadUtils.parse(new File(song.getFileLrc()));
            binding.lrcView.setLrcData(data);
        } else {
            binding.lrcView.setLrcData(LrcLoadUtils.parse(song.getLyric()));
        }
    }

    /**
     * This is where the singing controls become visible again, and where the lyric view and the
     * ring seek bar get the song's length.
     */
    @Override
    public void onTotalDuration(int progress) {
        setSingingVisible(true);
        binding.lrcView.setTotalDuration(progress);
        binding.circleSeek.setMax(progress);
    }

    /**
     * Clears the lyrics and progress, then hands over to playNextSong, which honours
     * shouldReportFinish.
     */
    @Override
    public void onSongFinished() {
        binding.lrcView.reset();
        binding.circleSeek.setProgress(0);
        playNextSong();
    }

    @Override
    public void onCountdown(int seconds, String songName) {
        binding.lrcView.setVisibility(View.GONE);
        binding.layoutLrcTip.setVisibility(View.VISIBLE);
        // Shows the countdown text while the lyrics are hidden.
        binding.tvTitle.setText(String.format("%s秒后播放 %s", seconds, songName));
        binding.tvViceContent.setText("带上耳机演唱 效果更佳");
    }

    @Override
    public void onProgress(long progress, long max) {
        binding.lrcView.updateTime(progress);
        // The max is reset only when it changes; both values are cast down to int for the seek
        // bar.
        if (binding.circleSeek.getMax() != max) {
            binding.circleSeek.setMax((int) max);
        }
        binding.circleSeek.setProgress((int) progress);
    }

    @Override
    public void onPlayCompleted() {

    }

    @Override
    public void onPlayPaused() {
        binding.ivKaraokePause.setImageResource(R.drawable.ic_karaoke_play);
    }

    @Override
    public void onPlayResumed() {
        binding.ivKaraokePause.setImageResource(R.drawable.ic_karaoke_pause);
    }

    @Override
    public void onStateChanged(int status) {

    }

    @Override
    public void onPlayStopped() {

    }


    /**
     * Shows the head requester's avatar, or an empty URL when the song has none. An empty queue
     * switches to the idle prompt and the default cover. The label is the song string, a middle
     * dot and the count, so 3 queued songs read "<song>·3".
     */
    private void updateSongCount() {
        int count = channelManager.getChannelData().getMusicPlayList().size();
        if (count > 0) {
            KaraokeSongBean song = channelManager.getChannelData().getMusicPlayList().get(0);
            //显示点歌用户的头像
            ImageLoader.loadAvatar(getActivity(), binding.coverImage, song.getAvatarUser() == null ? "" : song.getAvatarUser().getHeadImgUrl());
        } else {
            binding.lrcView.setVisibility(View.GONE);
            binding.layoutLrcTip.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("点击“麦克风”开始欢唱");
            binding.tvViceContent.setText("来和房主一起欢唱吧");
            ImageLoader.loadResourceImage(getActivity(), binding.coverImage, R.drawable.ic_karaoke);
        }
        binding.rtvNumberSong.setText(String.format("%s·%s", getResources().getString(R.string.song), count));
    }

    /**
     * Source type 1 with the room id scopes the blacklist entry to this room. The results of both
     * blacklist calls are not used.
     */
    private void removeFromBlacklist(int target) {
        BlackUserRequest request = new BlackUserRequest();
        request.setSourceId(roomId);
        request.setSourceType(1);
        request.setTargetId(target);
        ApiManager.post(apiService.dangerUserCancel(request), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel data) {

            }
        });
    }

    private void addToBlacklist(int target) {
        BlackUserRequest request = new BlackUserRequest();
        request.setSourceId(roomId);
        request.setSourceType(1);
        request.setTargetId(target);

        ApiManager.post(apiService.dangerUserCreate(request), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel data) {

            }
        });
    }

    /**
     * A null gift sends nothing. The sender's name and avatar come from the channel member first;
     * UserManager's current user fills whichever is still empty. The gift is sent as JSON through
     * the manager.
     */
    private void sendGiftMessage(String toUserId, String toName, VoiceRoomGiftBean item) {
        if (item == null) {
            return;
        }
        GiftMessageContent gift = new GiftMessageContent();
        Member sender = channelManager.getChannelData().getMember(UserSession.getUserId() + "");
        String userId = UserSession.getUserId() + "";
        String fromName = null;
        String fromImage = null;
        if (sender != null) {
            fromName = sender.getName();
            fromImage = sender.getAvatar();
        }
        if (TextUtils.isEmpty(fromName)) {
            User user = UserManager.getInstance().getCurrentUser();
            if (user != null) {
                fromName = user.getNickName();
            }
        }
        if (TextUtils.isEmpty(fromImage)) {
            User user = UserManager.getInstance().getCurrentUser();
            if (user != null) {
                fromImage = user.getHeadImgUrl();
            }
        }
        gift.setSendId(userId);
        gift.setSendName(fromName);
        gift.setSendImage(fromImage);
        gift.setGiftImage(item.getImage());
        gift.setEffectImage(item.getEffectImage());
        gift.setGiftName(item.getName());
        gift.setReceiveName(toName);
        gift.setReceiveId(toUserId);

        channelManager.sendGift(com.alibaba.fastjson.JSON.toJSONString(gift));
    }

    /**
     * Local UI actions arrive here on the main thread. Most are turned into signals or chat
     * messages for the room; the rest act locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOperaEvent(VoiceRoomMessage msg) {
        if (msg == null) {
            return;
        }
        switch (msg.getType()) {
            // If the target is this user, they take the first empty seat directly. Otherwise
            // signal 13 goes out, the value handleSystemMessage answers with showInviteSeatTip.
            case 101:
                //邀请上麦
                if(UserSession.isCurrentUserId(msg.getContent())){
                    channelManager.takeSeat(msg.getContent(),channelManager.getChannelData().firstIndexOfEmptySeat());
                }else {
                    channelManager.sendSignal(13, msg.getContent());
                }
                break;
            case 102:
                // Takes the user off the seat, sends chat type 26 with the event's extra, and
                // deletes that user's queued songs.
                channelManager.leaveSeat(msg.getContent(), null);
                channelManager.sendChatMessage(26, msg.getExtra());
                //删除该用户的列表
                removeUserSongs(TextHelper.toIntSafe(msg.getContent()));
                break;

            // Builds the admin request from the target user and the channel id.
            case 103:
                //权限设置-》管理员
                setAdmin(new VoiceRoomRequest(msg.getContent(), channelId));
                break;

            case 104:
                //取消管理员
                cancelAdmin(new VoiceRoomRequest(msg.getContent(), channelId));
                break;

            // Example: with an empty extra and content "1024", the input opens prefilled with
            // "@1024 "; a non-empty extra is used in place of the content.
            case 105:
                //@用户
                if (canChat) {
                    showInputPopup("@" + (TextUtils.isEmpty(msg.getExtra()) ? msg.getContent() : msg.getExtra()) + " ");
                } else {
                    ToastUtil.showToastOnMain("你已被禁言！");
                }
                break;

            // Signals 6, 5 and 11 are the values handleSystemMessage acts on when the content
            // equals its own user's id.
            case 106:
                //禁言
                channelManager.sendSignal(6, msg.getContent());
                break;

            case 107:
                //踢出房间
                channelManager.sendSignal(5, msg.getContent());
                break;

            // The blacklist request and signal 11 are sent together; the signal does not wait for
            // the server result.
            case 108:
                //拉黑
                addToBlacklist(TextHelper.toIntSafe(msg.getContent()));
                channelManager.sendSignal(11, msg.getContent());
                break;

            case 109:
                //举报
                FeedBackActivity.startReport(getActivity(), 2, room.getId(), 11);
                break;

            case 110:
                // Hands the pinned flag straight to the manager.
                channelManager.setSpeakerMuted(msg.getPinned());
                break;

            case 111:
                //退出房间
                if (room.getRole() == 1) {
                    exitRoom();
                } else {
                    onBackPressed();
                }
                break;

            // Content is the receiver's id and extra is the receiver's name.
            case 112: {
                //送礼物
                sendGiftMessage(msg.getContent(), msg.getExtra(), msg.getGift());
            }
            break;

            // Opens the gift list aimed at one member; the member is null when the channel does
            // not know that id.
            case 113:
                //给指定用户打赏-》打赏界面
                Member member = channelManager.getChannelData().getMember(msg.getContent());
                GiftListPopup.open(getActivity(), KaraokeRoomMainActivity.this, channelManager, room, true, member);
                break;

            case 114: //上麦申请设置
                // Level maps to allowApplyTalk and rank to allowActivelyTalk. Both are then
                // broadcast as signal 12, which handleSystemMessage copies into room on other
                // clients.
                room.setAllowApplyTalk(msg.getLevel());
                room.setAllowActivelyTalk(msg.getRank());
                AllowApplyMicMsg allowApplyTalk = new AllowApplyMicMsg(room.getAllowApplyTalk(), room.getAllowActivelyTalk());
                channelManager.sendSignal(12, com.alibaba.fastjson.JSON.toJSONString(allowApplyTalk));
                break;

            // Stores the notice locally and sends it as chat type 10, the type appendTextMessage
            // copies into room.
            case 115:
                //发布了新公告
                if (msg.getNotice() != null) {
                    room.setNoticeId(msg.getNotice().getId());
                    room.setNoticeContent(msg.getNotice().getContent());
                    channelManager.sendChatMessage(10, msg.getNotice().getContent());
                }
                break;

            case 116:
                //取消拉黑
                removeFromBlacklist(TextHelper.toIntSafe(msg.getContent()));
                break;

            // Unbinds the floating window before leaving.
            case 117:
                unbindFloatService();
                exitRoom();
                break;

            // Seats the given user on the first empty seat.
            case 118:
                //拉人上麦
                channelManager.takeSeat(msg.getContent(), channelManager.getChannelData().firstIndexOfEmptySeat());
                break;

            // After the user confirms, signal 14 is the value handleSystemMessage treats as the
            // end of the live session. Then the close screen opens and this room exits.
            case 119: {
                //关闭房间
                CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), "提示", "确定要解散吗？").setListener(new CustomMessageTipPopup.TipListener() {
                    @Override
                    public void onCancel(CustomMessageTipPopup popup) {
                        popup.dismiss();
                    }

                    @Override
                    public void onConfirm(CustomMessageTipPopup popup) {
                        popup.dismiss();
                        channelManager.sendSignal(14, "");
                        VoiceRoomCloseActivity.start(getActivity(), channelId);
                        //结束
                        exitRoom();
                    }
                }));
            }
            break;

            case 120: {
                KaraokeSongBean song = msg.getSong();
                switch (msg.getSongIndex()) {
                    // If the queue was empty, this user is seated and the song starts with them as
                    // singer before it is added. The requester is set to this user, then the song
                    // is queued locally and broadcast as chat type 15.
                    case 0: // 点歌
                        if (channelManager.getChannelData().getMusicPlayList().size() == 0) {
                            if (channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") < 0) {
                                channelManager.takeSeat(UserSession.getUserId() + "", channelManager.getChannelData().firstIndexOfEmptySeat());
                            }
                            karaokePlayer.loadSong(song, true);
                        }
                        song.setAvatarUser(UserManager.getInstance().toAvatarUser());
                        channelManager.getChannelData().addMusic(song);
                        channelManager.sendChatMessage(15, com.alibaba.fastjson.JSON.toJSONString(song));
                        updateSongCount();
                        break;

                    case 1: // 暂停/播放
                        karaokePlayer.togglePlay();
                        break;

                    // If the head song is this user's, this takes the same skip path as the skip
                    // button. Otherwise removeSongOfOfflineUser chooses between asking its online
                    // requester to skip (signal 20) and deleting it through the server.
                    case 2: // 切歌
                        CustomMessageTipPopup.showTipPopup(getActivity(), new CustomMessageTipPopup(getActivity(), "提示", "确定要切歌吗？").setShowTitle(false).setListener(new CustomMessageTipPopup.TipListener() {
                                    @Override
                                    public void onCancel(CustomMessageTipPopup popup) {
                                        popup.dismiss();
                                    }

                                    @Override
                                    public void onConfirm(CustomMessageTipPopup popup) {
                                        popup.dismiss();
                                        KaraokeSongBean currSong = channelManager.getChannelData().getFirstMusic();
                                        boolean isFirstAvatarMe = currSong != null && currSong.getAvatarUser() != null && currSong.getAvatarUser().getUserId() == UserSession.getUserId();
                                        if (isFirstAvatarMe) {
                                            if (karaokePlayer.isPlaying()) {
                                                //切换歌曲
                                                shouldReportFinish = true;
                                                karaokePlayer.skipSong();
                                            } else {
                                                playNextSong();
                                            }
                                        } else {
                                            removeSongOfOfflineUser(currSong);
                                        }
                                    }
                                })
                        );
                        break;

                    case 3: // 置顶
                        // The sender applies the move locally and broadcasts chat type 17 with the
                        // song's JSON, which handleSongMessage applies on other clients; deletion
                        // uses type 18 the same way.
                        channelManager.getChannelData().changeTopPosition(song);
                        channelManager.sendChatMessage(17, com.alibaba.fastjson.JSON.toJSONString(song));
                        updateSongCount();
                        break;

                    case 4: // 删除
                        channelManager.getChannelData().removeMusic(song);
                        channelManager.sendChatMessage(18, com.alibaba.fastjson.JSON.toJSONString(song));
                        updateSongCount();
                        break;

                }
            }
            break;

            // Events 122 to 125 send chat types 22 to 25. handleMatchState treats 22 as the match
            // start and 25 as its end.
            case 122: {
                channelManager.sendChatMessage(22, "比赛模式已开始");
            }
            break;

            case 123: {
                channelManager.sendChatMessage(23, msg.getContent());
            }
            break;

            case 124: {
                channelManager.sendChatMessage(24, msg.getContent());
            }
            break;

            case 125: {
                channelManager.sendChatMessage(25, msg.getContent());
            }
            break;

            // Blocking stops the running animation, clears the view and empties the gift queue.
            // Unblocking only clears the flag.
            case 126:
                //是否屏蔽礼物动画
                giftsBlocked = msg.getLocked();
                if (giftsBlocked) {
                    if (binding != null) {
                        binding.ivSvg.stopAnimation();
                        binding.ivSvg.clear();
                        channelManager.getChannelData().removeAllGift();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserClickEvent(CountHolder msg) {
        if (msg == null) {
            return;
        }
        // The count field carries a user id. The profile opens with the seated flag computed from
        // the seat array.
        VoiceRoomUserInfoPopup.show(getActivity(), roomId, room.getRole(), msg.getCount() + "", channelManager.getChannelData().indexOfSeatArray(msg.getCount() + "") > -1);
    }

    /**
     * If the requester is online, signal 20 asks their client to skip. Otherwise the song is
     * deleted through the server; the callback resets playback, loads the new head (seating this
     * user if it is theirs) and announces it with signal 16.
     */
    private void removeSongOfOfflineUser(KaraokeSongBean item) {
        if (item != null && item.getAvatarUser() != null
                && channelManager.getChannelData().isUserOnline(item.getAvatarUser().getUserId() + "")) {
            channelManager.sendSignal(20, com.alibaba.fastjson.JSON.toJSONString(item));
        } else {
            channelManager.getChannelData().karaokeRoomClickedDelete(item, new ChannelData.KaraokeCallBack() {
                @Override
                public void success(List<KaraokeSongBean> data) {
                    postSongListRefresh();

                    //后台点歌，判断正在播放的歌曲是否是已被删除的歌曲
                    karaokePlayer.resetPlayback();
                    KaraokeSongBean currentItem = channelManager.getChannelData().getFirstMusic();
                    if (currentItem != null) {
                        if (currentItem.getAvatarUser() != null && UserSession.isCurrentUserId(currentItem.getAvatarUser().getUserId() + "") && channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") < 0) {
                            channelManager.takeSeat(UserSession.getUserId() + "", channelManager.getChannelData().firstIndexOfEmptySeat());
                        }
                        karaokePlayer.loadSong(currentItem, currentItem.getAvatarUser() != null && UserSession.isCurrentUserId(currentItem.getAvatarUser().getUserId() + ""));
                        //后台播放新歌
                        channelManager.sendSignal(16, com.alibaba.fastjson.JSON.toJSONString(currentItem));
                    }

                    //顶部显示新的点歌的用户的图片
                    if (currentItem == null || currentItem.getAvatarUser() == null || !UserSession.isCurrentUserId(currentItem.getAvatarUser().getUserId() + "")) {
                        setSingingVisible(false);
                    }

                    updateSongCount();
                }
            });
        }
    }

    /**
     * Deletes every song of the user on the server, then broadcasts signal 21 so other clients
     * drop them locally. Playback is touched only when the player's current song belongs to that
     * user.
     */
    private void removeUserSongs(int userId) {
        channelManager.getChannelData().karaokeRoomClickedDeleteAll(roomId, userId, new ChannelData.KaraokeCallBack() {
            @Override
            public void success(List<KaraokeSongBean> data) {
                channelManager.sendSignal(21, userId + "");

                KaraokeSongBean currentItem = karaokePlayer.getCurrentSong();
                if (currentItem != null && currentItem.getAvatarUser() != null && currentItem.getAvatarUser().getUserId() == userId) {
                    // The head is read from the queue as it stands when the callback runs.
                    KaraokeSongBean item = channelManager.getChannelData().getFirstMusic();
                    //如果被删除的是当前用户且正在演唱，则切到下一首
                    if (UserSession.isCurrentUserId(userId + "") && karaokePlayer.isPlaying()) {
                        // Skipping without a finish report keeps playNextSong from reporting or
                        // popping a song that was already removed.
                        shouldReportFinish = false;
                        karaokePlayer.skipSong();
                        uncheckAcousticSwitch();
                    } else {
                        // Another user's song was playing here: playback is reset, and the next
                        // head is loaded and announced, or signal 19 goes out when the queue is
                        // empty.
                        karaokePlayer.resetPlayback();
                        //后台点歌，判断正在播放的歌曲是否是已被删除的歌曲
                        if (item == null) {
                            channelManager.sendSignal(19, "");
                        } else {
                            if (item.getAvatarUser() != null && UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + "") && channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") < 0) {
                                channelManager.takeSeat(UserSession.getUserId() + "", channelManager.getChannelData().firstIndexOfEmptySeat());
                            }
                            karaokePlayer.loadSong(item, item.getAvatarUser() != null && UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + ""));
                            //后台播放新歌
                            channelManager.sendSignal(16, com.alibaba.fastjson.JSON.toJSONString(item));
                        }
                    }

                    postSongListRefresh();
                    //顶部显示新的点歌的用户的图片
                    if (item == null || item.getAvatarUser() == null || !UserSession.isCurrentUserId(item.getAvatarUser().getUserId() + "")) {
                        setSingingVisible(false);
                    }
                }
                updateSongCount();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the room takes down the floating window.
        AppManager.getInstance().addToPrimaryStack(this);
        // 解绑浮窗Service
        unbindFloatService();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen on its own. The exit happens only through the
        // recommendation popup's exit listener.
        VoiceRoomRecommendPopup.show(getActivity(), new VoiceRoomRecommendPopup.ExitListener() {
            @Override
            public void onExit(VoiceRoomRecommendPopup recommendPopup) {
                exitRoom();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // 取消RxJava权限请求订阅，防止内存泄漏
        if (permissionDisposable != null) {
            // Pending permission and room detail work is cancelled first, so no callback runs on a
            // destroyed screen.
            permissionDisposable.dispose();
            permissionDisposable = null;
        }

        // 取消API请求，防止内存泄漏和重复请求
        if (roomDetailCall != null) {
            roomDetailCall.cancel();
            roomDetailCall = null;
        }

        // 关闭Loading弹窗，防止WindowLeaked
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }

        // Unbinding and release run before super.onDestroy; the room listener is cleared after it.
        unbindFloatService();

        // 调用release释放资源
        release();
        super.onDestroy();
        AppManager.getInstance().removePrimaryActivity(this);
        VoiceRoomManager.getInstance(getApplicationContext()).setRoomEventListener(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases early when finishing, so the seat and channel are left without waiting for
        // onDestroy. The isReleased guard makes the later call return at once.
        if (isFinishing()) {
            release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        unbindFloatService();
    }

    private void release() {
        // 防止重复调用release
        if (isReleased) {
            // Runs at most once per room; resetRoomState clears the guard when the room changes.
            return;
        }

        if (binding != null) {
            binding.ivSvg.stopAnimation();
            binding.ivSvg.clear();
        }

        // Only non-anchor users who hold a seat leave it before the channel is left.
        if (channelManager != null && !channelManager.getChannelData().isAnchorMyself() && channelManager.getChannelData().indexOfSeatArray(UserSession.getUserId() + "") > -1) {
            channelManager.leaveSeat(UserSession.getUserId() + "", null);
        }

        if (channelManager != null) {
            channelManager.leaveChannel();
        }

        if (karaokePlayer != null) {
            // The player is released, destroyed and then set to null, so this block runs only once
            // per player.
            karaokePlayer.release();
            karaokePlayer.destroy();
            karaokePlayer = null;
        }
        isReleased = true;
    }

    private void checkOverlayPermission() {
        // Below API 23 no overlay permission is needed, so the window starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                // 未授予权限，打开浮动窗口权限设置页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                // tryStartFloatWindow runs later from the launcher callback, once the user returns
                // with the permission granted.
                overlayPermissionLauncher.launch(intent);
                return; // 提前返回，避免调用tryStartFloatWindow()
            }
        }

        // 如果已经有权限，或者Android版本低于M，尝试启动浮动窗口
        tryStartFloatWindow();
    }

    private void tryStartFloatWindow() {
        boolean isSuccessful = TaskSwitcher.getInstance().bringTaskToFront();

        // If no other task can be brought to the front, the room closes after 800 ms. On success
        // the window is marked as wanted and the service is bound.
        if (!isSuccessful) {
            // 无法切换任务时退出当前房间
            exitRoomWithDelay();
        } else {
            shouldShowFloatWindow = true;
            bindFloatService();
        }
    }

    /** Called by MusicApp when the app comes back to the front with this room running behind: the floating window shows again. */
    public void onAppForeground() {
        // The bound check prevents a second bind on repeated foreground calls. bindFloatService
        // still does nothing unless the float button was used first.
        if (!isServiceBound) {
            bindFloatService();
        }
    }

    /** Called by MusicApp when the app goes to the background: the floating window goes until the app is back. */
    public void onAppBackground() {
        unbindFloatService();
    }

    public void bindFloatService() {
        // The extras carry the background image URL (or null) and the room type. isServiceBound
        // records whether the system accepted the bind.
        if (shouldShowFloatWindow) {
            LogUtils.e("bindFloatMediaWindow");
            Intent serviceIntent = new Intent(KaraokeRoomMainActivity.this, FloatMediaWindowService.class);
            serviceIntent.putExtra("imageurl", room.getBackground() != null ? room.getBackground().getImages() : null);
            serviceIntent.putExtra("flag", room.getType());
            isServiceBound = bindService(serviceIntent, floatServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbindFloatService() {
        if (isServiceBound) {
            // Guarded by the flag, so repeated calls from onResume, onRestart and onDestroy unbind
            // only once.
            unbindService(floatServiceConnection);
            // unbindService后需要重置isServiceBound标志
            isServiceBound = false;
        }
    }
}
