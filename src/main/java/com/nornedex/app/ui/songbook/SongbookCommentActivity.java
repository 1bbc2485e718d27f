/*
 * Shows one songbook entry's comments and chorus list as two swipeable pages, and lets the user
 * post top-level comments or replies. The entry arrives as a Parcelable extra. initViews fills the
 * header, builds both pages keyed by the entry's cover id, and keeps the tab header in step with
 * the pager. Posting goes through showCommentDialog, which attaches a CommentSubmitListener to an
 * input dialog; the listener sends the comment, and its nested CommentPostCallback writes the
 * result back into the comment page, the count text and flags on this activity. When the activity
 * is started with the notify flag, a songbook update event is posted on destroy if a top-level
 * comment was added.
 */
package com.nornedex.app.ui.songbook;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.databinding.ActivitySongbookCommentBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.InputTextMsgDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SongbookCommentActivity extends BaseActivity<ActivitySongbookCommentBinding> {

    /**
     * Read from the intent in initViews; the post callback increments its comment count and posts
     * it on EventBus, which is why the field is package-private.
     */
    SongbookBean songbook;
    /**
     * Kept so the post callback can push new or changed comments into the visible list.
     */
    SongbookCommentFragment commentFragment;
    private SongbookChorusListFragment chorusListFragment;
    /**
     * Set from the "param_notify_update" extra; onDestroy posts the update event only when this
     * and commentChanged are both true.
     */
    private boolean notifyUpdate = false;
    
    /**
     * Opens the screen without the notify extra, so notifyUpdate stays false and onDestroy never
     * posts the update event.
     */
    public static void start(Context context, SongbookBean songbook) {
        Intent intent = new Intent(context, SongbookCommentActivity.class);
        intent.putExtra("songbookBean", songbook);
        context.startActivity(intent);
    }
    
    /**
     * Same as start, but also passes the notify flag that onDestroy checks.
     */
    public static void startWithNotify(Context context, SongbookBean songbook, boolean notifyUpdate) {
        Intent intent = new Intent(context, SongbookCommentActivity.class);
        intent.putExtra("songbookBean", songbook);
        intent.putExtra("param_notify_update", notifyUpdate);
        context.startActivity(intent);
    }
    @Override
    protected void initViews() {
        // The extras are read before super.initViews, so a missing entry can finish the activity
        // before any view setup that needs it.
        songbook = getIntent().getParcelableExtra("songbookBean");
        notifyUpdate = getIntent().getBooleanExtra("param_notify_update", false);
        if (songbook == null) {
            ToastUtil.showToastOnMain("参数错误");
            finish();
            return;
        }
        super.initViews();
        ImageLoader.loadImageWithPlaceholder(this, binding.musicCover, songbook.getPoster(), R.drawable.ic_default_cover);
        // When the entry has no avatar user, the head image keeps whatever the layout gives it.
        if (songbook.getAvatarUser() !=  null ){ImageLoader.loadAvatar(this, binding.userHead, songbook.getAvatarUser().getHeadImgUrl());}

        // 设置评论和合唱数量
        int commentCount = songbook.getCommentCount();
        int chorusCount = songbook.getLikeCount();
        // Zero or negative counts show as blank text instead of a number, e.g. 0 gives "" and 12
        // gives "12"; the chorus count below follows the same rule.
        if (commentCount <= 0){
            binding.commentCountText.setText("");
        }else {
            binding.commentCountText.setText(String.valueOf(commentCount));
        }
        if (chorusCount <= 0){
            binding.chorusCountText.setText("");
        }else {
            binding.chorusCountText.setText(String.valueOf(chorusCount));
        }
        
        // 创建Fragment列表
        commentFragment = SongbookCommentFragment.newInstance(songbook.getCoverId());
        chorusListFragment = SongbookChorusListFragment.newInstance(songbook.getCoverId());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(commentFragment);
        fragments.add(chorusListFragment);
        
        // 设置ViewPager
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment( int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // 监听页面切换
        binding.viewPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                
                // 更新顶部Tab状态
                binding.sendCommentLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.commentIndicator.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.commentText.setTextColor(position == 0 ? getResources().getColor(R.color.textColorSecondary) 
                        : getResources().getColor(R.color.textColorThird));
                binding.commentCountText.setTextColor(position == 0 ? getResources().getColor(R.color.textColorSecondary) 
                        : getResources().getColor(R.color.textColorThird));
                
                binding.chorusIndicator.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                binding.chorusText.setTextColor(position == 1 ? getResources().getColor(R.color.textColorSecondary) 
                        : getResources().getColor(R.color.textColorThird));
                binding.chorusCountText.setTextColor(position == 1 ? getResources().getColor(R.color.textColorSecondary) 
                        : getResources().getColor(R.color.textColorThird));
            }
        });
        
        // 切换评论
        binding.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });
        
        // 切换合唱
        binding.chorusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        
        // 返回按钮
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 编辑评论按钮
        binding.editCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Opens a top-level comment: parentId 0 means no reply hint and no parent on the
                // request, and a null comment sends the result to the new-comment branch of the
                // callback.
                showCommentDialog(songbook.getCoverId(), 0, 0, "", null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The event is posted only after a top-level comment was added; replies never set
        // commentChanged.
        if (notifyUpdate && commentChanged) {
            EventBus.getDefault().post(ConstantString.getSongbookUpdateEvent());
        }
        super.onDestroy();
    }

    /**
     * Set to true only by a successful top-level post in CommentPostCallback.
     */
    boolean commentChanged = false;

    /**
     * A parentId above 0 marks a reply; comment is then the parent Comment whose children list is
     * updated on success. The comment page's adapter calls this for replies, and the edit box
     * calls it for top-level comments.
     */
    public void showCommentDialog(int targetId, int parentId, int replyToUserId, String replyToUserName, Comment comment) {
        InputTextMsgDialog inputDialog = new InputTextMsgDialog(this, R.style.dialog);
        // Only replies get a hint, built from the name of the user being replied to.
        if (parentId > 0) {
            inputDialog.setHint(String.format("回复%s", replyToUserName));
        }
        inputDialog.setInputListener(new CommentSubmitListener(this, targetId, parentId, replyToUserId, comment));
        inputDialog.show();


    }

    /**
     * Captures the activity and the reply context at the moment the dialog opens, so the values
     * sent with the request match the row the user tapped.
     */
    static class CommentSubmitListener implements InputTextMsgDialog.InputListener {
        final SongbookCommentActivity activity;
        final int targetId;
        final int parentId;
        final int replyToUserId;
        final Comment comment;

        CommentSubmitListener(SongbookCommentActivity activity, int targetId, int parentId, int replyToUserId, Comment comment) {
            this.activity = activity;
            this.targetId = targetId;
            this.parentId = parentId;
            this.replyToUserId = replyToUserId;
            this.comment = comment;
        }

        @Override
        public void onSend(String text) {
            // Empty input sends nothing and leaves the dialog's other handling as it is.
            if (text.length() > 0) {
                Comment comment = new Comment();
                comment.setTargetId(targetId);
                comment.setContent(text);
                // The parent and reply-to user are set only for replies; a reply-to id of 0 or
                // less is left unset even inside a reply.
                if (parentId > 0) {
                    comment.setParentId(parentId);
                    if (replyToUserId > 0) {
                        comment.setReplyToUserId(replyToUserId);
                    }
                }
                
                // 调用API提交评论
                ApiManager.post(activity.apiService.createCoverComment(comment), new CommentPostCallback(this));
            }
        }

        /**
         * Dismissing the dialog discards the typed text.
         */
        @Override
        public void onDismiss(String text) {
        }

        /**
         * Handles the server's answer to one post, holding the listener to reach its activity and
         * reply context.
         */
        static class CommentPostCallback implements RequestCallBack<ObjectModel<Comment>> {
            final CommentSubmitListener listener;

            CommentPostCallback(CommentSubmitListener listener) {
                this.listener = listener;
            }

            @Override
            public void success(ObjectModel<Comment> result) {
                // A null result or null data ends here without any toast or list change.
                if (result != null && result.getData() != null) {
                    ToastUtil.showToastOnMain("评论成功");

                    // Reply branch: the new reply goes to index 0 of the parent's children, a new
                    // list is created if there is none, and the parent row is redrawn in place;
                    // the comment count is not changed.
                    if (listener.comment != null) {

                        if (listener.comment.getChildren() != null) {
                            listener.comment.getChildren().add(0, result.getData());
                        }else {
                            List<Comment> children = new ArrayList<>();
                            children.add(result.getData());
                            listener.comment.setChildren(children);
                        }
                        if (listener.activity.commentFragment != null) {
                            listener.activity.commentFragment.updateComment(listener.comment,true);
                        }
                    }

                    else {
                        // Top-level branch: marks the change for onDestroy, puts the new comment
                        // at the top of the list and increments the count, e.g. 4 becomes 5 and
                        // "5" is shown, then posts the songbook object on EventBus.
                        listener.activity.commentChanged = true;
                        if (listener.activity.commentFragment != null) {
                            listener.activity.commentFragment.updateComment(result.getData(),false);
                        }
                        listener.activity.songbook.setCommentCount(listener.activity.songbook.getCommentCount() + 1);
                        // The text is set directly here, so a count that started blank now shows
                        // "1".
                        listener.activity.binding.commentCountText.setText(String.valueOf(listener.activity.songbook.getCommentCount()));
                        EventBus.getDefault().post(listener.activity.songbook);
                    }
                }
            }

            @Override
            public void error(String msg) {
                // Failures show the message the request layer passes back.
                ToastUtil.showToastOnMain(msg);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        }
    }


    @Override
    protected ActivitySongbookCommentBinding createBinding() {
        return ActivitySongbookCommentBinding.inflate(getLayoutInflater());
    }
}
