/*
 * Shows the signed-in user's recently played works inside the add-music popup, either all of them
 * or those matching a keyword, and lets the user preview one and hand it to the popup. The refresh
 * layout drives loading: initData2 installs the listeners and starts a refresh, which resets the
 * page and reads the list from MusicRepository synchronously, after which the footer is closed
 * with no more data. Selection is single and tracked by an index into the adapter's data, which
 * clearSelection, search and stopPlayback reset. Playback goes through the shared MusicPlayer,
 * whose views are rebound to whichever row the adapter reports as playing.
 */
package com.nornedex.app.ui.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.MusicWorks;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.cursor.MusicRepository;
import com.nornedex.app.databinding.EmptySongViewBinding;
import com.nornedex.app.databinding.FragmentListBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.DynamicRecentMusicAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.DynamicAddMusicPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 动态添加音乐弹窗中的最近音乐列表
 */
public class DynamicRecentMusicFragment extends BaseFragment<FragmentListBinding>{
    private Call<ListModel<KaraokeSongBean>> songCall;
    /**
     * Search text: null or empty loads the full recent list, and anything else filters it. It is
     * set by search or, during view setup, from the "keywords" argument.
     */
    private String keywords;
    private int offset = 0;
    private final int pageSize = 10;
    /**
     * Page counter read by updateList: 1 replaces the adapter data, and any higher value appends
     * to it.
     */
    private int page = 1;
    protected List<MusicWorks> musicList = new ArrayList<>();
    private AppCompatActivity activity;
    private DynamicAddMusicPopup addMusicPopup;
    private DynamicRecentMusicAdapter adapter;
    private MusicPlayer player;

    /**
     * Adapter index of the selected row, or -1 when none. It can keep pointing at a row the user
     * has tapped off again, so clearSelection checks the row's flag before acting.
     */
    private int selectedPosition = -1;

    public DynamicRecentMusicFragment() {
    }

    // 构造方法
    public DynamicRecentMusicFragment(DynamicAddMusicPopup musicPopup) {
        this.addMusicPopup = musicPopup;
    }

    private void loadSongs() {
        // The adapter is created in initViews, so calls that arrive before it exists do nothing.
        if (adapter == null) {
            return;
        }
        if(TextUtils.isEmpty(keywords)){
            musicList = MusicRepository.PlayRecordUploader.getRecentWorks(UserSession.getUserId());
        }else{
            musicList = MusicRepository.PlayRecordUploader.searchRecentWorks(UserSession.getUserId(), keywords);
        }
        // Load more is open only while the list is updated and is shut again with no-more-data
        // afterwards, because the repository returns the whole list in one call with no page
        // argument.
        binding.refreshLayout.setEnableLoadMore(true);
        updateList(musicList);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        showEmptyViewIfNeeded();
    }


