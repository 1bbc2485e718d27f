/*
 * Renders a page of recommendation modules, and each Module's item type decides the layout and the
 * binding: type 2 is a vertical list of groups, type 1 a two-row horizontal grid of works, and
 * type 5 a banner. For types 1 and 2, a fresh child adapter is built from the module's list on
 * every bind, and its click handler reads back into that same list by position. Tapping a work
 * replaces the player's playlist with the whole module before opening the player, while tapping a
 * group only opens its detail page. Types other than these three have no layout registered here
 * and are not handled in convert.
 */
package com.nornedex.app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Module;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.Music;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<Module, BaseViewHolder> {

    private Activity context;
    private Lifecycle lifecycle;


    public RecommendAdapter(List<Module> data, Activity context, Lifecycle lifecycle) {
        super(data);
        this.context = context;
        this.lifecycle = lifecycle;
        // Types 1 and 2 share one layout; only the layout manager and child adapter chosen in
        // convert tell them apart.
        addItemType(1, R.layout.item_module_list);
        addItemType(2, R.layout.item_module_list);
        addItemType(5, R.layout.item_module_advise);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Module item) {

        switch (helper.getItemViewType()) {
            case 2:
                helper.setText(R.id.module_title, item.getTitle());
                //对应的list
                RecyclerView moduleList = helper.findView(R.id.module_list);
                moduleList.setLayoutManager(new LinearLayoutManager(context));
                // A new child adapter is made on each bind, so a recycled row does not keep
                // another module's data.
                ModuleGroupAdapter groupAdapter = new ModuleGroupAdapter(context, item.getList());
                moduleList.setAdapter(groupAdapter);
                moduleList.setFocusable(false);
                moduleList.setNestedScrollingEnabled(true);

                groupAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent(context, GroupDetailNewActivity.class);
                        // position indexes the module's own list, the same list the child adapter
                        // was built from.
                        intent.putExtra("id", item.getList().get(position).getId());
                        context.startActivity(intent);
                    }
                });
                break;
            case 1:
                helper.setText(R.id.module_title, item.getTitle());
                RecyclerView list = helper.findView(R.id.module_list);
                // With spanCount 2 and horizontal orientation the grid has two rows and scrolls
                // sideways; for example, six works fill three columns.
                list.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
                ModuleWorkAdapter adapter = new ModuleWorkAdapter(item,context, item.getList());
                list.setAdapter(adapter);
                list.setFocusable(false);
                list.setNestedScrollingEnabled(true);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        // Null entries are skipped here, so playlist indexes can differ from
                        // adapter positions; the player screen is told which work to open by id,
                        // not by index.
                        List<Music> musicList = new ArrayList<>();
                        for (ModuleItem group : item.getList()) {
                            if (group != null) {
                                musicList.add(group.transToMusic());
                            }
                        }
                        // The playlist is replaced before the player screen is started.
                        MusicPlayerService.getInstance().setPlaylist(musicList);

                        ModuleItem work = item.getList().get(position);
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("id", work.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            case 5:
                //Banner。
                BannerViewPager advise = helper.findView(R.id.module_advise);
                // A null or empty list hides the banner instead of leaving an empty pager.
                if (item.getList() != null && item.getList().size() > 0) {
                    advise.setVisibility(View.VISIBLE);
                    advise.setAdapter(new SimpleBannerAdapter(context, R.layout.item_banner))
                            .create(item.getList());
                    advise.startLoop();
                    advise.setAutoPlay(true);
                    advise.setIndicatorStyle(2);
                    // The lifecycle is optional; the banner is bound to it only when one was
                    // given.
                    if (lifecycle != null) {
                        advise.setLifecycleRegistry(lifecycle);
                    }
                } else {
                    advise.setVisibility(View.GONE);
                }
                break;
        }
    }
}
