/*
 * A bottom play-control bar that shows the current Music's cover, title and a blurred background,
 * and swaps the play and pause buttons to match the player state. It listens on the default
 * EventBus, registered in onCreate and unregistered in onDestroy, for MetaChangedEvent and
 * StatusChangedEvent to refresh itself. A MusicSelection event shows the chosen music, records its
 * id and requests that work's details. When the request succeeds, onReady converts the work to
 * Music, starts it through PlayerManager and registers the fragment as a progress listener. A new
 * request, or onDestroy, cancels the one before it.
 */
package com.nornedex.app.ui.player.bottom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.PlayControlMenu2Binding;
import com.nornedex.app.event.MetaChangedEvent;
import com.nornedex.app.event.IntHolder;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.event.StatusChangedEvent;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.playback.PlayProgressListener;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.CircularUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PlayControlFragment extends BaseFragment<PlayControlMenu2Binding> implements PlayProgressListener {
    private static final String TAG = "PlayControlFragment";
    /**
     * The latest workDetail request, kept so a newer selection or onDestroy can cancel it; reset
     * to null after each cancel.
     */
    private Call<ObjectModel<Work>> call;
    /**
     * Stays -1 until the first MusicSelection, so the play and pause buttons touch the last player
     * view only after a work has been requested here.
     */
    private int currentWorkId = -1;

    @Override
    public void initViews() {
    // Sets the buttons from the player's current state, because no StatusChangedEvent may have
    // arrived yet.
    updatePlayStatus(PlayerManager.isPlaying());
    initListener();
}

    public void initListener(){
        binding.pauseBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(CircularUtil.INS.musicUri == currentWorkId  && CircularUtil.INS.getLastPlayerView() != null){
                    CircularUtil.INS.getLastPlayerView().setState(2);
                }
                // playPause toggles playback; this button is visible only while playing (see
                // updatePlayStatus), so a tap here pauses.
                PlayerManager.playPause();
            }
        });
        binding.playBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(CircularUtil.INS.musicUri == currentWorkId && CircularUtil.INS.getLastPlayerView() != null){
                    CircularUtil.INS.getLastPlayerView().setState(1);
                }
                // This button is visible only while not playing, so play() starts or resumes
                // playback.
                PlayerManager.play();
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops and empties the queue before hiding; the bar shows again on the next
                // MetaChangedEvent or on a MusicSelection with music.
                PlayerManager.stop();
                PlayerManager.clearQueue();
                binding.getRoot().setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void initData2() {
        // Shows whatever PlayerManager already holds, so a track started before this fragment
        // existed still shows; null hides the bar.
        updateNowPlaying(PlayerManager.getCurrentMusic(),true);
    }

    /**
     * Exactly one button is visible: isPlaying true hides playBtn and shows pauseBtn, and false
     * does the reverse.
     */
    public void updatePlayStatus(boolean isPlaying) {
        if (isPlaying) {
            binding.playBtn.setVisibility(View.GONE);
            binding.pauseBtn.setVisibility(View.VISIBLE);
        } else {
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.pauseBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Startup and event refreshes both go through showNowPlaying.
     */
    public void updateNowPlaying(Music music,boolean isInit) {
        showNowPlaying(music);
    }

    public void showNowPlaying(final Music music) {
        if (music != null) {

            Log.d("xek playing:", music.toString());
            binding.getRoot().setVisibility(View.VISIBLE);

            // The cover is requested with its long edge resized to 200, and default_cover shows
            // until it loads.
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.coverImage, ImageUtils.resizeLongEdgeUrl(music.getCoverUri(),200),R.drawable.default_cover);
            binding.name.setText(music.getTitle());
            // The listeners are replaced on every call and capture this music, so name and cover
            // taps open PlayerActivity with the latest shown mid as the "id" extra.
            binding.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("id", music.getMid());
                    startActivity(intent);
                }
            });
            binding.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("id", music.getMid());
                    startActivity(intent);
                }
            });
            binding.more.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Only posts the mid in an IntHolder; what happens next is up to that event's
                    // subscribers.
                    EventBus.getDefault().post(new IntHolder(music.getMid()));
                }
            });
            // A null cover skips the blur and leaves imgBg unchanged.
            if (music.getCoverUri() != null) {
                Log.i("xek list", music.getCoverUri().toString());
                String cover = music.getCoverUri();
                // Blurs a smaller copy (long edge 100, against 200 for the cover) tinted with
                // translucent_white.
                ImageUtils.loadBlurredImage(getContext(), ImageUtils.resizeLongEdgeUrl(cover, 100),
                        getResources().getColor(R.color.translucent_white), binding.imgBg, 10);

            }
        } else {
            // No music hides the whole bar.
            binding.getRoot().setVisibility(View.GONE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMetaChangedEvent(MetaChangedEvent event) {
        LogUtils.debug("PlayControl","收到通知");
        updateNowPlaying(event.getMusic(),false);
        // showNowPlaying already shows the bar for non-null music; this check also makes it
        // visible when the event's music is null and showNowPlaying has just hidden it.
        if(!binding.getRoot().isShown()) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playMusic(MusicSelection event){
        updateNowPlaying(event.getMusic(),false);
        currentWorkId = event.getMusic().getMid();
        initData(event.getMusic().getMid());

    }

    private void onReady(Music music) {
        // Playback is attempted through PlayerManager.play.
        Log.d(TAG, "onReady: " + new Gson().toJson(music));
        try {
            PlayerManager.play(music);
        } catch (Exception e) {
            // If play throws, the code falls back to playPause and shows a toast. The progress
            // listener is added in either case.
            PlayerManager.playPause();
            ToastUtils.show("音乐文件加载失败");
        }
        MusicPlayerService.addProgressListener(this);
    }

    public void initData(int id) {
        if(call!=null){
            call.cancel();
            call=null;
        }
        HashMap<String, String> params = new HashMap<>();
        // The id travels as a string, e.g. 42 becomes "42".
        params.put("id", id + "");
        call = apiService.workDetail(params);
        ApiManager.getObject(call, new RequestCallBack<ObjectModel<Work>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void error(String msg) {
                // Only a toast appears; PlayerManager is not touched, so the bar keeps the
                // selected music while the player stays as it was.
                ToastUtils.show(msg);
            }

            @Override
            public void success(ObjectModel<Work> data) {
                // A null response or a null payload shows a toast instead of starting playback.
                if (data != null && data.getData() != null) {
                    PlayControlFragment.this.onReady(data.getData().transToMusic());

                } else {
                    ToastUtils.show("数据加载失败，请返回重试");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChangedEvent(StatusChangedEvent event){
        updatePlayStatus(event.isPlaying());
    }


    @Override
    public void onProgressUpdate(long currentTime, long total) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroy, so the subscribers stay active for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected PlayControlMenu2Binding createBinding(ViewGroup container) {
        // Inflates from the fragment's own inflater and does not use the container.
        return PlayControlMenu2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request so its callback cannot start playback after destruction.
        if(call!=null){
            call.cancel();
            call=null;
        }
        MusicPlayerService.removeProgressListener(this);
        EventBus.getDefault().unregister(this);
    }

    public static PlayControlFragment getInstance() {
        // Creates the fragment with an empty arguments Bundle.
        Bundle args = new Bundle();
        PlayControlFragment playControlFragment = new PlayControlFragment();
        playControlFragment.setArguments(args);
        return playControlFragment;
    }

}
