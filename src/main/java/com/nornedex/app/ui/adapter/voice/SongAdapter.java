/*
 * Binds karaoke song rows for a voice room in one of three display modes. Mode 0 shows a numbered
 * queue whose control icons depend on row position and on whether the current user is the room
 * creator or the song's requester. Modes 1 and 2 show a selectable catalogue with a request
 * button. Tapping that button checks that the user holds a seat, then downloads the song through
 * AudioDownloader, writing progress percentages into the button and retrying once through a
 * freshly fetched play URL. Queue actions and finished downloads go to the SongActionListener with
 * the row's current adapter position.
 */
package com.nornedex.app.ui.adapter.voice;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SongAdapter extends BaseQuickAdapter<KaraokeSongBean, BaseViewHolder> {

    /**
     * Chooses the binding branch in convert: 0 is the queue layout, 1 and 2 bind identically, and
     * any other value skips the switch so only the shared title, poster and listeners are set.
     */
    private int displayMode = 0;
    Context context;
    /**
     * Its creator id decides which queue controls appear in mode 0, so it must be non-null
     * whenever displayMode is 0.
     */
    private VoiceRoomBean room;
    /**
     * Receives row actions and download completion; every call site checks it for null, so leaving
     * it unset silently drops those events.
     */
    SongActionListener actionListener;

    public SongAdapter(Context context, VoiceRoomBean room, @Nullable List<KaraokeSongBean> list, int displayMode) {
        super(R.layout.item_song, list);
        this.context = context;
        this.displayMode = displayMode;
        this.room = room;
    }

    public void setActionListener(SongActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, KaraokeSongBean bean) {
        if (bean == null) return;
        switch (displayMode) {
            case 0:
                // setGone(id, true) hides a view and false shows it; the serial number is the
                // one-based position, so the row at position 0 reads 1.
                holder.setGone(R.id.tv_serial_number, false)
                        .setGone(R.id.bltv_clicked, true)
                        .setGone(R.id.bltv_song, true)
                        .setText(R.id.tv_serial_number,
                                String.valueOf(getItemPosition(bean) + 1));
                // Position 0 is treated as the song now playing, position 1 as the next one, and
                // later positions as the waiting queue.
                switch (getItemPosition(bean)) {
                    case 0:
                        // Only the room creator gets the skip control on the playing row, and
                        // pause stays hidden for everyone.
                        if (room.getCreatorId() == UserSession.getUserId()) {
                            holder.setGone(R.id.iv_pasue, true)
                                    .setGone(R.id.iv_next, false);
                        } else {
                            holder.setGone(R.id.iv_pasue, true)
                                    .setGone(R.id.iv_next, true);
                        }
                        holder.setGone(R.id.iv_stic, true)
                                .setGone(R.id.iv_del, true);
                        break;
                    case 1:
                        holder.setGone(R.id.iv_pasue, true)
                                .setGone(R.id.iv_next, true)
                                .setGone(R.id.iv_stic, true);
                        // The next-up row can be deleted by the creator or by the user who
                        // requested it, but it never shows the pin-to-top control.
                        if (room.getCreatorId() == UserSession.getUserId()
                                || UserSession.getUserId() == bean.getAvatarUser().getUserId()) {
                            holder.setGone(R.id.iv_del, false);
                        } else {
                            holder.setGone(R.id.iv_del, true);
                        }
                        break;
                    default:
                        holder.setGone(R.id.iv_pasue, true)
                                .setGone(R.id.iv_next, true);
                        // On later rows the creator can delete and pin to top, the requester can
                        // only delete, and other users see no controls.
                        if (room.getCreatorId() == UserSession.getUserId()) {
                            holder.setGone(R.id.iv_del, false)
                                    .setGone(R.id.iv_stic, false);
                        } else {
                            if (UserSession.getUserId() == bean.getAvatarUser().getUserId()) {
                                holder.setGone(R.id.iv_del, false)
                                        .setGone(R.id.iv_stic, true);
                            } else {
                                holder.setGone(R.id.iv_del, true)
                                        .setGone(R.id.iv_stic, true);
                            }
                        }
                        break;
                }
                break;
            case 1:
                // Catalogue rows hide every queue control and show exactly one of two badges:
                // bltv_clicked when getClickedId() is above 0, otherwise the request button, whose
                // label is reset here because a recycled view may still show a download
                // percentage.
                holder.setGone(R.id.tv_serial_number, true)
                        .setGone(R.id.iv_pasue, true)
                        .setGone(R.id.iv_next, true)
                        .setGone(R.id.iv_stic, true)
                        .setGone(R.id.iv_del, true)
                        .setGone(R.id.bltv_clicked, bean.getClickedId() <= 0)
                        .setGone(R.id.bltv_song, bean.getClickedId() > 0);
                ((TextView) holder.getView(R.id.bltv_song)).setText("点歌");
                break;
            // Binds exactly like mode 1.
            case 2:
                holder.setGone(R.id.tv_serial_number, true)
                        .setGone(R.id.iv_pasue, true)
                        .setGone(R.id.iv_next, true)
                        .setGone(R.id.iv_stic, true)
                        .setGone(R.id.iv_del, true)
                        .setGone(R.id.bltv_clicked, bean.getClickedId() <= 0)
                        .setGone(R.id.bltv_song, bean.getClickedId() > 0);
                ((TextView) holder.getView(R.id.bltv_song)).setText("点歌");
                break;
        }
        ImageLoader.loadImage(getContext(), ((ImageView) holder.getView(R.id.riv_autor)), bean.getPoster());
        // In mode 0 the subtitle is the requesting user's nickname, so getAvatarUser() must be
        // non-null there; other modes show the singer.
        holder.setText(R.id.tv_song_title, bean.getName())
                .setText(R.id.tv_nick_name, displayMode == 0 ?
                        bean.getAvatarUser().getNickName() : bean.getSinger());
        // The button is re-enabled and re-tagged on every bind so a recycled view does not keep
        // another row's disabled state; download callbacks compare against this tag to know the
        // view still shows this song.
        TextView bltvSong = holder.getView(R.id.bltv_song);
        bltvSong.setEnabled(true);
        bltvSong.setTag(bean);
        bltvSong.setOnClickListener(v -> {
            // indexOfSeatArray returns -1 when the user's id string is not among the room's seats,
            // and then the request is refused with a toast before any download starts.
            int ind = VoiceRoomManager.getInstance(getContext()).getChannelData().indexOfSeatArray("" + UserSession.getUserId());
            if (ind == -1) {
                ToastUtil.showToastOnMain("上麦后才能点歌哦！");
                return;
            }
            // Disabling the button blocks repeat taps while the download runs; it is enabled again
            // only on final failure or on the next bind.
            bltvSong.setEnabled(false);
            downloadAndPlay(bean, bltvSong, false);
        });
        // Each action reports getItemPosition at tap time rather than bind time, so the index
        // stays correct after rows above have moved.
        holder.getView(R.id.iv_stic).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSticky(bean, getItemPosition(bean));
            }
        });
        holder.getView(R.id.iv_del).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDelete(bean, getItemPosition(bean));
            }
        });
        holder.getView(R.id.iv_pasue).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onPause(bean, getItemPosition(bean));
            }
        });
        holder.getView(R.id.iv_next).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onNext(bean, getItemPosition(bean));
            }
        });
    }


    /**
     * Downloads the song and tells the listener when the file is ready; play marks that the single
     * retry has already been used, so callers pass false. The view is touched only while its tag
     * is still this bean, because recycling may have rebound it to another row.
     */
    void downloadAndPlay(KaraokeSongBean bean, TextView view, boolean play) {
        AudioDownloader.download(bean, new AudioDownloader.DownloadListener() {
            @Override
            public void onProgress(int downloadSize, int totalSize) {
                if (context != null && view != null && view.getTag() == bean) {
                    // Integer percentage: 512 of 2048 bytes gives 512 * 100 / 2048 = 25, shown as
                    // 25%.
                    view.setText(String.format("%s%%", downloadSize * 100 / totalSize));
                    LogUtils.e("-----down-->" + downloadSize + "  " + totalSize + "  "
                            + downloadSize * 100 / totalSize);
                }
            }

            @Override
            public void onSuccess(String filepath) {
                // The local path is stored on the bean before notifying, so the listener can read
                // it from there; the button is left disabled.
                bean.setFileMusic(filepath);
                if (actionListener != null) {
                    actionListener.onDownloaded(bean, getItemPosition(bean));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // On the first failure, fetch the play URL and retry the download once
                if (!play) {
                    AudioDownloader.fetchPlayUrl(bean, new AudioDownloader.AudioDownloadErrorCallback() {
                        @Override
                        public void onFailure(String errorMessage) {
                            ToastUtil.showToastOnMain("歌曲资源下载失败");
                            if (context != null && view != null && view.getTag() == bean) {
                                view.setEnabled(true);
                                view.setText("点歌");
                            }
                        }

                        @Override
                        public void onSuccess(String musicUrl) {
                            bean.setPlayUrl(musicUrl);
                            // Recursing with play set to true sends a second failure to the else
                            // branch below instead of fetching again, which caps the attempts at
                            // two.
                            downloadAndPlay(bean, view, true);
                        }
                    });
                } else {
                    // Final failure: after the toast, the button gets its request label back and
                    // is enabled so the user can try again.
                    ToastUtil.showToastOnMain("歌曲资源下载失败");
                    if (context != null && view != null && view.getTag() == bean) {
                        view.setEnabled(true);
                        view.setText("点歌");
                    }
                }
            }
        });
    }


    /**
     * Callbacks from SongAdapter; index is the item's adapter position at the moment the event
     * fires.
     */
    public interface SongActionListener {
        void onDownloaded(KaraokeSongBean bean, int index);

        void onSticky(KaraokeSongBean bean, int index);

        void onPause(KaraokeSongBean bean, int index);

        void onDelete(KaraokeSongBean bean, int index);

        void onNext(KaraokeSongBean bean, int index);
    }
}