    private void initRefreshLayout() {
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void clearSelection() {

        // Indexes the adapter data directly, so selectedPosition must still fall within the
        // current list; search clears the selection before reloading for that reason.
        if (selectedPosition != -1 && null != adapter && adapter.getData().get(selectedPosition).isSelected()) {
            // The row is known to be selected here, so this toggle always turns it off.
            adapter.getData().get(selectedPosition).setSelected(!adapter.getData().get(selectedPosition).isSelected());
            adapter.notifyItemChanged(selectedPosition);
            adapter.setPlayingWorks(null);
            selectedPosition = -1;
        }
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        resetPage();
        loadSongs();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        nextPage();
        loadSongs();
    }

    // 提供一个静态方法来创建新的Fragment实例
    public static DynamicRecentMusicFragment newInstance(DynamicAddMusicPopup musicPopup, String keywords) {
        DynamicRecentMusicFragment fragment = new DynamicRecentMusicFragment(musicPopup);
        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        fragment.setArguments(args);
        return fragment;
    }

    private void nextPage() {
        page++;
    }

    private void resetPage() {
        page = 1;
    }

    @Override
    protected FragmentListBinding createBinding(ViewGroup viewGroup) {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    public void showEmptyViewIfNeeded() {
        // Runs after each load; a search with no matches and an empty history both end up here.
        if (adapter.getData().size() == 0) {
            // An inflation failure is printed and leaves the adapter without an empty view.
            try {
                EmptySongViewBinding emptySongViewBinding = EmptySongViewBinding.inflate(LayoutInflater.from(getActivity()));
                emptySongViewBinding.click.setVisibility(View.GONE);
                emptySongViewBinding.tip.setText("您搜索的歌曲还没有收录(＠_＠;)");
                showEmptyView(emptySongViewBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelSelection() {
        clearSelection();
    }

    public void showEmptyView(View view) {
        if (null != adapter) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(view);
        }
    }

    public void search(String keywords) {
        this.keywords = keywords;
        clearSelection();
        // clearSelection leaves the index alone when the row was already tapped off, so it is
        // reset here in every case.
        selectedPosition = -1;
        resetPage();
        loadSongs();
    }

    protected void updateList(List<MusicWorks> list) {
        // Example: a refresh sets page to 1, so the loaded list replaces the rows; after
        // onLoadMore raises it to 2, the loaded list is appended instead.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onDestroy() {
        if (songCall != null) {
            songCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews() {
        super.initViews();

        this.activity = (AppCompatActivity) getActivity();
        // Arguments are read only when search has not already set keywords, so an earlier search
        // wins over the value passed to newInstance.
        if (keywords == null && getArguments() != null) {
            keywords = getArguments().getString("keywords");
        }
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemAnimator itemAnimator = binding.mRecycler.getItemAnimator();
        // Turning off change animations stops each notifyItemChanged from a selection toggle from
        // cross-fading the row.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        player = MusicPlayer.getInstance();
        // The player is a shared instance, so the play and pause icons for this list are set on it
        // here.
        player.setPlayIcons(R.drawable.ic_dynamic_play, R.drawable.ic_dynamic_pause);

        adapter = new DynamicRecentMusicAdapter(getActivity(), musicList);
        adapter.setListener(new DynamicRecentMusicAdapter.PlayerListener() {
            @Override
            public void onPlayingItemBound(ImageView view, SeekBar seekBar, TextView currentTextView, TextView totalTextView) {
                player.bindViews(view, seekBar, currentTextView, totalTextView);
            }

            @Override
            public void onSongDeselected(KaraokeSongBean song, int position) {
                // Deselecting pauses only an active playback; a paused or idle player is left as
                // it is.
                if (player.getState() == MusicPlayer.State.PLAYING) {
                    player.pause();
                }
            }

            @Override
            public void onAddClicked(KaraokeSongBean song, int position) {
                // Without a popup (the no-argument constructor) the add tap does nothing;
                // otherwise the song and player go to the popup, which then closes.
                if(addMusicPopup!=null && player!=null){
                    addMusicPopup.setPause(true);
                    addMusicPopup.dispatchSongAdded(song, player);
                    addMusicPopup.dismiss();
                }
            }

            @Override
            public void onItemClicked(MusicWorks works, int index) {
                // 单选：点击其他项时先取消之前选中的项
                if (selectedPosition == -1) {
                    // Example: nothing selected and row 3 tapped: the index becomes 3 and row 3
                    // turns on.
                    selectedPosition = index;
                    works.setSelected(!works.isSelected());
                } else if (selectedPosition == index) {
                    // Example: row 3 tapped twice leaves selectedPosition at 3 with its flag off.
                    works.setSelected(!works.isSelected());
                } else {
                    // Example: row 2 selected and row 5 tapped: row 2 is turned off and refreshed,
                    // the index moves to 5, and row 5 takes the opposite of its own flag.
                    if(adapter.getData().get(selectedPosition).isSelected()){
                        adapter.getData().get(selectedPosition).setSelected(!adapter.getData().get(selectedPosition).isSelected());
                        adapter.notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = index;
                    works.setSelected(!adapter.getData().get(selectedPosition).isSelected());
                }
                // Refreshes the newly selected row; the previous one was already refreshed above.
                adapter.notifyItemChanged(selectedPosition);
            }

            @Override
            public void onSongReady(KaraokeSongBean song, ImageView view) {
                // Only a file already on disk at the path AudioDownloader derives from the song's
                // id, name and play URL, with an .mp3 ending, is played; nothing is streamed from
                // the URL.
                String localPath = AudioDownloader.getLocalFilePath(song.getId(), song.getName(), song.getPlayUrl(), ".mp3");
                if (FileUtils.isFileExists(localPath)) {
                    player.play(view, null, localPath, null);
                    if (addMusicPopup != null) {
                        addMusicPopup.resumeAddMusic();
                    }

                } else {
                    ToastUtil.showToastOnMain("播放失败，播放地址不可用");
                }
            }
        });
        binding.mRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData2() {
        initRefreshLayout();
        // The listeners must be set before autoRefresh, whose refresh reaches onRefresh and so
        // performs the first load.
        binding.refreshLayout.autoRefresh();
    }

    public void stopPlayback() {
        // The selection is dropped before pausing, so the row no longer shows as selected once
        // playback stops.
        clearSelection();
        if (player != null) {
            player.pause();
        }

    }
}
