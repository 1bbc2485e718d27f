/*
 * Renders one cell per entry of the room's seat array, which it takes from VoiceRoomManager's
 * ChannelData when the adapter is built. Each bind works out the avatar, role tag, mic icon and
 * volume ripple for a seat from ChannelData and a local map of reported volumes. setSeatVolume and
 * setSeatSpeaking find the user's seat index and rebind only that item. Avatar taps are forwarded,
 * with the position and seat, to an optional listener.
 */
package com.nornedex.app.ui.adapter.voice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.voice.ChannelData;
import com.nornedex.app.bean.voice.Seat;
import com.nornedex.app.config.AvatarUserListener;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.view.VoiceWaterRippleView;
import com.torrilor.roundview.RoundLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class KaraokeRoomSeatAdapter extends RecyclerView.Adapter<KaraokeRoomSeatAdapter.SeatViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Fetched once in the constructor; seat lookups, membership, roles and mute state are all read
     * through this reference.
     */
    private ChannelData channelData;
    /**
     * Keyed by user id with the last reported volume. Entries are only ever put, never removed, so
     * once a user has a volume, every later bind of their seat shows the ripple.
     */
    private Map<String, Float> volumeMap = new HashMap<>();
    private KaraokeRoomSeatAdapter.OnSeatClickListener seatClickListener;

    public KaraokeRoomSeatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.channelData = VoiceRoomManager.getInstance(context).getChannelData();
    }

    @NonNull
    @Override
    public KaraokeRoomSeatAdapter.SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_karaoke_room_seat, parent, false);
        KaraokeRoomSeatAdapter.SeatViewHolder holder = new KaraokeRoomSeatAdapter.SeatViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull KaraokeRoomSeatAdapter.SeatViewHolder holder, int position) {
        // Position indexes the seat array directly, since getItemCount returns that array's
        // length.
        Seat seat = channelData.getSeatArray()[position];
        // Hidden on each bind because holders are recycled. It reappears only for an online seated
        // user who has a stored volume.
        holder.waterRipple.setVisibility(View.INVISIBLE);
        if (seat != null) {
            if (seat.isClosed()) {
                // 锁定邀请座位
                holder.avatar.setImageResource(R.drawable.ic_default_mic_avatar);
                holder.identityLayout.setVisibility(View.INVISIBLE);
            } else {
                // 已有用户坐麦
                String userId = seat.getUserId();
                if (channelData.isUserOnline(userId)) {
                    // The key is built with String.valueOf, as in setSeatVolume, so stored and
                    // looked-up keys match.
                    Float volume = volumeMap.get(String.valueOf(userId));
                    if (volume != null) {
                        holder.waterRipple.setVisibility(View.VISIBLE);
                        holder.waterRipple.animateRadius(volume);
                    }

                    String memberAvatar = channelData.getMemberAvatar(userId);
                    // Uses the avatar from channel member data when present. Otherwise it loads
                    // the user asynchronously by numeric id and sets the image in the callback.
                    if (!TextUtils.isEmpty(memberAvatar)) {
                        ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, memberAvatar, R.drawable.ic_default_avatar);
                    } else {
                        MusicApp.loadAvatarUser(TextHelper.toIntSafe(userId), new AvatarUserListener() {
                            @Override
                            public void onAvatarUser(AvatarUser avatarUser) {
                                if (holder.avatar != null && context != null) {
                                    ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, avatarUser.getHeadImgUrl(), R.drawable.ic_default_avatar);
                                }
                            }
                        });
                    }
                    holder.identityLayout.setVisibility(View.VISIBLE);
                    int role = channelData.getMemberRole(userId);
                    // The host tag wins if any one check holds. A user with role 2 sitting at
                    // position 0 is still labelled 房主, and the manager branch runs only away from
                    // seat 0.
                    if (role == 1 || channelData.isAnchor(userId) || position == 0) {
                        // 房主坐麦
                        holder.identityText.setText("房主");
                        holder.identityLayout.setBackgroundColor(context.getResources().getColor(R.color.ktv_room_anchor_tag_bg));
                    } else if (role == 2) {
                        // 管理员坐麦
                        holder.identityText.setText("管理员");
                        holder.identityLayout.setBackgroundColor(context.getResources().getColor(R.color.ktv_room_manager_tag_bg));
                    } else {
                        // 观众坐麦
                        holder.identityText.setText(String.valueOf(position + 1));
                        holder.identityLayout.setBackgroundColor(context.getResources().getColor(R.color.ktv_room_audio_tag_bg));
                    }

                    // 麦克风状态
                    holder.micIcon.setImageResource(channelData.isUserMuted(userId) ? R.drawable.ic_mic_close_white : R.drawable.ic_mic_open_white);
                } else {
                    // An offline occupant at seat 0 still gets the host tag and the seat user's
                    // avatar. An offline occupant anywhere else is drawn as an open seat.
                    if (position == 0) {
                        holder.identityLayout.setVisibility(View.VISIBLE);
                        holder.identityText.setText("房主");
                        holder.identityLayout.setBackgroundColor(context.getResources().getColor(R.color.ktv_room_anchor_tag_bg));

                        MusicApp.loadAvatarUser(TextHelper.toIntSafe(seat.getUserId()), new AvatarUserListener() {
                            @Override
                            public void onAvatarUser(AvatarUser avatarUser) {
                                if (holder.avatar != null && context != null) {
                                    ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, avatarUser.getHeadImgUrl(), R.drawable.ic_default_avatar);
                                }
                            }
                        });
                    } else {
                        // 开放座位
                        holder.avatar.setImageResource(R.drawable.ic_default_mic_avatar);
                        holder.identityLayout.setVisibility(View.INVISIBLE);
                    }

                }
            }
        } else {
            // 没有用户坐麦
            if (position == 0 && channelData.hasAnchor()) {
                // 位置0显示房主
                holder.identityLayout.setVisibility(View.VISIBLE);
                holder.identityText.setText("房主");
                holder.identityLayout.setBackgroundColor(context.getResources().getColor(R.color.ktv_room_anchor_tag_bg));

                // With seat 0 empty but an anchor present, the anchor's avatar is fetched by the
                // anchor id rather than from a seat.
                MusicApp.loadAvatarUser(TextHelper.toIntSafe(channelData.getAnchorId()), new AvatarUserListener() {
                    @Override
                    public void onAvatarUser(AvatarUser avatarUser) {
                        if (holder.avatar != null && context != null) {
                            ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, avatarUser.getHeadImgUrl(), R.drawable.ic_default_avatar);
                        }
                    }
                });
            } else {
                // Any other empty seat shows the default mic avatar with no tag.
                holder.avatar.setImageResource(R.drawable.ic_default_mic_avatar);
                holder.identityLayout.setVisibility(View.INVISIBLE);
            }
        }

        // The lambda captures the position and seat from this bind, so a tap reports the values
        // from the latest bind of the holder.
        holder.avatar.setOnClickListener(v -> {
            notifySeatClick(holder, position, seat, v);
        });
    }

    /**
     * 上麦状态变更
     *
     * @param userId   用户id
     * @param isSpeak  说话状态
     */
    public void setSeatSpeaking(String userId, boolean isSpeak) {
        // A negative index means the user holds no seat, and the update is ignored.
        int seatIndex = channelData.indexOfSeatArray(userId);
        if (seatIndex >= 0) {
            if (isSpeak) {
                // Passing a payload lets the default item animator reuse the same holder instead
                // of cross-fading. Both branches still end in the full onBindViewHolder, because
                // the payload overload is not overridden here.
                notifyItemChanged(seatIndex, true);
            } else {
                notifyItemChanged(seatIndex);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no channel data the list is empty.
        if (channelData == null) {
            return 0;
        }
        return channelData.getSeatArray().length;
    }

    /**
     * Reports the whole cell view rather than the avatar that was tapped. Nothing happens while no
     * listener is set.
     */
    private void notifySeatClick(KaraokeRoomSeatAdapter.SeatViewHolder holder, int position, Seat seat, View v) {
        if (seatClickListener != null) {
            seatClickListener.onSeatClick(holder.rootView, position, seat);
        }
    }

    public void setSeatClickListener(KaraokeRoomSeatAdapter.OnSeatClickListener listener) {
        this.seatClickListener = listener;
    }

    /**
     * 麦位音量变更
     *
     * @param userId   用户id
     * @param volume   音量
     */
    public void setSeatVolume(String userId, float volume) {
        int seatIndex = channelData.indexOfSeatArray(userId);
        if (seatIndex >= 0) {
            // Stores the volume before rebinding, so onBindViewHolder finds it and animates the
            // ripple to that radius.
            volumeMap.put(String.valueOf(userId), volume);
            notifyItemChanged(seatIndex);
        }

    }

    /**
     * Looks up each child view once per inflated cell, so binds don't repeat findViewById.
     */
    static class SeatViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        RoundLinearLayout identityLayout;
        TextView identityText;
        ImageView micIcon;
        VoiceWaterRippleView waterRipple;
        View rootView;

        SeatViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = itemView.findViewById(R.id.iv_user);
            identityLayout = itemView.findViewById(R.id.layout_identity);
            identityText = itemView.findViewById(R.id.tv_identity);
            micIcon = itemView.findViewById(R.id.iv_mic);
            waterRipple = itemView.findViewById(R.id.view_water_ripple);
        }
    }

    /**
     * Receives the cell's root view, its position and the seat at that position, which may be null
     * for an empty seat.
     */
    public interface OnSeatClickListener {
        void onSeatClick(View v, int position, Seat member);
    }
}
