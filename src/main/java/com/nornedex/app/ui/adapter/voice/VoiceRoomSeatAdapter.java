/*
 * Binds the microphone seats of the current voice room into a grid, reading each seat from the
 * ChannelData that VoiceRoomManager returns when the adapter is built. Each bind picks among a
 * closed seat, an occupied seat whose user is online, an offline user and an empty slot, with slot
 * 0 kept for the host. setSeatVolume and setSeatSpeaking store or drop a volume per account in
 * seatVolumes and rebind that seat, so a ripple can be drawn. Avatar taps go to the
 * OnSeatClickListener with the holder's root view, the position and the seat.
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

public class VoiceRoomSeatAdapter extends RecyclerView.Adapter<VoiceRoomSeatAdapter.SeatViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ChannelData channelData;

    public VoiceRoomSeatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Fetched once here. Seat changes appear only when the caller notifies the adapter, and a
        // null result yields an empty grid through getItemCount.
        channelData = VoiceRoomManager.getInstance(context).getChannelData();
    }

    @NonNull
    @Override
    public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_voice_room_seat, parent, false);
        return new SeatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {
        // Reset first because holders are recycled; only a seat with a stored volume turns the
        // ripple back on.
        holder.waterRipple.setVisibility(View.INVISIBLE);

        Seat seat = channelData.getSeatArray()[position];
        if (seat != null) {
            // A closed seat shows the placeholder microphone avatar and no identity badge, whoever
            // is recorded on it.
            if (seat.isClosed()) {
                holder.avatar.setImageResource(R.drawable.ic_default_mic_avatar);
                holder.identityLayout.setVisibility(View.INVISIBLE);
            } else {
                // 判断这个seat是否有人哟~
                String userAccount = seat.getUserId();
                if (channelData.isUserOnline(userAccount)) {
                    // A volume exists only between setSeatVolume and setSeatSpeaking(account,
                    // false) for this account, and its value sizes the ripple.
                    Float volumeLevel = seatVolumes.get(String.valueOf(userAccount));
                    if (volumeLevel != null) {
                        holder.waterRipple.setVisibility(View.VISIBLE);
                        holder.waterRipple.animateRadius(volumeLevel);
                    }
                    String userId = channelData.getMemberAvatar(userAccount);
                    // A cached avatar URL from the channel is loaded directly. Otherwise the user
                    // record is fetched asynchronously by numeric id and the image is set in the
                    // callback.
                    if (!TextUtils.isEmpty(userId)) {
                        ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, userId, R.drawable.ic_default_avatar);
                    } else {
                        MusicApp.loadAvatarUser(TextHelper.toIntSafe(userAccount), new AvatarUserListener() {
                            @Override
                            public void onAvatarUser(AvatarUser avatarUser) {
                                if (holder.avatar != null && context != null) {
                                    ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, avatarUser.getHeadImgUrl(), R.drawable.ic_default_avatar);
                                }
                            }
                        });
                    }
                    holder.identityLayout.setVisibility(View.VISIBLE);
                    int role = channelData.getMemberRole(userAccount);
                    // Badge precedence: role 1, the anchor or slot 0 get the host label, and role
                    // 2 gets the admin label. Anyone else gets the seat number counted from 1, so
                    // position 3 shows 4.
                    if (role == 1 || channelData.isAnchor(userAccount) || position == 0) {
                        holder.identityText.setText("房主");
                    } else {
                        if (role == 2) {
                            holder.identityText.setText("管理员");
                        } else {
                            holder.identityText.setText(String.valueOf(position + 1));
                        }
                    }
                    if (channelData.isUserMuted(userAccount)) {
                        holder.mic.setImageResource(R.drawable.ic_mic_close_white);
                    } else {
                        holder.mic.setImageResource(R.drawable.ic_mic_open_white);
                    }
                } else {
                    // An offline user in slot 0 still gets the host badge and an avatar; other
                    // offline seats look empty.
                    if (position == 0) {
                        holder.identityLayout.setVisibility(View.VISIBLE);
                        holder.identityText.setText("房主");
                        MusicApp.loadAvatarUser(TextHelper.toIntSafe(seat.getUserId()), new AvatarUserListener() {
                            @Override
                            public void onAvatarUser(AvatarUser avatarUser) {
                                if (holder.avatar != null && context != null) {
                                    ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, avatarUser.getHeadImgUrl(), R.drawable.ic_default_avatar);
                                }
                            }
                        });
                    } else {
                        holder.avatar.setImageResource(R.drawable.ic_default_mic_avatar);
                        holder.identityLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // 房主不在房间的处理 房主的位置一直保留
            if (position == 0 && channelData.hasAnchor()) {
                holder.identityLayout.setVisibility(View.VISIBLE);
                holder.identityText.setText("房主");
                // The avatar is fetched by the anchor id because there is no seat object to take a
                // user id from.
                MusicApp.loadAvatarUser(TextHelper.toIntSafe(channelData.getAnchorId()), new AvatarUserListener() {
                    @Override
                    public void onAvatarUser(AvatarUser avatarUser) {
                        if (holder.avatar != null && context != null) {
                            ImageLoader.loadAvatarWithPlaceholder(context, holder.avatar, avatarUser.getHeadImgUrl(), R.drawable.ic_default_avatar);
                        }
                    }
                });
            } else {
                holder.avatar.setImageResource(R.drawable.ic_default_mic_avatar);
                holder.identityLayout.setVisibility(View.INVISIBLE);
            }
        }

        // The lambda captures this bind's position and seat, so the listener gets what was shown
        // at bind time.
        holder.avatar.setOnClickListener(view -> dispatchSeatClick(holder, position, seat, view));
    }

    @Override
    public int getItemCount() {
        // No rows until channel data exists, which also keeps onBindViewHolder from reading a null
        // channel.
        if (channelData == null) {
            return 0;
        }
        return channelData.getSeatArray().length;
    }

    public void setOnSeatClickListener(OnSeatClickListener listener) {
        this.seatClickListener = listener;
    }

    /**
     * Keyed by account string. Entries are overwritten on each update and removed when the account
     * stops speaking.
     */
    private Map<String, Float> seatVolumes = new HashMap<>();

    /**
     * Accounts not on any seat are ignored, so no volume is stored for listeners who are off the
     * grid.
     */
    public void setSeatVolume(String account, float volume) {
        int position = channelData.indexOfSeatArray(account);
        if (position >= 0) {
            seatVolumes.put(String.valueOf(account), volume);
            notifyItemChanged(position);
        }
    }

    public void setSeatSpeaking(String account, boolean isOn) {
        int position = channelData.indexOfSeatArray(account);
        if (position >= 0) {
            if (isOn) {
                // Starting to speak only rebinds with a payload. Because the payload overload of
                // onBindViewHolder is not overridden, RecyclerView's default falls back to a full
                // bind. Stopping drops the stored volume, so the ripple stays hidden after the
                // rebind.
                notifyItemChanged(position, true);
            } else {
                seatVolumes.remove(String.valueOf(account));
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Caches the views of one seat cell; root is the whole item view and is what click listeners
     * receive.
     */
    static class SeatViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        RoundLinearLayout identityLayout;

        TextView identityText;

        ImageView mic;

        VoiceWaterRippleView waterRipple;

        View root;

        SeatViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            this.avatar = itemView.findViewById(R.id.iv_user);
            this.identityLayout = itemView.findViewById(R.id.layout_identity);
            this.identityText = itemView.findViewById(R.id.tv_identity);
            this.mic = itemView.findViewById(R.id.iv_mic);
            this.waterRipple = itemView.findViewById(R.id.view_water_ripple);
        }
    }

    private OnSeatClickListener seatClickListener;

    /**
     * Reports the holder's root view rather than the tapped avatar, and does nothing when no
     * listener is set.
     */
    private void dispatchSeatClick(SeatViewHolder holder, int position, Seat seat, final View view) {
        if (seatClickListener != null) {
            seatClickListener.onSeatClick(holder.root, position, seat);
        }
    }

    public interface OnSeatClickListener {
        void onSeatClick(View view, int position, Seat seat);
    }

}
