/*
 * Shows a centered popup offering recommended voice rooms, with exit and confirm buttons. onCreate
 * sets up a horizontal list and starts in a tip state (title "提示", list hidden, tip shown), then
 * requests one page of rooms. A non-empty reply switches to the list, and an empty one keeps the
 * tip. Clicking a room or the confirm button only dismisses. The exit button dismisses and then
 * passes the popup to the ExitListener given at construction, and the pending request is cancelled
 * in destroy().
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.ui.adapter.voice.VoiceRoomAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class VoiceRoomRecommendPopup extends CenterPopupView {
    private RecyclerView recyclerView;//推荐语音房
    private TextView titleView;//标题
    private TextView tipView;//推荐列表提示
    /**
     * May be null, in which case the exit button only dismisses.
     */
    private ExitListener exitListener;
    private VoiceRoomAdapter roomAdapter;
    /**
     * Kept so destroy() can cancel it.
     */
    private Call<ListModel<VoiceRoomBean>> recommendCall;

    public VoiceRoomRecommendPopup(@NonNull Context context, ExitListener exitListener) {
        super(context);
        this.exitListener = exitListener;
    }

   /**
    * Builds a new instance per call that is destroyed on dismiss, so each listener and request
    * belongs to a single showing.
    */
   public static BasePopupView show(Context context, ExitListener exitListener) {
       return new XPopup.Builder(context)
               .isDestroyOnDismiss(true)
               .asCustom( new VoiceRoomRecommendPopup(context, exitListener))
               .show();
    }

    private void getRecommendRoom() {
        Map<String, String> params = new HashMap<>();
        // Asks for the first page with 30 rooms; no later page is requested here.
        params.put("current", "1");
        params.put("pageSize", "30");
        recommendCall = DefaultApiService.instance.mediaRoomList(params);
        ApiManager.getList(recommendCall, new NormalRequestCallBack<ListModel<VoiceRoomBean>>() {
            @Override
            public void success(ListModel<VoiceRoomBean> data) {
                // A null or empty reply reapplies the tip state that onCreate set up.
                if (data == null || data.isEmpty()) {
                    if (titleView != null) {
                        titleView.setText("提示");
                    }
                    if (recyclerView != null) {
                        recyclerView.setVisibility(GONE);
                    }
                    if (tipView != null) {
                        tipView.setVisibility(VISIBLE);
                    }
                    return;
                }
                // A non-empty reply fills the adapter, shows the list and hides the tip.
                if (roomAdapter != null) {
                    roomAdapter.setList(data.getData().getList());
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(VISIBLE);
                }
                if (tipView != null) {
                    tipView.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        tipView = findViewById(R.id.tv_tip);
        recyclerView = findViewById(R.id.recycler);
        // Horizontal, so the recommended rooms scroll sideways in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        roomAdapter = new VoiceRoomAdapter(new ArrayList<>(), 1);
        roomAdapter.setRoomClickListener(new VoiceRoomAdapter.RoomClickListener() {
            @Override
            public void onRoomClick(VoiceRoomBean room) {
              // A room click calls only dismiss(). The exit listener is not told.
              VoiceRoomRecommendPopup.this.dismiss();
            }
        });
        recyclerView.setAdapter(roomAdapter);
        // Starts in the tip state. Only a successful reply with rooms switches to the list, so a
        // cancelled request, or one that yields no success, leaves the tip showing.
        titleView.setText("提示");
        recyclerView.setVisibility(GONE);
        tipView.setVisibility(VISIBLE);
        getRecommendRoom();
        Button mExitButton = findViewById(R.id.tv_exit);
        Button mSureButton = findViewById(R.id.tv_sure);
        mExitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the listener, and the listener receives this popup.
                dismiss();
                if (exitListener != null) {
                    exitListener.onExit(VoiceRoomRecommendPopup.this);
                }
            }
        });
        // Confirm only closes the popup and, unlike exit, never calls the listener.
        mSureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_room_recommend;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling here stops a late reply from updating views after destroy() has run.
        if (recommendCall != null) {
            recommendCall.cancel();
            recommendCall = null;
        }
    }

    /**
     * Implemented by the caller of show to act on the exit button; onExit receives a popup on
     * which dismiss() has already been called.
     */
    public interface ExitListener {
        void onExit(VoiceRoomRecommendPopup popup);
    }
}
