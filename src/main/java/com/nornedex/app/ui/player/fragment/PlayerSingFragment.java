/*
 * Lists the works returned by apiService.workSingList for one work, inside a player bottom panel
 * built on ListFragment. initViews parses the argument Work, stores its id as the "workId" request
 * param and sets the header count before the base setup runs. Pull-to-refresh starts disabled.
 * updateWork switches to another work, re-enables refresh and calls autoRefresh, which reloads
 * through createCall, and onDataLoaded disables refresh again when the load finishes. The sing
 * button pauses playback and opens NewResingActivity for the current work, unless its cover value
 * is 0.
 */
package com.nornedex.app.ui.player.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentPlayerBottomSingBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.adapter.PlayerBottomSingAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.ui.player.NewResingActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.alibaba.fastjson.JSON;

import java.util.List;

import retrofit2.Call;

public class PlayerSingFragment extends ListFragment<Work, FragmentPlayerBottomSingBinding> {


    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // items can still be null before the first load, so it counts as 0.
        int size = items == null ? 0 : items.size();
        // The header changes only when the loaded size differs from singCount, and even then it
        // shows singCount rather than the loaded size. For example, singCount 5 with 3 items
        // loaded gives "歌曲哼唱5", while 5 items loaded leaves the text as it was.
        if (size != singCount) {
            binding.singNumberText.setText(singCount == 0 ? "歌曲哼唱" : "歌曲哼唱" + singCount);
        }
        // Every finished load calls setEnableRefresh(false), the same as initViews. updateWork is the only place
        // that passes true.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        // getParams() carries the "workId" entry set by initViews or updateWork, so the request
        // always targets the latest work.
        return apiService.workSingList(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> items) {
        return new PlayerBottomSingAdapter(getActivity(), items);
    }

    @Override
    protected FragmentPlayerBottomSingBinding createBinding(ViewGroup container) {
        return FragmentPlayerBottomSingBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public static PlayerSingFragment newInstance(Work work) {
        PlayerSingFragment playerSingFragment = new PlayerSingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("work", JSON.toJSONString(work));
        playerSingFragment.setArguments(bundle);
        return playerSingFragment;
    }

    /**
     * Replaced by updateWork, and read by the sing button's click listener at tap time, so the
     * button acts on the latest work.
     */
    private Work work;
    private int workId = 0;
    /**
     * Starts at 0 and is the server-side count taken from the Work, not the number of loaded
     * items.
     */
    private int singCount = 0;

    /**
     * This must run after the view exists, because it writes to binding. A null work throws at
     * getId(). Unlike initViews, the header always includes the number here, so a count of 0 shows
     * "歌曲哼唱0".
     */
    public void updateWork(Work work) {
        this.work = work;
        workId = work.getId();
        singCount = work.getSingCount();
        putParam("workId", workId + "");
        binding.singNumberText.setText("歌曲哼唱" + singCount);
        binding.refreshLayout.setEnableRefresh(true);
        // autoRefresh needs refresh enabled, which the line above does, and the resulting load
        // ends in onDataLoaded, which turns refresh off again.
        binding.refreshLayout.autoRefresh();

    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.singRecycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String workJson = bundle.getString("work");
        if (TextUtils.isEmpty(workJson)) {
            return;
        }
        work = JSON.parseObject(workJson, Work.class);
        // Unlike PlayerGroupFragment, an unparsable work returns before super.initViews(), so the
        // ListFragment setup is skipped as well.
        if (work == null) {
            return;
        }
        workId = work.getId();
        singCount = work.getSingCount();
        // The param is set before super.initViews() so it is already in place for any request the
        // base class makes during setup.
        putParam("workId", workId + "");
        super.initViews();
        binding.refreshLayout.setEnableRefresh(false);
        // A count of 0 shows the bare label: 0 gives "歌曲哼唱", and 7 gives "歌曲哼唱7".
        binding.singNumberText.setText(singCount == 0 ? "歌曲哼唱" : "歌曲哼唱" + singCount);
        binding.blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                if (activity instanceof PlayerActivity) {
                    ((PlayerActivity) activity).hideAllFragments();
                }
            }
        });
        binding.singSongLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cover value of 0 blocks singing with a toast and opens nothing.
                if (work.getCover() == 0) {
                    ToastUtil.showToastOnMain("该作品暂时不允许哼唱");
                    return;
                }
                // Playback is paused before leaving. The work is passed both as JSON under "work"
                // and as its int id under "workId".
                PlayerManager.pause();
                Intent intent = new Intent(getActivity(), NewResingActivity.class);
                intent.putExtra("work", JSON.toJSONString(work));
                intent.putExtra("workId", work.getId());
                startActivity(intent);
            }
        });
    }
}
