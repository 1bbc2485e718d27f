/*
 * Binds each task row: author avatar and nickname, the qiye and baozhang badges, name, intro,
 * time, like and comment counts, applicant count, an audio player and two lyric buttons. The type
 * given to the constructor decides which of the player and lyric buttons show. Taps on the author
 * open TheyActivity with the user id. Taps on the name, intro or join button open
 * TaskDetailActivity with the id and the whole task as a fastjson string. Either lyric button
 * opens the dialog built in gotoLyric, whose bottom button leads to the same detail screen.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ActionHelper;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.Task;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kproduce.roundcorners.RoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskAdapter extends ActionAdapter<Task, BaseViewHolder> {

    /**
     * Used to load images and start activities. gotoLyric casts it to AppCompatActivity, so lyric
     * taps need an AppCompatActivity here or the cast throws ClassCastException.
     */
    private Context context;
    /**
     * Display mode read in convert. 2 hides the player and btn_lyric and shows btn_lyric1. Any
     * other value feeds the player, and 1 also hides btn_lyric.
     */
    private int type;

    public TaskAdapter(Context context, int type, List<Task> data) {
        super(R.layout.item_task, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder chatHolder, Task task) {
        ImageLoader.loadAvatar(context, (CircleImageView) chatHolder.findView(R.id.user_head_image), task.getUserHeadImgUrl());
        chatHolder.setText(R.id.user_nick_name, task.getUserNickName());
        chatHolder.setText(R.id.task_name, task.getName());
        chatHolder.findView(R.id.user_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", task.getUserId());
                ToastUtils.show(task.getUserId() + "");
                context.startActivity(intent);
            }
        });

        chatHolder.findView(R.id.user_head_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheyActivity.class);
                intent.putExtra("userId", task.getUserId());
                context.startActivity(intent);
            }
        });

        // Both branches set visibility, so a recycled row never keeps the badge of the task it
        // showed before; the same holds for baozhang below.
        if (task.isCompanyUser()) {
            chatHolder.findView(R.id.qiye).setVisibility(View.VISIBLE);
        } else {
            chatHolder.findView(R.id.qiye).setVisibility(View.GONE);
        }

        if (task.isDeposited()) {
            chatHolder.findView(R.id.baozhang).setVisibility(View.VISIBLE);
        } else {
            chatHolder.findView(R.id.baozhang).setVisibility(View.GONE);
        }
        chatHolder.setText(R.id.intro, task.getIntro());
        chatHolder.setText(R.id.create_time, task.getCreateTime());
        // Counts are joined onto an empty string so setText gets text; a bare int would be taken
        // as a string resource id.
        chatHolder.setText(R.id.btn_like, "" + task.getLikeCount());
        // The Like carries the task id as both task and target id, plus the task's like id. The
        // final flag passed to ActionHelper is true only when that like id is positive.
        Like like = new Like();
        like.setId(task.getLikeId());
        like.setTaskId(task.getId());
        like.setTargetId(task.getId());
        ActionHelper.handleLikeAction(context, (DrawableTextView) chatHolder.findView(R.id.btn_like), Like.TYPE.TASK, like, like.getId() > 0);
        chatHolder.setText(R.id.btn_comment, "" + task.getCommentCount());
        RoundButton joinButton = chatHolder.findView(R.id.btn_join);
        ConstraintLayout taskBox = chatHolder.findView(R.id.task_box);
        chatHolder.findView(R.id.intro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("id", task.getId());
                // The detail screen gets the task both by id and as a serialized copy of this
                // row's data, taken at tap time.
                intent.putExtra("task", JSON.toJSONString(task));
                context.startActivity(intent);
            }
        });
        chatHolder.findView(R.id.task_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("id", task.getId());
                intent.putExtra("task", JSON.toJSONString(task));
                context.startActivity(intent);
            }
        });
        // The applicant count is shown only when positive; zero or a negative count leaves the
        // text empty.
        chatHolder.setText(R.id.people_count, task.getApplyCount() > 0 ? (task.getApplyCount() + "") : "");
        if (type == 2) {
            chatHolder.findView(R.id.player).setVisibility(View.GONE);
            chatHolder.findView(R.id.btn_lyric).setVisibility(View.GONE);
            chatHolder.findView(R.id.btn_lyric1).setVisibility(View.VISIBLE);
        } else {
            // Outside type 2 the player is fed the task's composition resource on every bind.
            if (task != null) {
                ((AudioPlayerView) chatHolder.findView(R.id.player)).setData(task.getCompositionResource());
            }
            if (type == 1) {
                chatHolder.findView(R.id.btn_lyric).setVisibility(View.GONE);
            }
        }
        chatHolder.findView(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("id", task.getId());
                intent.putExtra("task", JSON.toJSONString(task));
                context.startActivity(intent);
            }
        });
        chatHolder.findView(R.id.btn_lyric).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lyric buttons pass the same arguments, so whichever one the type leaves
                // visible behaves the same.
                gotoLyric(task.getLyricResource(), task.getId(), task);
            }
        });
        chatHolder.findView(R.id.btn_lyric1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLyric(task.getLyricResource(), task.getId(), task);
            }
        });
    }

    /**
     * Shows a CustomDialog from dialog_lyric with the lyric text in its content view. The close
     * view dismisses the dialog. The bottom button starts TaskDetailActivity with taskId and the
     * serialized task.
     */
    private void gotoLyric(String lyric, int taskId, Task task) {
        // Copied into a final local that the nested listener reads when the bottom button is
        // tapped.
        final int id = taskId;
        CustomDialog.show((AppCompatActivity) context, R.layout.dialog_lyric, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                ((TextView) v.findViewById(R.id.content)).setText(lyric);
                v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.bottom_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TaskDetailActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("task", JSON.toJSONString(task));
                        context.startActivity(intent);
                    }
                });
            }
        }).setAlign(BaseDialog.ALIGN.DEFAULT);
    }
}
