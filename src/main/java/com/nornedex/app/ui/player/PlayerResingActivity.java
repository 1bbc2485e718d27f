/*
 * Shows a work passed as JSON in the "work" extra, with its cover, name, author and resing count.
 * It hosts a ResingFragment for that work in the resingBox container. The resing button stops
 * playback and opens NewResingActivity with the work as JSON and its id. Every onResume asks the
 * hosted fragment to refresh, including on return from NewResingActivity.
 */
package com.nornedex.app.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ActivityWorkResingBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.player.fragment.ResingFragment;
import com.nornedex.app.ui.player.NewResingActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.StatusBarUtils;

public class PlayerResingActivity extends BaseActivity<ActivityWorkResingBinding> {
    private Work work;
    /**
     * Set only in initViews when a work was parsed. While it is null, onResume skips the refresh.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String result = getIntent().getStringExtra("work");
        if (result == null) {
            finish();
        }
        work = JSON.parseObject(result, Work.class);
        Log.d("xek resing", String.valueOf(result));
        StatusBarUtils.setDarkMode(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null) {
            ((ResingFragment) fragment).refresh();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (work != null) {
            ImageLoader.loadImageWithPlaceholder(this, binding.workImage, work.getCoverImage(), R.drawable.default_cover);
            binding.workName.setText(work.getName());
            if (work.getUserInfo() != null) {
                ImageLoader.loadImageWithPlaceholder(this, binding.userHeadImage, work.getUserInfo().getHeadImgUrl(), R.drawable.the_default_avatar);
                binding.userNickName.setText(work.getUserInfo().getNickName());
            }

            binding.resingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops whatever is playing before the resing screen opens.
                    PlayerManager.stop();
                    Intent intent = new Intent(PlayerResingActivity.this, NewResingActivity.class);
                    // The next screen gets the whole work as JSON and its id as a separate int
                    // extra.
                    intent.putExtra("work", JSON.toJSONString(work));
                    intent.putExtra("workId", work.getId());
                    PlayerResingActivity.this.startActivity(intent);
                }
            });
            // Unlike the comment screen, the count is shown even when it is 0.
            binding.resingCount.setText("哼唱（" + work.getSingCount() + "）");
            binding.titleBar.getCenterTextView().setText(work.getName());
            binding.titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        if (work == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = ResingFragment.newInstance(work.getId(), null);
        // The fragment is tagged with its class name.
        fragmentTransaction.add(binding.resingBox.getId(), fragment, fragment.getClass().getName());
        // commitAllowingStateLoss lets the add go through even after state has been saved, instead
        // of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected ActivityWorkResingBinding createBinding() {
        return ActivityWorkResingBinding.inflate(getLayoutInflater());
    }
}
