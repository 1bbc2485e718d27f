/*
 * Bottom sheet where scoring rows (an item name plus a weight) are edited for a room, a grading
 * permission is chosen, and the set is posted to the server. The rows live in the shared items
 * list. The add button, the adapter's delete callback and the save handler all change or read that
 * list, and each change is pushed back to ScoringSettingAdapter with setList. Saving checks that
 * every row is filled and that the weights sum to exactly 100, then submitItems sends items,
 * gradePermission and the room id. ScoringAuthorityPopup receives this popup, which exposes
 * setGradePermission for writing the choice back.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.bean.GradeItemsCreate;
import com.nornedex.app.bean.GradeItemsCreateBean;
import com.nornedex.app.bean.ScoringSettingBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.util.BigDecimalUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.ScoringSettingAdapter;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ScoringSettingPopup extends BottomPopupView {
    private ImageView ruleIcon;
    private TextView roleText;
    private RecyclerView scoringRecycler;
    private RoundLinearLayout rootLayout;
    private TextView titleText;
    private RoundTextView addButton;
    private RoundTextView saveButton;
    /**
     * Supplied by the constructor; only its id is read, when the request is built.
     */
    private VoiceRoomBean room;
    /**
     * Backs the adapter; onCreate seeds it with one blank row, and the add and delete handlers
     * keep it between one and five rows through the button.
     */
    protected List<ScoringSettingBean> items = new ArrayList<>();
    private BLEditText score1Input;
    private BLEditText weight1Input;
    private ScoringSettingAdapter adapter;
    /**
     * Sent with every submit and defaults to 1 unless setGradePermission changes it; it also
     * selects the role label shown in roleText.
     */
    private int gradePermission = 1;
    /**
     * Overwritten on each submit and kept so onDestroy can cancel the request still in flight.
     */
    private Call<ArrayModel<GradeItemsCreateBean>> apiCall;

    /**
     * The popup only calls dismiss() when the server returns code "0". Any other code leaves the popup
     * open with its rows intact.
     */
    private void submitItems() {
        // This local named items shadows the field, which is why the next lines write this.items
        // to reach the row list.
        GradeItemsCreate items = new GradeItemsCreate();
        items.setGradePermission(gradePermission);

        items.setItems(this.items);
        items.setMediaRoomId(room.getId());
        apiCall = DefaultApiService.instance.mediaRoomGradeItemsCreate(items);
        // Only success is handled here, so a failed request or a non-"0" code leaves the rows in
        // place for another try.
        ApiManager.post(apiCall, new LoadingRequestCallBack<ArrayModel<GradeItemsCreateBean>>(getContext()) {

            @Override
            public void success(ArrayModel<GradeItemsCreateBean> playRankBeanArrayModel) {
                if ("0".equals(playRankBeanArrayModel.getCode())) {
                    dismiss();
                }
            }
        });

    }

    /**
     * Outside touches don't close the sheet, and the keyboard neither opens on its own nor pushes
     * the sheet up; destroy-on-dismiss builds a fresh instance per call, so onDestroy runs and
     * cancels any pending request.
     */
    public static BasePopupView show(Context context, VoiceRoomBean room) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(new ScoringSettingPopup(context, room)).show();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        titleText = findViewById(R.id.tv_title);
        addButton = findViewById(R.id.rtv_add);
        saveButton = findViewById(R.id.rtv_save);
        rootLayout = findViewById(R.id.rll_layout);
        scoringRecycler = findViewById(R.id.rv_scoring);
        score1Input = findViewById(R.id.blet_score_1);
        weight1Input = findViewById(R.id.blet_weight_1);
        roleText = findViewById(R.id.tv_role);
        ruleIcon = findViewById(R.id.iv_rule);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swallows clicks on the content area.
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row starts with an empty name and weight, so saving stays blocked until
                // both are filled.
                items.add(new ScoringSettingBean("", ""));
                adapter.setList(items);
                // The button hides once the list reaches five rows, e.g. adding a fourth row
                // leaves it visible and adding a fifth hides it, so this button can't grow the
                // list past five.
                addButton.setVisibility(items.size() < 5 ? View.VISIBLE : View.GONE);
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first incomplete row and reports its 1-based number,
                // e.g. index 2 is shown as 3; the name is checked before the weight.
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.isEmpty(items.get(i).getItemName())) {
                        ToastUtil.showToastOnMain("请设置打分项目" + (i + 1));
                        return;
                    }
                    if (TextUtils.isEmpty(items.get(i).getItemWeights())) {
                        ToastUtil.showToastOnMain("请设置打分项目" + (i + 1) + "权重");
                        return;
                    }
                }
                // Each weight string is added to the running total through BigDecimalUtils, the
                // total being turned back into a string each time, e.g. "30" then "70" gives 30
                // and then 100. An empty list leaves the total at 0, so the toast is shown.
                double totalNum = 0;
                for (ScoringSettingBean item : items) {
                    totalNum = BigDecimalUtils.addStrings(item.getItemWeights(), totalNum + "");
                }
                if (totalNum != 100) {
                    ToastUtil.showToastOnMain("请设置总权重为100");
                    return;
                }
                submitItems();
            }
        });

        roleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over this popup together with the current permission so the picker can
                // call setGradePermission on it.
                ScoringAuthorityPopup.show(getContext(), gradePermission, ScoringSettingPopup.this);
            }
        });
        ruleIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomMessageTipPopup.showTipPopup(getContext(), new CustomMessageTipPopup(getContext(), getResources().getString(R.string.em_dialog_default_title), getResources().getString(R.string.tip5)).setShowCancel(true).setGravity(Gravity.LEFT).setListener(new CustomMessageTipPopup.TipListener() {
                    @Override
                    public void onConfirm(CustomMessageTipPopup customMessageTipPopup) {
                        customMessageTipPopup.dismiss();
                    }

                    @Override
                    public void onCancel(CustomMessageTipPopup customMessageTipPopup) {
                        customMessageTipPopup.dismiss();
                    }
                }));
            }
        });
        // The click handlers above only touch the adapter when clicked, which happens after this
        // assignment has run.
        adapter = new ScoringSettingAdapter(getContext());
        scoringRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        scoringRecycler.setAdapter(adapter);
        adapter.setListener(new ScoringSettingAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position comes from the adapter and indexes straight into items, since the
                // adapter is always given this same list.
                items.remove(position);
                adapter.setList(items);
                // Removing a row from a full list of five brings the add button back.
                addButton.setVisibility(items.size() < 5 ? View.VISIBLE : View.GONE);
            }
        });
        // Seeds the one blank row every new sheet opens with.
        items.add(new ScoringSettingBean("", ""));
        adapter.setList(items);

    }

    public ScoringSettingPopup(@NonNull Context context, VoiceRoomBean room) {
        super(context);
        this.room = room;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_scoring_setting;
    }

    /**
     * The label follows the value: 1 shows houseower_manamger, 2 shows houseower, and any other
     * value shows manamger.
     */
    public void setGradePermission(int gradePermission) {
        this.gradePermission = gradePermission;
        // roleText is only assigned in onCreate(), so this must not be called before onCreate() has run.
        roleText.setText(this.gradePermission == 1 ? getResources().getString(R.string.houseower_manamger) : (this.gradePermission == 2 ? getResources().getString(R.string.houseower) : getResources().getString(R.string.manamger)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the stored request when the sheet is destroyed ties the call to the sheet's
        // lifetime.
        if (apiCall != null) {
            apiCall.cancel();
            apiCall = null;
        }
    }
}
