/*
 * Drives the mini play bar. It shows the current track's cover, title and blurred background,
 * swaps the play and pause buttons with player state, and plays tracks announced over EventBus. It
 * registers in onCreate and unregisters in onDestroy, and every handler runs on the main thread. A
 * MusicHolder event shows the track, fetches its work detail by id and then plays the converted
 * Music. A MusicSelection event only shows the track, and a FlagsState event only flips the
 * buttons. The bar hides when there is no track or when close is pressed, and shows again when a
 * track is displayed.
 */
package com.nornedex.app.ui.player.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentPlayControlMenuBinding;
import com.nornedex.app.event.FlagsState;
import com.nornedex.app.event.IntHolder;
import com.nornedex.app.event.MusicHolder;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.playback.PlayProgressListener;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.ToastUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class PlayControlFragment extends BaseFragment<FragmentPlayControlMenuBinding>
        implements PlayProgressListener {
    private static final String TAG = "PlayControlFragment";
    /**
     * Id of the track last requested through a MusicHolder event; -1 until one arrives.
     */
    private int currentMid = -1;
    /**
     * Latest work-detail request; a new request cancels it, and so does onDestroy.
     */
    private Call<ObjectModel<Work>> workCall;

    public static PlayControlFragment newInstance() {
        Bundle args = new Bundle();
        PlayControlFragment fragment = new PlayControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If play throws, playPause is called instead and a load-failure toast is shown. Either way
     * the fragment registers for progress updates, and onDestroy removes it again.
     */
    private void playMusicFile(Music music) {
        Gson gson = new Gson();
        String content = gson.toJson(music);
        String log = "onReady: " + content;
        try {
            PlayerManager.play(music);
        } catch (Exception e) {
            PlayerManager.playPause();
            ToastUtil.showToastOnMain("音乐文件加载失败");
        }
        MusicPlayerService.addProgressListener(this);
    }

    /**
     * Delegates to showMusicInfo, which hides the bar when music is null.
     */
    public void showMusic(Music music, boolean load) {
        showMusicInfo(music);
    }

    /**
     * Exactly one of the two buttons is visible: pause while playing, play otherwise.
     */
    public void updatePlayState(boolean playing) {
        if (playing) {
            binding.playButton.setVisibility(View.GONE);
            binding.pauseButton.setVisibility(View.VISIBLE);
        } else {
            binding.playButton.setVisibility(View.VISIBLE);
            binding.pauseButton.setVisibility(View.GONE);
        }
    }

    public void initListener() {
        // The pause button calls playPause, which toggles, while the play button calls play().
        binding.pauseButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerManager.playPause();
                    }
                }
        );
        binding.playButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerManager.play();
                    }
                }
        );
        // Stops the player, empties its queue, and hides the whole bar. showMusicInfo and
        // onMetaChangedEvent make it visible again.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerManager.stop();
                PlayerManager.clearQueue();
                binding.getRoot().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Registered for the whole life of the fragment; onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Cancels a pending detail request so that its success callback cannot start playback once the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workCall != null) {
            workCall.cancel();
            workCall = null;
        }
        MusicPlayerService.removeProgressListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMetaChangedEvent(MusicSelection musicSelection) {
        LogUtils.log("PlayControl", "收到通知");
        showMusic(musicSelection.getMusic(), false);
        // Shows the bar again if it was hidden, for example after the close button was pressed.
        if (!this.binding.getRoot().isShown()) {
            this.binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag from getVisible is read as whether playback is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChangedEvent(FlagsState flagsState) {
        updatePlayState(flagsState.getVisible());
    }

    /**
     * The track is shown at once but only plays after its work detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playMusic(MusicHolder musicHolder) {
        showMusic(musicHolder.getMusic(), false);
        this.currentMid = musicHolder.getMusic().getMid();
        loadWorkDetail(musicHolder.getMusic().getMid());
    }

    /**
     * Syncs the buttons with the player before any event arrives.
     */
    @Override
    public void initViews() {
        updatePlayState(PlayerManager.isPlaying());
        initListener();
        // This flat colour stays until a blurred cover loads.
        this.binding.backgroundImage.setImageDrawable(new ColorDrawable(Color.parseColor("#c8beb5")));
    }

    /**
     * Fills the bar from the player's current track, or hides it when there is none.
     */
    @Override
    public void initData2() {
        showMusic(PlayerManager.getCurrentMusic(), true);
    }

    @Override
    protected FragmentPlayControlMenuBinding createBinding(ViewGroup container) {
        return FragmentPlayControlMenuBinding.inflate(getLayoutInflater());
    }

    /**
     * Progress updates arrive here but nothing is displayed.
     */
    @Override
    public void onProgressUpdate(long progress, long duration) {
    }

    /**
     * Cancels any earlier request first, so only the latest id leads to playback. A success with
     * missing data shows a retry toast instead of playing.
     */
    public void loadWorkDetail(int mid) {
        if (workCall != null) {
            workCall.cancel();
            workCall = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + mid);
        workCall = apiService.workDetail(params);
        ApiManager.getObject(
                workCall,
                new RequestCallBack<ObjectModel<Work>>() {
                    @Override
                    public void success(ObjectModel<Work> data) {
                        if (data == null) {
                            ToastUtil.showToastOnMain("数据加载失败，请返回重试");
                        } else if (data.getData() == null) {
                            ToastUtil.showToastOnMain("数据加载失败，请返回重试");
                        } else {
                            playMusicFile(data.getData().transToMusic());
                        }
                    }

                    @Override
                    public void error(String message) {
                        ToastUtil.showToastOnMain(message);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    /**
     * Each call rebinds the click handlers to this music, so they act on the track shown last.
     */
    public void showMusicInfo(Music music) {
        if (music != null) {
            music.toString();
            binding.getRoot().setVisibility(View.VISIBLE);
            String coverUri = music.getCoverUri();
            // The small cover is resized to long edge 200, and the blurred background uses long
            // edge 100.
            ImageLoader.loadImageWithPlaceholder(
                    getActivity(),
                    binding.coverImage,
                    ImageUtils.resizeLongEdgeUrl(coverUri, 200),
                    R.drawable.ic_default_cover
            );
            binding.nameText.setText(music.getTitle());
            binding.nameText.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Title and cover both open PlayerActivity with the track id in the id
                            // extra.
                            Intent intent = new Intent(getActivity(), PlayerActivity.class);
                            intent.putExtra("id", music.getMid());
                            startActivity(intent);
                        }
                    }
            );
            binding.coverImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), PlayerActivity.class);
                            intent.putExtra("id", music.getMid());
                            startActivity(intent);
                        }
                    }
            );
            binding.moreButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts an IntHolder carrying the track id for another subscriber to
                            // handle.
                            EventBus.getDefault().post(new IntHolder(music.getMid()));
                        }
                    }
            );
            // Without a cover URI, the background keeps its previous image or the flat colour.
            if (coverUri != null) {
                coverUri.toString();
                ImageUtils.loadBlurredImage(
                        getContext(),
                        ImageUtils.resizeLongEdgeUrl(coverUri, 100),
                        getResources().getColor(R.color.translucent_white),
                        binding.backgroundImage,
                        10
                );
            }
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}
