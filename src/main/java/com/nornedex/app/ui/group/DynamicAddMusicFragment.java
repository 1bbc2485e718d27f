/*
 * Lists recommended karaoke songs page by page, optionally filtered by a search keyword. The user
 * can select one row, preview it from a downloaded local file and hand it to the owning
 * DynamicAddMusicPopup. newInstance stores the keyword in the arguments. initViews sets up the
 * recycler, the shared MusicPlayer and the adapter's action listener, and initData2 wires refresh
 * and load-more before starting the first load. Each load goes through loadSongs, which sends page
 * and keywords and, on success, replaces or appends songs and updates the empty view.
 * selectedPosition tracks the single selected row across the listener, deselectSong,
 * clearSelection and stopPlayback.
 */
package com.nornedex.app.ui.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.databinding.EmptySongViewBinding;
import com.nornedex.app.databinding.FragmentListBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.DynamicAddMusicAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.DynamicAddMusicPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DynamicAddMusicFragment extends BaseFragment<FragmentListBinding> {

    /**
     * Page to request next; starts at 1, is reset to 1 by refresh and search, and is rolled back
     * after a failed load-more.
     */
    private int page = 1;
    private String keywords;
    private DynamicAddMusicAdapter adapter;

    private int reserved = 0;
    private AppCompatActivity activity2;
    private final int pageSize = 10;
    private MusicPlayer musicPlayer;
    /**
     * List first given to the adapter; a first-page success replaces this reference and later
     * pages append to it.
     */
    protected List<KaraokeSongBean> songs = new ArrayList<>();
    private DynamicAddMusicPopup popup;


    public DynamicAddMusicFragment() {
    }

    /**
     * The no-argument constructor leaves popup null, so each popup call below is guarded.
     */
    public DynamicAddMusicFragment(DynamicAddMusicPopup popup) {
        this.popup = popup;
    }

    @Override
    protected FragmentListBinding createBinding(ViewGroup container) {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        activity2 = (AppCompatActivity) getActivity();

        // 列表
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off change animations lets the notifyItemChanged calls from selection toggles
        // redraw rows without a change animation.
        androidx.recyclerview.widget.RecyclerView.ItemAnimator ia = binding.mRecycler.getItemAnimator();
        if (ia instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) ia).setSupportsChangeAnimations(false);
        }

        // MusicPlayer is a shared instance; its play and pause icons are set again each time the
        // views are built.
        musicPlayer = MusicPlayer.getInstance();
        musicPlayer.setPlayIcons(R.drawable.ic_dynamic_play, R.drawable.ic_dynamic_pause);

        adapter = new DynamicAddMusicAdapter(getActivity(), songs, 1);
        adapter.setOnSongActionListener(new DynamicAddMusicAdapter.OnSongActionListener() {
            @Override public void onSongSelected(KaraokeSongBean item, int position) {
                // Single selection: the first tap records position, a second tap on that row
                // toggles it, and a tap on another row clears the old one. For example, with row 2
                // selected, tapping row 5 unsets and redraws row 2, sets selectedPosition to 5,
                // then flips and redraws row 5.
                if (selectedPosition == -1) {
                    selectedPosition = position;
                    item.setSelected(!item.isSelected());
                } else if (selectedPosition == position) {
                    item.setSelected(!item.isSelected());
                } else {
                    // 先取消上一个选中项
                    if (adapter.getData().get(selectedPosition).isSelected()) {
                        adapter.getData().get(selectedPosition).setSelected(!adapter.getData().get(selectedPosition).isSelected());
                        adapter.notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                    item.setSelected(!adapter.getData().get(selectedPosition).isSelected());
                }
                adapter.notifyItemChanged(selectedPosition);
            }
            @Override public void onSongDeselected(KaraokeSongBean item, int position) {
                if(musicPlayer.getState()==MusicPlayer.State.PLAYING){
                    musicPlayer.pause();
                }
            }
            @Override public void onPlayStarted(KaraokeSongBean item, int position, ImageView holderPlayBtn) {
                // Playback uses only the downloaded file at the path AudioDownloader derives from
                // id, name and URL; a missing file shows a toast instead of playing.
                String localPath = AudioDownloader.getLocalFilePath(item.getId(), item.getName(), item.getPlayUrl(), ".mp3");
                if (FileUtils.exists(localPath)) {
                    musicPlayer.play(holderPlayBtn, null, localPath, null);
                    if (popup != null) popup.resumeRecentMusic();
                } else {
                    ToastUtil.showToastOnMain("播放失败，播放地址不可用");
                }
            }
            @Override
            public void onPlayViewsReady(ImageView playBtn, android.widget.SeekBar seekBar, TextView playTime, TextView duration) {
                musicPlayer.bindViews(playBtn, seekBar, playTime, duration);
            }
            @Override
            public void onAddClicked(KaraokeSongBean item, int position) {
                // Adding marks the popup paused, hands it the song and the player, and closes it;
                // nothing happens without a popup.
                if (popup != null && musicPlayer != null) {
                    popup.setPause(true);
                    popup.dispatchSongAdded(item, musicPlayer);
                    popup.dismiss();
                }
            }
        });
        // 获取搜索关键词
        keywords = getArguments().getString("keywords");
        binding.mRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData2() {
        // setupRefresh must run before autoRefresh so the refresh listener exists to start
        // loadSongs at page 1.
        setupRefresh();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels a request still pending when the fragment is destroyed.
        if (call != null) call.cancel();
        super.onDestroy();
    }

    private Call<ListModel<KaraokeSongBean>> call;
    private void loadSongs() {
        // Built fresh for each request, so only current, pageSize and a non-empty keyword are
        // sent.
        Map<String, String> params = new HashMap<>();
        params.put("current", page + "");
        params.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(keywords)) { params.put("keywords", keywords); }
        call = DefaultApiService.instance.getKaraokeRoomRecommendedSongs(params);
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<KaraokeSongBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (page == 1) binding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void success(ListModel<KaraokeSongBean> listModel) {
                JSON.toJSONString(listModel);
                // A null model or a released binding skips the update; if the binding still
                // exists, the footer is closed as having no more data.
                if (listModel!=null && binding!=null) {
                    // This local songs shadows the field: on a first page the field takes the
                    // response list, and later pages append the response to it.
                    List<KaraokeSongBean> songs = listModel.getData().getList();
                    if (page == 1) {
                        DynamicAddMusicFragment.this.songs = songs;
                        binding.refreshLayout.finishRefresh();
                        // Fewer than pageSize rows on the first page, for example 4 of 10, turns
                        // load-more off until onStart re-enables it on the next page-1 load.
                        if (DynamicAddMusicFragment.this.songs.size() < pageSize) {
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        DynamicAddMusicFragment.this.songs.addAll(songs);
                        if (songs.size() < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                    // updateEmptyView runs after the adapter update, so it checks the new row
                    // count.
                    updateAdapter(songs);
                    updateEmptyView();
                } else {
                    if(binding!=null){  binding.refreshLayout.finishLoadMoreWithNoMoreData(); }
                }

            }

            @Override
            public void error(String message) {
                super.error(message);
                if (binding != null && page == 1) {
                    binding.refreshLayout.finishRefresh();
                } else if (binding != null && page > 1) {
                    // A failed load-more steps page back so the next attempt asks for the same
                    // page.
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
                updateEmptyView();
            }

            @Override
            public void onComplete() {
                if (binding != null)
                    binding.refreshLayout.finishRefresh();
                updateEmptyView();
            }
        });


    }

    // 设置刷新和加载更多
    private void setupRefresh() {
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }



    /**
     * -1 means no row is selected; otherwise it is an index into the adapter's data.
     */
    private int selectedPosition = -1; // 记录被选中的位置



    // 取消选中的歌曲
    public void deselectSong() {
        // Clears only when the recorded row is still selected; if that row was already toggled
        // off, selectedPosition keeps its value.
        if (selectedPosition != -1 && adapter != null) {
            if(adapter.getData().get(selectedPosition).isSelected()){
                adapter.getData().get(selectedPosition).setSelected(!adapter.getData().get(selectedPosition).isSelected());
                adapter.notifyItemChanged(selectedPosition); // 更新UI
                adapter.setSelectedSong(null);
                selectedPosition = -1; // 清除选中位置
            }

        }
    }


    // 统一清除选中逻辑
    private void clearSelection() {
        if (selectedPosition != -1 && adapter != null) {
            if(adapter.getData().get(selectedPosition).isSelected()){
                adapter.getData().get(selectedPosition).setSelected(!adapter.getData().get(selectedPosition).isSelected());
                adapter.notifyItemChanged(selectedPosition);
                adapter.setSelectedSong(null);
                selectedPosition = -1;
            }

        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetPage();
        loadSongs();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        incrementPage();
        loadSongs();
    }

    private void incrementPage() {
        page++;
    }

    private void resetPage() {
        page = 1;
    }

    /**
     * Stores keywords in the fragment arguments, where initViews reads them.
     */
    public static DynamicAddMusicFragment newInstance(DynamicAddMusicPopup popup, String keywords) {
        DynamicAddMusicFragment fragment = new DynamicAddMusicFragment(popup);
        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        fragment.setArguments(args);
        return fragment;
    }

    public void stopPlayback() {
        // 清除选中状态，暂停当前播放
        clearSelection();
        if (musicPlayer != null) { musicPlayer.pause(); }
    }

    // ========== 空布局 ==========

    public void updateEmptyView() {
        // Installs the empty view only while the adapter has no rows; an inflation error is caught
        // and printed instead of thrown.
        if (adapter.getData().size() == 0) {
            try {
                EmptySongViewBinding inflate = EmptySongViewBinding.inflate(LayoutInflater.from(getActivity()));
                inflate.click.setVisibility(View.GONE);
                inflate.tip.setText("您搜索的歌曲还没有收录(＠_＠;)");
                setEmptyView(inflate.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setEmptyView(View view) {
        if (adapter != null) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(view);
        }
    }

    public void search(String s) {
        // Cancels the request for the previous keyword and restarts at page 1, so the new results
        // replace the list.
        keywords = s;
        if (call != null) call.cancel();
        resetPage();
        loadSongs();
    }

    /**
     * Page 1 replaces the adapter rows and any later page appends, so page must still hold the
     * page just fetched.
     */
    protected void updateAdapter(List<KaraokeSongBean> items) {
        DynamicAddMusicAdapter adapter = this.adapter;
        if (page == 1) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }
    }
}
