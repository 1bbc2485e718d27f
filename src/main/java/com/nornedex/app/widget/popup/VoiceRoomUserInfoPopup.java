/*
 * Shows a centered card for one voice-room user and lets the viewer act on that user. onCreate()
 * finds every view and starts the card request. Its success stores the result in userInfo and
 * calls bindData(), which fills the name, avatar, gift count and gift strip. bindData() then picks
 * the action rows from popupType, isSelf(), the card's role and onMic, wires the click listeners
 * and calls getRoomDetails(). Room-action taps become VoiceRoomMessage events on the default
 * EventBus and close the card, while follow taps update userInfo and the follow label in place.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.GradeItemsSelectBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.bean.voice.VoiceRoomUserGift;
import com.nornedex.app.bean.voice.VoiceRoomUserInfo;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.ui.adapter.voice.VoiceRoomUserGiftAdapter;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.torrilor.roundview.RoundTextView;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Centered card for one user in a voice room. The card request is started from onCreate(), and its
 * success drives bindData(). The room-detail request runs only after that, and may reveal the
 * score button.
 */
public class VoiceRoomUserInfoPopup extends CenterPopupView {
    /**
     * One tracked Call per request kind so onDestroy() can cancel each; gradeItemsCall holds only
     * the most recent score-tap request.
     */
    private Call<ObjectModel<VoiceRoomUserInfo>> userInfoCall;
    private Call<ArrayModel<GradeItemsSelectBean>> gradeItemsCall;
    private Call<ObjectModel<VoiceRoomBean>> roomDetailCall;
    private ConstraintLayout container;
    private ImageView avatarImage;
    private ImageView moreButton;
    private TextView userNameText;
    private TextView giftCountText;
    private LinearLayout bottomLayout;
    private TextView inviteUpMicText;
    private View inviteUpMicLine;
    private TextView downMicText;
    private View downMicLine;
    private TextView inviteManageText;
    private View inviteManageLine;
    private TextView cancelManageText;
    private View cancelManageLine;
    private TextView privateChatText;
    private View privateChatLine;
    private TextView remindText;
    private View remindLine;
    private TextView followText;
    private Button sendGiftButton;
    /**
     * Card data from the first request; null until its success, and bindData() dismisses when it
     * is still null. Follow taps flip its followed flag after a successful call.
     */
    private VoiceRoomUserInfo userInfo;
    private RecyclerView giftRecycler;
    private int roomId;
    /**
     * Selects the branch in bindData(): 1, 2, or any other value for the default layout.
     */
    private int popupType;
    /**
     * Kept as a String: parsed with TextHelper.toIntSafe for the self check, the profile screen
     * and the follow fallback, and passed unchanged to events, chat and the card request.
     */
    private String targetUserId;
    /**
     * Caller-supplied mic state that chooses between the down-mic and invite-up-mic rows; it is
     * not refreshed from the card data.
     */
    private boolean onMic;
    /**
     * Shown only by getRoomDetails() when the room detail allows scoring, though bindData() sets
     * its listener in every case.
     */
    private RoundTextView scoreButton;


    /**
     * Stores the arguments only; no views exist until onCreate().
     */
    public VoiceRoomUserInfoPopup(@NonNull Context context, int roomId, int type, String targetUserId,boolean onMic) {
        super(context);
        this.roomId = roomId;
        this.popupType = type;
        this.targetUserId = targetUserId;
        this.onMic = onMic;
    }


    private boolean isSelf(){
        // Numeric comparison, so the target id string is matched only after parsing by
        // TextHelper.toIntSafe.
        return  TextHelper.toIntSafe(targetUserId)==UserSession.getUserId();
    }

    /**
     * Shared by all room-action buttons. The message carries the action code and targetUserId
     * unchanged. The user name is added as extra only when the card has an avatar user. dismiss() is
     * called after the message in every case.
     */
    private void sendRoomAction(int action) {
        VoiceRoomMessage roomMessage = new VoiceRoomMessage(action, targetUserId);
        if(userInfo!=null&&userInfo.getAvatarUser()!=null){
            roomMessage.setExtra(userInfo.getAvatarUser().getUserName());
        }
        EventBus.getDefault().post(roomMessage);
        dismiss();
    }


    public static BasePopupView show(Context context, int roomId, int type, String targetUserId, boolean onMic) {
        // isDestroyOnDismiss(true) asks XPopup to destroy the popup on dismiss, which leads to
        // onDestroy() cancelling pending requests; each call builds a fresh popup, so no state
        // carries over between shows.
        return new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(new VoiceRoomUserInfoPopup(context, roomId, type, targetUserId, onMic)).show();
    }

