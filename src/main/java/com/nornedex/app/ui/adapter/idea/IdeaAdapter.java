/*
 * Binds task cards that show the poster's avatar, name, time and counts. By task type, each card
 * shows either a music section (type 1) or a scrollable lyric section (any other type). Playback
 * goes through the MusicPlayer singleton. When a row starts playback, the adapter registers itself
 * as the progress listener and keeps that row's progress bar and duration text, each tagged with
 * the URL. onProgress2 writes to those views only while the player's URL still equals the tag.
 * Taps on the card or the lyrics go to TaskClickListener, and the comment button opens the detail
 * screen.
 */
package com.nornedex.app.ui.adapter.idea;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Task;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.idea.IdeaDetailActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.MediaDurationLoader;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.view.IdeaAngleView;
import com.nornedex.app.view.IdeaLyricScrollView;
import com.nornedex.app.view.IdeaMusicPlayProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IdeaAdapter extends BaseQuickAdapter<Task, BaseViewHolder> implements MusicPlayer.ProgressListener {

    /**
     * Set when togglePlay starts playback from this adapter; stopMusic uses it to decide whether
     * the progress listener must be cleared.
     */
    private boolean musicPlaying = false;

    public IdeaAdapter(@Nullable List<Task> data) {
        super(R.layout.adapter_idea, data);
    }


    private TaskClickListener taskClickListener;

    /**
     * Views of the row that last started or showed live playback; their URL tags tie them to a
     * track, because recycled views may later show other cards.
     */
    private IdeaMusicPlayProgressView musicProgressView;
    private TextView musicDurationView;

    private void bindLyricView(BaseViewHolder holder, Task bean) {
        TextView lrcView = holder.getView(R.id.lrcView);
        ImageView ivIdeaBg = holder.getView(R.id.iv_idea_bg);
        IdeaAngleView ideaAngle = holder.getView(R.id.idea_angle);
        String imageUrl = bean.getImage();
        // The lyric text view is passed along with the background and angle views, so the loader
        // can use it together with the image.
        ImageLoader.loadImageAndTint(
                getContext(),
                ivIdeaBg,
                lrcView,
                ideaAngle,
                imageUrl,
                R.drawable.ic_default_avatar);
        // Each link in the chain may be null; an empty string is set otherwise so a recycled view
        // does not keep another card's lyrics.
        if (bean.getWorkInfo() != null
                && bean.getWorkInfo().getLyricResource() != null
                && !TextUtils.isEmpty(bean.getWorkInfo().getLyricResource().getContent())) {
            lrcView.setText(bean.getWorkInfo().getLyricResource().getContent());

        } else {
            lrcView.setText("");
        }
        IdeaLyricScrollView nslLrc = holder.getView(R.id.nsl_lrc);
        // A tap on the lyric area is handled the same way as a tap on the card.
        nslLrc.setOnIdeaScrollClickListener(() -> {
            notifyTaskClick(bean);
        });
    }

    private void bindMusicView(BaseViewHolder holder, Task bean) {
        ImageView ivIdeaBg = holder.getView(R.id.iv_idea_bg);
        IdeaAngleView ideaAngle = holder.getView(R.id.idea_angle);
        // Unlike the lyric layout, no text view is passed here, so only the background and angle
        // views go to the loader.
        ImageLoader.loadImageAndTint(
                getContext(),
                ivIdeaBg,
                null,
                ideaAngle,
                bean.getImage(),
                R.drawable.ic_default_avatar);

        // Cleared first so a recycled row does not show another track's time before the branches
        // below or the async loader fill it in.
        holder.setText(R.id.tv_idea_music_duration, "");
        ImageView ivPlayIcon = holder.getView(R.id.iv_play_music);
        IdeaMusicPlayProgressView ideaMusicProgressView = holder.getView(R.id.idea_music_progress);
        TextView tvIdeaDuration = holder.getView(R.id.tv_idea_music_duration);

        // Precondition: type 1 tasks must carry work info, because it is read here without a null
        // check.
        String url = bean.getWorkInfo().getPlayUrl();
        // This row is playing, so it becomes the tracked row for onProgress2, and the text and bar
        // are filled right away instead of waiting for the next progress callback.
        if (MusicPlayer.getInstance().isPlaying() && MusicPlayer.getInstance().isCurrentUrl(url)) {
            ivPlayIcon.setImageResource(R.drawable.ic_pause_idea_music);
            musicProgressView = ideaMusicProgressView;
            musicDurationView = tvIdeaDuration;
            tvIdeaDuration.setTag(url);
            musicProgressView.setTag(url);
            holder.setText(R.id.tv_idea_music_duration, String.format("%s~%s",
                    TimeFormatter.formatTime(MusicPlayer.getInstance().getCurrentPosition()),
                    TimeFormatter.formatTime(MusicPlayer.getInstance().getDuration())));
            // Progress is a percentage of position over duration; for example, position 30000 of
            // 120000 gives 25.0.
            ideaMusicProgressView.setProgress(MusicPlayer.getInstance().getCurrentPosition() * 100.0f / MusicPlayer.getInstance().getDuration());
        } else {
            ivPlayIcon.setImageResource(R.drawable.ic_play_idea_music);
            // Clearing the tags stops onProgress2 from writing into these views if the adapter
            // still holds them from an earlier bind.
            ideaMusicProgressView.setTag(null);
            tvIdeaDuration.setTag(null);
            // Paused on this same URL: the bar and text keep showing where playback stopped.
            if (MusicPlayer.getInstance().isCurrentUrl(url)) {
                ideaMusicProgressView.setProgress(MusicPlayer.getInstance().getCurrentPosition() * 100.0f / MusicPlayer.getInstance().getDuration());
                holder.setText(R.id.tv_idea_music_duration, String.format("%s~%s",
                        TimeFormatter.formatTime(MusicPlayer.getInstance().getCurrentPosition()),
                        TimeFormatter.formatTime(MusicPlayer.getInstance().getDuration())));

            }
        }
        ivPlayIcon.setOnClickListener(v -> {
            togglePlay(url, ivPlayIcon, ideaMusicProgressView, tvIdeaDuration, v);
        });
        // The duration loads asynchronously, and "00:00~total" is written only when this URL is
        // not the player's current one, so live position text is not overwritten.
        MediaDurationLoader.loadDuration(url, duration -> {
            if (!MusicPlayer.getInstance().isCurrentUrl(url)) {
                holder.setText(R.id.tv_idea_music_duration, String.format("00:00~%s",
                        TimeFormatter.formatTime(duration)));
            }
        });

    }

    private void openDetail(Task bean, View view) {
        IdeaDetailActivity.start(getContext(), bean.getId());
    }


    private void notifyTaskClick(Task bean) {
        if (taskClickListener != null) {
            taskClickListener.onTaskClick(bean);
        }
    }

    private void togglePlay(String url, ImageView ivPlayIcon, IdeaMusicPlayProgressView ideaMusicProgressView, TextView tvIdeaDuration, View v) {
        // The icon pair is set before either branch, so pause and play both use this adapter's
        // icons.
        MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_play_idea_music, R.drawable.ic_pause_idea_music);
        if (MusicPlayer.getInstance().isPlaying() && MusicPlayer.getInstance().isCurrentUrl(url)) {
            MusicPlayer.getInstance().pause();
        } else {
            // The listener is registered before play so progress callbacks from this playback
            // reach onProgress2.
            MusicPlayer.getInstance().setProgressListener(this);
            MusicPlayer.getInstance().play(ivPlayIcon, null, url, null);
            // This row's views replace any previously tracked row, and both are tagged with the
            // URL that onProgress2 checks.
            musicProgressView = ideaMusicProgressView;
            musicDurationView = tvIdeaDuration;
            musicProgressView.setTag(url);
            musicDurationView.setTag(url);

            musicPlaying = true;
        }
    }


    private void onCardClick(Task bean, View view) {
        if (taskClickListener != null) {
            taskClickListener.onTaskClick(bean);
        }
    }

    private void bindActions(BaseViewHolder holder, Task bean) {
        holder.getView(R.id.ll_idea_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.getView(R.id.ll_idea_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.getView(R.id.ll_idea_comment).setOnClickListener(v -> {
            openDetail(bean, v);

        });
    }

    private void bindCounts(BaseViewHolder holder, Task bean) {
        // A count of zero or less shows a text label in place of a number; the same rule applies
        // to comments and likes.
        if (bean.getApplyCount() > 0) {
            holder.setText(R.id.tv_share_count, "" + bean.getApplyCount());
        } else {
            holder.setText(R.id.tv_share_count, "分享");
        }
        if (bean.getCommentCount() > 0) {
            holder.setText(R.id.tv_comment_count, "" + bean.getCommentCount());
        } else {
            holder.setText(R.id.tv_comment_count, "评论");
        }
        if (bean.getLikeCount() > 0) {
            holder.setText(R.id.tv_like_count, "" + bean.getLikeCount());
        } else {
            holder.setText(R.id.tv_like_count, "点赞");
        }
        // Assumes every task carries user info; the avatar load in convert relies on it too.
        holder.setText(R.id.tv_user_name, bean.getUserInfo().getUserName());
        holder.setText(R.id.tv_send_time, bean.getCreateTime());
    }


    /**
     * Only removes the listener if this adapter registered it through togglePlay; playback itself
     * is not paused here. The flag is reset either way.
     */
    public void stopMusic() {
        if (musicPlaying) {
            MusicPlayer.getInstance().setProgressListener(null);
        }
        musicPlaying = false;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Task bean) {
        bindCounts(baseViewHolder, bean);
        NestedScrollView nslLrc = baseViewHolder.getView(R.id.nsl_lrc);
        RelativeLayout rlIdeaMusicBg = baseViewHolder.getView(R.id.rl_idea_music_bg);
        ImageView ivHead = baseViewHolder.getView(R.id.iv_user_icon);

        ImageLoader.loadImageWithPlaceholder(
                getContext(),
                ivHead,
                bean.getUserInfo().getHeadImgUrl(),
                R.drawable.ic_default_avatar);
        bindActions(baseViewHolder, bean);
        // Type 1 shows the music section and hides the lyrics; any other value does the reverse.
        // Both visibilities are set each time because views are recycled.
        if (bean.getType() == 1) {
            baseViewHolder.setText(R.id.tv_idea_type, "填词");
            ClickUtils.setVisibility(nslLrc, View.GONE);
            ClickUtils.setVisibility(rlIdeaMusicBg, View.VISIBLE);
            bindMusicView(baseViewHolder, bean);

        } else {
            baseViewHolder.setText(R.id.tv_idea_type, "填曲");
            ClickUtils.setVisibility(nslLrc, View.VISIBLE);
            ClickUtils.setVisibility(rlIdeaMusicBg, View.GONE);
            bindLyricView(baseViewHolder, bean);
        }
        baseViewHolder.getView(R.id.ll_idea).setOnClickListener(v -> {
            onCardClick(bean, v);
        });
    }

    public void setOnTaskClickListener(TaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

    @Override
    public void onProgress2(long currentProgress, long duration) {

        LogUtils.debug("onProgressUpdate", "currentProgress : " + currentProgress + " , duration : " + duration);
        // The tag check drops updates when the tracked view no longer belongs to the player's
        // current URL, for example after a rebind cleared or changed it.
        if (musicProgressView != null && musicProgressView.getTag() != null) {
            String currentUrl = (String) musicProgressView.getTag();
            if (TextUtils.equals(MusicPlayer.getInstance().getUrl(), currentUrl)) {
                musicProgressView.setProgress(currentProgress * 100.0f / duration);
            }
        }
        // The text takes the form "current~total", both formatted by TimeFormatter, matching what
        // bindMusicView writes for a playing row.
        if (musicDurationView != null && musicDurationView.getTag() != null) {
            String currentUrl = (String) musicProgressView.getTag();
            if (TextUtils.equals(MusicPlayer.getInstance().getUrl(), currentUrl)) {
                musicDurationView.setText(String.format("%s~%s",
                        TimeFormatter.formatTime(currentProgress),
                        TimeFormatter.formatTime(duration)));
            }
        }
    }

    /**
     * Receives the tapped task for card clicks and lyric-area clicks.
     */
    public interface TaskClickListener {
        void onTaskClick(Task task);
    }


}
