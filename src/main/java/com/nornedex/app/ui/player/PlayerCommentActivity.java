/*
 * Shows a work passed as JSON in the "work" extra: its cover, name, author avatar and nickname,
 * and comment count. It hosts a CommentFragment for that work's comments of type 3 in the
 * commentBox container. The work is parsed in onCreate before the base onCreate, so initViews can
 * read it. A CommentEvent with the same type and work id adds one to the shown count.
 */
package com.nornedex.app.ui.player;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ActivityWorkCommentBinding;
import com.nornedex.app.event.CommentEvent;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.base.CommentFragment;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerCommentActivity extends BaseActivity<ActivityWorkCommentBinding> {
    private Work work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String result = getIntent().getStringExtra("work");
        if (result == null) {
            finish();
        }
        work = JSON.parseObject(result, Work.class);
        StatusBarUtils.setDarkMode(this);
        super.onCreate(savedInstanceState);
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
            int comment = work.getCommentCount();
            // The count text is set only when above zero, so with 0 comments the layout's own text
            // stays.
            if (comment > 0) {
                binding.commentCount.setText("评论（" + comment + "）");
            }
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
        // Type 3 here is the same type onCommentUpdate filters on. The null third argument is
        // passed as is.
        CommentFragment commentFragment = CommentFragment.newInstance(work.getId(), 3, null);
        fragmentTransaction.add(binding.commentBox.getId(), commentFragment, commentFragment.getClass().getName());
        // commitAllowingStateLoss lets the add go through even after state has been saved, instead
        // of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected ActivityWorkCommentBinding createBinding() {
        return ActivityWorkCommentBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentUpdate(CommentEvent commentEvent) {
        if (work != null) {
            // Both the type and the id must match. For example, an event of type 3 with id 7 on
            // work 7 turns a count of 5 into 6, counted locally without refetching the work.
            if (commentEvent.getType() == 3 && commentEvent.getId() == work.getId()) {
                work.setCommentCount(work.getCommentCount() + 1);
                binding.commentCount.setText("评论（" + work.getCommentCount() + "）");
            }
        }
    }
}
