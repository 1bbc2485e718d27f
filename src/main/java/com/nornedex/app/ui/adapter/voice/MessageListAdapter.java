/*
 * Renders the chat feed of a voice room as a multi-type list: each Message is drawn by one of
 * seven binders, chosen by its item type, that fill text, gift, tip, apply, score, trigger-result
 * or scoreboard rows. Sender names, avatars and anchor tags are looked up in the room's
 * ChannelData, taken once from VoiceRoomManager when the adapter is built. Message bodies are
 * often JSON that is parsed with fastjson into a bean per row type. Taps on avatars go through a
 * shared click counter and Handler that tell a single tap, which reaches the registered listener,
 * from a double tap, which posts a VoiceRoomMessage on EventBus.
 */
package com.nornedex.app.ui.adapter.voice;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.ScoreMsgBean;
import com.nornedex.app.bean.ScoreboardBean;
import com.nornedex.app.bean.TriggerBean;
import com.nornedex.app.bean.voice.ChannelData;
import com.nornedex.app.bean.voice.GiftMessageContent;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.bean.voice.Message;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.util.BigDecimalUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The item type of each Message picks both its layout and its binder in convert, so a new type
 * needs an addItemType call in the constructor and a case in convert.
 */
public class MessageListAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {

    public static final int TYPE_TXT = 1;
    public static final int TYPE_TIP = 2;
    public static final int TYPE_GIFT = 3;
    public static final int TYPE_APPLY = 4;

    /**
     * TYPE_MATCHING, TYPE_TRIGGER and TYPE_SCOREBOARD all inflate the matching layout, so their
     * binders share the tv_user_name, tv_message and tv_result views.
     */
    public static final int TYPE_MATCHING = 5;

    public static final int TYPE_TRIGGER = 6;

    public static final int TYPE_SCOREBOARD = 7;

    private static final int TXT_LAYOUT = R.layout.item_voice_room_msg_txt;
    private static final int TIP_LAYOUT = R.layout.item_voice_room_msg_tip;
    private static final int GIFT_LAYOUT = R.layout.item_voice_room_msg_gift;
    private static final int APPLY_LAYOUT = R.layout.item_voice_room_msg_apply;
    private static final int MATCHING_LAYOUT = R.layout.item_voice_room_msg_matching;

    /**
     * Room snapshot read once in the constructor; every binder resolves sender ids to Member
     * objects through it.
     */
    private ChannelData channelData;

    public MessageListAdapter(Context context, List<Message> data) {
        super(data);
        // Fetched before any row is bound, because every binder reads channelData.
        channelData = VoiceRoomManager.getInstance(context).getChannelData();
        addItemType(TYPE_TXT, TXT_LAYOUT);
        addItemType(TYPE_TIP, TIP_LAYOUT);
        addItemType(TYPE_GIFT, GIFT_LAYOUT);
        addItemType(TYPE_APPLY, APPLY_LAYOUT);
        addItemType(TYPE_MATCHING, MATCHING_LAYOUT);
        addItemType(TYPE_TRIGGER, MATCHING_LAYOUT);
        addItemType(TYPE_SCOREBOARD, MATCHING_LAYOUT);
    }

    public interface MessageClickListener {
        void onMessageClick(Message message);
    }

    // 追踪点击次数
    private int clickCount = 0;
    /**
     * Shared by all rows: every avatar tap posts its delayed runnable here, and the first runnable
     * to fire clears all pending ones.
     */
    private Handler handler = new Handler();

