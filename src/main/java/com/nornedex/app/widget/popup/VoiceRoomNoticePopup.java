/*
 * Shows a centered popup in which a voice room's notice is picked from a list and published. On
 * creation it registers with EventBus, builds a vertical list and fetches the room's default
 * notices into the adapter. The custom button opens the notice-set screen, and text arriving as a
 * StringValue event is inserted as one temporary notice at the top. Publishing sends the adapter's
 * selected notice with its id, content and room id. On success it dismisses the popup and posts a
 * VoiceRoomMessage carrying the selection, and onDestroy cancels both held requests before
 * unregistering.
 */
package com.nornedex.app.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.voice.RoomNoticeSetRequest;
import com.nornedex.app.bean.voice.VoiceRoomNotice;
import com.nornedex.app.event.StringValue;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.ui.adapter.voice.VoiceRoomNoticeAdapter;
import com.nornedex.app.ui.voiceroom.VoiceRoomNoticeSetActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class VoiceRoomNoticePopup extends CenterPopupView {

    /**
     * Room the notices belong to; it is sent both when listing the defaults and when publishing.
     */
    private int roomId;
    private RecyclerView recyclerView;//公告消息页面
    private VoiceRoomNoticeAdapter mNoticeAdapter;
    /**
     * Held so onDestroy can cancel a default-list request that is still pending.
     */
    private Call<ArrayModel<VoiceRoomNotice>> defaultNoticeCall;
    private Call<BaseModel> publishCall;
    /**
     * Set once a temporary notice sits at index 0, so the next one replaces it instead of
     * stacking.
     */
    private boolean hasTempNotice = false;//是否有临时的公告

    public VoiceRoomNoticePopup(@NonNull Context context, int roomId) {
        super(context);
        this.roomId = roomId;
    }

    /**
     * Nothing is sent unless the list exists and the adapter reports a selection, so pressing
     * publish with nothing chosen does nothing.
     */
    private void publishNotice() {
        if (mNoticeAdapter == null) {
            return;
        }
        VoiceRoomNotice notice = mNoticeAdapter.getSelectedNotice();
        if (notice == null) {
            return;
        }
        RoomNoticeSetRequest params = new RoomNoticeSetRequest();
        params.setNoticeId(notice.getId());
        params.setContent(notice.getContent());
        params.setRoomId(roomId);

        // The call is stored before posting so onDestroy can cancel it if the popup goes away
        // while the request is pending.
        publishCall = DefaultApiService.instance.mediaRoomSetNotice(params);
        ApiManager.post(publishCall, new LoadingRequestCallBack<BaseModel>(getContext()) {
            @Override
            public void success(BaseModel data) {
                // The popup closes first, then the selection is read again from the adapter at
                // success time and posted with 115 passed to the VoiceRoomMessage constructor.
                VoiceRoomNoticePopup.this.dismiss();
                VoiceRoomMessage message = new VoiceRoomMessage(115);
                message.setNotice(mNoticeAdapter.getSelectedNotice());
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * Each call builds a fresh instance, and isDestroyOnDismiss(true) keeps a dismissed instance
     * from being reused.
     */
    public static BasePopupView show(Context context, int roomId) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new VoiceRoomNoticePopup(context, roomId))
                .show();
    }

    private void getRoomDefaultNotice() {
        defaultNoticeCall = DefaultApiService.instance.mediaRoomNoticeDefaultList(roomId);
        ApiManager.getArray(defaultNoticeCall, new NormalRequestCallBack<ArrayModel<VoiceRoomNotice>>() {
            @Override
            public void success(ArrayModel<VoiceRoomNotice> data) {
                // A null or empty reply keeps whatever list is already shown, including a
                // temporary notice.
                if (data == null || data.isEmpty() || mNoticeAdapter == null) {
                    return;
                }
                mNoticeAdapter.setList(data.getData());
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        recyclerView = findViewById(R.id.recycler);
        Button customNoticeButton = findViewById(R.id.btn_custom_notice);
        Button publishNoticeButton = findViewById(R.id.btn_publish_notice);
        //解决局部刷新闪烁
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows come later from getRoomDefaultNotice and onNoticeAddEvent.
        mNoticeAdapter = new VoiceRoomNoticeAdapter(new ArrayList<>());
        recyclerView.setAdapter(mNoticeAdapter);
        //获取默认设置的公告列表
        getRoomDefaultNotice();
        customNoticeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceRoomNoticeSetActivity.startNoticeSet(getContext());
            }
        });
        publishNoticeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                publishNotice();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_room_notice;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (defaultNoticeCall != null) {
            defaultNoticeCall.cancel();
            defaultNoticeCall = null;
        }
        if (publishCall != null) {
            publishCall.cancel();
            publishCall = null;
        }
        // Paired with the EventBus call at the start of onCreate().
        EventBus.getDefault().unregister(this);
    }

    //添加了临时公告
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    public void onNoticeAddEvent(StringValue event) {
        // Missing or blank text is ignored, so no empty temporary notice is ever added.
        if (event == null || TextUtils.isEmpty(event.getValue())) {
            return;
        }
        if (mNoticeAdapter != null) {
            //移除之前添加的临时公告
            if (hasTempNotice) {
                // Example: with defaults [A, B], text "x" gives [x, A, B]; a later "y" first
                // removes x, giving [y, A, B], so at most one temporary entry is kept.
                mNoticeAdapter.removeAt(0);
            }
            // Only the content is set on the temporary notice.
            VoiceRoomNotice notice = new VoiceRoomNotice();
            notice.setContent(event.getValue());
            mNoticeAdapter.addData(0, notice);
            mNoticeAdapter.notifyDataSetChanged();
            hasTempNotice = true;
        }
        if (recyclerView != null) {
            // Scrolls to the top so the newly inserted notice is in view.
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
