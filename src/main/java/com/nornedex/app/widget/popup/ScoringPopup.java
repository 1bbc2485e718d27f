/*
 * Lets a user score another room member item by item in a bottom popup and submits the result. The
 * grade items passed in are shown through ScoringAdapter, and each score edit reruns
 * recalculateTotal, which refreshes the weighted total and enables the confirm button only once
 * every item has a score. getItemRecord then loads any earlier record for this player; if one is
 * found, it copies those scores onto the matching items and hides the confirm button. Confirming
 * sends a GradeTrigger and, on a success code, posts a VoiceRoomMessage on EventBus and dismisses.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.GradeItemsSelectBean;
import com.nornedex.app.bean.GradeTrigger;
import com.nornedex.app.bean.ScoreMsgBean;
import com.nornedex.app.bean.ScoringSettingBean;
import com.nornedex.app.bean.TriggerBean;
import com.nornedex.app.bean.voice.VoiceRoomUserInfo;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.util.BigDecimalUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.adapter.ScoringAdapter;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLTextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ScoringPopup extends BottomPopupView {
    private RoundLinearLayout rootLayout;
    private TextView nameText;

    private RecyclerView recyclerView;
    private TextView weightPointsText;
    private BLTextView okButton;
    private RoundImageView avatarView;
    private TextView titleText;
    private ScoringAdapter scoringAdapter;
    private TextView totalText;
    private int mediaRoomId;
    /**
     * Running weighted total from the last recalculateTotal; it is sent with the trigger and
     * copied into the score message.
     */
    private double weightScore;
    VoiceRoomUserInfo userInfo;
    protected List<ScoringSettingBean> scoringSettings = new ArrayList<>();
    /**
     * Given to the adapter and edited in place: recalculateTotal and getItemRecord write onto
     * these same objects, and the same list is sent as the trigger's item scores.
     */
    List<GradeItemsSelectBean> gradeItems;
    private Call<ArrayModel<GradeItemsSelectBean>> gradeItemsCall;
    private Call<ObjectModel<TriggerBean>> triggerCall;

    public ScoringPopup(@NonNull Context context, int mediaRoomId, VoiceRoomUserInfo userInfo, List<GradeItemsSelectBean> gradeItems) {
        super(context);
        this.mediaRoomId = mediaRoomId;
        this.userInfo = userInfo;
        this.gradeItems = gradeItems;
    }

    /**
     * Joins the items as name, full-width colon and score, one per line with no newline after the
     * last, so two items give "A：8\nB：9"; a null list gives empty content. The referee is the
     * signed-in user and the player is the user being scored.
     */
    private ScoreMsgBean buildScoreMsg(List<GradeItemsSelectBean> gradeItems) {
        String content = "";
        if (gradeItems != null) {
            for (int i = 0; i < gradeItems.size(); i++) {
                if (i < gradeItems.size() - 1) {
                    content += gradeItems.get(i).getItemName() + "：" + gradeItems.get(i).getScore() + "\n";
                } else {
                    content += gradeItems.get(i).getItemName() + "：" + gradeItems.get(i).getScore();
                }
            }
        }
        ScoreMsgBean scoreMsgBean = new ScoreMsgBean();
        scoreMsgBean.setReferee(UserSession.getCurrentUser().getNickName());
        scoreMsgBean.setRefereeId("" + UserSession.getCurrentUser().getId());
        scoreMsgBean.setPlayer(userInfo.getAvatarUser().getUserName());
        scoreMsgBean.setPlayerId("" + userInfo.getAvatarUser().getUserId());
        scoreMsgBean.setContent(content);
        scoreMsgBean.setWeightScore(String.valueOf(weightScore));
        return scoreMsgBean;
    }


    private double computeScore(String score, String x) {

        return BigDecimalUtils.multiplyStrings(score, x);
    }

    /**
     * Stops at the first item with an empty score, deselecting the confirm button and leaving the
     * earlier total on screen. Otherwise each item's single score is set from multiplyStrings of
     * its score and weight, and that result divided by 100.0 is added to the total, which is shown
     * rounded to one decimal. The button is selected only after every item passes, and an empty
     * list selects it at once.
     */
    private void recalculateTotal() {
        double totalScore = 0.00;
        for (GradeItemsSelectBean single : this.gradeItems) {
            if (TextUtils.isEmpty(single.getScore())) {
                okButton.setSelected(false);
                return;
            }
            single.setSingleScore(BigDecimalUtils.multiplyStrings(single.getScore(), String.valueOf(single.getItemWeights())));
            try {
                double singleScore = BigDecimalUtils.divideDouble(BigDecimalUtils.multiplyStrings(single.getScore(), String.valueOf(single.getItemWeights())), 100.0);
                totalScore += singleScore;
                // weightScore and the label are updated per item, so after a full loop they hold
                // the sum over all items; an early return leaves weightScore holding only the
                // items summed so far.
                weightScore = totalScore;
                totalText.setText("" + (BigDecimalUtils.roundString(String.valueOf(weightScore), 1)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        okButton.setSelected(true);

    }

    /**
     * Opens the popup so it moves up for the keyboard, is closed by a tap outside and is destroyed
     * on dismiss.
     */
    public static BasePopupView show(Context context, int mediaRoomId, VoiceRoomUserInfo userInfo, List<GradeItemsSelectBean> gradeItems) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .moveUpToKeyboard(true)
                .asCustom(new ScoringPopup(context, mediaRoomId, userInfo, gradeItems))
                .show();
    }

    /**
     * Looks up this player's saved record for the room. The record is applied only for a "0" code
     * with a non-empty record and a non-empty item list. Items with matching ids get the saved
     * score and weighted score, the total shows the first item's weighted score to one decimal,
     * and the confirm button is hidden so no new submission can be sent.
     */
    private void getItemRecord() {
        gradeItemsCall = DefaultApiService.instance
                .mediaRoomGradeRecordSelect(mediaRoomId, userInfo.getAvatarUser().getUserId());
        ApiManager.getArray(gradeItemsCall, new NormalRequestCallBack<ArrayModel<GradeItemsSelectBean>>() {
            @Override
            public void success(ArrayModel<GradeItemsSelectBean> model) {

                if ("0".equals(model.getCode()) && model.getData().size() > 0 && gradeItems != null && gradeItems.size() > 0) {
                    for (GradeItemsSelectBean single : gradeItems) {
                        for (GradeItemsSelectBean selectBean : model.getData()) {
                            if (selectBean.getItemId() == single.getItemId()) {
                                single.setScore(selectBean.getScore());
                                single.setWeightedScore(selectBean.getWeightedScore());
                            }
                        }
                    }
                    try {
                        totalText.setText("" + (BigDecimalUtils.roundDouble(gradeItems.get(0).getWeightedScore(), 1)));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    scoringAdapter.notifyDataSetChanged();
                    okButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleText = findViewById(R.id.tv_title);
        avatarView = findViewById(R.id.riv_avtor);
        nameText = findViewById(R.id.tv_username);
        weightPointsText = findViewById(R.id.tv_weight_points);
        okButton = findViewById(R.id.tv_ok);
        rootLayout = findViewById(R.id.rll_layout);
        recyclerView = findViewById(R.id.rv_scoring);
        totalText = findViewById(R.id.tv_weight_points);

        ImageLoader.loadImageWithPlaceholder(getContext(), avatarView, userInfo.getAvatarUser().getHeadImgUrl(), R.drawable.ic_default_avatar);
        nameText.setText(userInfo.getAvatarUser().getUserName());

        // Swallows clicks so they do not reach the popup's background
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Submits only when every item is scored (button selected) and no submission is in flight;
        // onComplete clears triggerCall so a failed send can be retried.
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okButton.isSelected() && triggerCall == null) {
                    GradeTrigger gradeTrigger = new GradeTrigger();
                    gradeTrigger.setItemsScores(gradeItems);
                    gradeTrigger.setMediaRoomId(mediaRoomId);
                    gradeTrigger.setWeightedScore(weightScore);
                    gradeTrigger.setToUserId(userInfo.getAvatarUser().getUserId());
                    triggerCall = DefaultApiService.instance
                            .mediaRoomGradeTrigger(gradeTrigger);
                    ApiManager.getObject(triggerCall, new NormalRequestCallBack<ObjectModel<TriggerBean>>() {
                        @Override
                        public void success(ObjectModel<TriggerBean> model) {
                            // With a success code, a completed trigger posts event 124 carrying
                            // the TriggerBean, using the scored user's avatar when the response
                            // has none; otherwise event 123 carries the summary from
                            // buildScoreMsg. Any other code leaves the popup open.
                            if ("0".equals(model.getCode())) {
                                if (model.getData().getCompleted()) {
                                    if (model.getData().getAvatarUser() == null) {
                                        model.getData().setAvatarUser(userInfo.getAvatarUser());
                                    }
                                    EventBus.getDefault().post(new VoiceRoomMessage(124, JSON.toJSONString(model.getData())));

                                } else {
                                    EventBus.getDefault().post(new VoiceRoomMessage(123, JSON.toJSONString(buildScoreMsg(gradeItems))));
                                }
                                dismiss();
                            }

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            triggerCall = null;
                        }
                    });

                }
            }
        });


        scoringAdapter = new ScoringAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(scoringAdapter);
        // Score edits recompute the total; position changes are ignored.
        scoringAdapter.setListener(new ScoringAdapter.OnScoringListener() {
            @Override
            public void onPositionChanged(int position) {

            }

            @Override
            public void onScoreChanged() {
                recalculateTotal();
            }
        });

        // Shows the items and uses the first item's weighted score, unrounded, as the starting
        // total before the saved record is requested.
        if (gradeItems != null && gradeItems.size() > 0) {
            scoringAdapter.setList(gradeItems);
            totalText.setText("" + (gradeItems.get(0).getWeightedScore()));
        }
        getItemRecord();
    }

    @Override
    public void onDestroy() {
        // Cancels the record lookup and any pending submission and clears both references.
        super.onDestroy();
        if (gradeItemsCall != null) {
            gradeItemsCall.cancel();
            gradeItemsCall = null;
        }
        if (triggerCall != null) {
            triggerCall.cancel();
            triggerCall = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_scoring;
    }
}