    /**
     * Counts taps and decides 300 ms after the first one. Example: two taps 100 ms apart make
     * clickCount 2 when the first runnable runs, so the double-tap branch is taken;
     * removeCallbacksAndMessages then drops the runnable posted by the second tap, so it never
     * fires.
     */
    private void handleAvatarClick(final Message message) {
        if (message == null) {
            return;
        }

        clickCount++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Exactly one tap inside the window is a single tap and goes to the listener,
                // which may be null if setMessageClickListener was never called.
                if (clickCount == 1) {
                    // 单击事件
                    if (listener != null) {
                        listener.onMessageClick(message);
                    }
                } else if (clickCount >= 2) {
                    // 双击事件
                    String userId = message.getSendId();
                    // A double tap only emits the event when the sender is still a room member;
                    // otherwise it falls back to the single-tap callback.
                    Member member = channelData.getMember(userId);
                    if (member != null) {
                        VoiceRoomMessage msg = new VoiceRoomMessage(105, userId);
                        msg.setExtra(member.getName());
                        EventBus.getDefault().post(msg);
                    } else {
                        // 找不到成员时按单击处理
                        if (listener != null) {
                            listener.onMessageClick(message);
                        }
                    }
                }
                // 重置点击状态
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }
        }, 300); // 300ms延迟以判断单击还是双击
    }

    /**
     * Parses the content as a JSON array of scoreboard entries. The title line is set first and
     * both detail views are hidden, so if parsing or the loop throws, the row still shows the
     * closing notice.
     */
    private void bindScoreboard(BaseViewHolder holder, final Message message) {
        List<ScoreboardBean> scoreboardBeans = JSON.parseArray(message.getContent(), ScoreboardBean.class);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tv_message = holder.getView(R.id.tv_message);
        TextView tv_result = holder.getView(R.id.tv_result);
        tvUserName.setTextColor(getContext().getResources().getColor(R.color.voice_room_tip_name_color));
        tv_message.setTextColor(getContext().getResources().getColor(R.color.voice_room_tip_name_color));
        tv_result.setTextColor(getContext().getResources().getColor(R.color.voice_room_tip_name_color));
        tvUserName.setText("比赛模式已关闭");
        tv_message.setVisibility(View.GONE);
        tv_result.setVisibility(View.GONE);

        try {
            String text = "";
            // Index 0 goes alone to tv_message. Indices 1 to 9 are joined into tv_result, one per
            // line. Entries from index 10 on are never added. Example: 12 entries give tv_message
            // entry 0 and tv_result entries 1 to 9 as nine lines.
            for (int i = 0; i < scoreboardBeans.size(); i++) {
                if (i == 0) {
                    tv_message.setVisibility(View.VISIBLE);
                    tv_message.setText("第" + scoreboardBeans.get(i).getRanking() + "名 @" + scoreboardBeans.get(i).getAvatarUser().getNickName() + " (" + scoreboardBeans.get(i).getAverageScore() + ")");
                } else {
                    if (i < 10 && scoreboardBeans.size() <= 10) {
                        // With ten entries or fewer, the last entry is written without a trailing
                        // newline.
                        if (i == scoreboardBeans.size() - 1) {
                            text = text + "第" + scoreboardBeans.get(i).getRanking() + "名 @" + scoreboardBeans.get(i).getAvatarUser().getNickName() + " (" + scoreboardBeans.get(i).getAverageScore() + ")";
                        }else{
                            text = text + "第" + scoreboardBeans.get(i).getRanking() + "名 @" + scoreboardBeans.get(i).getAvatarUser().getNickName() + " (" + scoreboardBeans.get(i).getAverageScore() + ")\n";
                        }
                    } else if (i < 10 && scoreboardBeans.size() > 10) {
                        // With more than ten entries, index 9 is the last line kept, so it has no
                        // trailing newline.
                        if (i == 9) {
                            text = text + "第" + scoreboardBeans.get(i).getRanking() + "名 @" + scoreboardBeans.get(i).getAvatarUser().getNickName() + " (" + scoreboardBeans.get(i).getAverageScore() + ")";
                        }else{
                            text = text + "第" + scoreboardBeans.get(i).getRanking() + "名 @" + scoreboardBeans.get(i).getAvatarUser().getNickName() + " (" + scoreboardBeans.get(i).getAverageScore() + ")\n";

                        }
                    }
                }
            }
            // Made visible even when only one entry exists, in which case text is still empty.
            tv_result.setVisibility(View.VISIBLE);
            tv_result.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills avatar and name only when the sender is found in channelData. The agree button is
     * wired either way.
     */
    private void bindApply(BaseViewHolder holder, final Message message) {
        String userId = message.getSendId();
        Member member = channelData.getMember(userId);
        if (member != null) {
            ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_avatar), member.getAvatar(), R.drawable.ic_default_avatar);
            holder.setText(R.id.tv_send_user_name, member.getName());

            holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleAvatarClick(message);
                }
            });
        }

        // 设置同意按钮的点击事件
        holder.getView(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agree button only shows a toast; it calls nothing else.
                ToastUtil.showToastOnMain("同意");
            }
        });
    }

    /**
     * Binds sender details first, then clears the receiver, gift name and gift image before
     * parsing, so a recycled row never keeps an earlier gift if parsing fails or yields null.
     */
    private void bindGift(BaseViewHolder holder, final Message message) {
        try {
            String userId = message.getSendId();
            Member member = channelData.getMember(userId);
            if (member != null) {
                ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_avatar), member.getAvatar(), R.drawable.ic_default_avatar);
                holder.setText(R.id.tv_send_user_name, member.getName());
                // The anchor tag is shown or hidden on every bind because the holder may be
                // recycled from another sender's row.
                if (channelData.isAnchor(member.getUserId())) {
                    holder.getView(R.id.tv_send_user_tag).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_send_user_tag).setVisibility(View.GONE);
                }
                holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleAvatarClick(message);
                    }
                });
            }
            holder.setText(R.id.tv_receive_user, "");
            holder.setText(R.id.tv_gift_name, "");
            ((ImageView) holder.getView(R.id.iv_gift)).setImageDrawable(null);
            GiftMessageContent giftMessageContent = JSON.parseObject(message.getContent(), GiftMessageContent.class);
            if (giftMessageContent != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(String.format("送给 %s", giftMessageContent.getReceiveName()));
                // The prefix "送给 " is three characters, so the receiver name runs from index 3 to
                // its length plus 3. Example: receiver "Ann" colors indices 3 to 6.
                ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.voice_room_tip_name_color)), 3, giftMessageContent.getReceiveName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_receive_user, ssb);
                holder.setText(R.id.tv_gift_name, String.format("【%s】", giftMessageContent.getGiftName()));
                ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.iv_gift), giftMessageContent.getGiftImage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the sender through channelData. When the sender is not found, the avatar, name and
     * tag are reset so a recycled row does not show another user.
     */
    private void bindText(BaseViewHolder holder, final Message message) {
        String userId = message.getSendId();
        Member member = channelData.getMember(userId);
        if (member != null) {
            ImageLoader.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_avatar), member.getAvatar(), R.drawable.ic_default_avatar);
            holder.setText(R.id.tv_user_name, member.getName());
            if (channelData.isAnchor(member.getUserId())) {
                holder.getView(R.id.tv_user_tag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_user_tag).setVisibility(View.GONE);
            }
            holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleAvatarClick(message);
                }
            });
        } else {
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.drawable.ic_default_avatar);
            holder.setText(R.id.tv_user_name, "");
            holder.getView(R.id.tv_user_tag).setVisibility(View.GONE);
        }
        String content = message.getContent();
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(content);

            // 检查是否以@开头且包含空格
            if (content.startsWith("@") && content.indexOf(" ") > 0) {
                int spaceIndex = content.indexOf(" ");
                // 设置@部分的颜色
                ssb.setSpan(
                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.voice_room_tip_name_color)),
                    0,
                    spaceIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            holder.setText(R.id.tv_message, ssb);
        } else {
            // Cleared explicitly so a recycled row never keeps an earlier message body.
            holder.setText(R.id.tv_message, "");
        }
    }

    /**
     * Builds a one-line notice from the numeric message type. Name and tail go into tv_user_name
     * and tv_message, and the color defaults to the notice color unless a case overrides it.
     */
    private void bindTip(BaseViewHolder holder, final Message message) {
        String name;
        String tail;
        int color = R.color.voice_room_notice_B3FFFFFF;
        switch (message.getMessageType()) {
            case 4:
                name = message.getContent();
                tail = "进来了";
                color = R.color.voice_room_tip_name_color;
                break;
            // Writes the notice itself and returns, so the shared color and text code at the end
            // is skipped. The bold span covers the five-character prefix "房间公告：".
            case 10:
                {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("房间公告：" + message.getContent());
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, "房间公告：".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.setTextColor(R.id.tv_user_name, getContext().getResources().getColor(R.color.voice_room_tip_name_color));
                    holder.setText(R.id.tv_user_name, ssb);
                    holder.setText(R.id.tv_message, "");
                }
                return;
            case 15:
                // The content is parsed as a song bean, and the user name comes from its
                // avatarUser.
                KaraokeSongBean matchingHoldMic = JSON.parseObject(message.getContent(), KaraokeSongBean.class);
                name = String.format("%s 点了 %s", matchingHoldMic.getAvatarUser().getUserName(), matchingHoldMic.getName());
                tail = "";
                break;
            case 17:
                KaraokeSongBean playlistFirst = JSON.parseObject(message.getContent(), KaraokeSongBean.class);
                // Prefers the member's name from channelData and falls back to the name in the
                // song bean when the sender is no longer in the room.
                Member first = channelData.getMember(message.getSendId());
                String firstUserName = first == null ? playlistFirst.getAvatarUser().getUserName() : first.getName();
                name = String.format("%s 将 %s 麦序优先了", firstUserName, playlistFirst.getName());
                tail = "";
                break;
            case 18:
                KaraokeSongBean karaokeSongBean = JSON.parseObject(message.getContent(), KaraokeSongBean.class);
                // Same fallback as the previous case, but getMember is called twice on the same
                // id.
                String senderName = channelData.getMember(message.getSendId()) == null ? karaokeSongBean.getAvatarUser().getUserName() : channelData.getMember(message.getSendId()).getName();
                name = String.format("%s 将 %s 从麦序中删除了", senderName, karaokeSongBean.getName());
                tail = "";
                break;
            case 26:
                Member member = channelData.getMember(message.getSendId());
                // Uses the fixed operator label unless the sender is a member with a non-empty
                // name. The content supplies the removed user's name.
                String opName = "房主";
                if (member != null) {
                    if (!TextUtils.isEmpty(member.getName())) {
                        opName = member.getName();
                    }
                }
                name = String.format("%s 已将 %s 从麦位上移除", opName, message.getContent());
                tail = "";
                break;
            default:
                name = message.getContent();
                tail = "";
                color = R.color.voice_room_tip_name_color;
                break;
        }
        holder.setTextColor(R.id.tv_user_name, getContext().getResources().getColor(color));
        holder.setText(R.id.tv_user_name, name);
        holder.setText(R.id.tv_message, tail);
    }

    /**
     * Parses a ScoreMsgBean and does nothing when the result is null, leaving the row's previous
     * views untouched.
     */
    private void bindScore(BaseViewHolder holder, final Message message) {
        ScoreMsgBean scoreMsgBean = JSON.parseObject(message.getContent(), ScoreMsgBean.class);
        if (scoreMsgBean != null) {

            holder.setText(R.id.tv_message, scoreMsgBean.getContent());
            String text = scoreMsgBean.getReferee() + "给" + scoreMsgBean.getPlayer() + "打出";
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(text);
            // The referee name is colored from 0 to its length. The player span starts one
            // character later to skip "给". Example: referee "Li" and player "Wu" give "Li给Wu打出",
            // colored at 0 to 2 and 3 to 5.
            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.voice_room_tip_name_color)), 0, scoreMsgBean.getReferee().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.voice_room_tip_name_color)), scoreMsgBean.getReferee().length() + 1, scoreMsgBean.getReferee().length() + scoreMsgBean.getPlayer().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_user_name, ssb);
            String weightScore = null;
            try {
                // roundString declares IllegalAccessException. When it throws, weightScore stays
                // null and the span below is skipped.
                weightScore = "加权后为" + BigDecimalUtils.roundString(scoreMsgBean.getWeightScore(), 1) + "分";
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            SpannableStringBuilder ss = new SpannableStringBuilder();
            ss.append(weightScore);
            if (weightScore != null) {
                // "加权后为" is four characters and the last character is "分", so the span covers only
                // the number. Example: "加权后为8.3分" has length 8 and colors indices 4 to 7, which is
                // "8.3".
                ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.voice_room_gift_name_color)), 4, weightScore.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.tv_result, ss);
        }
    }

    /**
     * Writes the name, score line and ranking only when the bean and its avatar user are both
     * present; otherwise the views are not touched.
     */
    private void bindTrigger(BaseViewHolder holder, final Message message) {
        TriggerBean triggerBean = JSON.parseObject(message.getContent(), TriggerBean.class);


        TextView tvUserName = holder.getView(R.id.tv_user_name);
        if (triggerBean != null && triggerBean.getAvatarUser() != null) {
            tvUserName.setText(triggerBean.getAvatarUser().getNickName());
            tvUserName.setTextColor(getContext().getResources().getColor(R.color.voice_room_tip_name_color));
            // Shows the average score followed by the list of all scores in parentheses.
            holder.setText(R.id.tv_message, "最终得分是" + triggerBean.getAverageScore() + " (" + triggerBean.getAllScores() + ")");
            holder.setText(R.id.tv_result, "当前排名：" + triggerBean.getRanking());
        }

    }

    /**
     * The binder is chosen by looking the message's position back up and asking for its view type.
     * A type with no case here leaves the row as inflated.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Message message) {
        switch (getItemViewType(getItemPosition(message))) {
            case TYPE_TXT:
                bindText(baseViewHolder, message);
                break;
            case TYPE_TIP:
                bindTip(baseViewHolder, message);
                break;
            case TYPE_GIFT:
                bindGift(baseViewHolder, message);
                break;
            case TYPE_APPLY:
                bindApply(baseViewHolder, message);
                break;
            case TYPE_MATCHING:
                bindScore(baseViewHolder, message);
                break;
            case TYPE_TRIGGER:
                bindTrigger(baseViewHolder, message);
                break;
            case TYPE_SCOREBOARD:
                bindScoreboard(baseViewHolder, message);
                break;
        }
    }

    /**
     * Null until setMessageClickListener is called; every use checks for null first.
     */
    private MessageClickListener listener;

    public void setMessageClickListener(MessageClickListener l) {
        this.listener = l;
    }

}
