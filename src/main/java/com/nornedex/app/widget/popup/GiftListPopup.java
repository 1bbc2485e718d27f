/*
 * Bottom popup for sending a gift to a member of a voice room. The recipient is either fixed by
 * the opener when specified is true, or picked from a horizontal list of on-seat members. The gift
 * arrives through setVoiceRoomGiftBean, and GiftListFragment, the only tab, is created with this
 * popup. onCreate also loads the user's coin balance. The give button checks recipient, gift and
 * room, posts mediaRoomGiftSend, and on success posts a VoiceRoomMessage on EventBus and
 * dismisses; onDestroy cancels both requests and detaches the pager adapter.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.GiftSendBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.VoiceRoomGiftBean;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.GiftListAvatarAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.soundcoin.MySoundCoinActivity;
import com.nornedex.app.ui.voiceroom.GiftSendRecordActivity;
import com.nornedex.app.ui.voiceroom.fragment.GiftListFragment;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class GiftListPopup extends BottomPopupView implements View.OnClickListener {


    /**
     * 特殊的礼物列表，指定某个人
     */
    private boolean specified;
    /**
     * Gift recipient. The constructor sets it only in specified mode; otherwise a tap in the
     * avatar list sets it. The give button refuses to send while it is null.
     */
    private Member targetMember;
    VoiceRoomManager roomManager;

    private TextView coinView;
    private RoundLinearLayout rootLayout;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    BaseActivity activity;

    private ImageView avatarView;
    private TextView nickNameView;
    private LinearLayout specifiedLayout;
    private LinearLayout optionLayout;
    private TextView recordButton;
    private BLTextView giveButton;
    private BLLinearLayout rechargeButton;

    /**
     * Balance request started in getUserInfo, kept so that onDestroy can cancel it.
     */
    private Call<ObjectModel<User>> userInfoCall;
    /**
     * Gift to send. It is null until setVoiceRoomGiftBean is called.
     */
    VoiceRoomGiftBean selectedGift;

    /**
     * 房间
     *
     */
    VoiceRoomBean room;

    /**
     * 麦上用户
     *
     */
    private RecyclerView avatarList;
    private GiftListAvatarAdapter avatarAdapter;
    /**
     * Send request from the give button. Each press replaces it, and onDestroy cancels it.
     */
    Call<BaseModel> sendCall;


    /**
     * targetMember is kept only when speicifed is true. Otherwise it starts null and has to come
     * from the avatar list.
     */
    public GiftListPopup(@NonNull Context context, BaseActivity baseActivity, VoiceRoomManager roomManager, VoiceRoomBean room,boolean speicifed, Member targetMember) {
        super(context);
        this.activity = baseActivity;
        this.roomManager = roomManager;
        this.room = room;
        if (speicifed){
            this.targetMember = targetMember;
        }
        this.specified = speicifed;
    }

    /**
     * 初始化麦上用户列表
     */
    private void  initAvatarList(){
        // Members are read from roomManager's channel data once, when the list is built. Choosing
        // one overwrites targetMember, which is the member the give button sends to.
        avatarList = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        avatarList.setLayoutManager(layoutManager);
        List<Member> members = roomManager.getChannelData().getSeatOnlineMembers();
        avatarAdapter = new GiftListAvatarAdapter(getContext(), members, new GiftListAvatarAdapter.MemberSelectListener() {
            @Override
            public void onMemberSelected(Member member) {
                targetMember = member;
            }
        });
        avatarList.setAdapter(avatarAdapter);

    }

    /**
     * @Description 打开礼物列表弹窗
     */
    public static BasePopupView open(Context context, BaseActivity activity, VoiceRoomManager roomManager, VoiceRoomBean room,boolean specified,Member member) {
        // The popup is destroyed on dismiss, so each open builds a new popup, fragment and
        // requests. An outside tap closes it.
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(new GiftListPopup(context, activity, roomManager, room,specified,member))
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        coinView = findViewById(R.id.tv_coin);
        specifiedLayout = findViewById(R.id.ll_specified);
        optionLayout = findViewById(R.id.ll_option);
        avatarView = findViewById(R.id.iv_headimg);
        nickNameView = findViewById(R.id.tv_nick_name);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        giveButton = findViewById(R.id.blv_give);
        rechargeButton = findViewById(R.id.ll_recharge_btn);
        recordButton = findViewById(R.id.tv_record_btn);
        rootLayout = findViewById(R.id.rll_layout);
        rootLayout.setOnClickListener(this);
        giveButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        // Unselected tab titles use textColorThird, and the selected one uses white.
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorThird), getResources().getColor(R.color.white));
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getResources().getString(R.string.gift_list));
        // The only page. The fragment is handed this popup.
        fragments.add(GiftListFragment.newInstance(this, 0));
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The offscreen limit equals the page count, so every page stays created.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Fragments are built up front and returned by position. The adapter is hosted by the
        // activity passed to the constructor.
        viewPager.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
        // 页面切换
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Specified mode shows the fixed recipient's avatar and name and hides the option row.
        // Otherwise the on-seat avatar list is built so that a recipient can be picked.
        if (specified) {
            specifiedLayout.setVisibility(View.VISIBLE);
            optionLayout.setVisibility(View.GONE);
            if (targetMember != null) {
                ImageLoader.loadAvatarWithPlaceholder(getContext(), avatarView, targetMember.getAvatar(), R.drawable.default_head);
                nickNameView.setText(targetMember.getName());
            }
        } else {
            initAvatarList();
        }
        // The balance is fetched after the views are bound, because its success callback writes to
        // coinView.
        getUserInfo();
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySoundCoinActivity.startWithPayOpen(getContext());
            }
        });

    }

    public void getUserInfo() {
        // The coin text combines getSoundCoinBalance() and getGiveSoundCoinBalance(). A null body,
        // null data or a failed request leaves coinView as it was, since the other callbacks do
        // nothing.
        userInfoCall = DefaultApiService.instance.mineInfo();
        ApiManager.getObject(userInfoCall, new RequestCallBack<ObjectModel<User>>() {
            @Override
            public void success(ObjectModel<User> t) {
                if (t != null && t.getData() != null) {
                    coinView.setText(String.valueOf(t.getData().getSoundCoinBalance() + t.getData().getGiveSoundCoinBalance()));
                }
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rll_layout) {
            //防止穿透
        } else if (v.getId() == R.id.tv_record_btn) {
            GiftSendRecordActivity.start(getContext());
        } else if (v.getId() == R.id.blv_give) {

            // Checks run in order: recipient, gift, room. The first two explain the problem with a
            // toast; a missing room just returns.
            if (targetMember == null){
                ToastUtil.showToastOnMain("请选择赠送对象");
                return;
            }
            if (selectedGift == null){
                ToastUtil.showToastOnMain("请选择赠送礼物");
                return;
            }
            if (room == null){
                return;
            }
            // The request names the recipient, the gift and the room, and source is always sent as
            // 1.
            GiftSendBean bean = new GiftSendBean();
            bean.setToUserId(targetMember.getUserId());
            bean.setGiftId(selectedGift.getId());
            bean.setSource(1);
            bean.setTargetId(room.getId());
            sendCall = DefaultApiService.instance.mediaRoomGiftSend(bean);
            ApiManager.post(sendCall, new LoadingRequestCallBack<BaseModel>(getContext()){
                @Override
                public void success(BaseModel t) {
                    // Success broadcasts a VoiceRoomMessage built from 112, the recipient's id and
                    // name, and the gift. It then closes the popup, which destroys it.
                    EventBus.getDefault().post(new VoiceRoomMessage(112,targetMember.getUserId(),targetMember.getName(),selectedGift));
                    GiftListPopup.this.dismiss();
                }

                @Override
                public void error(String msg) {
                    // A failure shows the error message and leaves the popup open for another try.
                    ToastUtil.showToastOnMain(msg);
                }
            });

        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Cancels outstanding requests and detaches the pager adapter before the base teardown.
        if (sendCall != null) {
            sendCall.cancel();
            sendCall = null;
        }
        if (userInfoCall != null) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        super.onDestroy();

    }

    /**
     * Stores the gift that the give button will send. A later call replaces it.
     */
    public void setVoiceRoomGiftBean(VoiceRoomGiftBean selectedGift) {
        this.selectedGift = selectedGift;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_gift_list;
    }

}
