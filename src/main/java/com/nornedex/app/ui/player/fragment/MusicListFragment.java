/*
 * Lists the playlist in a bottom panel with the playing track highlighted, and lets the user
 * delete entries, load more and close the panel. initData takes the list from the player service.
 * On page 1 with more than one track it just shows that list and turns load-more off. Otherwise it
 * fetches a page of collected works, converts each to Music, drops the track marked as playing,
 * appends the rest to the service playlist and redraws. playingMusicId and the adapter's own
 * playing id are kept in step by setPlayingMid and by the delete handler. The panel can be hosted
 * by PlayerActivity or MainActivity, and the delete and close actions branch on which one it is.
 */
package com.nornedex.app.ui.player.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Music;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentPlayerBottomBinding;
import com.nornedex.app.event.MusicHolder;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.player.mode.PlayModeHolder;
import com.nornedex.app.ui.adapter.MusicListAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MusicListFragment extends BaseFragment<FragmentPlayerBottomBinding> {
    /**
     * Page for the works request, starting at 1; refresh resets it and each load-more adds one.
     */
    private int page = 1;
    /**
     * Also the last-page threshold: a response with fewer items than this ends load-more.
     */
    private int pageSize = 10;
    /**
     * Kept so that onDestroy can cancel the latest request while it is in flight.
     */
    private Call<ListModel<Work>> workCall;
    private MusicListAdapter adapter;
    /**
     * Replaced by the service playlist in initData whenever the service instance exists.
     */
    private List<Music> musicList = new ArrayList<>();
    private static final String KEY_PLAYING_MUSIC_ID = "playingMusicId";
    /**
     * 0 means no id is known yet; initViews then reads it from the arguments.
     */
    private int playingMusicId = 0;

    /**
     * container is not used; the layout is inflated without a parent.
     */
    @Override
    protected FragmentPlayerBottomBinding createBinding(ViewGroup container) {
        return FragmentPlayerBottomBinding.inflate(getLayoutInflater());
    }

    public static MusicListFragment newInstance(int playingMusicId) {
        MusicListFragment fragment = new MusicListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PLAYING_MUSIC_ID, playingMusicId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updates the field and, once it exists, the adapter, so a later delete compares against the
     * current track.
     */
    public void setPlayingMid(int mid) {
        this.playingMusicId = mid;
        if (this.adapter != null) {
            this.adapter.setPlayingMid(mid);
        }
    }

    /**
     * Going back to page 1 shows the service playlist again if it holds more than one track.
     */
    public void refresh() {
        page = 1;
        initData();
    }

    /**
     * Mode 0 gets the sequential label, 1 the single-track repeat label and any other value the
     * shuffle label. Each label carries the list size, so mode 1 with 7 tracks shows the repeat
     * label with 7.
     */
    public void updateTitle() {
        String playMode;
        int currentMode = PlayModeHolder.PlayModeManager.getPlayMode();
        if (currentMode == 0) {
            playMode = "顺序播放(" + musicList.size() + "首)";
        } else if (currentMode == 1) {
            playMode = "单曲循环(" + musicList.size() + "首)";
        } else {
            playMode = "随机播放(" + musicList.size() + "首)";
        }
        this.binding.titleName.setText(playMode);
    }

    protected void initData() {
        // When there is no service instance, musicList keeps its previous value.
        MusicPlayerService musicPlayerService = MusicPlayerService.getInstance();
        if (musicPlayerService != null) {
            this.musicList = musicPlayerService.getPlaylist();
        }
        // A list of one track or none counts as not loaded and triggers a fetch. Example: page 1
        // with 5 tracks shows them and disables load-more, while page 1 with 1 track requests page
        // 1 of collected works.
        if (page == 1 && this.musicList != null && this.musicList.size() > 1) {
            updateView();
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("current", String.valueOf(page));
            params.put("pageSize", String.valueOf(pageSize));
            // Replaced on each call, so onDestroy cancels only the most recent request.
            workCall = apiService.getCollectWorks(params);
            ApiManager.getList(
                    workCall,
                    new NormalRequestCallBack<ListModel<Work>>() {
                        @Override
                        public void success(ListModel<Work> dataModel) {
                            // Any missing level of the response returns before the list or the
                            // load-more state is touched.
                            if (dataModel == null) {
                                return;
                            }
                            if (dataModel.getData() == null) {
                                return;
                            }
                            if (dataModel.getData().getList() == null) {
                                return;
                            }
                            List<Music> list = new ArrayList<>();
                            for (Work item : dataModel.getData().getList()) {
                                Music music = item.transToMusic();
                                // Skips the track the adapter marks as playing: it is in the playlist
                                // already, and this page's items are appended after it.
                                if (adapter.getPlayingMid() == music.getMid()) {
                                    continue;
                                } else {
                                    list.add(music);
                                }
                            }
                            // The count is taken before the playing track is dropped, so 10 fetched
                            // with one skipped does not land here.
                            if (dataModel.getData().getList().size() < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.finishLoadMore();
                            }
                            MusicPlayerService playerService = MusicPlayerService.getInstance();
                            if (playerService != null) {
                                // Appends to the service's playlist; updateView then redraws from
                                // musicList.
                                playerService.getPlaylist().addAll(list);
                            }
                            updateView();
                        }
                    }
            );
        }
    }

    @Override
    public void onDestroy() {
        if (workCall != null) {
            workCall.cancel();
            workCall = null;
        }
        super.onDestroy();
    }

    /**
     * Arguments are read only when setPlayingMid has not already set a non-zero id.
     */
    @Override
    protected void initViews() {
        // 获取传递的正在播放的musicId
        Bundle args = getArguments();
        if (args != null) {
            if (this.playingMusicId == 0) {
                this.playingMusicId = args.getInt(KEY_PLAYING_MUSIC_ID, 0);
            }
        }
        super.initViews();

        // Pull-to-refresh is off, so loading more at the bottom is the only fetch gesture.
        this.binding.refreshLayout.setEnableRefresh(false);
        this.binding.refreshLayout.setEnableLoadMore(true);
        // Removes the track through the adapter. If it was the playing one, the replacement is the
        // track now at the same position, wrapping to 0 past the end. Example: with 4 tracks left
        // after removal, position 4 becomes 0.
        adapter = new MusicListAdapter(getActivity(), this.musicList, this.playingMusicId, new MusicListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, Music music) {
                adapter.removeMusic(music);
                if (music.getMid() == playingMusicId) {
                    if (musicList.size() > 0) {
                        if (position >= musicList.size()) {
                            position = 0;
                        }
                        // PlayerActivity reloads the replacement itself. Under MainActivity a
                        // MusicHolder event announces it and this fragment moves its own playing
                        // id to it.
                        if (getActivity() instanceof PlayerActivity) {
                            ((PlayerActivity) getActivity()).setMusicAndReload(musicList.get(position));
                        } else if (getActivity() instanceof MainActivity) {
                            MusicHolder musicHolder = new MusicHolder(musicList.get(position));
                            EventBus.getDefault().post(musicHolder);
                            playingMusicId = musicList.get(position).getMid();
                            if (adapter != null) {
                                adapter.setPlayingMid(playingMusicId);
                            }
                        }
                    }
                }
                updateView();
            }
        });
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.contentRecycler.setAdapter(this.adapter);
        // The first load runs only after the adapter exists, because the response callback reads
        // adapter.getPlayingMid.
        initData();
        binding.refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Each load-more asks for the next page of collected works.
                        page++;
                        initData();
                    }
                }
        );
        // Tapping the blank area or the close text dismisses the panel the same way for each host
        // activity.
        binding.blankView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof PlayerActivity) {
                            ((PlayerActivity) activity).hideAllFragments();
                        } else if (activity instanceof MainActivity) {
                            ((MainActivity) activity).hideMusicPanel();
                        }
                    }
                }
        );
        binding.closeText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideMusicPanel();
                        } else if (getActivity() instanceof PlayerActivity) {
                            ((PlayerActivity) getActivity()).hideAllFragments();
                        }
                    }
                }
        );
    }

    public void updateView() {
        // An empty or missing list shows the empty-playlist title and finishes PlayerActivity;
        // under MainActivity the panel stays open with that title.
        if (this.musicList == null || this.musicList.size() == 0) {
            binding.titleName.setText("歌单暂无歌曲");
            if (getActivity() instanceof PlayerActivity) {
                getActivity().finish();
            }
            return;
        }
        binding.closeText.setVisibility(View.VISIBLE);
        updateTitle();
        adapter.setMusicList(this.musicList);
    }
}
