/*
 * Runs the full-screen player for one work at a time, keyed by musicId. Every switch of work goes
 * through initData. It cancels any pending detail request, fetches the work and feeds the cover
 * and lyric pages. It then calls playWork, which starts playback and has bindWorkInfo fill the
 * header, counters and comment carousel. Buttons and EventBus handlers either change musicId and
 * call initData again, or patch the shown counters and follow state in place. A four-step popup
 * guide run by showGuide blocks touches on the screen while it is open.
 */
package com.nornedex.app.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.InteractWork;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.MusicWorks;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.cursor.MusicRepository;
import com.nornedex.app.databinding.ActivityPlayerBinding;
import com.nornedex.app.event.CommentItem;
import com.nornedex.app.event.FlagsState;
import com.nornedex.app.event.ModeState;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.event.ToggleState;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.playback.PlayProgressListener;
import com.nornedex.app.player.mode.PlayModeHolder;
import com.nornedex.app.ui.adapter.PlayerMusicCommentAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.player.fragment.CoverFragmentNew;
import com.nornedex.app.ui.player.fragment.LyricFragmentNew;
import com.nornedex.app.ui.player.fragment.MusicListFragment;
import com.nornedex.app.ui.player.fragment.PlayerGroupFragment;
import com.nornedex.app.ui.player.fragment.PlayerSingFragment;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.utils.UIUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.Prefs;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.CommentListPopup;
import com.kongzue.dialog.v3.CustomDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Player screen for the work identified by musicId. It loads the work detail, starts playback,
 * binds the header, counters and comment carousel, and receives playback progress as a
 * PlayProgressListener.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> implements PlayProgressListener {
    /**
     * Tab indices accepted by showTab. Any other value still makes the bottom container visible,
     * but it commits an empty transaction.
     */
    public static final int TAB_SING = 1;
    public static final int TAB_LIST = 2;
    public static final int TAB_GROUP = 3;
    /**
     * The bottom-container fragments are created lazily by showTab on first request and then
     * reused. Each stays null until its tab is first opened.
     */
    private PlayerSingFragment singFragment;
    private MusicListFragment musicListFragment;
    /**
     * The two view-pager pages, created in initFragments during initViews. They are dereferenced
     * without null checks in initData, playWork, updatePlayButton and the seek bar listener, so
     * initFragments must run first.
     */
    private CoverFragmentNew coverFragment;
    private LyricFragmentNew lyricFragment;
    /**
     * Detail of the work currently shown. It is null until the first detail response succeeds,
     * which is why most click handlers return early when it is null.
     */
    private Work work;
    private PlayerGroupFragment groupFragment;
    /**
     * Popup of the current guide step. NextClickListener and dispatchTouchEvent read it, and each
     * showGuide step replaces it without clearing the old reference first.
     */
    DropDownPopup guideDialog;
    /**
     * Id of the work to show. onCreate sets it from the intent. The previous and next buttons,
     * setMusicAndReload, onNewIntent and metaChangeEvent change it, and each of these then calls
     * initData, which reads it.
     */
    private int musicId = 0;
    private Music currentMusic;
    /**
     * The three calls are kept only so they can be cancelled. workDetailCall is cancelled when a
     * newer detail request starts, and all three are cancelled in onDestroy.
     */
    private Call<ObjectModel<Work>> workDetailCall;
    private Call<ListModel<Work>> collectWorksCall;
    private Call<ArrayModel<Work>> sameStyleCall;

    /**
     * Rows of the comment carousel. bindWorkInfo sets them from the first page of comments, and
     * onCommentUpdate appends to them.
     */
    private List<Comment> comments;
    private PlayerMusicCommentAdapter commentAdapter;
    /**
     * Playlist taken from the service in onCreate. Its size decides whether previous and next do
     * anything and whether loadCollectWorks fetches more works.
     */
    private List<Music> playlist;
    /**
     * Comment list popup, built on first open and then reopened. initData dismisses and clears it
     * when a new work arrives, so it always belongs to the work shown.
     */
    private BasePopupView commentPopup;
    private CustomDialog moreDialog;
    /**
     * True between onStop and onStart. updateSeekBar ignores progress while it is set.
     */
    private boolean isStopped;

    /**
     * Handler passed to the carousel's startAutoScroll. Each message it handles moves the carousel
     * one row down and wraps back to the top after the last row.
     */
    Handler scrollHandler = new Handler(Looper.getMainLooper()) {

        // Last position scrolled to. It belongs to the handler, so it survives a comment reload.
        // If a newer list is shorter and the index sits at or past its last row, the next message
        // resets it to 0.
        int scrollIndex = 0;

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A null or empty list ignores the message entirely.
            if (comments != null && comments.size() >= 1) {
                // Example: with 3 comments the positions go 1, 2, 0, 1 and so on. With a single
                // comment the index stays at 0.
                if (scrollIndex < comments.size() - 1) {
                    scrollIndex++;
                } else {
                    scrollIndex = 0;
                }
                binding.musicCommentRecycler.smoothScrollToPosition(scrollIndex);
            }

        }
    };

    /**
     * Opens the player for a work id passed as the int extra "id". onCreate falls back to this
     * extra only when the intent has no deep-link query id.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Fetches page 1 of the collected works, up to 30, and appends them to the service playlist.
     * This happens only when the playlist captured in onCreate is null or has one entry. With two
     * or more entries it returns at once.
     */
    private void loadCollectWorks() {
        if (playlist != null && playlist.size() > 1) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(1));
        params.put("pageSize", String.valueOf(30));
        collectWorksCall = apiService.getCollectWorks(params);
        ApiManager.getList(collectWorksCall, new NormalRequestCallBack<ListModel<Work>>() {
            @Override
            public void success(ListModel<Work> data) {
                // If any layer of the response is missing, nothing is added.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    MusicPlayerService.getInstance().addWorks(data.getData().getList());
                }
            }
        });
    }


    /**
     * Requests works in the same style as musicId and appends them to the service playlist. It is
     * called from initViews, so it uses whatever id is set at that point. Switching works through
     * initData does not request them again.
     */
    private void loadSameStyleWorks() {
        sameStyleCall = apiService.getSameStyleWork(musicId);
        ApiManager.getArray(sameStyleCall, new NormalRequestCallBack<ArrayModel<Work>>() {
            @Override
            public void success(ArrayModel<Work> data) {
                // A missing body adds nothing.
                if (data != null && data.getData() != null) {
                    MusicPlayerService.getInstance().addWorks(data.getData());
                }
            }
        });
    }

    /**
     * Target of the scroller's scroll-finish callback set in initListener.
     */
    private void exitPlayer() {
        finish();
    }


    /**
     * Binds the header for the newly loaded work, converts the work to a Music and starts it. If
     * that succeeds, it tops up the playlist. If conversion or playback throws, play/pause is
     * toggled and a failure toast is shown, and loadCollectWorks is skipped.
     */
    private void playWork() {
        bindWorkInfo();
        try {
            currentMusic = work.transToMusic();
            PlayerManager.play(currentMusic);
            loadCollectWorks();
        } catch (Exception exception) {
            PlayerManager.playPause();
            ToastUtil.showToastOnMain("音乐文件加载失败");
        }
        // The progress listener is registered for every loaded work, including after a failed
        // start.
        MusicPlayerService.addProgressListener(this);
        // The play icon is synced only once the cover page is attached, because updatePlayButton
        // also drives the cover's rotation.
        if (coverFragment.isAdded()) {
            updatePlayButton(PlayerManager.isPlaying());
        }

    }

    /**
     * Opens the group tab only for a loaded work that lists at least one related group. Otherwise
     * it shows a toast.
     */
    private void openGroupTab() {
        if (work != null && work.getRelationGroups() != null && work.getRelationGroups().size() > 0) {
            showTab(TAB_GROUP);
        } else {
            ToastUtil.showToastOnMain("暂无圈子");
        }
    }


    /**
     * Fills the header from work. That covers the title, the uploader block, the blurred
     * background, the play mode icon, the collect, like and comment counters and the follow
     * buttons. It also starts an async load of the first 10 comments for the carousel. work must
     * be non-null. playWork and onCommentUpdate call this method.
     */
    private void bindWorkInfo() {
        binding.navTitle.setText(work.getName());
        // Without uploader info the whole user block is hidden. The follow button is still made
        // visible by the branch at the end of this method.
        if (work.getUserInfo() != null) {
            binding.userLayout.setVisibility(View.VISIBLE);
            binding.navFansText.setText(String.format("粉丝%s", work.getUserInfo().getFansCount()));
            binding.navUserName.setText(work.getUserInfo().getNickName());
            ImageLoader.loadAvatarWithPlaceholder(this, binding.navUserHead, work.getUserInfo().getHeadImgUrl(), R.drawable.ic_default_cover);
            // The listener reads work when tapped, so after a reload it opens the uploader of the
            // newer work.
            binding.navUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.start(PlayerActivity.this, work.getUserInfo().getUserId());
                }
            });
        } else {
            binding.userLayout.setVisibility(View.GONE);
        }
        // Only the first background entry is used. It is loaded blurred over the translucent_white
        // color.
        if (work.getBackgroundList() != null && work.getBackgroundList().size() > 0) {
            work.getBackgroundList().toString();
            ImageUtils.loadBlurredImage(this, work.getBackgroundList().get(0), getResources().getColor(R.color.translucent_white), binding.backgroundImage, 10);

        }
        // Any value other than 0 or 1 falls through to the shuffle icon.
        int playMode = PlayModeHolder.PlayModeManager.getPlayMode();
        if (playMode == 0) { // repeat all
            binding.playModeIcon.setImageResource(R.drawable.ic_repeat);
        } else if (playMode == 1) { // repeat once
            binding.playModeIcon.setImageResource(R.drawable.ic_repeat_one);
        } else { // shuffle
            binding.playModeIcon.setImageResource(R.drawable.ic_shuffle);
        }
        // The request asks for page 1 with 10 comments whose target is this work's id.
        Map<String, String> params = new HashMap<>();
        params.put("targetId", "" + work.getId());
        params.put("current", "1");
        params.put("pageSize", "10");
        ApiManager.getObject(apiService.workComments(params), new RequestCallBack<ListModel<Comment>>() {


            @Override
            public void success(ListModel<Comment> datas) {
                // Only a non-empty list builds the carousel. An empty or missing list, like an
                // error, hides the recycler with INVISIBLE, so it keeps its layout space.
                if (datas != null && datas.getData() != null && datas.getData().getList() != null && datas.getData().getList().size() > 0) {
                    comments = datas.getData().getList();
                    // Each load creates a new adapter. A tap on any row opens the comment list
                    // popup for musicId, and the tapped comment is not passed on.
                    commentAdapter = new PlayerMusicCommentAdapter(R.layout.item_player_comment, comments, new PlayerMusicCommentAdapter.CommentClickListener() {
                        @Override
                        public void onCommentClick(Comment comment) {
                            if (commentPopup == null) {
                                // The popup is created on the first tap for this work; later taps
                                // reuse the existing instance. A missing uploader passes user id 0.
                                commentPopup = CommentListPopup.show(getActivity(), 101, musicId, work.getUserInfo() == null ? 0 : work.getUserInfo().getUserId());
                            } else {
                                commentPopup.show();
                            }
                        }
                    });
                    binding.musicCommentRecycler.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(PlayerActivity.this);
                    binding.musicCommentRecycler.setLayoutManager(manager);

                    binding.musicCommentRecycler.setAdapter(commentAdapter);
                    // Auto scroll is stopped before it may be restarted. It restarts only when
                    // there are at least two comments, so a single row stays still.
                    binding.musicCommentRecycler.stopAutoScroll();
                    if (comments.size() > 1) {
                        binding.musicCommentRecycler.startAutoScroll(scrollHandler);
                    }
                } else {
                    binding.musicCommentRecycler.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void error(String error) {
                binding.musicCommentRecycler.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
        // A positive collectId means the user has collected the work, and that id is what the
        // cancel request sends. Zero, from the API or after a cancel, means not collected. likeId
        // follows the same rule.
        if (work.getCollectId() > 0) {
            binding.collectButton.setImageResource(R.drawable.ic_work_collect_selected);
        } else {
            binding.collectButton.setImageResource(R.drawable.ic_work_collect_normal);
        }
        if (work.getLikeId() > 0) {
            binding.likeButton.setImageResource(R.drawable.ic_work_like_selected);
        } else {
            binding.likeButton.setImageResource(R.drawable.ic_work_like_normal);
        }
        // Counts here go through TextHelper.formatCount, while the click handlers later write the
        // raw number.
        binding.collectCount.setText(TextHelper.formatCount(work.getCollectCount()));
        binding.likeCount.setText(TextHelper.formatCount(work.getLikeCount()));
        binding.commentCount.setText(TextHelper.formatCount(work.getCommentCount()));
        // On the user's own work both buttons are hidden with INVISIBLE. Otherwise exactly one of
        // follow and unfollow is visible, chosen by the Boolean followed flag, where null counts
        // as not followed.
        if (work.getUserInfo() != null) {
            if (work.getUserInfo().getUserId() == UserSession.getUserId()) {
                binding.followButton.setVisibility(View.INVISIBLE);
                binding.unfollowButton.setVisibility(View.INVISIBLE);
            } else if (work.getUserInfo().getFollowed() != null && work.getUserInfo().getFollowed()) {
                binding.followButton.setVisibility(View.GONE);
                binding.unfollowButton.setVisibility(View.VISIBLE);
            } else {
                binding.followButton.setVisibility(View.VISIBLE);
                binding.unfollowButton.setVisibility(View.GONE);
            }
        } else {
            binding.followButton.setVisibility(View.VISIBLE);
            binding.unfollowButton.setVisibility(View.GONE);
        }

    }

    /**
     * Rewrites a yyyy-MM-dd string in the yyyy.MM.dd form. date starts as the current time and is
     * replaced only on a successful parse, so a null or unparsable input gives today's date. parse
     * reads only the leading text, so anything after the date is ignored.
     */
    public String formatDate(String originalDateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date();
        if (originalDateString != null) {
            try {
                date = inputFormat.parse(originalDateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return outputFormat.format(date);
    }


    @Override
    protected ActivityPlayerBinding createBinding() {
        return ActivityPlayerBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns the view's x and y in window coordinates as a new two-element array.
     */
    public int[] getViewLocation(View view) {
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**
     * Hides the bottom container and every added bottom fragment in one transaction. Hiding the
     * sing tab also restarts playback if it is paused, so leaving that tab resumes the music.
     */
    public void hideAllFragments() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        binding.bottomCommentContainer.setVisibility(View.GONE);
        if (singFragment != null && singFragment.isAdded()) {
            if (!PlayerManager.isPlaying()) {
                PlayerManager.play();
            }
            transaction.hide(singFragment);
        }
        if (musicListFragment != null && musicListFragment.isAdded()) {
            transaction.hide(musicListFragment);
        }
        if (groupFragment != null && groupFragment.isAdded()) {
            transaction.hide(groupFragment);
        }
        // commitAllowingStateLoss lets this run even after state was saved. A hide committed then
        // is not kept if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Switches to the given music's mid and reloads through initData. Playback of the new work
     * starts in playWork once its detail arrives.
     */
    public void setMusicAndReload(Music music) {
        musicId = music.getMid();
        initData();
    }

    /**
     * Sets the alpha of the whole window. context must be an Activity or the cast throws.
     * showGuide uses 0.5 while a step is open and 1.0 when the guide ends.
     */
    public void setWindowAlpha(float alpha, Context context) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }


    /**
     * Initializes the fragments and their corresponding UI.
     */
    public void initFragments() {
        ViewPager2 viewPager2 = binding.viewPager;
        coverFragment = CoverFragmentNew.newInstance();
        lyricFragment = LyricFragmentNew.newInstance();
        Fragment[] fragments = new Fragment[]{coverFragment, lyricFragment};
        //set the default ViewPager2 adapters and direction
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Both pages stay alive offscreen. State saving is disabled, so a recreated activity
        // builds fresh pages instead of restoring saved ones.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setSaveEnabled(false);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int i) {
                return fragments[i];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
    }

    // An already added fragment is shown again; any other tab replaces the container's content.
    public void showTab(int index) {
        // The container is made visible before the switch, even when the index matches no tab.
        binding.bottomCommentContainer.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (index) {
            case TAB_SING:
                // The sing and group fragments take work when they are first created. Later work
                // changes reach only the sing fragment, through updateWork in initData, and only
                // while it is added.
                if (singFragment == null) {
                    singFragment = PlayerSingFragment.newInstance(work);
                }
                if (singFragment.isAdded()) {
                    transaction.show(singFragment);
                } else {
                    // replace removes whatever fragment the container holds, so opening one tab
                    // drops another that was added. The dropped tab's field stays set and is added
                    // again next time.
                    transaction.replace(binding.bottomCommentContainer.getId(), singFragment, singFragment.getClass().getName());
                }
                break;
            case TAB_LIST:
                if (musicListFragment == null) {
                    musicListFragment = MusicListFragment.newInstance(musicId);
                }
                if (musicListFragment.isAdded()) {
                    // A reused list fragment refreshes its title before it is shown again.
                    musicListFragment.updateTitle();
                    transaction.show(musicListFragment);
                } else {
                    transaction.replace(binding.bottomCommentContainer.getId(), musicListFragment, musicListFragment.getClass().getName());
                }
                break;
            case TAB_GROUP:
                if (groupFragment == null) {
                    groupFragment = PlayerGroupFragment.newInstance(work);
                }
                if (groupFragment.isAdded()) {
                    transaction.show(groupFragment);
                } else {
                    transaction.replace(binding.bottomCommentContainer.getId(), groupFragment, groupFragment.getClass().getName());
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Updates the UI when the playback progress changes.
     *
     * @param currentPosition The current playback position.
     * @param duration        The total duration of the media.
     */
    @Override
    public void onProgressUpdate(long currentPosition, long duration) {
        // Positions arrive as long and are cast to int, so values above Integer.MAX_VALUE would
        // wrap.
        updateSeekBar((int) currentPosition, (int) duration);
    }

    /**
     * Opens guide step step, or ends the guide when step is at or past the four guide layouts.
     * Ending stores the seen flag, closes the open popup and restores full window alpha. Otherwise
     * the window is dimmed to 0.5 and a popup for that layout is built with a GuideStep, which
     * fills it on show. The popup is placed at the top of the decor view, except step 2, which
     * goes to the bottom.
     */
    public void showGuide(int step) {
        if (step >= guideLayouts.length) {
            // The flag is written as true, which onCreate's check reads as the guide having been
            // seen.
            Prefs.putBoolean2("sp_is_first_play", true);
            if (guideDialog != null) {
                guideDialog.dismiss();
            }
            setWindowAlpha(1.0f, getActivity());
            return;
        }
        setWindowAlpha(0.5f, getActivity());
        // The previous step's popup is not closed here. NextClickListener dismisses it before
        // calling this method.
        guideDialog = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(guideLayouts[step])
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setOnShowListener(new GuideStep(this, step))
                .setOffset(-1, -1)
                .create();
        if (step == 1) {
            guideDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
        } else if (step == 2) {
            guideDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            guideDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }


    /**
     * Updates the play/pause button icon based on the playing state.
     *
     * @param isPalying A boolean indicating if the music is currently playing.
     */
    public void updatePlayButton(boolean isPalying) {
        // The cover rotates while playing and resets when not. coverFragment must already exist.
        if (isPalying) {
            binding.playPauseIcon.setImageResource(R.drawable.ic_play_start_music);
            coverFragment.updateRotation(true);
        } else {
            coverFragment.resetRotation();
            binding.playPauseIcon.setImageResource(R.drawable.ic_play_pause_music);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a guide popup is showing, every touch on the activity is swallowed. The player
        // cannot be used until the guide ends or its popup is dismissed.
        if (guideDialog != null && guideDialog.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    // Updates the seek bar progress and times.
    public void updateSeekBar(int progress, int duration) {
        // Progress that arrives while the screen is stopped is dropped. The UI catches up on the
        // first update after onStart.
        if (isStopped) {
            return;
        }
        // Nothing is updated before initFragments has run. lyricFragment stands in for both pages,
        // since they are created together.
        if (lyricFragment != null) {
            binding.progressSeekBar.setProgress(progress);
            binding.progressSeekBar.setMax(duration);
            // The same progress value drives the time text, the lyric position and the cover's own
            // progress display.
            binding.progressText.setText(TimeFormatter.formatTime(progress));
            binding.durationText.setText(TimeFormatter.formatTime(duration));
            lyricFragment.setLyricTime(progress);
            coverFragment.setLyricTime(progress);
            coverFragment.updateProgress(progress, duration);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The scroller watches the decor view, so a finished scroll closes the screen through
        // exitPlayer. Fragments are built before the listeners that use them, and then the
        // same-style request starts.
        binding.scrollerView.bindRootView(getWindow().getDecorView());
        StatusBarUtils.setPaddingTop(this, binding.playerHeadLayout);
        // Tints only the seek bar thumb with the theme color.
        binding.progressSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.themePrimary), PorterDuff.Mode.SRC_ATOP);
        initFragments();
        initListener();
        loadSameStyleWorks();
    }

    @Override
    public void initData() {
        // Each call starts from the current musicId. A request still pending for an earlier id is
        // cancelled first, so its response cannot overwrite the newer work.
        if (workDetailCall != null) {
            workDetailCall.cancel();
            workDetailCall = null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + musicId);
        workDetailCall = apiService.workDetail(params);
        ApiManager.getObject(workDetailCall, new RequestCallBack<ObjectModel<Work>>() {
            @Override
            public void success(ObjectModel<Work> data) {
                // On success the new work replaces the old one, and each consumer is refreshed
                // before playback starts. A missing body shows a toast and keeps the previous
                // work.
                if (data != null && data.getData() != null) {
                    work = data.getData();
                    // A comment popup built for the previous work is closed and dropped, so the
                    // next tap builds one for this work.
                    if (commentPopup != null) {
                        commentPopup.dismiss();
                        commentPopup = null;
                    }
                    // The cover and lyric pages are updated without a null check, so they must
                    // have been created by initFragments.
                    coverFragment.setWork(work);
                    lyricFragment.setWork(work);
                    if (musicListFragment != null && musicListFragment.isAdded()) {
                        musicListFragment.setPlayingMid(musicId);
                    }
                    if (singFragment != null && singFragment.isAdded()) {
                        singFragment.updateWork(work);
                    }
                    playWork();
                    // A play record is saved only for a URL starting with http, which covers
                    // https, or for a local file that exists. The singer falls back from the sing
                    // resource's author to the uploader's user name, then to an empty string.
                    if (work.getPlayUrl() != null && (work.getPlayUrl().startsWith("http") || FileUtils.isFileExists(work.getPlayUrl()))) {
                        MusicWorks musicWorks = new MusicWorks();
                        musicWorks.setUserId(UserSession.getUserId());
                        musicWorks.setMusicId(work.getId());
                        musicWorks.setName(work.getName());
                        musicWorks.setPlayUrl(work.getPlayUrl());
                        musicWorks.setPoster(work.getCoverImage());
                        musicWorks.setSinger(work.getSingResource() != null ? work.getSingResource().getAuthor() : work.getUserInfo() != null ? work.getUserInfo().getUserName() : "");
                        MusicRepository.PlayRecordUploader.save(musicWorks);
                    }
                } else {
                    ToastUtil.showToastOnMain("数据加载失败，请返回重试");
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void error(String error) {
                ToastUtil.showToastOnMain(error);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Layouts for the guide steps, in order. Its length, 4, is the step number that ends the
     * guide, in showGuide and DismissClickListener alike.
     */
    int[] guideLayouts = new int[]{R.layout.dialog_guild_play, R.layout.dialog_guild_play2, R.layout.dialog_guild_play3, R.layout.dialog_guild_play4,};


    /**
     * Initializes click listeners for various UI components.
     */
    public void initListener() {

        // Finishing the scroller's scroll closes the screen.
        binding.scrollerView.setOnScrollFinishListener(() ->
                exitPlayer());
        // Handles the seek bar's progress change events.
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeking happens only when the drag ends. The lyric page is moved at once instead of
            // waiting for the next progress update.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlayerManager.seekTo(seekBar.getProgress());
                lyricFragment.setLyricTime(seekBar.getProgress());
            }
        });
        binding.playPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only toggles the player. The icon is not changed here; updatePlayStatus and
                // playWork set it.
                PlayerManager.playPause();
            }
        });
        binding.preMusicPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no playlist nothing happens, and a single entry shows a toast instead of
                // moving. The neighbour index comes from the play mode manager, based on the
                // service's current play index. A result outside the list is ignored.
                if (playlist == null || playlist.size() == 0) {
                    return;
                }
                if (playlist.size() == 1) {
                    ToastUtil.showToastOnMain("要先收藏歌曲，才能无限畅听喔");
                    return;
                }
                int preIndex = PlayModeHolder.PlayModeManager.getPreviousIndex(playlist.size(), MusicPlayerService.getInstance().getPlayIndex());
                if (preIndex >= 0 && preIndex < playlist.size()) {
                    // Only the id changes here. The new work starts in playWork once initData's
                    // detail arrives.
                    musicId = playlist.get(preIndex).getMid();
                    initData();
                }
            }
        });

        binding.nextPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guards as the previous button. getNextIndex is called with false as its
                // first argument.
                if (playlist == null || playlist.size() == 0) {
                    return;
                }
                if (playlist.size() == 1) {
                    ToastUtil.showToastOnMain("要先收藏歌曲，才能无限畅听喔");
                    return;
                }
                //next
                int nextIndex = PlayModeHolder.PlayModeManager.getNextIndex(false, playlist.size(), MusicPlayerService.getInstance().getPlayIndex());
                if (nextIndex >= 0 && nextIndex < playlist.size()) {
                    musicId = playlist.get(nextIndex).getMid();
                    initData();
                }
            }
        });

        binding.navExitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the work's link, built from musicBaseUrl plus musicId, together with its
                // name, intro and cover. The audio uri is added when a Music was converted. The
                // two share entries in the dialogs below pass the same arguments.
                if (work == null) return;
                ShareUtils.showShareImageDialog(PlayerActivity.this,
                        work.getName(),
                        AppConfig2.musicBaseUrl + musicId,
                        work.getIntro(),
                        work.getCoverImage(),
                        currentMusic != null ? currentMusic.getPlayUri() : null);
            }
        });
        binding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (work == null) return;
                // A zero collectId sends a collect request, and any other value cancels by that
                // id. On success the stored id, count, icon and count text are updated locally. A
                // ModeState of MODE_TWO carrying the id, the count and type 0 is then posted on
                // EventBus.
                if (work.getCollectId() == 0) {
                    InteractWork interactWork = new InteractWork();
                    interactWork.setWorkId(musicId);
                    ApiManager.post(apiService.workCollect(interactWork), new LoadingRequestCallBack<ObjectModel<InteractWork>>(PlayerActivity.this) {
                        @Override
                        public void success(ObjectModel<InteractWork> data) {
                            if (data != null && data.getData() != null) {
                                ToastUtil.showToastOnMain("收藏成功");
                                work.setCollectId(data.getData().getId());
                                binding.collectButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_work_collect_selected));
                                work.setCollectCount(work.getCollectCount() + 1);
                                binding.collectCount.setText("" + work.getCollectCount());
                                ModeState modeState = new ModeState(ModeState.MODE_TWO);
                                modeState.setIndex(work.getCollectId());
                                modeState.setState(work.getCollectCount());
                                modeState.setType(0);
                                EventBus.getDefault().post(modeState);
                            }

                        }
                    });
                } else {
                    InteractWork interactWork = new InteractWork();
                    interactWork.setId(work.getCollectId());
                    ApiManager.post(apiService.workCollectCancel(interactWork), new LoadingRequestCallBack<BaseModel>(PlayerActivity.this) {
                        @Override
                        public void success(BaseModel data) {
                            ToastUtil.showToastOnMain("取消收藏成功");
                            // The id is cleared before the event is built, so a cancel posts a
                            // ModeState with index 0.
                            work.setCollectId(0);
                            work.setCollectCount(work.getCollectCount() - 1);
                            binding.collectCount.setText("" + work.getCollectCount());
                            binding.collectButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_work_collect_normal));
                            ModeState modeState = new ModeState(ModeState.MODE_TWO);
                            modeState.setIndex(work.getCollectId());
                            modeState.setState(work.getCollectCount());
                            modeState.setType(0);
                            EventBus.getDefault().post(modeState);
                        }
                    });
                }

            }
        });
        binding.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (work == null) return;
                // Same pattern as collect but keyed by likeId, and no event is posted.
                if (work.getLikeId() == 0) {
                    Like like = new Like();
                    like.setTargetId(musicId);
                    ApiManager.post(apiService.likeWorkCreate(like), new LoadingRequestCallBack<ObjectModel<Like>>(PlayerActivity.this) {
                        @Override
                        public void success(ObjectModel<Like> data) {
                            if (data != null && data.getData() != null) {
                                ToastUtil.showToastOnMain("点赞成功");
                                work.setLikeId(data.getData().getId());
                                work.setLikeCount(work.getLikeCount() + 1);
                                binding.likeCount.setText("" + work.getLikeCount());
                                binding.likeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_work_like_selected));
                            }

                        }
                    });
                } else {
                    Like like = new Like();
                    like.setId(work.getLikeId());
                    // The delete response body is not checked. Any success callback clears the
                    // like and lowers the count by one.
                    ApiManager.post(apiService.likeDelete(like), new LoadingRequestCallBack<ObjectModel<Like>>(PlayerActivity.this) {
                        @Override
                        public void success(ObjectModel<Like> data) {
                            ToastUtil.showToastOnMain("取消点赞成功");
                            work.setLikeId(0);
                            work.setLikeCount(work.getLikeCount() - 1);
                            binding.likeCount.setText("" + work.getLikeCount());
                            binding.likeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_work_like_normal));
                        }
                    });
                }
            }
        });

        // Sends a follow request for the work's userId. On success the buttons flip at once. The
        // followed flag and fan count change only when user info is present; for example, 12 fans
        // becomes 13.
        binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (work == null) return;
                FollowUserBean bean = new FollowUserBean();
                bean.setToUserId(work.getUserId());
                ApiManager.post(apiService.userFollow(bean), new LoadingRequestCallBack<ObjectModel<FollowUserBean>>(PlayerActivity.this) {
                    @Override
                    public void success(ObjectModel<FollowUserBean> data) {
                        binding.followButton.setVisibility(View.GONE);
                        binding.unfollowButton.setVisibility(View.VISIBLE);
                        // The fan count is raised locally by one when the work has user info.
                        if (work.getUserInfo() == null) return;
                        int newFans = work.getUserInfo().getFansCount() + 1;
                        work.getUserInfo().setFollowed(true);
                        work.getUserInfo().setFansCount(newFans);
                        binding.navFansText.setText("粉丝" + newFans);
                    }

                    @Override
                    public void error(String error) {
                        // One specific server error text is treated as already followed and flips
                        // the buttons the same way. Any other error goes to the default handler.
                        if (error.equals("已经关注")) {
                            if (work.getUserInfo() != null) work.getUserInfo().setFollowed(true);
                            binding.followButton.setVisibility(View.GONE);
                            binding.unfollowButton.setVisibility(View.VISIBLE);
                        } else {
                            super.error(error);
                        }

                    }

                });
            }
        });

        // Reverse of follow. The buttons flip back, and when user info exists the count drops by
        // one, for example from 13 to 12. No error text is treated specially.
        binding.unfollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (work == null) return;
                FollowUserBean bean = new FollowUserBean();
                bean.setToUserId(work.getUserId());
                ApiManager.post(apiService.userFollowCancel(bean), new LoadingRequestCallBack<BaseModel>(PlayerActivity.this) {
                    @Override
                    public void success(BaseModel data) {
                        binding.followButton.setVisibility(View.VISIBLE);
                        binding.unfollowButton.setVisibility(View.GONE);
                        if (work.getUserInfo() == null) return;
                        work.getUserInfo().setFollowed(false);
                        int newFans = work.getUserInfo().getFansCount() - 1;
                        work.getUserInfo().setFansCount(newFans);
                        binding.navFansText.setText(String.format("粉丝%s", newFans));
                    }
                });
            }
        });

        binding.musicListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(TAB_LIST);
            }
        });
        binding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap builds the popup for musicId and needs a loaded work to supply the
                // uploader id, or 0 without user info. Later taps reopen the same instance until
                // initData drops it.
                if (commentPopup == null) {
                    if (work == null) return;
                    commentPopup = CommentListPopup.show(getActivity(), 101, musicId, work.getUserInfo() == null ? 0 : work.getUserInfo().getUserId());
                } else {
                    commentPopup.show();
                }
            }
        });


        binding.navMoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any earlier more-dialog is dismissed before a new one is shown, so the field
                // refers to one dialog at a time.
                if (moreDialog != null) {
                    moreDialog.doDismiss();
                }
                moreDialog = CustomDialog.show(PlayerActivity.this, R.layout.dialog_play_more, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View rootView) {
                        // With no work loaded the dialog shows its layout's default texts, and
                        // none of the click handlers below are attached.
                        if (work == null) return;
                        LinearLayout tousu = rootView.findViewById(R.id.tousu);
                        TextView intro = rootView.findViewById(R.id.tv_brief_introduction);
                        TextView tvStart = rootView.findViewById(R.id.tv_start);
                        TextView zuoqu = rootView.findViewById(R.id.zuoqu);
                        TextView tvName = rootView.findViewById(R.id.tv_name);
                        TextView ci = rootView.findViewById(R.id.ci);

                        // The creation date is shown in the dotted format, or as today's date when
                        // it is missing.
                        tvStart.setText(formatDate(work.getCreateTime()));
                        intro.setText(work.getIntro());
                        String name = (work.getUserInfo() == null) ? "" : work.getUserInfo().getUserName();
                        // Each credit shows its resource's author. When that is missing or empty
                        // it falls back to the uploader's user name, or to an empty string when
                        // there is no uploader.
                        tvName.setText((work.getSingResource() == null) || TextUtils.isEmpty(work.getSingResource().getAuthor()) ? name : work.getSingResource().getAuthor());
                        ci.setText((work.getLyricResource() == null) || TextUtils.isEmpty(work.getLyricResource().getAuthor()) ? name : work.getLyricResource().getAuthor());
                        zuoqu.setText((work.getCompositionResource() == null) || TextUtils.isEmpty(work.getCompositionResource().getAuthor()) ? name : work.getCompositionResource().getAuthor());
                        rootView.findViewById(R.id.course).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                // Reopens the guide from its first step, whatever the stored seen
                                // flag says.
                                showGuide(0);
                            }
                        });
                        rootView.findViewById(R.id.ll_cunzhi).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                if (work == null) return;
                                // Opens a web page for the work, built from digitsDetailedUrl plus
                                // its id.
                                String workDetailUrl = AppConfig2.digitsDetailedUrl + work.getId();
                                NornedexWebActivity.start(getActivity(), workDetailUrl);
                            }
                        });
                        rootView.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                if (work == null) return;
                                ShareUtils.showShareImageDialog(PlayerActivity.this,
                                        work.getName(),
                                        AppConfig2.musicBaseUrl + musicId,
                                        work.getIntro(),
                                        work.getCoverImage(),
                                        currentMusic != null ? currentMusic.getPlayUri() : null);
                            }
                        });
                        rootView.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        rootView.findViewById(R.id.yinzhi).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        tousu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                if (work == null) return;
                                FeedBackActivity.startReport(PlayerActivity.this, 2, work.getId(), 1);
                            }
                        });
                        rootView.findViewById(R.id.jiany).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the other entries, this one leaves the dialog open.
                                FeedBackActivity.startFeedback(PlayerActivity.this, 1);
                            }
                        });
                    }
                }).setAlign(com.kongzue.dialog.util.BaseDialog.ALIGN.BOTTOM).setFullScreen(true);
            }
        });

        binding.playModeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next play mode and shows it on the icon.
                UIUtils.INSTANCE.updatePlayMode(binding.playModeIcon, true);
            }
        });
        // A second bottom sheet offering share, the sing tab and the group tab. Its dialog is not
        // kept in a field, so earlier ones are not dismissed here.
        binding.moreOperationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.show(PlayerActivity.this, R.layout.view_player_more_operation, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View rootView) {
                        LinearLayout container = rootView.findViewById(R.id.container);
                        container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        rootView.findViewById(R.id.layout_music_share).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                if (work == null) return;
                                ShareUtils.showShareImageDialog(PlayerActivity.this,
                                        work.getName(),
                                        AppConfig2.musicBaseUrl + musicId,
                                        work.getIntro(),
                                        work.getCoverImage(),
                                        currentMusic != null ? currentMusic.getPlayUri() : null);
                            }
                        });
                        rootView.findViewById(R.id.layout_music_sing).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                showTab(TAB_SING);
                            }
                        });
                        rootView.findViewById(R.id.layout_music_group).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                openGroupTab();
                            }
                        });
                    }
                }).setAlign(com.kongzue.dialog.util.BaseDialog.ALIGN.BOTTOM).setFullScreen(true);
            }
        });
    }

    // Handles a change of the selected music.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void metaChangeEvent(MusicSelection musicSelection) {
        // Only a selected event carrying a music triggers a reload. If it names the current id,
        // the id is instead taken from the service's playlist at its play index unless play mode
        // is 1.
        if (musicSelection == null || !musicSelection.getSelected() || musicSelection.getMusic() == null)
            return;
        int musicId = musicSelection.getMusic().getMid();
        if (this.musicId == musicId) {
            int mode = PlayModeHolder.PlayModeManager.getPlayMode();
            if (mode != 1) {
                int playId = MusicPlayerService.getInstance().getPlayIndex();
                // The id is read from the service playlist at its play index. For example, play
                // index 2 loads the third entry's mid.
                this.musicId = MusicPlayerService.getInstance().getPlaylist().get(playId).getMid();
            }
        } else {
            this.musicId = musicId;
        }
        // initData runs even when the id did not change, as in mode 1, so the same work is fetched
        // and started again.
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentUpdate(CommentItem event) {
        Comment comment = event.getComment();
        if (comment == null) return;
        if (work != null) {
            // Only kind 3 is counted, for a comment on this work. The comment is appended, the
            // count goes up by one and the carousel scrolls to the new last row; with no carousel
            // yet, the header and comments are loaded again.
            if (event.getKind() == 3) {
                // Comments on other works are ignored, even when a work is loaded.
                if (comment.getTargetId() == work.getId()) {
                    work.setCommentCount(work.getCommentCount() + 1);
                    binding.commentCount.setText("" + work.getCommentCount());
                    if (comments == null) {
                        comments = new ArrayList<>();
                    }
                    comments.add(comment);
                    if (commentAdapter == null) {
                        bindWorkInfo();
                        return;
                    }
                    // The adapter gets the same list that was just appended to, and the carousel
                    // moves to the new last row. For example, a fourth comment scrolls to position
                    // 3.
                    commentAdapter.setNewInstance(comments);
                    binding.musicCommentRecycler.smoothScrollToPosition(comments.size() - 1);
                }
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent is read before super.onCreate. A deep link's "id" query takes precedence over
        // the int extra, and non-numeric text gives 0.
        Intent intent = getIntent();
        Uri data = intent.getData();
        String key = data == null ? null : data.getQueryParameter("id");
        if (key != null) {
            try {
                musicId = Integer.parseInt(key);
            } catch (NumberFormatException e) {
                musicId = 0;
            }
        } else {
            musicId = intent.getIntExtra("id", 0);
        }
        // An id of 0 finishes the screen, and the toast is skipped when the fromS extra is true.
        // Execution still continues into super.onCreate after finish.
        if (musicId == 0) {
            boolean fromS = intent.getBooleanExtra("fromS", false);
            if (!fromS) {
                ToastUtil.showToastOnMain("参数错误");
            }
            finish();
        }
        super.onCreate(savedInstanceState);
        // The playlist is taken from the service singleton when one exists. Otherwise it stays
        // null, and previous and next do nothing.
        MusicPlayerService player = MusicPlayerService.getInstance();
        if (player != null) {
            playlist = player.getPlaylist();
        }
        StatusBarUtils.setImmersive(this);
        // The guide check is posted to the header view, so it runs once the view hierarchy is
        // attached. It shows step 0 until the seen flag is stored.
        binding.playerHeadLayout.post(new Runnable() {
            @Override
            public void run() {
                Boolean isFirst = Prefs.getBoolean2("sp_is_first_play", false);
                if (!isFirst) {
                    showGuide(0);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and popups closed before super.onDestroy. The progress
        // listener is removed and carousel auto scroll is stopped after it.
        if (workDetailCall != null) {
            workDetailCall.cancel();
            workDetailCall = null;
        }
        if (collectWorksCall != null) {
            collectWorksCall.cancel();
            collectWorksCall = null;
        }
        if (sameStyleCall != null) {
            sameStyleCall.cancel();
            sameStyleCall = null;
        }
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
        super.onDestroy();
        MusicPlayerService.removeProgressListener(this);
        if (binding != null) {
            binding.musicCommentRecycler.stopAutoScroll();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the id the same way onCreate does. A zero or unchanged id keeps the current work,
        // with no finish and no reload.
        Uri data = intent.getData();
        String key = data == null ? null : data.getQueryParameter("id");
        int id;
        if (key != null) {
            try {
                id = Integer.parseInt(key);
            } catch (NumberFormatException e) {
                id = 0;
            }
        } else {
            id = intent.getIntExtra("id", 0);
        }
        if (id == 0 || id == musicId) {
            return;
        }
        musicId = id;
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume, in addition to onCreate.
        StatusBarUtils.setImmersive(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFollowStatus(ToggleState toggle) {
        // Applies a follow change made elsewhere when the event's count equals the uploader's user
        // id. The followed flag is set, and fans change by one: 12 becomes 13 when enabled, or 11
        // when not. The buttons are swapped to match.
        if (toggle == null || work == null || work.getUserInfo() == null) return;
        if (toggle.getCount() == work.getUserInfo().getUserId()) {
            work.getUserInfo().setFollowed(toggle.getEnabled());
            int fansCount = work.getUserInfo().getFansCount();
            if (toggle.getEnabled()) {
                fansCount++;
            } else {
                fansCount--;
            }
            work.getUserInfo().setFansCount(fansCount);
            binding.navFansText.setText(String.format("粉丝%s", fansCount));
            work.getUserInfo().setFollowed(toggle.getEnabled());
            if (toggle.getEnabled()) {
                binding.followButton.setVisibility(View.GONE);
                binding.unfollowButton.setVisibility(View.VISIBLE);
            } else {
                binding.followButton.setVisibility(View.VISIBLE);
                binding.unfollowButton.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayStatus(FlagsState flagsState) {
        // A true visible flag is treated as playing. The play icon and cover rotation follow it.
        if (flagsState.getVisible()) {
            binding.playPauseIcon.setImageResource(R.drawable.ic_play_start_music);
        } else {
            binding.playPauseIcon.setImageResource(R.drawable.ic_play_pause_music);
        }
        LogUtils.debug("xek status", flagsState.getVisible() + "");
        updatePlayButton(flagsState.getVisible());
        // level is written as secondary progress against the max that updateSeekBar last set.
        binding.progressSeekBar.setSecondaryProgress(flagsState.getLevel());
    }

}
