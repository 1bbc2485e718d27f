/*
 * Shows one song's header and a paged list of other users' covers of the same music. The header
 * comes from the SongbookBean passed to start(). The list is fetched by createCall() using the
 * "musicId" and, once a sort tag is tapped, "orderBy" parameters. Both re-sing buttons pause the
 * shared MusicPlayer and clear the adapter's playing row before opening the re-sing screen. The
 * player field is set in createAdapter(), the click handlers rely on it, and onDestroy() releases
 * it.
 */
package com.nornedex.app.ui.songbook;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.databinding.ActivitySongbookSameBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.songbook.SongbookSameAdapter;
import com.nornedex.app.ui.base.ListActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class SongbookSameActivity extends ListActivity<SongbookBean, ActivitySongbookSameBinding> {

    private SongbookSameAdapter adapter;
    private SongbookBean bean;
    // 当前播放器
    private MusicPlayer player;

    @Override
    protected ActivitySongbookSameBinding createBinding() {
        return ActivitySongbookSameBinding.inflate(getLayoutInflater());
    }

    public static void start(Context context, SongbookBean bean) {
        Intent intent = new Intent(context, SongbookSameActivity.class);
        intent.putExtra("songbookBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // The bean arrives through the "songbookBean" extra that start() puts. When it is absent,
        // the screen shows a toast and finishes without calling super.initViews(), so none of the
        // list or header setup runs.
        bean = getIntent().getParcelableExtra("songbookBean");
        if (bean == null) {
            ToastUtil.showToastOnMain("参数错误");
            finish();
        } else {
            super.initViews();
            ImageLoader.loadImageWithPlaceholder(this, binding.musicBgImage, bean.getPoster(), R.drawable.ic_default_cover);
            binding.musicNameText.setText(bean.getName());
            binding.musicNameTopText.setText(bean.getName());
            binding.musicAuthorText.setText(bean.getContent());
            // The usage count is formatted by TimeFormatter.formatCount and then suffixed with the
            // "works" label.
            binding.resingCountText.setText(String.format("%s个作品", TimeFormatter.formatCount(bean.getUsageAmount())));

            // Uses id when it is positive and musicId otherwise. For example, id 0 and musicId 57
            // send "57". Both re-sing buttons apply the same rule.
            putParam("musicId", String.valueOf(bean.getId() > 0 ? bean.getId() : bean.getMusicId()));

            binding.backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            binding.btnResingMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback stops only when the player is PLAYING. The adapter's highlight is
                    // cleared first, so no row still shows as playing while the re-sing screen is
                    // open.
                    if (player.getState() == MusicPlayer.State.PLAYING) {
                        if (adapter != null) {
                            adapter.setPlayingBean(null);
                        }
                        player.pause();
                    }
                    // Same id-or-musicId choice as the "musicId" list parameter.
                    SongbookResingActivity.start(SongbookSameActivity.this, bean.getId() > 0 ? bean.getId() : bean.getMusicId());
                }
            });

            binding.btnResingMusicTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Duplicate of the lower re-sing button, for the compact title bar shown when
                    // the header is collapsed.
                    if (player.getState() == MusicPlayer.State.PLAYING) {
                        if (adapter != null) {
                            adapter.setPlayingBean(null);
                        }
                        player.pause();
                    }
                    SongbookResingActivity.start(SongbookSameActivity.this, bean.getId() > 0 ? bean.getId() : bean.getMusicId());
                }
            });

            binding.hotTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected tag gets a red background and white text, and the other tag
                    // goes white with secondary text. "1" orders by hot and "2" by newest, and
                    // autoRefresh() reloads the list with the new parameter.
                    binding.hotTag.setBackgroundColor(getResources().getColor(R.color.background_red));
                    binding.hotTag.setTextColor(getResources().getColor(R.color.white));
                    binding.newTag.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.newTag.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    putParam("orderBy", "1");
                    binding.refreshLayout.autoRefresh();
                }
            });
            binding.newTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.hotTag.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.hotTag.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    binding.newTag.setBackgroundColor(getResources().getColor(R.color.background_red));
                    binding.newTag.setTextColor(getResources().getColor(R.color.white));
                    putParam("orderBy", "2");
                    binding.refreshLayout.autoRefresh();
                }
            });

            binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
                // verticalOffset grows more negative as the app bar collapses. With a
                // contentLayout height of 300, the threshold is -300 / 1.5 = -200.0, so an offset
                // of -210 swaps in the white compact bar with the song name and re-sing button.
                if (verticalOffset <= -binding.contentLayout.getHeight() / 1.5) {
                    binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.titleText.setVisibility(View.GONE);
                    binding.btnResingMusicTop.setVisibility(View.VISIBLE);
                    binding.musicNameTopText.setVisibility(View.VISIBLE);
                } else {
                    binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    binding.btnResingMusicTop.setVisibility(View.GONE);
                    binding.musicNameTopText.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public Call<ListModel<SongbookBean>> createCall() {
        return apiService.getMusicCoverSameList(getParamMap());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<SongbookBean> dataList) {
        // The list and both re-sing buttons share this player instance, which the adapter also
        // receives.
        player = MusicPlayer.getInstance();
        adapter = new SongbookSameAdapter(this, dataList);
        adapter.setPlayer(player);
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void onDestroy() {
        // player is still null if createAdapter() never ran, for example when initViews() finished
        // early.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
