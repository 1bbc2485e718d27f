/*
 * Shows the rewards linked to a work in a bottom panel on the player screen. newInstance stores
 * the work as a JSON string in the arguments, and initViews parses it back and feeds its relation
 * rewards to a plain adapter. The list has no paging and no refresh.
 */
package com.nornedex.app.ui.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentPlayerBottomBinding;
import com.nornedex.app.ui.adapter.PlayerRewardAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.player.PlayerActivity;

//播放页悬赏列表
public class PlayerRewardFragment extends BaseFragment<FragmentPlayerBottomBinding> {

    private Work work;

    @Override
    protected FragmentPlayerBottomBinding createBinding(ViewGroup container) {
        return FragmentPlayerBottomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // initViews returns before super.initViews when the string is empty, the parse yields
        // null, or there are no relation rewards; in those cases no title, adapter or tap listener
        // is set.
        String s=getArguments().getString("work");
        if(TextUtils.isEmpty(s)){
            return;
        }
        work= JSON.parseObject(s,Work.class);
        if(work==null)
            return;
        if(work.getRelationRewards()==null)
            return;
        super.initViews();

        binding.titleName.setText("作品悬赏");
        binding.refreshLayout.setEnableRefresh(false);
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.contentRecycler.setAdapter(new PlayerRewardAdapter(getActivity(),work.getRelationRewards()));

        // The blank area hides the panels only when the host is PlayerActivity.
        binding.blankView.setOnClickListener(v -> {
            FragmentActivity activity=getActivity();
            if(activity instanceof PlayerActivity){
                PlayerActivity playerActivity=(PlayerActivity)activity;
                playerActivity.hideAllFragments();
            }
        });

    }

    /**
     * The work travels as a fastjson string, so only what fastjson writes out and reads back into
     * Work reaches initViews.
     */
    public static PlayerRewardFragment newInstance(Work work) {
        PlayerRewardFragment fragment =new PlayerRewardFragment();
        Bundle args = new Bundle();
        String s= JSON.toJSONString(work);
        args.putString("work",s);
        fragment.setArguments(args);
        return fragment;
    }
}
