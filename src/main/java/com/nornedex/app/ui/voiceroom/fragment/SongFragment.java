/*
 * Runs one page of the song popup's pager. Type 0 lists songs already picked in the room, type 1
 * lists recommended songs, and any other type lists recent songs; types other than 0 also show a
 * search bar. Paging is driven by the refresh layout: a refresh resets page to 1 and load-more
 * increments it. loadSongs then sends the shared params map to the endpoint chosen by type, and
 * replaces or appends to songs and the adapter. For type 0 the full list is also stored in
 * VoiceRoomManager's channel data. Row actions post VoiceRoomMessage 120 with an action number (0
 * picked, 1 pause, 2 next, 3 top, 4 delete). An EmptyMarker event makes the type 0 page reload.
 */
package com.nornedex.app.ui.voiceroom.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.KaraokeRoomClickBean;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.EmptySongViewBinding;
import com.nornedex.app.databinding.FragmentSongBinding;
import com.nornedex.app.event.EmptyMarker;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.ui.adapter.voice.SongAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.widget.popup.SongPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SongFragment extends com.nornedex.app.ui.base.BaseFragment<FragmentSongBinding> {

    /**
     * Cast once in initViews and used only for the list's layout manager.
     */
    private AppCompatActivity appCompatActivity;

    /**
     * The accumulated result list. Page 1 replaces the reference with the server's list, and later
     * pages append to it. For type 0 it is the list pushed into channel data.
     */
    protected List<KaraokeSongBean> songs;

    /**
     * Starts at 0 in the constructor until a refresh or reload sets it to 1. A failed load-more
     * steps it back.
     */
    private int page;

    /**
     * Updated on every edit, and trimmed when Enter is pressed. Every load sends it as "keywords".
     */
    private String keyword;

    private int type;

    private SongAdapter adapter;

    private SongPopup popup;

    /**
     * Shared by every load. pageSize, userId and roomId are set once in initViews, while current
     * and keywords are overwritten on each call.
     */
    Map<String, String> params;

    /**
     * The value 50 is also written literally into the "pageSize" param and the two short-page
     * checks in loadSongs, so all of them must change together.
     */
    private final int pageSize;

    VoiceRoomBean roomBean;

    /**
     * Popup, room and pager come only through the constructor and are not saved in arguments.
     */
    ViewPager2 pager;

    private Call<ListModel<KaraokeSongBean>> songCall;

    /**
     * Yields null popup, room and pager with type 0, which makes initViews return early.
     */
    public SongFragment() {
        this(null, null, 0, null);
    }

    public SongFragment(SongPopup popup, VoiceRoomBean roomBean, int type, ViewPager2 pager) {
        params = new HashMap<>();
        page = 0;
        keyword = "";
        pageSize = 50;
        songs = new ArrayList();
        this.popup = popup;
        this.roomBean = roomBean;
        this.type = type;
        this.pager = pager;
    }

    public static SongFragment newInstance(SongPopup popup, VoiceRoomBean roomBean, int type, ViewPager2 pager) {
        return new SongFragment(popup, roomBean, type, pager);
    }

    private void nextPage() {
        page++;
    }

    private void resetPage() {
        page = 1;
    }

    private void setItemListeners() {
        adapter.setActionListener(new SongAdapter.SongActionListener() {
            @Override
            public void onPause(KaraokeSongBean song, int position) {
                // Pause sends the tapped song with action 1.
                EventBus.getDefault().post(new VoiceRoomMessage(120, song, 1));
            }

            @Override
            public void onSticky(KaraokeSongBean song, int position) {
                SongFragment.this.topClickedSong(song, position);
            }

            @Override
            public void onNext(KaraokeSongBean song, int position) {
                // Next does not send the tapped object. It takes the song at the same position in
                // the channel's play list, which for type 0 is the list loadSongs last stored
                // through updateMusicList.
                EventBus.getDefault().post(new VoiceRoomMessage(120, VoiceRoomManager.getInstance(SongFragment.this.getActivity()).getChannelData().getMusicPlayList().get(position), 2));
            }

            @Override
            public void onDelete(KaraokeSongBean song, int position) {
                SongFragment.this.deleteClickedSong(song, position);
            }

            @Override
            public void onDownloaded(KaraokeSongBean song, int position) {
                // Once a download finishes, the song is recorded as picked in the room.
                SongFragment.this.recordSongClick(song, position);
            }
        });
    }

    /**
     * autoRefresh fires the refresh listener, which runs refreshSongs and loads page 1.
     */
    public void reload() {
        page = 1;
        binding.refreshLayout.autoRefresh();
    }

    private void refreshSongs(RefreshLayout refreshLayout) {
        resetPage();
        loadSongs(refreshLayout);
    }

    private void loadMoreSongs(RefreshLayout refreshLayout) {
        nextPage();
        loadSongs(refreshLayout);
    }

    private void setRefreshListeners() {
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // The refresh listener restarts at page 1. The load-more listener moves on to the following
        // page.
        binding.refreshLayout.setOnRefreshListener((refreshLayout -> refreshSongs(refreshLayout)));
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout -> loadMoreSongs(refreshLayout)));
    }

    public void loadSongs(final RefreshLayout refreshLayout) {
        // The page and keyword are written into the shared map just before each request.
        params.put("current", "" + page);
        params.put("keywords", keyword);
        if (type == 0) {
            songCall = apiService.getKaraokeRoomClickedList(params);
        } else if (type == 1) {
            songCall = apiService.getKaraokeRoomRecommendedSongs(params);
        } else {
            songCall = apiService.getKaraokeRoomRecentlySongs(params);
        }
        // songCall is overwritten on every load.
        ApiManager.getList(songCall, new NormalRequestCallBack<ListModel<KaraokeSongBean>>() {

            @Override
            public void error(String error) {
                super.error(error);
                // A failure closes whichever indicator is active: refresh on page 1, load-more
                // after that. The page is then stepped back, so a failure on page 3 leaves page at
                // 2 and the next load-more asks for page 3 again.
                if (SongFragment.this.binding != null && SongFragment.this.page == 1) {
                    binding.refreshLayout.finishRefresh();
                } else if (SongFragment.this.binding != null && SongFragment.this.page > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
                if (SongFragment.this.page > 1) {
                    SongFragment.this.page--;
                }
                updateEmptyView();
            }

            @Override
            public void onComplete() {
                // Closes the refresh indicator once more and re-checks the empty state after the
                // request ends.
                if (SongFragment.this.binding != null) {
                    binding.refreshLayout.finishRefresh();
                }
                updateEmptyView();
            }

            @Override
            public void onStart() {
                super.onStart();
                // A short first page turned load-more off, so each new page-1 request turns it
                // back on.
                if (SongFragment.this.page == 1) {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void success(ListModel<KaraokeSongBean> response) {
                LogUtils.logMessage(com.alibaba.fastjson.JSON.toJSONString(response));
                if (response != null && SongFragment.this.binding != null) {
                    List<KaraokeSongBean> songList = response.getData().getList();
                    // Page 1 replaces the list. Later pages append, and a short page ends paging:
                    // a second page of 12 songs takes finishLoadMoreWithNoMoreData(), a full page of 50 takes finishLoadMore().
                    if (SongFragment.this.page == 1) {
                        SongFragment.this.songs = songList;
                        refreshLayout.finishRefresh();
                        // A first page under 50 songs means there is nothing more, so load-more
                        // stays off until the next page-1 onStart.
                        if (SongFragment.this.songs.size() < 50) {
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        SongFragment.this.songs.addAll(songList);
                        if (songList.size() < 50) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    // Only the new page is passed, and showSongs uses page to choose between
                    // replacing and appending.
                    SongFragment.this.showSongs(songList);
                    // Only the picked list (type 0) is mirrored into channel data, and it sends
                    // the whole accumulated list.
                    if (SongFragment.this.type == 0) {
                        VoiceRoomManager.getInstance(SongFragment.this.getActivity()).getChannelData().updateMusicList(SongFragment.this.songs);
                    }
                    SongFragment.this.updateEmptyView();
                } else if (SongFragment.this.binding != null) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected FragmentSongBinding createBinding(ViewGroup container) {
        return FragmentSongBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs only when the adapter is empty. The button is visible only for type 0 and moves the
     * pager to item 1. The tip depends on type: 0 picked, 2 recent, anything else search.
     * Exceptions are printed and swallowed.
     */
    public void updateEmptyView() {
        if (adapter.getData().size() == 0) {
            try {
                EmptySongViewBinding emptySongViewBinding = EmptySongViewBinding.inflate(LayoutInflater.from(getActivity()));
                emptySongViewBinding.click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SongFragment.this.pager.setCurrentItem(1);
                    }
                });
                emptySongViewBinding.click.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                emptySongViewBinding.tip.setText(type == 0 ? "暂时没有已点歌曲" : type == 2 ? "没有找到您最近的记录(＠_＠;)" : "您搜索的歌曲还没有收录(＠_＠;)");
                setEmptyView(emptySongViewBinding.getRoot());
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

    /**
     * Page 1 replaces the adapter's rows, and later pages append, matching what loadSongs did to
     * songs.
     */
    protected void showSongs(List<KaraokeSongBean> songList) {
        SongAdapter songAdapter = this.adapter;
        if (page == 1) {
            adapter.setList(songList);
        } else {
            adapter.addData(songList);
        }
    }

    /**
     * Sends the music and room ids. On code "0" it stores the returned picked id on the song,
     * which top and delete send later, then redraws the row and posts action 0.
     */
    private void recordSongClick(final KaraokeSongBean song, final int position) {
        HashMap<String, String> params = new HashMap();
        params.put("musicId", "" + song.getId());
        params.put("roomId", "" + roomBean.getId());
        ApiManager.getObject(DefaultApiService.instance.karaokeRoomClick(params), new NormalRequestCallBack<ObjectModel<KaraokeRoomClickBean>>() {
            @Override
            public void success(ObjectModel<KaraokeRoomClickBean> response) {
                if (response != null && response.getData() != null && "0".equals(response.getCode())) {
                    song.setClickedId(response.getData().getId());
                    adapter.notifyItemChanged(position);
                    EventBus.getDefault().post(new VoiceRoomMessage(120, song, 0));
                }
            }
        });
    }

    /**
     * Deletes by the song's picked id. On code "0" it reloads through autoRefresh and posts action
     * 4.
     */
    private void deleteClickedSong(final KaraokeSongBean song, int position) {
        HashMap<String, String> params = new HashMap();
        params.put("clickedId", "" + song.getClickedId());
        ApiManager.getObject(DefaultApiService.instance.karaokeRoomClickedDelete(params), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel response) {
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        binding.refreshLayout.autoRefresh();
                        EventBus.getDefault().post(new VoiceRoomMessage(120, song, 4));
                    }
                }
            }
        });
    }

    /**
     * Moves the song to the top by its picked id. On code "0" it reloads and posts action 3.
     */
    private void topClickedSong(final KaraokeSongBean song, int position) {
        HashMap<String, String> params = new HashMap();
        params.put("clickedId", "" + song.getClickedId());
        ApiManager.getObject(DefaultApiService.instance.karaokeRoomClickedTop(params), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel response) {
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        binding.refreshLayout.autoRefresh();
                        EventBus.getDefault().post(new VoiceRoomMessage(120, song, 3));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(EmptyMarker emptyMarker) {
        if (emptyMarker == null) {
            return;
        }
        if (type == 0) {
            reload();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A copy the framework makes again when the activity is recreated has no popup, room or
        // pager; no popup shows it, so it sets nothing up.
        if (roomBean == null) {
            return;
        }
        // Registration happens only after the room check, so only a fragment built with a room
        // receives EmptyMarker events.
        EventBus.getDefault().register(this);
        params.put("pageSize", "50");
        params.put("userId", "" + UserSession.getUserId());
        params.put("roomId", "" + roomBean.getId());
        // The picked-songs page has no search bar.
        binding.layoutSearch.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        appCompatActivity = (AppCompatActivity) getActivity();
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        binding.etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SongFragment.this.keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etSearchKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is handled: it trims the keyword, hides the keyboard
                // and reloads from page 1. Returning false lets the field still receive the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    SongFragment.this.keyword = binding.etSearchKey.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(SongFragment.this.getActivity());
                    SongFragment.this.reload();
                }
                return false;
            }
        });

        binding.refreshLayout.setEnableLoadMore(true);
        // The adapter starts from the same songs list the fragment holds.
        adapter = new SongAdapter(getActivity(), roomBean, songs, type);
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerSong.getItemAnimator();
        // With change animations off, notifyItemChanged in recordSongClick redraws the row in
        // place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.recyclerSong.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        binding.recyclerSong.setAdapter(adapter);
        setItemListeners();
    }

    @Override
    protected void initData2() {
        // No request starts here. Loading begins when the refresh layout refreshes, whether by
        // pull, reload() or autoRefresh after top or delete.
        setRefreshListeners();
    }
}