    /**
     * Runs only from the card request's success. With null data it calls dismiss() and returns before
     * any listener is set, so room details are never fetched for that popup.
     */
    private void bindData() {
        if (userInfo == null) {
            dismiss();
            return;
        }
        // Without an avatar user the name falls back to a fixed label and the avatar gets an empty
        // URL with ic_default_avatar as its placeholder.
        userNameText.setText(userInfo.getAvatarUser() == null ? "匿名" : userInfo.getAvatarUser().getUserName());
        giftCountText.setText(String.valueOf(userInfo.getGiftNum()));
        ImageLoader.loadImageWithPlaceholder(getContext(), avatarImage,userInfo.getAvatarUser() == null ? "" : userInfo.getAvatarUser().getHeadImgUrl(), R.drawable.ic_default_avatar);

        // Pad the gift list with empty slots so at least three are shown
        List<VoiceRoomUserGift> dataList = new ArrayList<>();
        List<VoiceRoomUserGift> giftList = userInfo.getGifts();
        // Example: one gift gives [g1, empty, empty], two gifts give [g1, g2, empty], five gifts
        // are kept as all five, and null or empty gives three empty items.
        if (giftList != null && giftList.size() > 0) {
            if (giftList.size() == 1) {
                dataList.addAll(giftList);
                dataList.add(new VoiceRoomUserGift());
                dataList.add(new VoiceRoomUserGift());
            } else if (giftList.size() == 2) {
                dataList.addAll(giftList);
                dataList.add(new VoiceRoomUserGift());
            } else {
                dataList.addAll(giftList);
            }
        } else {
            dataList.add(new VoiceRoomUserGift());
            dataList.add(new VoiceRoomUserGift());
            dataList.add(new VoiceRoomUserGift());
        }
        giftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        giftRecycler.setAdapter(new VoiceRoomUserGiftAdapter(dataList));

        // Role taken from the card data, as opposed to data.getRole() in getRoomDetails(), which
        // comes from the room detail.
        int userRole = userInfo.getRole();

        // Only the views named in the branch taken are changed; all others keep the visibility the
        // layout gives them.
        switch (popupType) {
            case 1:
                // On one's own card in type 1 the whole bottom bar is hidden, and the more icon is
                // INVISIBLE so it still keeps its space.
                if (isSelf()) {
                    bottomLayout.setVisibility(View.GONE);

                    moreButton.setVisibility(View.INVISIBLE);
                } else {
                    moreButton.setVisibility(View.VISIBLE);
                    // Role 2 gets the cancel-manage row and any other role the invite-manage row;
                    // in both cases onMic picks down-mic over invite-up-mic, each with its divider
                    // line.
                    if (userRole == 2){
                        cancelManageText.setVisibility(View.VISIBLE);
                        cancelManageLine.setVisibility(View.VISIBLE);
                        if(onMic){
                            downMicText.setVisibility(View.VISIBLE);
                            downMicLine.setVisibility(View.VISIBLE);
                        }else{
                            inviteUpMicText.setVisibility(View.VISIBLE);
                            inviteUpMicLine.setVisibility(View.VISIBLE);
                        }
                    }else{
                        inviteManageText.setVisibility(View.VISIBLE);
                        inviteManageLine.setVisibility(View.VISIBLE);
                        if(onMic){
                            downMicText.setVisibility(View.VISIBLE);
                            downMicLine.setVisibility(View.VISIBLE);
                        }else{
                            inviteUpMicText.setVisibility(View.VISIBLE);
                            inviteUpMicLine.setVisibility(View.VISIBLE);
                        }
                    }


                }
                break;
            case 2:

                // Own card in type 2: only one mic row shows, without its divider line, the
                // invite-up-mic row gets a fixed new label, and follow and remind are hidden.
                if (isSelf()) {
                    if(onMic){
                        downMicText.setVisibility(View.VISIBLE);
                    }else{
                        inviteUpMicText.setVisibility(View.VISIBLE);
                        inviteUpMicText.setText("上麦");
                    }
                    followText.setVisibility(View.GONE);
                    remindLine.setVisibility(View.GONE);
                    remindText.setVisibility(View.GONE);
                    moreButton.setVisibility(View.INVISIBLE);
                } else {
                    // Role 1 gets only the private-chat row and leaves the more icon as laid out;
                    // every other role gets the more icon plus the mic row chosen by onMic.
                    if (userRole == 1) {
                        privateChatText.setVisibility(View.VISIBLE);
                        privateChatLine.setVisibility(View.VISIBLE);
                    } else if(userRole == 2) {
                        moreButton.setVisibility(View.VISIBLE);
                        if(onMic){
                            downMicText.setVisibility(View.VISIBLE);
                            downMicLine.setVisibility(View.VISIBLE);
                        }else{
                            inviteUpMicText.setVisibility(View.VISIBLE);
                            inviteUpMicLine.setVisibility(View.VISIBLE);
                        }
                    }else {
                        moreButton.setVisibility(View.VISIBLE);
                        if(onMic){
                            downMicText.setVisibility(View.VISIBLE);
                            downMicLine.setVisibility(View.VISIBLE);
                        }else{
                            inviteUpMicText.setVisibility(View.VISIBLE);
                            inviteUpMicLine.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            default:
                // Own card in the default type: off mic hides the bottom bar entirely, while on
                // mic shows it with just the down-mic row and with follow and remind hidden.
                if (isSelf()) {
                    moreButton.setVisibility(View.INVISIBLE);
                    if(onMic){
                        downMicText.setVisibility(View.VISIBLE);
                        followText.setVisibility(View.GONE);
                        remindLine.setVisibility(View.GONE);
                        remindText.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else{
                        bottomLayout.setVisibility(View.GONE);
                    }
                } else if (userRole == 1) {
                    privateChatText.setVisibility(View.VISIBLE);
                    privateChatLine.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Label mirrors the card's followed flag; the follow listener below keeps flag and label
        // in step after each successful call.
        if(userInfo.isFollowed()){
            followText.setText("已关注");
        }else{
            followText.setText("关注");
        }

        avatarImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile by the parsed target id and leaves the popup open.
                UserInfoActivity.start(getContext(), TextHelper.toIntSafe(targetUserId));
            }
        });
        sendGiftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then posts action 113 directly rather than through
                // sendRoomAction, so no user-name extra is attached.
                dismiss();
                EventBus.getDefault().post(new VoiceRoomMessage(113,targetUserId));
            }
        });

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Attach list anchored at the more icon with no dim background; the choice is
                // matched by entry text, mapping the three entries in order to actions 106, 107
                // and 108.
                new XPopup.Builder(getContext()).hasShadowBg(false).atView(view).asAttachList(new String[]{"禁止发言", "踢出房间", "拉黑用户"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (text.equals("禁止发言")) {
                            sendRoomAction(106);
                        } else if (text.equals("踢出房间")) {
                            sendRoomAction(107);
                        } else if (text.equals("拉黑用户")) {
                            sendRoomAction(108);
                        }
                    }
                }, 0,0).show();
            }
        });

        // Row-to-action mapping: invite up mic 101, down mic 102, invite manage 103, cancel manage
        // 104, remind 105, all sent through sendRoomAction.
        inviteUpMicText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRoomAction(101);
            }
        });
        downMicText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRoomAction(102);
            }
        });
        inviteManageText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRoomAction(103);
            }
        });
        cancelManageText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRoomAction(104);
            }
        });
        remindText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRoomAction(105);
            }
        });
        privateChatText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens chat with the raw target id string and leaves the popup open.
                ChatActivity.actionStart(getContext(),targetUserId);
            }
        });
        followText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the flag at tap time to choose unfollow or follow. The target is the
                // avatar user's id, or the parsed targetUserId when there is no avatar user. Only
                // onSuccess changes the flag and label; onError leaves both as they were.
                if(userInfo.isFollowed()){
                    InteractionApi.unfollowUserWithCallback(userInfo.getAvatarUser()!=null?userInfo.getAvatarUser().getUserId():TextHelper.toIntSafe(targetUserId), new InteractionApi.FollowCallback() {
                        @Override
                        public void onSuccess(int followState, FollowUserBean followUserBean) {
                            userInfo.setFollowed(false);
                            if (followText != null) {
                                followText.setText("关注");
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }
                    });
                }else{
                    // Unlike unfollow, this call also carries roomId and a fixed 1.
                    InteractionApi.followUserWithTarget(userInfo.getAvatarUser()!=null?userInfo.getAvatarUser().getUserId():TextHelper.toIntSafe(targetUserId), roomId,1, new InteractionApi.FollowCallback() {
                        @Override
                        public void onSuccess(int followState, FollowUserBean followUserBean) {
                            userInfo.setFollowed(true);
                            if (followText != null) {
                                followText.setText("已关注");
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }
                    });
                }
            }
        });


        // The listener is attached even while the button is hidden, so it only becomes reachable
        // once getRoomDetails() shows it.
        scoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getItemSelect();
            }
        });

        // Room detail is requested only here, so only after a non-null card has been bound.
        getRoomDetails();
    }


    /**
     * Each tap issues a new request and overwrites gradeItemsCall. On success it opens
     * ScoringPopup with the current userInfo and the grade items, then calls dismiss().
     */
    private void getItemSelect(){
        gradeItemsCall = DefaultApiService.instance.mediaRoomGradeItemsSelect(roomId);
        ApiManager.getArray(gradeItemsCall, new NormalRequestCallBack<ArrayModel<GradeItemsSelectBean>>() {
            @Override
            public void success(ArrayModel<GradeItemsSelectBean> model) {
                // The grade list from model.getData() and the same userInfo object are handed on
                // unchanged.
                ScoringPopup.show(getContext(), roomId, userInfo, model.getData());
                dismiss();
            }
        });
    }


    private void getRoomDetails(){
        // Stored so onDestroy() can cancel it.
        roomDetailCall = DefaultApiService.instance.mediaRoomDetail(roomId);
        ApiManager.getObject(roomDetailCall, new NormalRequestCallBack<ObjectModel<VoiceRoomBean>>() {
            @Override
            public void success(ObjectModel<VoiceRoomBean> model) {
                // A null or empty response, or a room whose isMatch is not 1, leaves the score
                // button as it is.
                if(model==null||model.isEmpty()){
                    return;
                }
                VoiceRoomBean data = model.getData();
                if(data.getIsMatch()!=1){
                    return;
                }
                //评分权限
                int gradePermission = data.getGradePermission();
                int userRole= data.getRole();
                // Permission 1 shows the button for any room role but 3, permission 2 only for
                // role 1, permission 3 only for role 2, and any other value for none. Example:
                // permission 1 with role 2 shows it; permission 2 with role 2 does not.
                if(gradePermission==1){
                    if(userRole!=3) {
                        scoreButton.setVisibility(View.VISIBLE);
                    }

                } else if (gradePermission==2) {

                    if(userRole==1){
                        scoreButton.setVisibility(View.VISIBLE);

                    }
                }else if(gradePermission==3){
                    if(userRole==2){
                        scoreButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error(String errorMsg) {
                // Errors go to the default callback handling and the button is left as it is.
                super.error(errorMsg);
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every view must be found before the card request starts, because bindData() uses them
        // from its success callback.
        container = findViewById(R.id.layout_container);
        moreButton = findViewById(R.id.iv_more_opera);
        userNameText = findViewById(R.id.tv_user_name);
        avatarImage = findViewById(R.id.iv_user_avatar);
        giftCountText = findViewById(R.id.tv_gift_count);
        giftRecycler = findViewById(R.id.recycler_gift);
        sendGiftButton = findViewById(R.id.btn_send_gift);
        inviteUpMicText = findViewById(R.id.tv_invite_up_mic);
        inviteUpMicLine = findViewById(R.id.view_invite_up_mic_line);
        downMicText = findViewById(R.id.tv_down_mic);
        downMicLine = findViewById(R.id.view_down_mic_line);

        inviteManageText = findViewById(R.id.tv_invite_manage);
        inviteManageLine = findViewById(R.id.view_invite_manage_line);
        cancelManageText = findViewById(R.id.tv_cancel_manage);
        cancelManageLine = findViewById(R.id.view_cancel_manage_line);
        privateChatText = findViewById(R.id.tv_private_chat);
        privateChatLine = findViewById(R.id.view_private_chat_line);
        remindText = findViewById(R.id.tv_remind_ta);
        remindLine = findViewById(R.id.view_remind_ta_line);
        followText = findViewById(R.id.tv_follow);
        bottomLayout = findViewById(R.id.layout_bottom);

        scoreButton=findViewById(R.id.rtv_score);
        // Tapping the container itself dismisses the card; child views with their own listeners
        // handle their own taps.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // targetUserId is sent as the raw string; with no error override here, a failed request
        // never reaches bindData().
        userInfoCall = DefaultApiService.instance.mediaRoomGiftDataCardInfo(roomId, targetUserId);
        ApiManager.getObject(userInfoCall, new NormalRequestCallBack<ObjectModel<VoiceRoomUserInfo>>() {
            @Override
            public void success(ObjectModel<VoiceRoomUserInfo> model) {
                // The data may be null, and bindData() handles that by dismissing.
                userInfo = model.getData();
                bindData();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each request still held is cancelled and its field cleared, so a repeated onDestroy()
        // skips it.
        if (userInfoCall != null) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
        if (gradeItemsCall != null){
            gradeItemsCall.cancel();
            gradeItemsCall = null;
        }
        if (roomDetailCall != null){
            roomDetailCall.cancel();
            roomDetailCall = null;
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_room_user_info;
    }

}
